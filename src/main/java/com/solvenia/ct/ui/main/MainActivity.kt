/*
 * Runs the app's main screen. It holds a tab strip that switches a view pager between the song
 * page and the song-menu page, a horizontal play list that snaps one song per page, and a play
 * bar. initData starts and binds MusicPlayerService and keeps a token that onDestroy uses to
 * unbind. Playback state reaches the screen through PlaybackEventListener callbacks and
 * string-coded onReceiveEvent events. initListener uses the lateinit adapters, so it must run
 * after initView has assigned them.
 */
package com.solvenia.ct.ui.main

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.AnimationDrawable
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.base.BaseActivity
import com.common.frame.base.loadImage
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.addFragment
import com.common.frame.extension.getRawPath
import com.common.frame.extension.debugLog
import com.common.frame.extension.tryCatch
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.VideoTutorialDialog
import com.solvenia.ct.IMusicService
import com.solvenia.ct.R
import com.solvenia.ct.ad.AdManager
import com.solvenia.ct.adapter.MainTabAdapter
import com.solvenia.ct.adapter.PlayAdapter
import com.solvenia.ct.bean.PlayStatusEvent
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.isFirstShowMainTutorial
import com.solvenia.ct.constant.logout
import com.solvenia.ct.constant.playReport
import com.solvenia.ct.databinding.ActivityMainBinding
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.DialogManager
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.player.MusicPlayerService
import com.solvenia.ct.player.PlaybackEventListener
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.ui.add.AddMusicActivity
import com.solvenia.ct.ui.mine.MineActivity
import com.solvenia.ct.ui.play.PlayMusicDialog
import com.solvenia.ct.ui.recommend.RecommendVideoActivity
import com.solvenia.ct.ui.song.AddEditSongMenuActivity
import com.solvenia.ct.widget.PlayListDialog
import com.solvenia.ct.widget.SongCoverDialog
import com.umeng.message.PushAgent
import com.umeng.socialize.UMShareAPI
import kotlinx.coroutines.launch

/**
 * The activity is handed to PlayerManager.ServiceBinder as the connection for binding the music
 * service. It also registers itself as a playback listener, so it needs both interfaces.
 */
