// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk): initialising only keeps the application context (DeviceConfigInternal.context); nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.DeviceConfigInternal;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        DeviceConfigInternal.context = context.getApplicationContext();
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        DeviceConfigInternal.context = context.getApplicationContext();
    }
}
