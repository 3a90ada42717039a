/*
 * Wraps the UniAccountHelper singleton for Unicom one-tap login. The constructor must run first,
 * since it initializes the helper with the application context and appId. prefetchMobile and
 * requestToken start helper calls whose callbacks get this provider, the listener and the request
 * tag. launchOnePass reads the public authJson field and falls back to lastError when authJson is
 * null, so it only succeeds after authJson has been filled.
 */
package app.auth.unicom;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.d_2;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.ui.YDQuickLoginActivity;
import com.unicom.online.account.shield.UniAccountHelper;

import org.json.JSONObject;

import callback.PreMobileCallback;
import callback.TokenCallback;

public final class UnicomAuthProvider extends AuthProvider {

    public final String appKey;
    /**
     * Bound to the main looper when the provider is built.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context appContext;

    public String authJson;
    public String lastError;

    public UnicomAuthProvider(Context context, String appKey, String appId) {
        // Keeping the application context avoids holding an Activity; it is also why launchOnePass
        // must add FLAG_ACTIVITY_NEW_TASK.
        this.appContext = context.getApplicationContext();
        this.appKey = appKey;
        UniAccountHelper.getInstance().init(this.appContext, appId);
    }

    @Override
    public final void prefetchMobile(final String requestTag,
                                     final QuickLoginPreMobileListener listener) {
        // Passes 3 and d_2.p * 1000 to the helper; PreMobileCallback gets the constant 2 and the
        // caller's tag.
        UniAccountHelper.getInstance().cuGetTokenLoop(3, d_2.p * 1000,
                new PreMobileCallback(this, listener, 2, requestTag));
    }

    @Override
    public final void requestToken(final Context context, final String fakeMobile, final String requestTag,
                                   final QuickLoginTokenListener listener) {
        // Only the token path clears the helper's cache, and it does so before every cuMobileAuth
        // call.
        UniAccountHelper.getInstance().clearCache();
        UniAccountHelper.getInstance().cuMobileAuth(d_2.q * 1000,
                new TokenCallback(this, listener, 2, requestTag));
    }

    /**
     * 使用已取得的掩码号码和 accessCode 打开 YDQuickLoginActivity，未取得时回调错误
     */
    @Override
    public final void launchOnePass(String token, QuickLoginTokenListener listener) {
        if (authJson != null) {
            try {
                // authJson is a String, so toString() returns the same text; malformed JSON lands
                // in the catch below.
                JSONObject jobj = new JSONObject(authJson.toString());
                // getString throws if either key is missing. The listener then gets the error.
                String fakeMobile = jobj.getString("fakeMobile");
                String accessCode = jobj.getString("accessCode");

                Context context = appContext;
                Intent intent = new Intent(context, YDQuickLoginActivity.class);
                intent.putExtra("operatorType", "cu");
                intent.putExtra("ydToken", token);
                intent.putExtra("maskNumber", fakeMobile);
                intent.putExtra("accessToken", accessCode);
                intent.putExtra("appKey", appKey);
                // Needed because starting an Activity from a non-Activity context without this
                // flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.e(e.getMessage());
                if (listener != null) {
                    // Parse or launch failures and a null authJson both report code -6, with the
                    // token passed back as the first argument.
                    listener.onGetTokenError(token, -6, "联通 onePass [error]" + e.getMessage());
                }
            }
        } else {
            if (listener != null) {
                listener.onGetTokenError(token, -6, "联通 onePass [error]" + lastError);
            }
        }
    }
}
