/*
 * Shows the locally stored song list on the main screen and lets the user play, shuffle, sort,
 * pin, delete and filter songs. Data flows from viewModel.loadSongList into
 * handleEvent("loadSongList"), which fills the adapter, marks the playing row and updates the song
 * count. viewModel.songList holds the full list, while the adapter may hold only the subset that
 * matches the search text, so adapter positions can differ from list positions. Event-bus codes
 * handled in onReceiveEvent either reload the list or re-sync the highlighted row with the player.
 * The first load runs in initView when MyApp.requestViVoMusicFinish is already set; otherwise a
 * sticky MessageEvent triggers it while isFirstLoadSongData is still true.
 */
package com.solvenia.ct.ui.main

import android.os.RemoteException
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.common.frame.base.BaseFragment
import com.common.frame.base.setHtmlText
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.cancelAnimator
import com.common.frame.extension.debugLog
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.hjq.toast.Toaster
import com.solvenia.ct.MyApp
import com.solvenia.ct.R
import com.solvenia.ct.adapter.SongAdapter
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.getPlaySort
import com.solvenia.ct.constant.setExperienceTips
import com.solvenia.ct.constant.songSortOrder
import com.solvenia.ct.databinding.FragmentMainSongBinding
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.ui.add.AddMusicActivity
import com.solvenia.ct.ui.manage.ManageSongActivity
import com.solvenia.ct.ui.search.SearchActivity
import com.solvenia.ct.widget.SetSongSortDialog
import com.solvenia.ct.widget.SongMoreActionDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventListener
class MainSongFragment : BaseFragment<MainViewModel, FragmentMainSongBinding>() {
    /**
     * Assigned in initView, and initListener registers listeners on it, so initView must run first
     * or the access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SongAdapter
    /**
     * Only initView sets this to false, so until then every sticky MessageEvent triggers another
     * load.
     */
    private var isFirstLoadSongData = true

