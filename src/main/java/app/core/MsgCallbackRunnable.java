/*
 * Deferred delivery of a message-session update result. run passes the stored code and flag to the
 * callback when one is present, then logs an error with the session id when the code is not 200.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.ImComponent;
import com.duowan.kiwi.im.api.IImModel;

public class MsgCallbackRunnable implements Runnable {
    public final IImModel.MsgCallBack callback;
    public final int code;
    public final Boolean bool;
    public final long sessionId;

    public MsgCallbackRunnable(ImComponent component, IImModel.MsgCallBack msgCallBack, int code, Boolean bool, long session_id) {
        this.callback = msgCallBack;
        this.code = code;
        this.bool = bool;
        this.sessionId = session_id;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.callbackInner(this.code, this.bool);
        }
        // The error is logged even after the callback has run; only code 200 skips the
        // database-failure log.
        if (this.code != 200) {
            KLog.error("AIIM ImComponent", "updateMsgSessionBySessionID fail because database operate fail:%s", Long.valueOf(this.sessionId));
        }
    }
}
