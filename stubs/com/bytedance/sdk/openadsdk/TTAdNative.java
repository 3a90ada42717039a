// Stand-in for the Pangle/CSJ ad SDK's TTAdNative (com.bytedance.sdk.openadsdk): every request reports that no ad is available, so nothing shows and no reward is ever granted.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {
    /** The error code of every request: no ad to fill it. */
    public static final int NO_AD = 20001;
    private static final String NO_AD_MESSAGE = "没有广告";

    /**
     * Each listener here has only onError; the SDK's listeners also have a callback for a loaded
     * ad.
     */
    public interface SplashAdListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
    }

    TTAdNative() {
    }

    /**
     * timeout is ignored.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        noAd(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        noAd(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        noAd(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        noAd(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    /** Reports on the main thread, after the caller's request returns. */
    private static void noAd(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
