/*
 * Runs one of two unrelated jobs picked by the int passed last to the constructor, reading five
 * untyped slots that run() casts differently for each job. For kind 0 the slots hold the Unicom
 * provider, a prefetch listener and two strings: the listener gets an error built from the
 * provider's lastError, then a report entry is recorded and flushed. For other kinds the slots
 * hold an image list, a BannerViewPager, an Activity and an AdListener, which go to AdManager.b
 * with the text field. Callers must order constructor arguments to match these casts, or run()
 * throws ClassCastException.
 */
package app.auth.unicom;

import android.app.Activity;

import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.solvenia.ct.ad.AdListener;
import com.solvenia.ct.ad.AdManager;
import com.zhpan.bannerview.BannerViewPager;

import sdk.ReportManager;
import sdk.SdkUtils;

import java.util.List;

public final class PrefetchAndAdTask implements Runnable {

    /**
     * Only 0 has its own branch; any other value takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final String text;
    public final Object third;
    public final Object fourth;

    public PrefetchAndAdTask(Object first, Object second, String text, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.text = text;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // kind 0 reports a failed prefetch; any other kind shows the ad banner
        switch (kind) {
            case 0: {
                final UnicomAuthProvider provider = (UnicomAuthProvider) first;
                final QuickLoginPreMobileListener listener = (QuickLoginPreMobileListener) second;
                final String requestTag = (String) fourth;
                // This string is parsed with Integer.parseInt below, so it must hold a decimal
                // integer or the report step throws after the listener was already notified.
                final String timeout = (String) third;
                if (listener != null) {
                    // Listener failures are only logged, so the report below still runs.
                    try {
                        listener.onGetMobileNumberError(text, "联通 prefetchMobileNumber [error]" + provider.lastError);
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }

                // provider is dereferenced unconditionally, so in kind 0 the first slot must not
                // be null even when the listener is.
                ReportManager.getInstance().record(
                        Integer.parseInt(timeout), "apiErr", "RETURN_DATA_ERROR", "cuPrefetchMobileNumber", "联通 prefetchMobileNumber [error]" + provider.lastError + " package:" + provider.appContext.getPackageName() + " signMd5:" + SdkUtils.getSignatureMd5(provider.appContext), provider.appKey, requestTag);
                // Flushing straight after record sends this error entry without waiting for later
                // entries.
                ReportManager.getInstance().flush();
                return;
            }
            default:
                final List<String> adImages = (List<String>) first;
                final BannerViewPager bannerViewPager = (BannerViewPager) second;
                final String targetUrl = text;
                final Activity activity = (Activity) third;
                final AdListener listener = (AdListener) fourth;
                AdManager.b(adImages, bannerViewPager, targetUrl, activity, listener);
                return;
        }
    }
}
