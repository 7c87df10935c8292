/*
 * Handles push broadcasts. A payload extra is dispatched with its uid and then acknowledged by
 * MsgID, and a token extra is dispatched as raw bytes. An intent carrying both extras has both
 * handled, payload first.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import pushcore.PushMgr;
import pushcore.PushMsgDispatcher;

public class YYPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("YYPushTest", "received msg in receiver.");
        if (intent.hasExtra("payload")) {
            Log.i("YYPushTest", "intent contens payload.");
            // A missing uid or MsgID defaults to 0, so the payload is still dispatched and an
            // acknowledgement for id 0 is sent.
            long uid = intent.getLongExtra("uid", 0);
            byte[] payload = intent.getByteArrayExtra("payload");
            PushMsgDispatcher.getInstance().dispatchPushMsg(uid, payload);

            long msgId = intent.getLongExtra("MsgID", 0);
            PushMgr.getInstance().ackMessage(msgId);
        }
        if (intent.hasExtra("token_key_v1")) {
            Log.i("YYPushTest", "intent contains token.");
            byte[] token = intent.getByteArrayExtra("token_key_v1");
            PushMsgDispatcher.getInstance().dispatchToken(token);
        }
    }
}
