/*
 * Listener objects for the song-list detail screen, each holding the activity and, where needed,
 * the song or the position it acts on. Sorting saves the order on the song menu and lists the
 * songs again; removal goes through the view model. Playback from a tap and swipes on the bottom
 * bar go through PlayerManager, and a cover change redraws the bottom bar. They read activity.data
 * and the adapters when they fire, not when they are built.
 */
package com.solvenia.ct.ui.song

import android.os.RemoteException
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.constant.getPlaySort
import com.solvenia.ct.db.SongMenuManager
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.widget.SongCoverDialog
import com.solvenia.ct.widget.SongMoreActionDialog

/**
 * 歌单排序：保存歌单的排序方式并按新顺序显示歌曲
 */
class SongSortListener(
    private val data: SongMenuData,
    private val activity: SongMenuDetailActivity
) : (Int) -> Unit {
    override fun invoke(sortOrder: Int) {
        // The order is persisted through SongMenuManager.update before the adapter gets the list
        // sorted by getPlaySort.
        data.songMenu.songSortOrder = sortOrder
        SongMenuManager.update(data.songMenu)
        activity.adapter.setList(data.songList.getPlaySort(sortOrder))
    }
}

/**
 * 歌单内歌曲的更多操作：移出歌单
 */
class SongMoreActionListener(
    private val activity: SongMenuDetailActivity,
    private val item: SongBean
) : (SongMoreActionDialog.OnSongActionListener) -> Unit {
    override fun invoke(listener: SongMoreActionDialog.OnSongActionListener) {
        listener.onRemove {
            // The view model posts "songMenuUpdate" with the removed songs, which takes them off
            // this screen's list.
            activity.data?.let {
                // Nothing happens while the activity has no data.
                activity.viewModel.deleteSongListFromMenu(it.songMenu.songMenuId, item)
            }
        }
    }
}

/**
 * 点击歌曲：从该位置播放歌单当前显示的歌曲列表
 */
class PlayFromPositionListener(
    private val activity: SongMenuDetailActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val songMenuId = activity.data?.songMenu?.songMenuId ?: -1
        try {
            // Plays the adapter's current list, so the queue follows the order shown on screen,
            // starting at the tapped position.
            PlayerManager.musicService?.playList(activity.adapter.data, position, songMenuId)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}

/**
 * 底部播放条滑动切歌：停在当前歌曲时从头播放，否则播放停下的那首
 */
class SongMenuScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Acts only once scrolling stops, so a swipe across several items switches the song once.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val llm = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val firstPos = llm.findFirstVisibleItemPosition()
            // findFirstVisibleItemPosition gives -1 when nothing is shown, and that case is
            // skipped.
            if (firstPos >= 0) {
                // Bar positions are taken as queue indices: landing on the song that is already
                // playing restarts it instead of loading it again.
                if (PlayerManager.playIndex() == firstPos) {
                    PlayerManager.seekTo(0)
                } else {
                    PlayerManager.setIndex(firstPos)
                }
            }
        }
    }
}

/**
 * 修改封面后刷新底部播放条
 */
class SongCoverListener(private val activity: SongMenuDetailActivity) : SongCoverDialog.Listener {
    override fun onSuccess() {
        activity.playAdapter.notifyDataSetChanged()
    }
}
