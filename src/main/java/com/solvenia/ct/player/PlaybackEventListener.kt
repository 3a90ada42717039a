package com.solvenia.ct.player

/**
 * Progress callback of the player service: registered in one of MusicPlayerService's listener
 * lists, it is called on the main thread about twice a second while a song plays.
 */
interface PlaybackEventListener {
    /** Position and duration of the current song, both in ms. */
    fun onProgressUpdate(position: Long, duration: Long)
}
