// Stand-in for the native push client's message dispatcher (pushcore, the in-house push client library,
// not served): tokens go to the registered token callback, messages are only logged.
package pushcore;

import android.util.Log;

public class PushMsgDispatcher {
    private static final PushMsgDispatcher INSTANCE = new PushMsgDispatcher();

    public static PushMsgDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchPushMsg(long uid, byte[] payload) {
        Log.i("pushcore", "PushMsgDispatcher.dispatchPushMsg uid=" + uid + ", bytes=" + (payload == null ? 0 : payload.length));
    }

    public void dispatchToken(byte[] token) {
        PushCallbackHolder.TokenCallback callback = PushCallbackHolder.getInstance().getTokenCallback();
        if (callback != null && token != null) {
            callback.onSuccess(new String(token));
        }
    }
}
