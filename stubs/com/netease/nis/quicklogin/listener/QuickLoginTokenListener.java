// Stand-in for NetEase quick login's QuickLoginTokenListener (com.netease.nis.quicklogin.listener): the result of one-click login.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, int code, String msg);
}