@BindEventListener
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(),
    ServiceConnection,
    PlaybackEventListener {

    /**
     * Assigned in initView. Both initListener and setMainTabContent read it, so neither may run
     * before initView.
     */
    lateinit var adapter: MainTabAdapter
    /**
     * Non-null only when bindService returned true. Its wrapped context is the key that onDestroy
     * uses to find the binder in PlayerManager.connectionMap.
     */
    private var mToken: PlayerManager.ServiceToken? = null
    lateinit var mainSongFragment: MainSongFragment
    /**
     * Feeds the snapping play list. It is filled by setPlayList and patched in place by the
     * songInfoUpdate event.
     */
    lateinit var playAdapter: PlayAdapter

    override fun layoutId(): Int = R.layout.activity_main

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initData() {
        PushAgent.getInstance(this).onAppStart()

        // The activity is added to a list reached through the service class, so onDestroy must
        // remove it again or the list would keep the destroyed activity.
        MusicPlayerService.listeners.add(this)

        // Banner ads are shown while the app is in the foreground and hidden otherwise. The
        // observer is removed in onDestroy.
        ActivityManager.observeForeground(this) {
            if (it) {
                AdManager.onShowAdView()
            } else {
                AdManager.onHideAdView()
            }
        }

        // Start and bind the music service; the token is kept so it can be unbound in onDestroy
        val realActivity = parent ?: this
        // If startService or bindService throws, the exception is swallowed and mToken stays null.
        // The screen then runs without a binding, and onDestroy skips unbinding.
        mToken = try {
            val contextWrapper = ContextWrapper(realActivity)
            // The service is started before it is bound. Under Android's service rules, a started
            // service keeps running after this activity unbinds.
            contextWrapper.startService(Intent(contextWrapper, MusicPlayerService::class.java))
            val binder = PlayerManager.ServiceBinder(this)
            if (contextWrapper.bindService(
                    Intent().setClass(contextWrapper, MusicPlayerService::class.java),
                    binder,
                    Context.BIND_AUTO_CREATE
                )
            ) {
                // The same ContextWrapper instance is stored in the token. onDestroy removes the
                // map entry by that instance, so the key must not be rebuilt.
                PlayerManager.connectionMap[contextWrapper] = binder
                PlayerManager.ServiceToken(contextWrapper)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        PermissionManager.requireNotificationPermission(this)
    }

    override fun initListener() {

        // This runs before every frame is drawn. It shows the tips row exactly when the banner is
        // not visible, and it returns true so drawing continues.
        binding.banner.viewTreeObserver.addOnPreDrawListener {
            binding.llTips.visibility = if (binding.banner.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            true
        }

        // Paging through the list chooses the song. For example, if index 2 is playing and the
        // list settles on 3, setIndex(3) switches songs. If it settles back on 2, the song
        // restarts from position 0.
        binding.rvPlayList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val llm = recyclerView.layoutManager as LinearLayoutManager
                    val firstPos = llm.findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns a negative value when no item is shown,
                    // so an empty list changes nothing.
                    if (firstPos >= 0) {
                        if (PlayerManager.playIndex() == firstPos) {
                            PlayerManager.seekTo(0)
                        } else {
                            PlayerManager.setIndex(firstPos)
                        }
                    }
                }
            }
        })

        binding.ivMine.setSingleClick {
            navigateTo(MineActivity::class.java)
        }

        // The button's target depends on its label, and the tab click listener sets that label.
        // The two strings must stay identical.
        binding.tvAdd.setSingleClick {
            if (binding.tvAdd.text == "添加音乐") {
                navigateTo(AddMusicActivity::class.java)
            } else {
                navigateTo(AddEditSongMenuActivity::class.java)
            }
        }

        // The tab is switched without a smooth-scroll animation, and the tab highlight is updated
        // to match.
        adapter.setOnItemClickListener { _, _, position ->

            binding.tvAdd.text = if (position == 0) "添加音乐" else "添加歌单"

            adapter.setSelect(position)
            binding.viewPager.setCurrentItem(position, false)
        }

        binding.ivPlayList.setSingleClick {
            PlayListDialog().show(this)
        }

        // With no current song, tapping the play bar leads to adding music instead of opening the
        // player dialog.
        binding.layoutPlayBar.setSingleClick {
            if (PlayerManager.currentSong() != null) {
                PlayMusicDialog().show(this)
            } else {
                navigateTo(AddMusicActivity::class.java)
            }
        }

        playAdapter.setOnItemClickListener { _ ->
            if (PlayerManager.currentSong() != null) {
                PlayMusicDialog().show(this)
            }
        }

        binding.playPauseView.setSingleClick {
            PlayerManager.playOrPause()
        }

        // Toggling playback first goes through the notification-service requirement. The toggle
        // runs only inside its callback.
        binding.ivPlay.setSingleClick {
            if (PlayerManager.currentSong() != null) {
                PermissionManager.requireNotificationService {
                    PlayerManager.playOrPause()
                }
            } else {
                navigateTo(AddMusicActivity::class.java)
            }
        }

        binding.llTips.setSingleClick {
            // Adding music from the tips row is gated behind the manage-storage permission
            // request.
            PermissionManager.requireManageStoragePermission("提取音频") {
                navigateTo(AddMusicActivity::class.java)
            }
        }

        // Changing a cover can affect items in the play list, so after a successful edit the whole
        // play list adapter is redrawn.
        binding.ivCover.setSingleClick {
            PlayerManager.currentSong()?.let { bean ->
                val dialog = SongCoverDialog(bean)
                dialog.setListener(object : SongCoverDialog.Listener {
                    override fun onSuccess() {
                        playAdapter.notifyDataSetChanged()
                    }
                })
                dialog.show(this@MainActivity)
            }
        }

        binding.ivNext.setSingleClick {
            PlayerManager.next()
        }

        binding.tvRecommend.setSingleClick {
            navigateTo(RecommendVideoActivity::class.java)
        }
    }

    override fun initView() {

        AdManager.loadBannerAd(this, "YOUR_BANNER_AD_ID", binding.banner)

        // The frame animation is attached here and started in onResume.
        binding.ivAnim.setBackgroundResource(R.drawable.frame_animation)

        adapter = MainTabAdapter(mutableListOf("歌曲", "歌单"))
        binding.rvTab.adapter = adapter

        mainSongFragment = MainSongFragment()
        val list = mutableListOf(mainSongFragment, MainSongMenuFragment())
        // The pager pages follow the order of the tab labels above, so position 0 is the song page
        // and position 1 is the song-menu page.
        binding.viewPager.addFragment(this, list, false)

        playAdapter = PlayAdapter()
        binding.rvPlayList.adapter = playAdapter
        // PagerSnapHelper makes each item settle like a page. The scroll listener depends on this
        // to read the chosen song from the first visible position.
        PagerSnapHelper().attachToRecyclerView(binding.rvPlayList)

        // The list loads inside lifecycleScope. It is cancelled if the activity is destroyed
        // first, and setPlayList runs only after getPlayList returns.
        lifecycleScope.launch {
            val songList = SongManager.getPlayList()
            setPlayList(songList)
        }

        // The stored flag is cleared before the dialog opens, so the tutorial appears at most
        // once. Ads are hidden while its video plays and shown again when it stops.
        if (isFirstShowMainTutorial && appInfo.dataDictionary.showspjc) {
            isFirstShowMainTutorial = false
            VideoTutorialDialog()
                .setTitle("推荐观看功能讲解")
                .setPath(getRawPath(R.raw.ic_introduce))
                .setShowPlayBtn(true)
                .setPlayCallback(object : VideoTutorialDialog.PlayCallBack {
                    override fun onPlay(isPlay: Boolean) {
                        if (isPlay) {
                            AdManager.onHideAdView()
                        } else {
                            AdManager.onShowAdView()
                        }
                    }
                })
                .show(this)
        }

        // Both tip dialogs are controlled by server dictionary flags in appInfo.
        if (appInfo.dataDictionary.tjmk) {
            DialogManager.showRecommendVideoTipsDialog(this)
        }

        if (appInfo.dataDictionary.ycgg) {
            DialogManager.showRemoveAdTipsDialog(this)
        }
    }

    /**
     * An empty list shows the placeholder name view and hides the list. The list is then scrolled
     * to PlayerManager's current index so the snapped page matches the playing song.
     */
    private fun setPlayList(list: List<SongBean>) {
        binding.tvPlayName.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.rvPlayList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        playAdapter.setList(list)

        "Main position:${PlayerManager.playIndex()}".debugLog("#####")

        binding.rvPlayList.scrollToPosition(PlayerManager.playIndex())
    }

    /**
     * The play/pause animation restarts only when the state actually flips. The old animation is
     * cancelled before isPlaying changes, so no half-finished animation is left. playReport runs
     * on every playing update, even when the state did not change.
     */
    private fun updatePlayStatus(isPlaying: Boolean) {
        if (isPlaying && !binding.playPauseView.isPlaying) {
            val playPauseView = binding.playPauseView
            playPauseView.playPauseAnim?.cancel()
            playPauseView.isPlaying = true
            playPauseView.playPauseAnim?.start()
        } else if (!isPlaying && binding.playPauseView.isPlaying) {
            val playPauseView = binding.playPauseView
            playPauseView.playPauseAnim?.cancel()
            playPauseView.isPlaying = false
            playPauseView.playPauseAnim?.start()
        }
        if (isPlaying) {
            playReport()
        }
        binding.ivPlay.isSelected = isPlaying
    }

    /**
     * The result is also passed to the share SDK so its share flows can finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Cleanup reverses initData: listener, foreground observer, then the service binding.
     */
    override fun onDestroy() {
        super.onDestroy()

        MusicPlayerService.listeners.remove(this)

        ActivityManager.removeObserver(this)

        mToken?.let { token ->
            val contextWrapper = token.wrappedContext
            val binder = PlayerManager.connectionMap.remove(contextWrapper)
            if (binder != null) {
                contextWrapper.unbindService(binder)
                // The shared service reference is cleared only when no other context remains bound
                // in connectionMap.
                if (PlayerManager.connectionMap.isEmpty()) {
                    PlayerManager.mService = null
                }
            }
            mToken = null
        }
    }

    /**
     * Only the "mine" tabName opens another screen. Any other value, or a missing value, does
     * nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        when (intent.getStringExtra("tabName")) {
            "mine" -> {
                navigateTo(MineActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (binding.ivAnim.background as? AnimationDrawable)?.start()
    }

    // The back key sends the app to the home screen instead of finishing this activity
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            // The new-task flag is included on the intent that starts the home screen.
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The fill is the fraction played. For example, 30000 of 120000 ms gives 0.25.
     */
    override fun onProgressUpdate(position: Long, duration: Long) {
        binding.playPauseView.setProgress(position * 1.0f / duration)
    }

    /**
     * Events are dispatched by string code, and any code not listed is ignored.
     */
    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "playSongChange" -> {
                // A safe cast is used here, so data that is not a SongBean loads the default cover
                // drawable.
                val song = data as? SongBean
                binding.ivCover.loadImage(song?.coverUrl, R.drawable.ic_song_cover)
                binding.rvPlayList.scrollToPosition(PlayerManager.playIndex())
            }

            "showPlayDialog" -> {
                if (PlayerManager.currentSong() != null) {
                    // The dialog opens over whichever activity is currently in front, which may
                    // not be this one.
                    PlayMusicDialog().show(ActivityManager.currentActivity as? FragmentActivity)
                }
            }

            "memberStatusChange" -> {
                // Only a true value acts here, hiding the ads. A false value changes nothing in
                // this activity.
                if (data as Boolean) {
                    AdManager.onHideAdView()
                }
            }

            "logout" -> {
                logout()
                NetManager.getMyInfo()
            }

            "playStatusChange" -> {
                // The loading state stays on until the player reports that it is prepared.
                val event = data as PlayStatusEvent
                binding.playPauseView.setLoading(!event.isPrepared)
                updatePlayStatus(event.isPlaying)
            }

            "songInfoUpdate" -> {
                (data as? SongBean)?.also { song ->
                    PlayerManager.updateCurrentSong(song)
                    // Copy the edited song info into the matching play list item
                    for ((index, item) in playAdapter.data.withIndex()) {
                        // Items are matched by songId. Only the first match is updated, and the
                        // break stops the search.
                        if (song.songId == item.songId) {
                            item.name = song.name
                            item.author = song.author
                            item.coverUrl = song.coverUrl
                            item.lyrics = song.lyrics
                            item.lyricsOffset = song.lyricsOffset
                            // The play bar cover is reloaded with the edited cover, and only the
                            // changed row is redrawn.
                            binding.ivCover.loadImage(song.coverUrl, R.drawable.ic_song_cover)
                            playAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }

            "playlist" -> {
                // Building the list from PlayerManager is wrapped in tryCatch.
                tryCatch {
                    setPlayList(PlayerManager.getPlayList())
                }
            }
        }
    }

    /**
     * This replaces a tab label in place. The position must be inside the tab list, which starts
     * with two entries.
     */
    fun setMainTabContent(position: Int, content: String) {
        adapter.data[position] = content
        adapter.notifyItemChanged(position)
    }

    /**
     * queryLocalInterface returns the service object itself when the binder is local. Otherwise an
     * IPC proxy is wrapped around the binder. A null binder clears the reference.
     */
    override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
        PlayerManager.mService = if (iBinder == null) {
            null
        } else {
            val localInterface = iBinder.queryLocalInterface("com.solvenia.ct.IMusicService")
            if (localInterface is IMusicService) {
                localInterface
            } else {
                IMusicService.Stub.Proxy(iBinder)
            }
        }
    }

    /**
     * Android calls this when the service connection is lost, so the stale interface is dropped.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        PlayerManager.mService = null
    }
}
