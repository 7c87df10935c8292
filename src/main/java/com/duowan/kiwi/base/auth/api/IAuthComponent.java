/*
 * Contract for starting account, face-id and teenager auth from a web action, each reporting back
 * through a JsCallback, plus access to the auth dialog UI.
 */
package com.duowan.kiwi.base.auth.api;

import android.content.Context;

import com.dallevex.hybrid.webview.jssdk.JsCallback;

public interface IAuthComponent {

    IAuthUI getAuthUI();

    void startAuthActionForAccount(Context context, Object webaction, String key_account, JsCallback jsCallback);

    void startAuthActionForFaceId(Context context, Object webaction, String key_faceId, JsCallback jsCallback);

    void startAuthActionForTeenager(Context context, Object webaction, String key_teenager, JsCallback jsCallback);

}
