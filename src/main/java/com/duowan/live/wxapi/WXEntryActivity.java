/*
 * Entry activity for WeChat results. It passes each incoming intent to SocialLoginManager with
 * itself as the IWXAPIEventHandler, forwards every response to both the login and share helpers,
 * and then finishes.
 */
package com.duowan.live.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brisaria.social.share.HYShareHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.core.SocialLoginHelper;
import app.core.SocialLoginManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String TAG = "WXEntryActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If handling the launch intent throws, the activity closes at once rather than waiting
		// for a response.
		try {
			SocialLoginManager.handleWxIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
            finish();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		SocialLoginManager.handleWxIntent(intent, this);
        finish();
	}

	/**
	 * Requests are ignored; only responses reach the helpers.
	 */
	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		SocialLoginHelper.onWeChatResp(baseResp);
		HYShareHelper.onWxResp(baseResp);
        finish();
	}
}
