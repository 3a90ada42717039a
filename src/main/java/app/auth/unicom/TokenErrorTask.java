/*
 * Delivers a Unicom getToken failure: the listener, if present, gets the tag, the parsed code and
 * a message built from the provider's lastError, and a report entry is then recorded and flushed.
 * The null check covers only the listener, so the report is written on every run. The listener
 * message and the report carry different detail: lastError versus errorDetail.
 */
package app.auth.unicom;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import sdk.ReportManager;
import sdk.SdkUtils;

public final class TokenErrorTask implements Runnable {

    public final UnicomAuthProvider provider;
    public final QuickLoginTokenListener listener;
    public final String requestTag;
    public final String errorCode;
    public final String errorDetail;
    public final String extraInfo;

    public TokenErrorTask(UnicomAuthProvider provider, QuickLoginTokenListener listener, String requestTag, String errorCode, String errorDetail, String extraInfo) {
        this.provider = provider;
        this.listener = listener;
        this.requestTag = requestTag;
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
        this.extraInfo = extraInfo;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.onGetTokenError(this.requestTag, SdkUtils.parseCode(this.errorCode), "联通 getToken [error]" + this.provider.lastError);
        }

        // errorCode is parsed again here with the same call, so listener and report get the same
        // code.
        ReportManager.getInstance().record(
                SdkUtils.parseCode(this.errorCode), "apiErr", "RETURN_DATA_ERROR", "cuGetToken", this.errorDetail, this.provider.appKey, this.extraInfo);
        ReportManager.getInstance().flush();
    }
}
