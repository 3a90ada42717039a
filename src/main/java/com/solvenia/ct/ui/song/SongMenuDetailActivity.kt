/*
 * Shows one song menu: a header with its cover, name and description, the menu's songs in the
 * menu's sort order, and a bottom mini-player that mirrors the player's current queue. The
 * SongMenuData from the "data" extra is the shared state; adding or removing songs updates both it
 * and the adapter so the list and the count stay in step. Player state is read from PlayerManager
 * once in initView and then kept current by the codes handled in onReceiveEvent. While the
 * activity is resumed, the app bar's collapse offset sets the alpha of the top background.
 */
package com.solvenia.ct.ui.song

import android.os.RemoteException
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import com.common.frame.base.BaseActivity
import com.common.frame.base.loadImage
import com.common.frame.base.loadImg
import com.common.frame.base.setHtmlText
import com.common.frame.extension.debugLog
import com.common.frame.extension.getString
import com.common.frame.extension.intentExtras
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.google.android.material.appbar.AppBarLayout
import com.solvenia.ct.R
import com.solvenia.ct.adapter.PlayAdapter
import com.solvenia.ct.adapter.SongAdapter
import com.solvenia.ct.bean.PlayList
import com.solvenia.ct.bean.PlayStatusEvent
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.bean.SongMenuData
import com.solvenia.ct.constant.getPlaySort
import com.solvenia.ct.constant.playReport
import com.solvenia.ct.databinding.ActivitySongMenuDetailBinding
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.ui.main.MainViewModel
import com.solvenia.ct.ui.manage.ManageSongActivity
import com.solvenia.ct.ui.play.PlayMusicDialog
import com.solvenia.ct.widget.PlayListDialog
import com.solvenia.ct.widget.SetSongSortDialog
import com.solvenia.ct.widget.SongCoverDialog
import com.solvenia.ct.widget.SongListDialog
import com.solvenia.ct.widget.SongMoreActionDialog
import kotlin.math.abs

@BindEventListener
class SongMenuDetailActivity : BaseActivity<MainViewModel, ActivitySongMenuDetailBinding>() {

    /**
     * Nullable when the extra is absent; the header, song list, sort, play-all, delete and
     * add-to-menu paths then do nothing with menu data.
     */
    val data: SongMenuData? by intentExtras("data")

    lateinit var adapter: SongAdapter
    lateinit var playAdapter: PlayAdapter

