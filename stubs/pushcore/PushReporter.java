// Stand-in for the native push client's stat reporter (pushcore, the in-house push client library, not
// served): the token status is only logged.
package pushcore;

import android.util.Log;

public class PushReporter {
    public static void reportTokenStatus(String type) {
        Log.i("pushcore", "PushReporter.reportTokenStatus no token, type=" + type);
    }
}
