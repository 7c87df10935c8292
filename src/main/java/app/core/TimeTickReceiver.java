/*
 * On each system time-tick broadcast, sent once a minute, checks whether authentication is stale
 * or no stream name is set, and restarts it through AuthManager if so. Any exception is logged and
 * not rethrown.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class TimeTickReceiver extends BroadcastReceiver {
    private static final String TAG = "TimeTickReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            try {
                long authTime = AuthConfig.getInstance().authTime;
                long now = System.currentTimeMillis();
                // Both triggers apply only once authTime is positive. The age limit is max(1,
                // authInterval - 1) * 1,800,000 ms, so authInterval 3 gives 3,600,000 ms.
                if (authTime > 0 && (now - authTime >= Math.max(1, AuthConfig.getInstance().authInterval - 1) * 60 * 60 * 500 || TextUtils.isEmpty(StreamNameProvider.getStreamName()))) {
                    LogFacade3.logInfo(TAG, "TimeTickReceiver start auth again");
                    AuthManager.getInstance().startAuth();
                }
            } catch (Exception e) {
                LogFacade3.logException(TAG, e);
            }
        }
    }
}
