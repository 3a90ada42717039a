// Stand-in for Umeng share's ShareAction (com.umeng.socialize): sharing never happens; open() and share() report that the target app is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Drops the media, as withText drops the text; Umeng's ShareAction sends both.
     */
    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platforms = new SHARE_MEDIA[]{platform};
        return this;
    }

    /** Opens the share panel: no target app is installed, so it says so instead. */
    public void open() {
        share();
    }

    public void share() {
        String app = platforms.length > 0 ? platforms[0].getAppName() : "分享应用";
        Toast.makeText(activity, "未安装" + app, Toast.LENGTH_SHORT).show();
    }
}
