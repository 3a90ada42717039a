// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the share targets, with the app each needs.
package com.umeng.socialize.bean;

/**
 * Two targets only; Umeng's enum has many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信");

    private final String appName;

    SHARE_MEDIA(String appName) {
        this.appName = appName;
    }

    /** The name of the app that shares to this target. */
    public String getAppName() {
        return appName;
    }
}
