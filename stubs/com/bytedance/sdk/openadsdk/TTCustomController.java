// Stand-in for the Pangle/CSJ ad SDK's TTCustomController (com.bytedance.sdk.openadsdk): the app's answers on what device data the SDK may use (this stand-in reads none).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() {
        return false;
    }

    public boolean isCanUseLocation() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }
}
