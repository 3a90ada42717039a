// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (com.shuyu.gsyvideoplayer.listener): what the manager tells the player that holds playback.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Lacks the real interface's error, buffering and seek events.
 */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onVideoPause();

    void onVideoResume();
}
