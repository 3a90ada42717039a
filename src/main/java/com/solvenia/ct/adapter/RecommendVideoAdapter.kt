/*
 * Binds recommended videos to player rows of a ViewPager2. Each bind hands the item to the row's
 * player, sets it up with the video URL and title, and picks the mode icon from
 * recommendVideoPlayMode. When a video finishes, mode 1 replays it in place, and any other mode
 * moves the pager one page forward.
 */
package com.solvenia.ct.adapter

import androidx.viewpager2.widget.ViewPager2
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.ct.R
import com.solvenia.ct.bean.RecommendVideoBean
import com.solvenia.ct.constant.recommendVideoPlayMode
import com.solvenia.ct.databinding.ItemPlayVideoBinding

/**
 * 推荐视频 - 适配器
 */
class RecommendVideoAdapter : BaseAdapter<RecommendVideoBean, ItemPlayVideoBinding>(R.layout.item_play_video) {

    override fun convert(holder: BaseDataBindingHolder<ItemPlayVideoBinding>, item: RecommendVideoBean) {
        holder.dataBinding?.apply {
            videoPlayer.recommendVideo = item
            videoPlayer.titleTextView.text = item.title
            // The adapter position is handed to the player so it knows which page it sits on.
            videoPlayer.playPosition = holder.adapterPosition
            // setUp runs on every bind, so a recycled row's player is pointed at the new item's
            // URL.
            videoPlayer.setUp(item.videoUrl, false, null, HashMap(), item.title)
            videoPlayer.timesText.text = item.timesdesc
            if (recommendVideoPlayMode == 0) videoPlayer.playModeIcon.setImageResource(R.drawable.ic_loop_white)
            else videoPlayer.playModeIcon.setImageResource(R.drawable.ic_play_list)
            // A new callback replaces the old one on each bind, and it reads
            // recommendVideoPlayMode when playback ends rather than when bound, so a mode change
            // applies to the video already playing.
            videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String?, vararg objects: Any) {
                    if (recommendVideoPlayMode == 1) this@apply.videoPlayer.startPlayLogic()
                    else {
                        // Advance to the next page of the enclosing ViewPager2
                        (recyclerView.parent as? ViewPager2)?.apply {
                            val next = currentItem + 1
                            // No wrap-around: with 5 items and currentItem 4, next is 5 and the pager
                            // stays on the last page.
                            if (next < this@RecommendVideoAdapter.data.size) setCurrentItem(next)
                        }
                    }
                }
            })
        }
    }

}
