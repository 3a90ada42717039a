/*
 * Plays songs from an in-memory queue, one MediaPlayer at a time, and reports every change to the
 * rest of the app. playAt and play pick a song and call open, which builds a fresh player and
 * prepares it asynchronously; onPrepared then calls start if playWhenReady was set. Every queue,
 * song or state change ends in notifyChange, which posts a frame event, refreshes the notification
 * and, for queue changes, saves the queue. While a song plays, progressTask repeats on the main
 * handler, feeding the listener lists and the floating lyric. Audio focus, screen-off and the
 * notification buttons drive the same control methods.
 */
package com.solvenia.ct.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.common.frame.extension.postEvent
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.bean.PlayStatusEvent
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.isTogetherPlayAudio
import com.solvenia.ct.constant.playMode
import com.solvenia.ct.constant.showLockScreenLyric
import com.solvenia.ct.db.PlayListManager
import com.solvenia.ct.player.playqueue.PlayQueueManager
import com.solvenia.ct.ui.play.LockScreenPlayActivity
import com.solvenia.ct.widget.lyric.LyricView
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import com.solvenia.ct.constant.playListId as savedPlayListId

/**
 * 音乐播放服务：播放队列、播放模式、进度回调、通知栏、音频焦点、锁屏和桌面歌词。
 * MainActivity starts and binds it; screens reach it through PlayerManager and the binder
 * MusicService, and hear back through the frame events "playSongChange",
 * "playStatusChange" and "playlist" and the progress listener lists below.
 */
class MusicPlayerService : Service() {

    /**
     * The lists are static, so they outlive any one service instance; a screen that adds a
     * listener must remove it itself, since nothing here clears them. Copy-on-write lets listeners
     * be added or removed from any thread without disturbing an iteration in progress.
     */
    companion object {
        /** Progress listeners of the home screen. */
        val listeners: MutableList<PlaybackEventListener> = CopyOnWriteArrayList()

        /** Progress listeners of the player pages and the lock screen. */
        val playbackListeners: MutableList<PlaybackEventListener> = CopyOnWriteArrayList()

        /** Progress listeners of the player dialog. */
        val progressListeners: MutableList<PlaybackEventListener> = CopyOnWriteArrayList()

        /**
         * Actions carried by the notification buttons' PendingIntents and handled in
         * onStartCommand.
         */
        const val ACTION_PREVIOUS = "com.solvenia.ct.player.action.PREVIOUS"
        const val ACTION_TOGGLE = "com.solvenia.ct.player.action.TOGGLE"
        const val ACTION_NEXT = "com.solvenia.ct.player.action.NEXT"

        /**
         * These three tags only select a branch in notifyChange and are never broadcast; any other
         * string passed to notifyChange is handled like QUEUE_CHANGED.
         */
        private const val PLAY_STATE_CHANGED = "com.solvenia.ct.player.play_state_changed"
        private const val META_CHANGED = "com.solvenia.ct.player.meta_changed"
        private const val QUEUE_CHANGED = "com.solvenia.ct.player.queue_changed"

        private const val CHANNEL_ID = "music_play"
        /**
         * startForeground, notify and cancel all use this one id, so each update replaces the same
         * notification.
         */
        private const val NOTIFICATION_ID = 0x1001
        /**
         * Progress tick in ms: about two callbacks a second while playing.
         */
        private const val PROGRESS_PERIOD = 500L
    }

    /**
     * Exposed to Java callers as a plain field; code here follows every change to it with
     * notifyChange(QUEUE_CHANGED), so the queue is saved and screens reload it.
     */
    @JvmField
    val playQueue = ArrayList<SongBean>()

    /**
     * -1 when there is no current song; otherwise an index into playQueue, kept in step with
     * currentSong by select, playAt and reset.
     */
    @JvmField
    var currentIndex = -1

    @JvmField
    var currentSong: SongBean? = null

    /** The song menu the queue came from, -1 for all songs. */
    @JvmField
    var playListId = -1

    /**
     * Starts true and is set by pause, stop, open and onError; isPlaying also needs prepared, so a
     * false value here does not by itself mean sound is playing.
     */
    @JvmField
    var paused = true

