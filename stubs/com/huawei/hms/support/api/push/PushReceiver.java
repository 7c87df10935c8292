// Stand-in for the legacy HMS push receiver (com.huawei.hms.support.api.push, Huawei push SDK, not
// served): a plain receiver; without the HMS core no callback is delivered.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