    override fun initListener() {
        // Both views shuffle-play the full viewModel.songList, not the filtered adapter data.
        mutableListOf(binding.ivPlay, binding.tvAllSongNum).setSingleClick {
            PermissionManager.requireNotificationService {
                viewModel.songList.let {
                    try {
                        // If musicService is null nothing plays; a RemoteException from the
                        // service call is only printed.
                        PlayerManager.musicService?.playListWithShuffle(it, true, 0, -1)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        binding.tvEdit.setSingleClick {
            navigateTo(ManageSongActivity::class.java)
        }

        binding.tvSort.setSingleClick {
            // 设置歌曲排序
            val dialog = SetSongSortDialog(songSortOrder)
            // Receives the order chosen in the dialog and stores it in songSortOrder before
            // re-sorting.
            dialog.setListener {
                songSortOrder = it
                // 修改歌曲排序顺序，自动保存到数据库
                val list = viewModel.songList.getPlaySort()
                // Saves the re-sorted full list, not the filtered view, and keeps it for the search filter.
                SongManager.updateSongList(list)
                // The contents are replaced in place, so viewModel.songList stays the same list
                // instance that the other handlers read.
                viewModel.songList.run { clear(); addAll(list) }
                val keyword = binding.etSearch.text.toString()
                // Reapplies the current search text so the view stays filtered after sorting; with
                // keyword "love", only songs whose names contain "love" are shown, in the new
                // order.
                val searchSortList = if (keyword.isNotBlank()) {
                    list.filter { song -> song.name.contains(keyword) }
                } else {
                    list
                }
                PlayerManager.getPlayingMusic()?.let {
                    // The row is looked up by songId in the shown list; if the playing song is
                    // filtered out, the position becomes -1.
                    adapter.setPosition(searchSortList.indexOfFirst { song -> song.songId == it.songId })
                }
                adapter.setList(searchSortList)
            }
            dialog.show(this)
        }

        // position indexes adapter.data, which may be the filtered list rather than
        // viewModel.songList.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.ivMore -> {
                    // 音乐更多操作
                    SongMoreActionDialog(item)
                        .setOnSongActionListener {
                            onRemove {
                                // 从歌曲列表删除歌曲
                                deleteSong(item)
                            }
                        }.show(this)
                }
                R.id.ivPlay -> {
                    // 添加到下一首播放
                    PermissionManager.requireNotificationService {
                        PlayerManager.insertNext(item)
                        Toaster.show("已添加到下一首播放")
                    }
                }
                // Deleting takes two taps: the first only relabels the row to ask for
                // confirmation, and the second deletes the song.
                R.id.tvDelete -> {
                    val textView = view as? TextView
                    if (textView != null) {
                        if (textView.text == "删除") {
                            textView.text = "确认删除"
                        } else {
                            deleteSong(item)
                        }
                    }
                }
                R.id.tvTop -> {
                    // 歌曲置顶
                    if (position > 0) {
                        // 设置一个比最大排序值还高的数值
                        item.position = viewModel.songList.maxBy { it.position }.position + 1
                        // 更新列表
                        adapter.data.removeAt(position)
                        adapter.data.add(0, item)
                        // Mirrors the move in the full list so it keeps the same order as the
                        // adapter.
                        viewModel.songList.run { remove(item); add(0, item) }
                        adapter.run {
                            // Only rows above the pinned one shift down by one. Example: the
                            // playing row is 1 and row 3 is pinned, so the playing row becomes 2;
                            // if the playing row is 4 and row 2 is pinned, it stays 4.
                            setPosition(
                                when {
                                    // 如果正在播放歌曲指向该要置顶的歌曲，则选中归零
                                    this.position == position -> 0
                                    // 如果该置顶的歌曲在正在播放之前，或没有正在播放的歌曲，则选中不变
                                    position < this.position || this.position < 0 -> this.position
                                    else -> this.position + 1
                                }
                            )
                        }
                        // Several rows change index at once, so the whole list is redrawn.
                        adapter.notifyDataSetChanged()
                        // 保存到数据库
                        SongManager.updateSong(item)
                    }
                }
                R.id.clContent -> {
                    PermissionManager.requireNotificationService {
                        // 权限允许后获取歌曲数据
                        val list = adapter.data
                        try {
                            PlayerManager.musicService?.playList(list, position, -1)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        // 搜索本地歌曲
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filters the full list on every text change; empty text matches every name, because
            // contains("") is true.
            override fun afterTextChanged(s: Editable?) {
                val list = viewModel.songList.filter {
                    it.name.contains(s.toString())
                }
                PlayerManager.getPlayingMusic()?.let {
                    // Here the playing song is matched with indexOf, which depends on SongBean
                    // equality, not on songId; -1 means it is not shown.
                    val pos = list.indexOf(it)
                    adapter.setPosition(pos)
                }
                adapter.setList(list)
            }
        })
    }

    override fun initView() {
        adapter = SongAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.cancelAnimator()
        // The adapter shows this view when its data is empty; it offers adding music and an online
        // search box.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_song, binding.recyclerView, false).apply {
            val addMusicIcon = findViewById<View>(R.id.ivEmpty)!!
            val llSearch = findViewById<View>(R.id.llSearch)!!
            val tvAddMusic = findViewById<View>(R.id.tvAddMusic)!!
            val llAdd = findViewById<View>(R.id.llAdd)!!
            val searchButton = findViewById<View>(R.id.tvSearch)!!
            val etSearch = findViewById<EditText>(R.id.etSearch)!!
            mutableListOf(addMusicIcon, tvAddMusic).setSingleClick {
                navigateTo(AddMusicActivity::class.java)
            }
            etSearch.hint = appInfo.dataDictionary.searchdesc
            findViewById<TextView>(R.id.tvExperienceTips)!!.setExperienceTips()
            // True only when searchdesc is non-blank and showhomesearch is false; in that case the
            // search box and the add text are hidden, and llAdd is shown instead.
            val showHomeSearch =
                !(appInfo.dataDictionary.searchdesc.isNullOrBlank() || appInfo.dataDictionary.showhomesearch)
            llSearch.isGone = showHomeSearch
            tvAddMusic.isGone = showHomeSearch
            llAdd.isVisible = showHomeSearch
            searchButton.setSingleClick {
                // A blank input falls back to the configured searchword.
                val keyword = etSearch.text.toString().run {
                    if (isBlank()) {
                        appInfo.dataDictionary.searchword
                    } else this
                }
                navigateTo(SearchActivity::class.java, "keyword" to keyword)
                NetManager.save("首页在线搜歌")
            }
        })
        // Loads right away and clears the flag, so later sticky events don't load again.
        if (MyApp.requestViVoMusicFinish) {
            isFirstLoadSongData = false
            viewModel.loadSongList()
        }
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "songUpdate" -> {
                // A Boolean payload is passed on; a missing or non-Boolean payload defaults to
                // true.
                viewModel.loadSongList(data as? Boolean ?: true)
            }
            "playSongChange" -> {
                val song = data as? SongBean ?: return
                // The song is matched by songId in the shown list; -1 when it is filtered out or
                // absent.
                val index = adapter.data.indexOfFirst {
                    song.songId == it.songId
                }
                adapter.setPosition(index)
                adapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(index)
            }
            "songInfoUpdate" -> {
                val song = data as? SongBean ?: return
                // Copies the edited fields into the matching row and redraws only that row.
                adapter.data.forEachIndexed { index, songBean ->
                    if (song.songId == songBean.songId) {
                        songBean.apply {
                            name = song.name
                            author = song.author
                            coverUrl = song.coverUrl
                            lyrics = song.lyrics
                            lyricsOffset = song.lyricsOffset
                        }
                        adapter.notifyItemChanged(index)
                        // forEachIndexed is inline, so this return leaves onReceiveEvent after the
                        // first match.
                        return
                    }
                }
            }
            "playlist" -> {
                // Re-syncs the highlight and the scroll with the song the player now reports.
                PlayerManager.getPlayingMusic()?.let {
                    val index = adapter.data.indexOfFirst { song ->
                        it.songId == song.songId
                    }
                    debugLog("Song position:$index", "#####")
                    adapter.setPosition(index)
                    adapter.notifyDataSetChanged()
                    binding.recyclerView.scrollToPosition(index)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun layoutId(): Int = R.layout.fragment_main_song

    /**
     * Receives results posted by the view model, keyed by action name.
     */
    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "loadSongList" -> {
                PlayerManager.getPlayingMusic()?.let {
                    // 设置正在播放的歌曲条目
                    adapter.setPosition((result as MutableList<SongBean>).indexOfFirst { song ->
                        it.songId == song.songId
                    })
                }
                // The count shows the full loaded list, and the fragment's search bar is hidden
                // when there are no songs.
                adapter.setList(result as MutableList<SongBean>)
                setSongNumText(adapter.data.size)
                binding.llSearch.isGone = result.isEmpty()
            }
        }
    }

    /**
     * 删除歌曲
     */
    fun deleteSong(item: SongBean) {
        // The song is removed from the player service first, so it leaves the play queue even if
        // the service call fails and only the stored copy is deleted afterwards.
        try {
            PlayerManager.musicService?.removeSong(item)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        viewModel.deleteSongList(mutableListOf(item))
    }

    /**
     * 设置歌曲数量展示
     */
    private fun setSongNumText(number: Int) {
        // Updates both the count text in the header and the label of main tab 0.
        binding.tvAllSongNum.setHtmlText(com.common.frame.extension.getString(R.string.main_song_number, number))
        (activity as? MainActivity)?.setMainTabContent(0, "歌曲$number")
    }

    /**
     * Being sticky, the event is delivered even if it was posted before this fragment registered;
     * removing it afterwards stops it from being delivered again on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(msg: MessageEvent) {
        if (isFirstLoadSongData) {
            viewModel.loadSongList()
        }
        EventBus.getDefault().removeStickyEvent(msg)
    }

}
