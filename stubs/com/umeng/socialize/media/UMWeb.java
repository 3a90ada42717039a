// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media): a web page to share (nothing is ever sent).
package com.umeng.socialize.media;

/**
 * Drops the url, unlike Umeng's UMWeb.
 */
public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
    }
}
