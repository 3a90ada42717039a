/*
 * Forwards every IMusicService binder call to the MusicPlayerService it was built with, which it
 * holds only through a weak reference so the binder never keeps the service alive. Null lists from
 * callers become empty mutable lists before they reach the service, so its queue methods never get
 * null. Reads return a default of their own when the service is gone: -1 for the index, 0 for
 * duration and session, false, an empty list or null.
 */
package com.solvenia.ct.player

import com.solvenia.ct.IMusicService
import com.solvenia.ct.bean.SongBean
import java.lang.ref.WeakReference

/**
 * The binder MusicPlayerService returns from onBind. Every call goes to the service through
 * serviceRef; once the service is gone the calls do nothing and answer 0, false or null.
 */
class MusicService(service: MusicPlayerService) : IMusicService.Stub() {

    @JvmField
    val serviceRef = WeakReference(service)

    /**
     * Read on every call rather than cached, so a call made after the service is collected sees
     * null instead of a stale object.
     */
    private val service get() = serviceRef.get()

    override fun play(song: SongBean?) {
        service?.play(song)
    }

    override fun enqueue(song: SongBean?) {
        service?.enqueue(song)
    }

    override fun insertNext(song: SongBean?) {
        service?.insertNext(song)
    }

    override fun addToQueue(song: SongBean?) {
        // Takes the same path as enqueue, so the two calls behave the same for callers.
        service?.enqueue(song)
    }

    override fun playList(songs: MutableList<SongBean>?, startIndex: Int, playPreviewDuration: Int) {
        service?.playList(songs ?: mutableListOf(), startIndex, playPreviewDuration)
    }

    override fun playListWithShuffle(list: MutableList<SongBean>?, shuffle: Boolean, startIndex: Int, playPreviewDuration: Int) {
        val songs = list ?: mutableListOf()
        // shuffled() returns a new list, so the caller's list keeps its order, and startIndex is
        // applied to the shuffled copy.
        service?.playList(if (shuffle) songs.shuffled() else songs, startIndex, playPreviewDuration)
    }

    override fun appendQueue(queue: MutableList<SongBean>?) {
        service?.appendQueue(queue ?: mutableListOf())
    }

    override fun setRepeatMode(mode: Int) {
        service?.setRepeatMode(mode)
    }

    override fun pause() {
        service?.pause()
    }

    override fun release() {
        // Maps release to stop(true), not to pause.
        service?.stop(true)
    }

    override fun next() {
        service?.next()
    }

    override fun previous() {
        service?.previous()
    }

    override fun playAt(index: Int) {
        service?.playAt(index)
    }

    override fun seekTo(position: Int) {
        service?.seekTo(position)
    }

    /**
     * Gives -1 when the service is gone, the same default as PlayerManager.playIndex.
     */
    override fun position(): Int = service?.currentIndex ?: -1

    /**
     * The service's value is converted with toInt().
     */
    override fun getDuration(): Int = service?.getDuration()?.toInt() ?: 0

    override fun isPlaying(): Boolean = service?.isPlaying() ?: false

    override fun getCurrentSong(): SongBean? = service?.currentSong

    /** In this process the service's own queue, so a screen holding it sees removals at once. */
    override fun getPlayList(): ArrayList<SongBean> = service?.playQueue ?: ArrayList()

    override fun removeSong(song: SongBean?) {
        service?.removeSong(song)
    }

    override fun setQueue(queue: MutableList<SongBean>?) {
        service?.setQueue(queue ?: mutableListOf())
    }

    override fun clearPlaylist() {
        service?.clearPlaylist()
    }

    override fun getSessionId(): Int = service?.getSessionId() ?: 0
}
