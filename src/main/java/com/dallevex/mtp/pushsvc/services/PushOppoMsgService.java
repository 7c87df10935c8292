/*
 * Extends the com.coloros.mcssdk PushService. It overrides processMessage for application, SptData
 * and command messages. Each override lets the base class process the message first and then logs
 * its content at error level under one tag.
 */
package com.dallevex.mtp.pushsvc.services;

import android.content.Context;
import android.util.Log;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class PushOppoMsgService extends PushService {

    private static final String TAG = "PushOppoMsgService";

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        Log.e(TAG, "processMessage, AppMessage:" + appMessage.getContent());
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(TAG, "processMessage, SptDataMessage:" + sptDataMessage.getContent());
    }

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        // Command messages also log the command and its params alongside the content.
        Log.e(TAG, "processMessage, CommandMessage:" + commandMessage.getContent() + ", command:" + commandMessage.getCommand() + ",params = " + commandMessage.getParams());
    }


}