    /**
     * Null when no song is loaded; open replaces it, and releasePlayer clears it along with
     * prepared and preparing.
     */
    private var player: MediaPlayer? = null
    private var prepared = false
    private var preparing = false
    /**
     * Asks onPrepared to start playback once loading finishes; pause clears it, so a song that is
     * still loading stays silent.
     */
    private var playWhenReady = false
    /**
     * Set only when a transient focus loss paused playback, so that regaining focus resumes it;
     * start clears it.
     */
    private var pausedByFocus = false
    /**
     * Overwritten in onCreate with the stored playMode.
     */
    private var repeatMode = PlayQueueManager.PLAY_MODE_LOOP
    /**
     * Tracks whether startForeground is in effect, so updateNotification calls stopForeground only
     * once after playback stops.
     */
    private var foreground = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One binder, created on the first bind and returned to every client.
     */
    private val binder by lazy { MusicService(this) }
    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val notificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private var floatLyricView: TextView? = null
    /**
     * lyricSource is the lyrics text that lyricLines was parsed from; comparing against it avoids
     * reparsing on every progress tick.
     */
    private var lyricSource: String? = null
    private var lyricLines: List<LyricView.LyricLine> = emptyList()

    private val progressTask = object : Runnable {
        // Reposts itself only while playing, so after pause or stop the loop ends at its next run.
        // Playback started at 0 ms is reported at about 0, 500 and 1000 ms, and so on.
        override fun run() {
            publishProgress()
            if (isPlaying()) handler.postDelayed(this, PROGRESS_PERIOD)
        }
    }

    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            // A ducking loss is not handled here, so it leaves playback running.
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // 开启"同时播放音频"后，其他应用播放时不暂停
                if (!isTogetherPlayAudio && isPlaying()) {
                    pause()
                    // Set after pause, which does not touch it: a permanent loss stores false, so
                    // only a transient pause is resumed on gain.
                    pausedByFocus = change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                }
            }
            // Resumes only what a focus loss paused; a song the user paused stays paused.
            AudioManager.AUDIOFOCUS_GAIN -> if (pausedByFocus) {
                pausedByFocus = false
                play()
            }
        }
    }

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 熄屏时正在播放，则打开锁屏播放页
            if (intent.action == Intent.ACTION_SCREEN_OFF && isPlaying()) {
                // The new-task flag is needed to start an activity from a service rather than from
                // an activity.
                startActivity(
                    Intent(context, LockScreenPlayActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Restores the play mode chosen last time, as written by setRepeatMode.
        repeatMode = playMode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from API 26; low importance keeps the playback notification silent.
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        // The export-flag overload exists from API 33; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(screenReceiver, filter)
        }
        // 恢复上一次的播放列表
        PlayListManager.loadPlayList(savedPlayListId) { restore(it.songList, it.playPosition, it.playListId) }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Receives the notification buttons' intents; a null intent or any other action does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PREVIOUS -> previous()
            ACTION_TOGGLE -> if (isPlaying()) pause() else play()
            ACTION_NEXT -> next()
        }
        // Not sticky: if the system kills the service, it is not restarted just to rerun this.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Pending progress runs are dropped first, so none fires after the player is released.
        handler.removeCallbacksAndMessages(null)
        releasePlayer()
        hideFloatLyric()
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(screenReceiver)
        stopForeground(true)
        notificationManager.cancel(NOTIFICATION_ID)
        super.onDestroy()
    }

    // 队列 ------------------------------------------------------------------------------------//

    private fun restore(songs: List<SongBean>, position: Int, id: Int) {
        // A queue set before the saved one loaded wins.
        if (playQueue.isNotEmpty() || songs.isEmpty()) return
        // Only the selection is restored: no player is opened, so nothing plays until play is
        // called.
        playQueue.addAll(songs)
        playListId = id
        // A saved position outside the list falls back to the first song; for example, position 7
        // of a 5-song list gives 0.
        currentIndex = if (position in songs.indices) position else 0
        currentSong = playQueue[currentIndex]
        postEvent("playlist")
        // META_CHANGED does not save, so restoring does not write the queue back.
        notifyChange(META_CHANGED)
    }

    /**
     * A queued song is identified by songId together with path; the first match wins, and -1 means
     * the song is not queued.
     */
    private fun indexOfSong(song: SongBean) =
        playQueue.indexOfFirst { it.songId == song.songId && it.path == song.path }

    /** Plays the song; one not in the queue is put after the current one first. */
    fun play(song: SongBean?) {
        song ?: return
        var index = indexOfSong(song)
        // When the song is not queued, it is inserted after the current entry: current 2 puts it
        // at 3, and with no current song, -1 + 1 puts it at 0.
        if (index < 0) {
            index = currentIndex + 1
            playQueue.add(index, song)
            notifyChange(QUEUE_CHANGED)
        }
        playAt(index)
    }

    /** Adds the song at the end of the queue. An empty queue makes it the current song. */
    fun enqueue(song: SongBean?) {
        // A song that is already queued is ignored, and no event is posted.
        if (song == null || indexOfSong(song) >= 0) return
        playQueue.add(song)
        selectIfNone()
        notifyChange(QUEUE_CHANGED)
    }

    /** Puts the song right after the current one, moving it if it is already queued. */
    fun insertNext(song: SongBean?) {
        song ?: return
        val old = indexOfSong(song)
        // When the song is already current, moving it would change the current entry, so nothing
        // happens.
        if (old >= 0 && old == currentIndex) return
        if (old >= 0) {
            playQueue.removeAt(old)
            // Removing an entry ahead of the current one shifts the current index left: current 4
            // and old 1 give current 3, so the song lands at 4, right after it.
            if (old < currentIndex) currentIndex--
        }
        playQueue.add(currentIndex + 1, song)
        selectIfNone()
        notifyChange(QUEUE_CHANGED)
    }

    fun appendQueue(songs: List<SongBean>) {
        // Iterates a copy, so passing playQueue itself works; each song is checked against the
        // growing queue, so repeats within songs are added only once.
        songs.toList().forEach { if (indexOfSong(it) < 0) playQueue.add(it) }
        selectIfNone()
        notifyChange(QUEUE_CHANGED)
    }

    /** Replaces the queue with songs and plays from startIndex; id is the song menu, -1 for all songs. */
    fun playList(songs: List<SongBean>, startIndex: Int, id: Int) {
        // Copied first: songs may be the queue itself, as handed out by getPlayList.
        val list = songs.toList()
        playQueue.clear()
        playQueue.addAll(list)
        playListId = id
        // Notified before playAt, so the queue is first saved with the previous currentIndex and
        // then saved again by playAt with the new one.
        notifyChange(QUEUE_CHANGED)
        if (playQueue.isEmpty()) {
            reset()
        } else {
            // An out-of-range start, such as -1, plays the first song.
            playAt(if (startIndex in playQueue.indices) startIndex else 0)
        }
    }

    /** Replaces the queue, keeping the current song where it is still in it. */
    fun setQueue(songs: List<SongBean>) {
        val song = currentSong
        val list = songs.toList()
        playQueue.clear()
        playQueue.addAll(list)
        // The current song is found again by songId and path. If it is still present, only the
        // index moves and playback goes on uninterrupted. If it is gone, the first entry is
        // selected, which stops playback; an empty list clears everything.
        val index = song?.let { indexOfSong(it) } ?: -1
        when {
            playQueue.isEmpty() -> reset()
            index >= 0 -> currentIndex = index
            else -> select(0)
        }
        notifyChange(QUEUE_CHANGED)
    }

    fun removeSong(song: SongBean?) {
        song ?: return
        val index = indexOfSong(song)
        if (index < 0) return
        playQueue.removeAt(index)
        when {
            // Example: five songs with current 2; removing 0 makes current 1, while removing 3 or
            // 4 leaves it at 2.
            index < currentIndex -> currentIndex--
            index == currentIndex -> when {
                // When the current song is removed, the modulo wraps to 0 if it was the last
                // entry; for example, index 4 with a new size of 4 gives 0.
                playQueue.isEmpty() -> reset()
                // The next song moves into the removed one's place.
                isPlaying() -> playAt(index % playQueue.size)
                else -> select(index % playQueue.size)
            }
        }
        notifyChange(QUEUE_CHANGED)
    }

    fun clearPlaylist() {
        // reset posts the empty selection, and the queue notice then saves an empty list with
        // index -1.
        playQueue.clear()
        reset()
        notifyChange(QUEUE_CHANGED)
    }

    fun setRepeatMode(mode: Int) {
        // Also written to playMode, which onCreate reads back on the next start.
        repeatMode = mode
        playMode = mode
    }

    private fun selectIfNone() {
        // Checks currentSong rather than currentIndex; the first entry becomes current but does
        // not start playing.
        if (currentSong == null && playQueue.isNotEmpty()) select(0)
    }

    /** Makes the entry current without playing it. */
    private fun select(index: Int) {
        // stop(false) releases any playing song but keeps its notification.
        stop(false)
        currentIndex = index
        currentSong = playQueue[index]
        notifyChange(META_CHANGED)
    }

    // 播放控制 ------------------------------------------------------------------------------------//

    fun playAt(index: Int) {
        // An out-of-range index is ignored without any notice.
        if (index !in playQueue.indices) return
        currentIndex = index
        currentSong = playQueue[index]
        // Starts loading; the song notice follows so listeners see the new song, and the save
        // records the new index.
        open(true)
        notifyChange(META_CHANGED)
        savePlayQueue()
    }

    /** Resumes, or starts the current song when it is not loaded yet. */
    fun play() {
        // The last branch covers a current song with no player, as after restore, stop or an
        // error, and reopens it from the start.
        when {
            // With no current song, the first queued one starts; an empty queue does nothing.
            currentSong == null -> if (playQueue.isNotEmpty()) playAt(0)
            prepared -> start()
            // While the song is still loading, onPrepared will start it.
            preparing -> playWhenReady = true
            else -> open(true)
        }
    }

    fun pause() {
        playWhenReady = false
        // Only a prepared player is paused, but paused is set in every case, so a song that is
        // still loading does not start.
        if (prepared && player?.isPlaying == true) player?.pause()
        paused = true
        // Ends the progress loop and removes the lyric overlay until playback resumes.
        handler.removeCallbacks(progressTask)
        hideFloatLyric()
        notifyChange(PLAY_STATE_CHANGED)
    }

    /** Stops and releases the player; removeNotification also takes the notification away. */
    fun stop(removeNotification: Boolean) {
        releasePlayer()
        // releasePlayer has already cleared prepared, so isPlaying is false here regardless of
        // paused.
        paused = true
        handler.removeCallbacks(progressTask)
        hideFloatLyric()
        // Once focus is given up, a later focus gain will not call back to resume.
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
        if (removeNotification) {
            stopForeground(true)
            foreground = false
            notificationManager.cancel(NOTIFICATION_ID)
        }
        notifyChange(PLAY_STATE_CHANGED)
    }

    /** Stops and leaves no current song, as after the last song was removed. */
    fun reset() {
        // Also removes the notification, then clears the selection so currentIndex is -1.
        stop(true)
        currentIndex = -1
        currentSong = null
        notifyChange(META_CHANGED)
    }

    fun next() {
        if (playQueue.isEmpty()) return
        // Wraps around, so current 4 of 5 goes to 0; in random mode any other entry may be chosen.
        playAt(
            if (repeatMode == PlayQueueManager.PLAY_MODE_RANDOM) randomIndex()
            else (currentIndex + 1) % playQueue.size
        )
    }

    fun previous() {
        if (playQueue.isEmpty()) return
        // Adding the size keeps the value non-negative: current 0 of 5 gives (0 - 1 + 5) % 5 = 4.
        playAt(
            if (repeatMode == PlayQueueManager.PLAY_MODE_RANDOM) randomIndex()
            else (currentIndex - 1 + playQueue.size) % playQueue.size
        )
    }

    /**
     * Excludes the current index so the same song is not picked twice in a row. With one song,
     * only 0 is possible; with currentIndex -1, every index can be picked.
     */
    private fun randomIndex(): Int =
        if (playQueue.size == 1) 0 else (playQueue.indices - currentIndex).random()

    fun seekTo(position: Int) {
        // Ignored until the song is prepared; the immediate publish updates the seek bar without
        // waiting for the next tick.
        if (!prepared) return
        player?.seekTo(position)
        publishProgress()
    }

    /**
     * A song that is still loading counts as not playing here, even when it is about to start.
     */
    fun isPlaying() = prepared && !paused

    /** Playback position in ms. */
    fun getCurrentPosition(): Long = if (prepared) player?.currentPosition?.toLong() ?: 0L else 0L

    /** Duration in ms; the song's stored duration until the player has loaded it. */
    fun getDuration(): Long =
        if (prepared) player?.duration?.toLong() ?: 0L else currentSong?.duration ?: 0L

    fun getImageUrl(): String? = currentSong?.coverUrl

    /**
     * Returns 0 when no player exists.
     */
    fun getSessionId(): Int = player?.audioSessionId ?: 0

    private fun open(start: Boolean) {
        // There is nothing to open without a current song.
        val song = currentSong ?: return
        // Only one MediaPlayer exists at a time: the old one is released before the new one is
        // made.
        releasePlayer()
        preparing = true
        playWhenReady = start
        // Opening to play counts as not paused at once, though isPlaying stays false until the
        // song is prepared.
        paused = !start
        val mp = MediaPlayer()
        player = mp
        mp.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        // Callbacks from a player that has since been replaced are ignored by comparing it with
        // the current one.
        mp.setOnPreparedListener { if (it === player) onPrepared() }
        mp.setOnCompletionListener { if (it === player) onCompletion() }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with a
        // completion callback.
        mp.setOnErrorListener { p, _, _ ->
            if (p === player) onError()
            true
        }
        // A bad path or unreadable file throws here and goes straight to onError, which shows the
        // toast; the state notice at the end is then skipped.
        try {
            mp.setDataSource(song.path)
            // Returns at once; onPrepared runs later, when loading completes.
            mp.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            onError()
            return
        }
        // Reports the loading state so the play button can show it.
        notifyChange(PLAY_STATE_CHANGED)
    }

    private fun onPrepared() {
        preparing = false
        prepared = true
        // If a pause during loading cleared playWhenReady, the song stays prepared but silent.
        if (playWhenReady) start() else notifyChange(PLAY_STATE_CHANGED)
    }

    private fun start() {
        // Focus is requested on every start, and focusListener receives later changes.
        @Suppress("DEPRECATION")
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // A start by the user cancels any pending resume from an earlier focus loss.
        pausedByFocus = false
        player?.start()
        paused = false
        playWhenReady = false
        // Removing before posting ensures that repeated starts never run two progress loops.
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
        notifyChange(PLAY_STATE_CHANGED)
    }

    /** Next song by the play mode; repeat-one plays the same song again. */
    private fun onCompletion() {
        // Repeat-one reopens the same entry from the beginning; other modes go through next,
        // including random.
        when {
            playQueue.isEmpty() -> stop(false)
            repeatMode == PlayQueueManager.PLAY_MODE_REPEAT -> playAt(currentIndex)
            else -> next()
        }
    }

    private fun onError() {
        // Playback does not skip on error: the song stays current and paused until the user acts.
        releasePlayer()
        paused = true
        handler.removeCallbacks(progressTask)
        Toaster.show(getString(R.string.play_no_resource))
        notifyChange(PLAY_STATE_CHANGED)
    }

    private fun releasePlayer() {
        player?.let {
            // Listeners are detached before release, so the released player cannot call back.
            it.setOnPreparedListener(null)
            it.setOnCompletionListener(null)
            it.setOnErrorListener(null)
            it.release()
        }
        player = null
        prepared = false
        preparing = false
    }

    // 通知 ------------------------------------------------------------------------------------//

    /**
     * Tells the screens what changed: the play state, the current song, or anything else for the
     * queue, which is then saved.
     */
    fun notifyChange(what: String) {
        when (what) {
            PLAY_STATE_CHANGED -> {
                // While a song loads to play, it counts as playing, so the play button does not flicker.
                postEvent("playStatusChange", PlayStatusEvent(!preparing, isPlaying() || preparing && playWhenReady))
                updateNotification()
            }
            META_CHANGED -> {
                // The song goes out first, then the notification and progress, so listeners get
                // its position and duration at once; before preparing, those are 0 and the stored
                // duration.
                postEvent("playSongChange", currentSong)
                updateNotification()
                publishProgress()
            }
            else -> {
                // Both QUEUE_CHANGED and any unknown tag save the queue before screens reload it.
                savePlayQueue()
                postEvent("playlist")
            }
        }
    }

    private fun savePlayQueue() {
        // The queue is passed as a new ArrayList, so later changes to playQueue do not alter what
        // is being saved.
        PlayListManager.save(playListId, ArrayList(playQueue), currentIndex)
    }

    private fun publishProgress() {
        if (currentSong == null) return
        val position = getCurrentPosition()
        val duration = getDuration()
        (listeners + playbackListeners + progressListeners).forEach {
            it.onProgressUpdate(position, duration)
        }
        // The lyric overlay follows the same tick, but only while playing.
        if (isPlaying()) updateFloatLyric(position)
    }

    /**
     * Each button gets its own action and request code; a mutability flag is required for
     * PendingIntents from API 31.
     */
    private fun servicePendingIntent(action: String, code: Int): PendingIntent =
        PendingIntent.getService(
            this, code, Intent(this, MusicPlayerService::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun RemoteViews.bindSong(title: Int, author: Int, cover: Int, prev: Int, playPause: Int, next: Int) {
        val song = currentSong
        setTextViewText(title, song?.name ?: "")
        setTextViewText(author, song?.author ?: "")
        // coverUrl is read as a local file path; blank, missing or undecodable covers fall back to
        // the default drawable.
        val coverFile = song?.coverUrl?.takeIf { it.isNotBlank() }?.let { File(it) }
        val bitmap = if (coverFile?.isFile == true) BitmapFactory.decodeFile(coverFile.path) else null
        if (bitmap != null) setImageViewBitmap(cover, bitmap) else setImageViewResource(cover, R.drawable.ic_song_cover)
        // The button icon reflects the state at build time, which is why every state change
        // rebuilds the notification.
        setImageViewResource(
            playPause,
            if (isPlaying()) R.drawable.ic_notification_bar_pause else R.drawable.ic_notification_bar_play
        )
        setOnClickPendingIntent(prev, servicePendingIntent(ACTION_PREVIOUS, 1))
        setOnClickPendingIntent(playPause, servicePendingIntent(ACTION_TOGGLE, 2))
        setOnClickPendingIntent(next, servicePendingIntent(ACTION_NEXT, 3))
    }

    private fun buildNotification(): Notification {
        // The same binding runs on both layouts, each with its own view ids.
        val big = RemoteViews(packageName, R.layout.item_notification).apply {
            bindSong(R.id.tv_title, R.id.tv_author, R.id.iv_cover, R.id.iv_prev, R.id.iv_play_pause, R.id.iv_next)
        }
        val small = RemoteViews(packageName, R.layout.item_notification_small).apply {
            bindSong(
                R.id.tv_title_small, R.id.tv_author_small, R.id.iv_cover_small,
                R.id.iv_prev_small, R.id.iv_play_pause_small, R.id.iv_next_small
            )
        }
        // A tap brings the app back to the front.
        val open = packageManager.getLaunchIntentForPackage(packageName)?.let {
            // Without a launch intent, the notification has no tap action.
            it.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        // Ongoing only while playing, so a paused notification can be swiped away. Only the first
        // post alerts, and public visibility shows it in full on the lock screen.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_logo)
            .setContentTitle(currentSong?.name)
            .setContentText(currentSong?.author)
            .setCustomContentView(small)
            .setCustomBigContentView(big)
            .setContentIntent(open)
            .setOngoing(isPlaying())
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    /** Foreground with the notification while playing; paused, the notification stays and can be swiped away. */
    private fun updateNotification() {
        // With no song, the notification is not updated.
        if (currentSong == null) return
        if (isPlaying()) {
            // Each update while playing posts again through startForeground, which also refreshes
            // the content.
            startForeground(NOTIFICATION_ID, buildNotification())
            foreground = true
        } else {
            if (foreground) {
                // false detaches the notification from the service but leaves it shown.
                @Suppress("DEPRECATION")
                stopForeground(false)
                foreground = false
            }
            // Once the player is gone, as after stop or an error, the paused notification is not
            // posted again.
            if (player != null) notificationManager.notify(NOTIFICATION_ID, buildNotification())
        }
    }

    // 桌面歌词 ------------------------------------------------------------------------------------//

    private fun updateFloatLyric(position: Long) {
        val song = currentSong
        // Hidden when the setting is off, there is no song, or overlay permission is missing on
        // API 23 and up.
        if (!showLockScreenLyric || song == null ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this))
        ) {
            hideFloatLyric()
            return
        }
        // Reparsed only when the lyrics text changes, not on each tick.
        if (lyricSource != song.lyrics) {
            lyricSource = song.lyrics
            lyricLines = LyricView.parseLyric(song.lyrics)
        }
        // Created and added to the window once, then reused until hideFloatLyric removes it.
        val view = floatLyricView ?: TextView(this).apply {
            setTextColor(Color.WHITE)
            setShadowLayer(4f, 0f, 0f, Color.BLACK)
            textSize = 18f
            // Uses the overlay type from API 26 and the phone type before that. The window is
            // neither focusable nor touchable, so touches pass through to the app below.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT
            )
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // One fifth of the way down the screen: 480 px on a display 2400 px tall.
            params.y = resources.displayMetrics.heightPixels / 5
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(this, params)
            floatLyricView = this
        }
        // The lookup time is shifted by the song's lyricsOffset; when no line matches that time,
        // the song name is shown.
        view.text = LyricView.lineAt(lyricLines, position + song.lyricsOffset) ?: song.name
    }

    private fun hideFloatLyric() {
        // Does nothing when no overlay is shown, so pause and stop can call it every time.
        floatLyricView?.let {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it)
        }
        floatLyricView = null
    }
}
