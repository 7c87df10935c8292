package com.duowan.kiwi.push;

import android.app.Activity;
import android.os.Bundle;

import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.push.message.MessageHandler;

/**
 * Target of the click on a notification the app posts itself (MessageHandler.createClickIntent):
 * hands the push in "notify_data" on to its page and closes at once, showing nothing.
 */
public class PushTransferActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Click type 1: the app's own notification, which the push sdk has not reported as clicked.
        MessageHandler.handleClick((PushMessage) getIntent().getSerializableExtra("notify_data"), 1);
        finish();
    }
}
