// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener): the player's events for the app; objects are the title and the player.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The real interface also has click, fullscreen and seek events.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
