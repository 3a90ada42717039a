// Stand-in for Umeng push's PushAgent (com.umeng.message): there is no push service, so registering gives no token.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Does nothing here, unlike Umeng's, which records the app start for push statistics.
     */
    public void onAppStart() {
    }

    /** Always reports failure, on the main thread. */
    public void register(UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("-1", "push is not available"));
    }
}
