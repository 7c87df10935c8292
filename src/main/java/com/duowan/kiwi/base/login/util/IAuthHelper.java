package com.duowan.kiwi.base.login.util;

import java.util.List;

public interface IAuthHelper {

    public static interface IAuthCallback {
        public void onAuthResult(List<AuthResult> results);
    }

    public static class AuthResult {
        public long uid;

        /**
         * Only uid is kept; every other constructor argument is dropped.
         */
        public AuthResult(String encryptedToken, String biz, String appID, String secretID
                , String sign, long uid) {
            this.uid = uid;
        }

        public long getUid() {
            return uid;
        }
    }
}
