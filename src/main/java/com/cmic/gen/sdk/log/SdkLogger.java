package com.cmic.gen.sdk.log;

import android.util.Log;

/**
 * SDK日志工具类
 */
public class SdkLogger {
    private static final SdkLogger instance = new SdkLogger();
    /**
     * Logging stays off until setEnabled(true) is called; while off, both log methods do nothing.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        SdkLogger.enabled = enabled;
    }

    /**
     * 打印Debug日志
     *
     * @param tag 标签名称
     * @param log 日志内容
     */
    public static void logDebug(String tag, String log) {
        if (enabled) {
            // Concatenating with "" turns a null message into the text "null", so Log never
            // receives a null message.
            Log.d("CMCC-SDK:" + tag, "" + log);
        }
    }

    /**
     * 打印Error日志
     *
     * @param tag 标签名称
     * @param log 日志内容
     */
    public static void logError(String tag, String log) {
        if (enabled) {
            Log.e("CMCC-SDK:" + tag, "" + log);
        }
    }
}