    /**
     * Maps the collapse distance to an alpha from 0 to 1; for example, with totalScrollRange 400
     * and verticalOffset -200 the alpha is 200/400 = 0.5.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        // 计算出折叠的偏移量百分比
        val offset = abs(verticalOffset).toFloat() / abs(binding.appBarLayout.totalScrollRange)
        binding.topBg.alpha = offset
    }

    override fun showTitleBar() = false

    override fun fitsSystemWindows() =  false

    override fun layoutId() = R.layout.activity_song_menu_detail

    override fun initView() {
        adapter = SongAdapter().apply {
            isCanLeftSwipe = false
        }
        binding.recyclerView.adapter = adapter
        // The empty view's add button goes through addSong, the same path as tvAdd, so both entry
        // points update the list and the count the same way.
        adapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.view_empty_song,
                binding.recyclerView,
                false
            ).apply {
                findViewById<View>(R.id.tvAddMusic)!!.setSingleClick {
                    addSong()
                }
            }
        )
        data?.let {
            setData(it.songMenu)
            // The count uses the raw songList size while the adapter gets the list sorted by
            // songSortOrder; sorting keeps the same number of songs.
            binding.tvAllSongNum.setHtmlText(R.string.main_song_number.getString(it.songList.size))
            adapter.setList(it.songList.getPlaySort(it.songMenu.songSortOrder))
        }
        playAdapter = PlayAdapter()
        binding.rvPlayList.adapter = playAdapter
        // Makes the mini-player list snap to one queue item at a time.
        PagerSnapHelper().attachToRecyclerView(binding.rvPlayList)
        val list = PlayerManager.getPlayList()
        setPlayList(list)
        // The play button's selected state and the cover are set only when the player has a
        // current song; otherwise the layout defaults remain.
        PlayerManager.getCurrentSong()?.let {
            binding.ivPlay.isSelected = PlayerManager.isPlaying()
            binding.ivSongCover.loadImage(it.coverUrl, R.drawable.ic_song_cover)
        }
    }

    private fun setData(songMenu: SongMenuBean) {
        binding.ivCover.loadImg(songMenu.coverPath)
        binding.tvSongMenuName.text = songMenu.name
        binding.tvSignature.text = songMenu.desc
    }

    override fun initListener() {
        binding.ivBack.setSingleClick { finish() }
        binding.tvSort.setSingleClick {
            data?.let {
                val dialog = SetSongSortDialog(it.songMenu.songSortOrder)
                dialog.setListener(SongSortListener(it, this))
                dialog.show(this)
            }
        }
        binding.tvAdd.setSingleClick { addSong() }
        binding.ivPlayAll.setSingleClick {
            data?.let {
                // Plays the list as the adapter shows it, sorted by the menu's songSortOrder.
                val playList = PlayList(it.songMenu.songMenuId, adapter.data, 0)
                try {
                    PlayerManager.service?.playList(playList.songList, playList.playPosition, playList.playListId)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
        binding.tvEditSongMenu.setSingleClick {
            navigateTo<AddEditSongMenuActivity>("data" to data?.songMenu)
        }
        binding.tvEdit.setSingleClick {
            navigateTo<ManageSongActivity>("data" to data)
        }
        // The position indexes adapter.data, which is the sorted list, not data.songList.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when(view.id) {
                R.id.ivMore -> {
                    // 添加回调
                    SongMoreActionDialog(item, true).setOnSongActionListener(
                        SongMoreActionListener(this, item)
                    ).show(this)
                }
                R.id.ivPlay -> {
                    try {
                        PlayerManager.service?.enqueue(item)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
                // Playback from this row starts only through PlayFromPositionListener, which is
                // handed to the notification-permission check together with the tapped position.
                R.id.clContent -> PermissionManager.requireNotificationService(
                    PlayFromPositionListener(this, position)
                )
                R.id.tvDelete -> {
                    data?.let {
                        // Only the request is sent here; removing songs from the screen is done in
                        // the List branch of "songMenuUpdate" in onReceiveEvent.
                        viewModel.deleteSongListFromMenu(it.songMenu.songMenuId, item)
                    }
                }
            }
        }
        binding.rvPlayList.addOnScrollListener(SongMenuScrollListener())
        binding.ivPlayList.setSingleClick {
            PlayListDialog().show(this)
        }
        // The bottom bar opens the full player only when a current song exists, so an empty player
        // shows no dialog.
        binding.clBottom.setSingleClick {
            PlayerManager.getCurrentSong()?.let {
                PlayMusicDialog().show(this)
            }
        }
        playAdapter.setOnItemClickListener { _ ->
            if (PlayerManager.getCurrentSong() != null) {
                PlayMusicDialog().show(this)
            }
        }
        binding.ivPlay.setSingleClick { PlayerManager.playOrPause() }
        binding.ivSongCover.setSingleClick {
            PlayerManager.getCurrentSong()?.let {
                val dialog = SongCoverDialog(it)
                dialog.setListener(SongCoverListener(this))
                dialog.show(this)
            }
        }
    }

    /**
     * Adding here and removing in onPause keeps at most one registration, and the header only
     * reacts while the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        // 注册联级滚动监听
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onPause() {
        super.onPause()
        // 移除联级滚动监听
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    private fun addSong() {
        val dialog = SongListDialog(data)
        // The chosen song goes to index 0 of both data.songList and adapter.data, whatever the
        // sort order, and the count is then read back from the adapter. For example, a 5-song menu
        // shows 6, with the new song first.
        dialog.listener = {
            data?.songList?.add(0, it)
            adapter.data.add(0, it)
            adapter.notifyDataSetChanged()
            binding.tvAllSongNum.setHtmlText(
                R.string.main_song_number.getString(adapter.itemCount)
            )
        }
        dialog.show(this)
    }

    override fun initData() {
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when(code) {
            "playSongChange" -> {
                // A payload that is not a SongBean becomes null here, and a null cover URL goes to
                // loadImage.
                val song = data as? SongBean
                binding.ivSongCover.loadImage(song?.coverUrl, R.drawable.ic_song_cover)
                binding.rvPlayList.scrollToPosition(PlayerManager.getPlayPosition())
            }
            "playStatusChange" -> {
                // A hard cast, so this code expects its payload to always be a PlayStatusEvent.
                val event = data as PlayStatusEvent
                updatePlayStatus(event.isPlaying)
            }
            "songInfoUpdate" -> {
                val song = data as? SongBean
                song?.let {
                    // Each run block stops at the first row whose songId matches, copies the name,
                    // author and cover, and refreshes only that row. The queue and the menu list
                    // are searched separately, so a song in both is updated in both.
                    run {
                        playAdapter.data.forEachIndexed { index, item ->
                            if (it.songId == item.songId) {
                                item.name = it.name
                                item.author = it.author
                                item.coverUrl = it.coverUrl
                                playAdapter.notifyItemChanged(index)
                                return@run
                            }
                        }
                    }
                    run {
                        adapter.data.forEachIndexed { index, item ->
                            if (it.songId == item.songId) {
                                item.name = it.name
                                item.author = it.author
                                item.coverUrl = it.coverUrl
                                adapter.notifyItemChanged(index)
                                return@run
                            }
                        }
                    }
                }
            }
            "playlist" -> {
                PlayerManager.getPlayPosition()
                setPlayList(PlayerManager.getPlayList())
            }
            "songMenuUpdate" -> {
                // 修改歌单信息
                if (data is SongMenuBean) {
                    setData(data)
                } else if (data is List<*>) {
                    // 删除歌单下的歌曲信息
                    this.data?.songList?.removeAll(data)
                    adapter.run {
                        this.data.removeAll(data)
                        notifyDataSetChanged()
                    }
                    binding.tvAllSongNum.setHtmlText(
                        R.string.main_song_number.getString(
                            adapter.data.size
                        )
                    )
                }
            }
        }
    }

    private fun setPlayList(list: List<SongBean>) {
        // An empty queue shows the tvPlayName placeholder in place of the mini-player list.
        binding.tvPlayName.isVisible = list.isEmpty()
        binding.rvPlayList.isGone = list.isEmpty()
        playAdapter.setList(list)
        "Main position:${PlayerManager.getPlayPosition()}".debugLog("#####")
        // Keeps the snapped item on the player's current position after the list is replaced.
        binding.rvPlayList.scrollToPosition(PlayerManager.getPlayPosition())
    }

    private fun updatePlayStatus(isPlaying: Boolean) {
        if (isPlaying) {
            // playReport runs each time a status event reports playing, not only the first time.
            playReport()
        }
        binding.ivPlay.isSelected = isPlaying
    }
}
