// Stand-in for Umeng's DeviceConfigInternal (com.umeng.socialize.utils): the application context, set by UMConfigure.preInit/init.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfigInternal {
    public static Context context;
}
