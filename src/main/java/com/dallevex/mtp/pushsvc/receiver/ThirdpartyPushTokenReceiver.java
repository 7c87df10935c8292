/*
 * Handles token broadcasts by testing intent extras in a fixed order and acting on the first key
 * present. ThirdPartyToken re-runs appBind with the saved account on a new thread. The two DbToken
 * keys and UmengTokenNotFromDb pass their string to the registered token callback, and
 * AutoAppBindAccount binds the given account; all of these return early. The ThirdPartyToken
 * branch and the fallback, which a null intent also reaches, finish by initializing PushMgr if it
 * is not yet initialized.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pushcore.PushCallbackHolder;
import app.core.PushLogger;
import pushcore.PushMgr;
import pushcore.PushReporter;

public class ThirdpartyPushTokenReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			PushLogger.getInstance().log("ThirdPartyPushTokenReceiver.onReceive intent is null");
		}
		
		if (intent != null && intent.hasExtra("ThirdPartyToken")) {
    		// The bind runs on its own thread while onReceive goes on to the init check, so the
    		// order of bind and init is not fixed.
    		new Thread(new Runnable() {
				@Override
				public void run() {
					String saveAccount = PushMgr.getInstance().getSavedAccount();					
					PushLogger.getInstance().log("ThirdpartyPushTokenReceiver receive thirdparty token, check saveAccount = " + saveAccount);
					// With no saved account there is no bind; only the current token is logged.
					if (saveAccount != null) {
						PushLogger.getInstance().log("ThirdpartyPushTokenReceiver thirdparty token come back and db has account, call the appBind again, saveAcount = " + saveAccount);
						PushMgr.getInstance().appBind(saveAccount);
					}
					// The token bytes are decoded with the platform default charset, for logging
					// only.
					PushLogger.getInstance().log("ThirdpartyPushTokenReceiver.onReceive get token " + (PushMgr.getInstance().getThirdPartyToken() == null ? "null" : new String(PushMgr.getInstance().getThirdPartyToken())));
				}
			}).start();
    		
		} else if (intent != null && intent.hasExtra("ThirdPartyTokenFromDb")) {
			String hyPushTokenFromDb = intent.getStringExtra("ThirdPartyTokenFromDb");
			if (hyPushTokenFromDb != null) {
				PushLogger.getInstance().log("ThirdpartyPushTokenReceiver onReceive, mThirdPartyNewTokenFromDb = " + hyPushTokenFromDb);
				// If no callback is registered, the token is only logged and then dropped.
				if (PushCallbackHolder.getInstance().getTokenCallback() != null) {
					PushLogger.getInstance().log("ThirdpartyPushTokenReceiver call IYYPushTokenCallback.onSuccess, token = " + hyPushTokenFromDb);
					PushCallbackHolder.getInstance().getTokenCallback().onSuccess(hyPushTokenFromDb);
				}
			}
			return;
		} else if (intent != null && intent.hasExtra("UmengTokenFromDb")) {
			String umengTokenFromDb = intent.getStringExtra("UmengTokenFromDb");
			if (umengTokenFromDb != null) {	    
				PushLogger.getInstance().log("ThirdpartyPushTokenReceiver onReceive, mUmengTokenFromDb = " + umengTokenFromDb);
				if (PushCallbackHolder.getInstance().getTokenCallback() != null) {
					PushLogger.getInstance().log("ThirdpartyPushTokenReceiver onReceive, call IYYPushTokenCallback.onSuccess, token = " + umengTokenFromDb);
					PushCallbackHolder.getInstance().getTokenCallback().onSuccess(umengTokenFromDb);
				}
			}
			return;
		} else if (intent != null && intent.hasExtra("UmengTokenNotFromDb")) {
			String umengTokenFromNonDb = intent.getStringExtra("UmengTokenNotFromDb");
			if (umengTokenFromNonDb != null) {	    
				PushLogger.getInstance().log("ThirdpartyPushTokenReceiver onReceive, mUmengTokenNotFromDb = " + umengTokenFromNonDb);
				if (PushCallbackHolder.getInstance().getTokenCallback() != null) {
					PushLogger.getInstance().log("ThirdpartyPushTokenReceiver, call IYYPushTokenCallback.onSuccess, token = " + umengTokenFromNonDb);
					PushCallbackHolder.getInstance().getTokenCallback().onSuccess(umengTokenFromNonDb);
				}
			}
			return;
		} else if (intent != null && intent.hasExtra("AutoAppBindAccount")) {
			String autoBindAccount = intent.getStringExtra("AutoAppBindAccount");
			// Empty and "0" accounts are ignored, so only a non-empty, non-zero account triggers a
			// bind.
			if (autoBindAccount != null && !autoBindAccount.equals("") && !autoBindAccount.equals("0")) {
				PushLogger.getInstance().log("ThirdpartyPushTokenReceiver YY login success and db has account, auto call the appBind, autoBindAccount = " + autoBindAccount);
				PushMgr.getInstance().appBind(autoBindAccount);
			}
			return;
		} else {
			// "Umeng" is reported when only the Umeng token exists and "Yypush" when both tokens
			// are null; nothing is reported if only the third-party token exists.
			if (PushMgr.getInstance().getUmengToken() == null) {
				if (PushMgr.getInstance().getThirdPartyToken() == null) {
					PushLogger.getInstance().log("ThirdpartyPushTokenReceiver.onReceive get token from thirdparty and umeng failed");
					PushReporter.reportTokenStatus("Yypush");					
				}
			} else {
				PushLogger.getInstance().log("ThirdpartyPushTokenReceiver.onReceive get token from thirdparty failed");
				PushReporter.reportTokenStatus("Umeng");
			}
		}
		
    	// Reached only from the ThirdPartyToken branch and the fallback, because every other
    	// branch returns.
    	if (PushMgr.getInstance().initialized == false) {
    		PushMgr.getInstance().init();
    	} else {
    		PushLogger.getInstance().log("ThirdpartyPushTokenReceiver.onReceive push already init");
    	}
    }
}
