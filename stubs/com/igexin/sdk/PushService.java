// Stand-in for the GeTui push SDK's core service (com.igexin.sdk, not served): a plain service that
// opens no push connection.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
