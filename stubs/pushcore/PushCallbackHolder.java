// Stand-in for the native push client's callback registry (pushcore, the in-house push client library,
// not served): holds the app's token callback.
package pushcore;

public class PushCallbackHolder {

    public interface TokenCallback {
        void onSuccess(String token);
    }

    private static final PushCallbackHolder INSTANCE = new PushCallbackHolder();
    private volatile TokenCallback tokenCallback;

    public static PushCallbackHolder getInstance() {
        return INSTANCE;
    }

    public TokenCallback getTokenCallback() {
        return tokenCallback;
    }

    public void setTokenCallback(TokenCallback callback) {
        tokenCallback = callback;
    }
}
