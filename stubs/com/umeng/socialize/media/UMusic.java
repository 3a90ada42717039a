// Stand-in for Umeng share's UMusic (com.umeng.socialize.media): music to share (nothing is ever sent).
package com.umeng.socialize.media;

/**
 * Both urls are dropped here, unlike Umeng's.
 */
public class UMusic extends BaseMediaObject {
    public UMusic(String url) {
    }

    /** The page opened from the shared music. */
    public void setmTargetUrl(String targetUrl) {
    }
}
