/*
 * Shows a two-tab screen where a RecyclerView tab strip, driven by SelectVideoTabAdapter, switches
 * the pages of a ViewPager. Page 0 is a LinkVideoFragment that gets the incoming ExperienceBean as
 * its "data" argument, and page 1 is an AllVideoFragment. initView creates the adapter and
 * fragments and opens the page named by the "position" extra. initListener then keeps the tab
 * highlight, the current page and clickPosition in step, and it needs initView to have set the
 * lateinit adapter first.
 */
package com.solvenia.ct.ui.video

import androidx.fragment.app.FragmentFactory
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.addFragment
import com.common.frame.extension.arrayToBundle
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.R
import com.solvenia.ct.adapter.SelectVideoTabAdapter
import com.solvenia.ct.bean.ExperienceBean
import com.solvenia.ct.databinding.ActivitySelectVideoBinding
import com.solvenia.ct.http.NetManager

class SelectVideoActivity : BaseActivity<BaseViewModel, ActivitySelectVideoBinding>() {
    /**
     * Falls back to tab 0 when the extra is missing or not an Int; any other value goes straight
     * to setSelect and setCurrentItem.
     */
    private val position: Int by lazy { intent?.extras?.get("position") as? Int ?: 0 }
    private val data: ExperienceBean? by lazy { intent.extras?.get("data") as? ExperienceBean }

    /**
     * The last selected tab index, compared with each new tap to spot a repeat tap on the same
     * tab.
     */
    private var clickPosition: Int = 0
    lateinit var allVideoFragment: AllVideoFragment

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun layoutId() = R.layout.activity_select_video

    override fun initData() {
    }

    override fun initListener() {
        binding.imageView.setSingleClick {
            finish()
        }

        adapter.setOnItemClickListener {
            if (it == 1) {
                // This runs on every tap of tab 1, including repeat taps that also open the
                // picker.
                NetManager.save("视频提取音乐")
            }

            // Tapping the already selected local-video tab opens the video picker
            if (it == 1 && clickPosition == it) {
                allVideoFragment.showSelectVideoPop()
            }
            // This is updated only after the check above reads the old value: from tab 0, a tap on
            // 1 just switches pages, and a second tap on 1 opens the picker.
            clickPosition = it
            adapter.setSelect(it)
            binding.viewPager.setCurrentItem(it, false)
        }
    }

    override fun initView() {
        adapter = SelectVideoTabAdapter(mutableListOf("在线视频提取", "本地视频提取"))
        binding.recyclerView.adapter = adapter

        allVideoFragment = AllVideoFragment()

        // The bundle carries the ExperienceBean under "data", and that value is null when the
        // extra was absent.
        val bundle = arrayOf<Pair<String, Any?>>("data" to data).arrayToBundle()
        val linkVideoFragment = FragmentFactory.loadFragmentClass(
            classLoader, LinkVideoFragment::class.java.name
        ).getConstructor().newInstance()
        // Setting the fragment's class loader on the bundle lets the bean be read back from the
        // fragment's arguments.
        bundle.classLoader = linkVideoFragment.javaClass.classLoader
        linkVideoFragment.arguments = bundle

        // The list order fixes the page indices the tabs use: 0 is the link fragment, and 1 is the
        // fragment that showSelectVideoPop is called on.
        val fragList = mutableListOf<BaseFragment<*, *>>(linkVideoFragment as LinkVideoFragment, allVideoFragment)
        binding.viewPager.addFragment(this, fragList, false)

        // Matching clickPosition to the start page means the first tap on the page already open
        // counts as a repeat tap.
        clickPosition = position
        adapter.setSelect(clickPosition)
        binding.viewPager.setCurrentItem(clickPosition, false)
    }

    lateinit var adapter: SelectVideoTabAdapter
}
