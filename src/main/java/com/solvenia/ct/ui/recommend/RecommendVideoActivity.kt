/*
 * Shows recommended videos as full-screen pages in a vertical ViewPager2 that plays one page at a
 * time. The view model loads pages of songs by cursor and returns them through handleEvent. A
 * cursor of "0" replaces the list and starts the first page, and any other cursor appends.
 * Selecting a new page releases the current video and starts the one on the new page. The
 * lifecycle callbacks pause, resume and release the shared GSYVideoManager player.
 */
package com.solvenia.ct.ui.recommend

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.frame.base.BaseActivity
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.solvenia.ct.R
import com.solvenia.ct.adapter.RecommendVideoAdapter
import com.solvenia.ct.bean.RecommendVideoData
import com.solvenia.ct.databinding.ActivityRecommendVideoBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.widget.video.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager

@BindEventListener
class RecommendVideoActivity : BaseActivity<RecommendVideoViewModel, ActivityRecommendVideoBinding>() {

    lateinit var adapter: RecommendVideoAdapter

    override fun layoutId() = R.layout.activity_recommend_video

    override fun showTitleBar() = false

    override fun fitsSystemWindows() = false

    override fun initData() {
        NetManager.save("进入推荐页面")
    }

    override fun initView() {
        adapter = RecommendVideoAdapter()
        // ViewPager2 只接受铺满的页，加载更多的底部视图也是一页
        adapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            // All views come from SimpleLoadMoreView; only the root's layout params are changed.
            private val view = SimpleLoadMoreView()
            override fun getRootView(parent: ViewGroup) = view.getRootView(parent).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) }
            override fun getLoadingView(holder: BaseViewHolder) = view.getLoadingView(holder)
            override fun getLoadComplete(holder: BaseViewHolder) = view.getLoadComplete(holder)
            override fun getLoadEndView(holder: BaseViewHolder) = view.getLoadEndView(holder)
            override fun getLoadFailView(holder: BaseViewHolder) = view.getLoadFailView(holder)
        }
        //设置竖向滑动，使用ViewPager2
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val playingPosition = GSYVideoManager.instance().playPosition
                // Switching happens only while a video is active, since playPosition is negative
                // otherwise. Reselecting the page that is already playing does nothing.
                if (playingPosition >= 0 && position != playingPosition) {
                    GSYVideoManager.releaseAllVideos()
                    playPosition(position)
                }
            }
        })
        // Runs with the initial cursor "0", so handleEvent treats the response as the first page.
        viewModel.getRecommendedSong()
    }

    override fun initListener() {
        binding.imageView.setSingleClick {
            finish()
        }
        // Uses the cursor stored from the previous response, so each load asks for the next page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getRecommendedSong()
        }
    }

    private fun playPosition(position: Int) {
        // The 50 ms delay lets the selected page be laid out. If its holder is still not found,
        // the safe calls skip playback.
        binding.viewPager.postDelayed({
            // ViewPager2的第一个子View是RecyclerView
             val viewHolder = (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
            //取到视频控件并且播放
            viewHolder?.itemView?.findViewById<SampleCoverVideo>(R.id.videoPlayer)?.startPlayLogic()
        }, 50)
    }

    override fun onPause() {
        super.onPause()
        // No listener means no video is active, so there is nothing to pause.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the shared player so it does not outlive this screen.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "videoPlayModeChange" -> {

            }
        }
    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "getRecommendedSong" -> {
                val recommendVideoData = result as RecommendVideoData
                // This must be checked before the cursor is overwritten below. Example: the first
                // response arrives while the cursor is "0", so the list is replaced and page 0
                // plays. Later responses append.
                if (viewModel.cursor == "0") {
                    adapter.setList(recommendVideoData.songs)
                    playPosition(0)
                } else {
                    adapter.addData(recommendVideoData.songs)
                }
                // Stores the cursor returned by the server for the next load-more request.
                viewModel.cursor = recommendVideoData.cursor
                adapter.loadMoreModule.loadMoreComplete()
            }
            "loadEnd" -> {
                // The view model also sends this on request errors, so a failed load stops further
                // paging. Passing true hides the end footer.
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }
}
