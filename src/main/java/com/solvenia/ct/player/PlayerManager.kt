/*
 * Gives screens one process-wide way into the player service: every query and command reads the
 * binder in mService, and call() turns a missing binder into a default before any work is done.
 * Commands that have no proxy method go through transact(), which builds the parcel by hand. Many
 * public methods are aliases of one another, such as currentSong, getCurrentSong and
 * getPlayingMusic, so they share results and defaults. updateSong also writes to the saved play
 * lists through PlayListManager.
 */
package com.solvenia.ct.player

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import com.solvenia.ct.IMusicService
import com.solvenia.ct.MusicServiceInterface
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.db.PlayListManager

/**
 * 播放器客户端：screens reach the player service through the binder kept in mService (set by
 * MainActivity's ServiceConnection). Every call is null-safe, and a RemoteException is logged
 * and answered with the default.
 */
object PlayerManager {

    /** Binder connections by the context that bound them; MainActivity unbinds through it. */
    val connectionMap = HashMap<Context, ServiceBinder>()

    /**
     * Assigned from outside this object; while it is null every method below returns its default
     * without touching the service.
     */
    var mService: IMusicService? = null

    /**
     * service, musicService and player are read-only views of mService, so setting mService
     * changes all three at once.
     */
    val service: IMusicService? get() = mService

    val musicService: IMusicService? get() = mService

    val player: IMusicService? get() = mService

    /** Forwards the connection callbacks to the screen that bound the service. */
    class ServiceBinder(private val callback: ServiceConnection?) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            callback?.onServiceConnected(name, service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            callback?.onServiceDisconnected(name)
        }
    }

    /** Keeps the context the service was bound with, to find its connection again. */
    class ServiceToken(val wrappedContext: ContextWrapper)

    /**
     * Only RemoteException is caught, so any other exception thrown by block still reaches the
     * caller.
     */
    private inline fun <T> call(default: T, block: (IMusicService) -> T): T {
        val binder = mService ?: return default
        return try {
            block(binder)
        } catch (e: RemoteException) {
            e.printStackTrace()
            default
        }
    }

    /**
     * Sends a code that has no proxy method (MusicServiceInterface: 10 resumes, 11 stops), writing
     * the interface token itself.
     */
    private fun transact(code: Int) = call(Unit) {
        // Both parcels come from the pool and are recycled in finally, so they go back even when
        // transact or readException throws.
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            // The service-side stub checks this token before it handles the code, so it must name
            // the same interface.
            data.writeInterfaceToken("com.solvenia.ct.IMusicService")
            it.asBinder().transact(code, data, reply, MusicServiceInterface.MusicServiceStub.FLAG_NONE)
            // Rethrows an exception the service wrote into the reply, so a remote failure surfaces
            // here instead of passing silently.
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    fun currentSong(): SongBean? = call(null) { it.currentSong }

    fun getCurrentSong(): SongBean? = currentSong()

    fun getPlayingMusic(): SongBean? = currentSong()

    /**
     * A missing binder, a null list or a list that fails the cast all end in a new empty list, so
     * callers never get null.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPlayList(): MutableList<SongBean> =
        call(null) { it.playList as? MutableList<SongBean> } ?: mutableListOf()

    fun getQueue(): MutableList<SongBean> = getPlayList()

    /** Index of the current song in the queue, -1 when there is none. */
    fun playIndex(): Int = call(-1) { it.position() }

    fun getPlayPosition(): Int = playIndex()

    fun isPlaying(): Boolean = call(false) { it.isPlaying }

    /** Resumes the current song. */
    fun play() = transact(10)

    fun playOrPause() {
        // Reads isPlaying first and decides on that state; with no binder, isPlaying is false and
        // play() also does nothing.
        if (isPlaying()) call(Unit) { it.pause() } else play()
    }

    fun togglePlay() = playOrPause()

    fun togglePlayPause() = playOrPause()

    fun next() = call(Unit) { it.next() }

    fun previous() = call(Unit) { it.previous() }

    fun seekTo(position: Int) = call(Unit) { it.seekTo(position) }

    /** Plays the queue entry at index. */
    fun setIndex(index: Int) = call(Unit) { it.playAt(index) }

    fun insertNext(song: SongBean?) = call(Unit) { it.insertNext(song) }

    fun addNext(song: SongBean?) = insertNext(song)

    fun addNextPlay(song: SongBean?) = insertNext(song)

    /**
     * Copies an edited song's info into the queue entries with its songId and into the saved play
     * lists.
     */
    fun updateSong(song: SongBean) {
        // In this process the queue holds the service's own beans, so they change in place.
        (getPlayList() + listOfNotNull(currentSong())).forEach {
            // Every entry with a matching songId is changed, not only the first. The + builds a
            // new list, but it holds the same beans, and the current song is included in case it
            // is not in the queue.
            if (it.songId == song.songId) {
                it.name = song.name
                it.author = song.author
                it.coverUrl = song.coverUrl
                it.lyrics = song.lyrics
                it.lyricsOffset = song.lyricsOffset
                it.isSearchedLyrics = song.isSearchedLyrics
                it.isAgainSearchLyrics = song.isAgainSearchLyrics
            }
        }
        // Runs even when no entry matched and even with no binder, so the saved lists change in
        // any case.
        PlayListManager.save(song)
    }

    fun updateCurrentSong(song: SongBean) = updateSong(song)
}
