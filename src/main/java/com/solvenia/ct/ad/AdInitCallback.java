/*
 * Receives the ad SDK's initialization result and reports completion to AdInitializer the same way
 * whether the SDK succeeded or failed.
 */
package com.solvenia.ct.ad;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdInitCallback implements TTAdSdk.Callback {
    @Override
    public final void success() {
        AdInitializer.onInitFinished();
    }

    @Override
    public final void fail(int code, String message) {
        AdInitializer.onInitFinished();
    }
}
