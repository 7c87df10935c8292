/*
 * Service implementation of the auth component that passes web-page auth requests to static
 * handlers. Each start method forwards its context, web action, key and JS callback unchanged, so
 * results reach the page through that callback.
 */
package com.duowan.kiwi.base.auth;

import android.content.Context;

import com.duowan.kiwi.base.auth.api.IAuthComponent;
import com.duowan.kiwi.base.auth.api.IAuthUI;
import com.duowan.kiwi.base.auth.hyweb.faceauth.AuthAccountJsSdkHandlerForHYWeb;
import com.duowan.kiwi.base.auth.hyweb.faceauth.AuthFaceIdJsSdkHandlerForHYWeb;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.AuthHelper2;
import app.core.FaceAuthHandler;

@Service
public class AuthComponent extends AbsXService implements IAuthComponent {
    @Override
    public IAuthUI getAuthUI() {
        // Returns the shared AuthHelper2 instance instead of creating a UI object on each call.
        return AuthHelper2.getInstance();
    }

    @Override
    public void startAuthActionForAccount(Context context, Object webaction, String key_account, JsCallback jsCallback) {
        AuthAccountJsSdkHandlerForHYWeb.doWzAuth(context, webaction, key_account, jsCallback);
    }

    @Override
    public void startAuthActionForFaceId(Context context, Object webaction, String key_faceId, JsCallback jsCallback) {
        AuthFaceIdJsSdkHandlerForHYWeb.doFaceIdAuth(context, webaction, key_faceId, jsCallback);
    }

    @Override
    public void startAuthActionForTeenager(Context context, Object webaction, String key_teenager, JsCallback jsCallback) {
        // FaceAuthHandler serves the teenager flow, not a hyweb handler like the other two flows.
        FaceAuthHandler.startAuthAction(context, webaction, key_teenager, jsCallback);
    }
}
