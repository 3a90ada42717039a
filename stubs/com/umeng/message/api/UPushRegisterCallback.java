// Stand-in for Umeng push's UPushRegisterCallback (com.umeng.message.api): the result of registering for push.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
