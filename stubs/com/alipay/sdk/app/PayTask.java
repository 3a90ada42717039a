// Stand-in for Alipay's PayTask (com.alipay.sdk.app): no payment can be made, so payV2 answers "6001" (cancelled by the user); only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer payV2 gives from now on; null restores the cancelled answer. */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /**
     * Ignores both arguments and answers at once; the real call blocks while the payment runs.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
