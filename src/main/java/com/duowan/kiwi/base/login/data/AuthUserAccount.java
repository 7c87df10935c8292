/*
 * Wraps either a locally stored UserAccount or an IAuthHelper.AuthResult so both kinds of account
 * can sit in one list and be compared by uid. The one-argument constructors each fill one field
 * and leave the other null. equals takes the uid from the local account when present and otherwise
 * from the auth result, on both sides.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.Nullable;

import com.duowan.kiwi.base.login.util.IAuthHelper;

import java.util.List;

public class AuthUserAccount {
    public IAuthHelper.AuthResult mAuthUserInfo = null;
    public UserAccount mLocalUserAccount = null;

    public AuthUserAccount() {
        this.mAuthUserInfo = null;
        this.mLocalUserAccount = null;
    }

    public AuthUserAccount(UserAccount userAccount) {
        this.mLocalUserAccount = userAccount;
        this.mAuthUserInfo = null;
    }

    public AuthUserAccount(IAuthHelper.AuthResult authHelper) {
        this.mAuthUserInfo = authHelper;
        this.mLocalUserAccount = null;
    }


    public IAuthHelper.AuthResult getmAuthUserInfo() {
        return mAuthUserInfo;
    }

    public UserAccount getmLocalUserAccount() {
        return mLocalUserAccount;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null || !(obj instanceof AuthUserAccount)) {
            return false;
        }
        long uid1 = mLocalUserAccount != null ? mLocalUserAccount.uid : mAuthUserInfo.getUid();
        AuthUserAccount account2 = (AuthUserAccount) obj;
        long uid2 = account2.mLocalUserAccount != null ? account2.mLocalUserAccount.uid : account2.mAuthUserInfo.getUid();
        // Matching uids are enough, even across kinds: a wrapper around a local account with uid
        // 42 equals one around an auth result whose getUid returns 42.
        return uid1 == uid2;
    }

    /**
     * Hands a finished list of these wrappers back to the caller that asked for it.
     */
    public interface ICallback {
        void callback(List<AuthUserAccount> authUserAccountList);
    }
}
