/*
 * Shows the guide images in a banner and keeps the next button's label and the page dots in step
 * with the selected page. Page changes from swiping and from the next button both arrive through
 * the page callback, which calls updatePage. On the last page the button opens MainActivity, and
 * skip does the same from any page; both close this screen.
 */
package com.solvenia.ct.ui.guide

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.R
import com.solvenia.ct.adapter.GuideAdapter
import com.solvenia.ct.databinding.ActivityGuideBinding
import com.solvenia.ct.ui.main.MainActivity
import com.zhpan.bannerview.BannerViewPager

/**
 * 引导页：首次启动时展示，最后一页或跳过进入首页
 */
class GuideActivity : BaseActivity<BaseViewModel, ActivityGuideBinding>() {

    /**
     * The number of entries sets the page count, and pages.size - 1 marks the last page for the
     * button label and for leaving the guide.
     */
    private val pages = mutableListOf(
        R.drawable.ic_guide_1,
        R.drawable.ic_guide_2,
        R.drawable.ic_guide_3,
        R.drawable.ic_guide_4
    )

    /**
     * 页面指示点，布局里没有的跳过
     */
    private val points by lazy {
        // findViewById runs once, on first use after the layout is set, and ids missing from the
        // layout are dropped.
        listOf(R.id.ivPoint1, R.id.ivPoint2, R.id.ivPoint3, R.id.ivPoint4).mapNotNull { findViewById<ImageView?>(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private val banner: BannerViewPager<Int>
        get() = binding.bannerViewPager as BannerViewPager<Int>

    override fun layoutId(): Int = R.layout.activity_guide

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        // updatePage(0) below sets the first page's state directly rather than waiting for a
        // callback.
        banner.setAdapter(GuideAdapter())
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updatePage(position)
                }
            })
        banner.create(pages)
        updatePage(0)
    }

    override fun initListener() {
        //下一步，最后一页进入首页
        binding.btnNext.setSingleClick {
            val current = banner.currentItem
            // With 4 pages, items 0 to 2 move on one page with animation; on item 3 the button
            // leaves the guide instead.
            if (current < pages.size - 1) {
                banner.setCurrentItem(current + 1, true)
            } else {
                toMain()
            }
        }
        //跳过
        binding.tvSkip.setSingleClick {
            toMain()
        }
    }

    private fun updatePage(position: Int) {
        binding.btnNext.text = if (position == pages.size - 1) "立即体验" else "下一步"
        points.forEachIndexed { index, view ->
            view.setImageResource(if (index == position) R.drawable.ic_point_1 else R.drawable.ic_point_2)
        }
    }

    private fun toMain() {
        navigateTo(MainActivity::class.java)
        // finish() takes the guide off the back stack, so back from MainActivity does not return
        // here.
        finish()
    }
}
