// Stand-in for NetEase quick login's QuickLoginPreMobileListener (com.netease.nis.quicklogin.listener): the result of fetching the masked phone number.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
