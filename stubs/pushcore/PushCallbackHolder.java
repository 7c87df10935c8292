// Stand-in for the native push client's callback registry (pushcore, the in-house push client library,
// not served): the app registers no token callback with it, so there is none to hand out.
package pushcore;

public class PushCallbackHolder {

    public interface TokenCallback {
        void onSuccess(String token);
    }

    private static final PushCallbackHolder INSTANCE = new PushCallbackHolder();

    public static PushCallbackHolder getInstance() {
        return INSTANCE;
    }

    public TokenCallback getTokenCallback() {
        return null;
    }
}
