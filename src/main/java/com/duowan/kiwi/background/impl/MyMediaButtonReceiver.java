/*
 * Media-button broadcast receiver that only delegates to androidx MediaButtonReceiver, adding no
 * behavior of its own.
 */
package com.duowan.kiwi.background.impl;

import android.content.Context;
import android.content.Intent;

import androidx.media.session.MediaButtonReceiver;

public class MyMediaButtonReceiver extends MediaButtonReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
