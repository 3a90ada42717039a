/*
 * Binds a Robolectric-built MusicPlayerService into PlayerManager before each test and drives it
 * with a queue of four songs. ShadowMediaPlayer plays instead of real media: every player reports
 * 3 s and is recorded when created, so a test can fire the end of the newest one. Work the service
 * posts to the main looper is run with idle before asserting. playMode and isTogetherPlayAudio are
 * global settings the service reads, so bind starts from list loop and unbind resets both.
 */
package com.solvenia.ct.player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Looper
import com.solvenia.ct.IMusicService
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.isTogetherPlayAudio
import com.solvenia.ct.constant.playMode
import com.solvenia.ct.player.playqueue.PlayQueueManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** MusicPlayerService's queue, play modes and audio focus, driven through PlayerManager as the screens drive it. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerServiceTest {

    private val players = mutableListOf<MediaPlayer>()
    /**
     * Ids 1 to 4 in list order, so queue() and current() can be compared with plain numbers.
     */
    private val songs = (1..4).map { SongBean("歌$it", "歌手", "/music/$it.mp3", 3000L, songId = it) }
    /**
     * A getter rather than a stored value, because the binder exists only after bind has run.
     */
    private val service get() = PlayerManager.musicService!!
    private val controller = Robolectric.buildService(MusicPlayerService::class.java)

    @Before
    fun bind() {
        playMode = PlayQueueManager.PLAY_MODE_LOOP
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // complete() relies on the last player recorded here being the one that is playing.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // onBind's binder is set on PlayerManager directly, with no ServiceConnection involved.
        PlayerManager.mService = controller.create().get().onBind(Intent()) as IMusicService
        idle()
    }

    @After
    fun unbind() {
        PlayerManager.mService = null
        controller.destroy()
        playMode = PlayQueueManager.PLAY_MODE_LOOP
        isTogetherPlayAudio = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun queue() = PlayerManager.getPlayList().map { it.songId }

    private fun current() = PlayerManager.currentSong()?.songId

    /** The playing song comes to its end. */
    private fun complete() {
        // Fires the completion listener of the newest player as if its song ended, then runs what
        // the service posted in response.
        shadowOf(players.last()).invokeCompletionListener()
        idle()
    }

    @Test
    fun insertNextRemoveAndJumpKeepTheCurrentSongRight() {
        // Starting at index 1 makes song 2 play, with song 1 left before it.
        service.playList(songs.toMutableList(), 1, -1)
        idle()
        assertEquals(2, current())
        assertTrue(PlayerManager.isPlaying())
        PlayerManager.insertNext(songs[3])
        // The queue was 1, 2, 3, 4, and song 4 is moved right after the playing song 2, not
        // copied.
        assertEquals(listOf(1, 2, 4, 3), queue())
        // The current song is not moved behind itself
        PlayerManager.insertNext(songs[1])
        assertEquals(listOf(1, 2, 4, 3), queue())
        // Removing the playing song plays the one after it
        service.removeSong(songs[1])
        idle()
        assertEquals(listOf(1, 4, 3), queue())
        assertEquals(4, current())
        assertTrue(PlayerManager.isPlaying())
        // Removing one before it keeps it current
        service.removeSong(songs[0])
        assertEquals(4, current())
        // With song 1 gone the queue is 4, 3, so the playing song 4 keeps playing while its index
        // drops from 1 to 0.
        assertEquals(0, PlayerManager.playIndex())
        // Index 1 of 4, 3 is song 3.
        PlayerManager.setIndex(1)
        idle()
        assertEquals(3, current())
        // Removing the last entry while it plays goes round to the first
        service.removeSong(songs[2])
        idle()
        // The queue was 4, 3 with song 3 playing at index 1, so removing it leaves only 4, which
        // plays.
        assertEquals(4, current())
        assertTrue(PlayerManager.isPlaying())
    }

    @Test
    fun playModesDecideWhatFollows() {
        // Starting at index 3, the last song, makes the first completion test the wrap to song 1.
        service.playList(songs.toMutableList(), 3, -1)
        idle()
        // List loop: the first song follows the last
        complete()
        assertEquals(1, current())
        assertTrue(PlayerManager.isPlaying())

        // The mode button goes from loop to random, and the service follows
        assertEquals(R.drawable.ic_shuffle_black, PlayQueueManager.updatePlayModeGetIcon(true, true))
        assertEquals(PlayQueueManager.PLAY_MODE_RANDOM, playMode)
        val visited = mutableSetOf<Int?>()
        // In 30 random steps each next must move to another song, and all four must be reached.
        // The order is random, so the second check rests on chance rather than a fixed sequence.
        repeat(30) {
            val before = current()
            PlayerManager.next()
            assertNotEquals(before, current())
            visited += current()
        }
        assertEquals(setOf(1, 2, 3, 4), visited)

        // Play all, shuffled: every song once
        service.playListWithShuffle(songs.toMutableList(), true, 0, -1)
        // Sorted because the shuffled order is random: what is checked is that each song is there
        // exactly once.
        assertEquals(listOf(1, 2, 3, 4), queue().sorted())
    }

    @Test
    fun otherAudioPausesPlaybackUnlessSetToPlayTogether() {
        service.playList(songs.toMutableList(), 0, -1)
        idle()
        // ShadowAudioManager keeps the last focus request, made by the service when playback
        // started. Its listener is called directly to act as other audio.
        val audio = controller.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val focus = shadowOf(audio).lastAudioFocusRequest.listener
        // A call: paused, and playing again when it ends
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertFalse(PlayerManager.isPlaying())
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(PlayerManager.isPlaying())
        // "同时播放音频" on: another app's audio does not stop this one
        isTogetherPlayAudio = true
        // With the setting on, even a permanent loss, not only a transient one, leaves playback
        // running.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertTrue(PlayerManager.isPlaying())
    }
}
