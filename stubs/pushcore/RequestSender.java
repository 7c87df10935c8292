// Stand-in for the native push client's request channel (pushcore, the in-house push client library,
// not served): no push connection runs here, so a request is only logged.
package pushcore;

import android.util.Log;

public class RequestSender {
    private static final RequestSender INSTANCE = new RequestSender();

    public static RequestSender getInstance() {
        return INSTANCE;
    }

    public void sendRequest(NetworkStateChangeReq req) {
        Log.i("pushcore", "RequestSender.sendRequest network state=" + req.networkState);
    }
}
