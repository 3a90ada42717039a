/*
 * Answers the ad SDK's privacy queries. Each boolean override returns false, which denies the SDK
 * location, phone state and Android ID use, and alist is refused as well; getDevOaid supplies no
 * identifier value.
 */
package com.solvenia.ct.ad;

import com.bytedance.sdk.openadsdk.TTCustomController;

public final class AdPrivacyController extends TTCustomController {
    @Override
    public final boolean alist() {
        return false;
    }

    @Override
    public final boolean isCanUseLocation() {
        return false;
    }

    @Override
    public final String getDevOaid() {
        return "";
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return false;
    }
}
