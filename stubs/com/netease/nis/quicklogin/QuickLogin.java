// Stand-in for NetEase quick login's QuickLogin (com.netease.nis.quicklogin): one-click login is not available here, and every request tells its listener so.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    /** The error code reported to every listener. */
    public static final int NOT_AVAILABLE = -1;
    private static final String MESSAGE = "一键登录不可用";
    private static final QuickLogin INSTANCE = new QuickLogin();

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps neither argument, so later calls fail the same way; the real init readies the SDK for
     * that business id.
     */
    public void init(Context context, String businessId) {
    }

    /** Reports the error on the main thread. */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetMobileNumberError("", MESSAGE));
    }

    /** Reports the error on the main thread. */
    public void onePass(QuickLoginTokenListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenError("", NOT_AVAILABLE, MESSAGE));
    }
}
