/*
 * Broadcast receiver that accepts matching intents and ignores every one of them.
 */
package com.duowan.kiwi.services.kiwiservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class YYPushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		//do nothing.
	}
}
