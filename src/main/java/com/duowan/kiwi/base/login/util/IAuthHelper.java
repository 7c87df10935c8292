/*
 * Describes an authorization helper that is started from an activity and receives activity results
 * forwarded to it. It also defines a callback type that delivers a list of AuthResult objects,
 * each carrying a uid.
 */
package com.duowan.kiwi.base.login.util;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public interface IAuthHelper {

    void forwardActivityResult(int requestCode, int resultCode, Intent data);

    void requestAuthInfo(Activity activity);

    public static interface IAuthCallback {
        public void onAuthResult(List<AuthResult> results);
    }

    public static class AuthResult {
        public long uid;

        public AuthResult(String encryptedToken, String biz, String appID, String secretID
                , String sign, long uid) {
            this.uid = uid;
        }

        public long getUid() {
            return uid;
        }
    }
}
