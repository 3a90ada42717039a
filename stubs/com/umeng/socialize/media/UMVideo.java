// Stand-in for Umeng share's UMVideo (com.umeng.socialize.media): a video to share (nothing is ever sent).
package com.umeng.socialize.media;

/**
 * Drops the url, unlike Umeng's UMVideo.
 */
public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
    }
}
