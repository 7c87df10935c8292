/*
 * Listens for the record broadcast action and copies its boolean "recordStatus" extra into
 * MockModule's shared recording flag.
 */
package com.dallevex.mock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MockRecordReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"com.dallevex.pitayamock.action.record_broadcast".equals(intent.getAction())) {
            return;
        }

        Bundle data = intent.getExtras();
        if (data != null) {
            // A missing extra reads as false and so switches recording off.
            boolean recordStatus = data.getBoolean("recordStatus");
            MockModule.setRecordStatus(recordStatus);
        }
    }
}
