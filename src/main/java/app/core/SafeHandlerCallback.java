/*
 * Handler.Callback that forwards each message to a wrapped Handler and logs any RuntimeException
 * instead of letting it propagate.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import com.duowan.ark.util.KLog;

/**
 * desc: Callback扩展类，捕获Handler执行的异常，防止崩溃
 */
public class SafeHandlerCallback implements Handler.Callback {

    public final Handler target;

    public SafeHandlerCallback(Handler target) {
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (RuntimeException e) {
            KLog.error("CaughtCallback", "handleMessage fail:%s", e.getMessage());
        }
        // Returning true marks the message handled, so the owning Handler skips its own
        // handleMessage, even when target threw.
        return true;
    }
}
