// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): remembers which player holds playback, its list position and the mute flag.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {
    /** The play position while no player holds playback. */
    public static final int NO_POSITION = -22;
    private static GSYVideoManager instance;

    private GSYMediaPlayerListener listener;
    private int playPosition = NO_POSITION;
    private boolean mute;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Sets the manager up before the first player; the stand-in has only one kind of player, so there is nothing to choose. */
    public static void init() {
        instance();
    }

    /** Completes the player that holds playback and forgets it. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener current = manager.listener;
        manager.listener = null;
        manager.playPosition = NO_POSITION;
        if (current != null) {
            current.onCompletion();
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Only stores the flag; the real manager also mutes the player that is playing.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }
}
