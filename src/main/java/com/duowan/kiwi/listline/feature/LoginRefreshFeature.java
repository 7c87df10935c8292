/*
 * A login feature that, besides the base login handling, reloads a list through a RefreshListener
 * on login and logout. Each reload replaces all items and is tagged with the login origin.
 * Reloading happens only when a listener was given and mNeedRefresh is true, and the super
 * handlers always run first.
 */
package com.duowan.kiwi.listline.feature;

import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.listframe.RefreshListener;

import app.core.LoginFeature;
import app.core.LoginResult;

public class LoginRefreshFeature extends LoginFeature {
    public static final String TAG = "LoginRefreshFeature";

    public RefreshListener mRefreshListener;
    public boolean mNeedRefresh;

    public LoginRefreshFeature(RefreshListener refreshListener, boolean needRefresh) {
        super();
        mRefreshListener = refreshListener;
        mNeedRefresh = needRefresh;
    }

    /**
     * This constructor sets no RefreshListener and leaves mNeedRefresh false, so the refresh
     * branches below never fire for instances built with it.
     */
    public LoginRefreshFeature(LoginFeature.LoginListener listener) {
        super(listener);
    }

    public void updateNeedRefresh(boolean needRefresh) {
        mNeedRefresh = needRefresh;
    }

    @Override
    public void onLogin(LoginResult event) {
        super.onLogin(event);
        if (mRefreshListener != null && mNeedRefresh) {
            // A successful login refreshes only if the earlier request had failed, while a failed
            // login always forces a full refresh.
            if (event.success) {
                mRefreshListener.startRefreshIfRequestErrorBefore(
                        RefreshListener.RefreshMode.REPLACE_ALL,
                        RefreshListener.RefreshOrigin.REFRESH_BY_LOGIN);
            } else {
                mRefreshListener.startRefresh(RefreshListener.RefreshMode.REPLACE_ALL,
                        RefreshListener.RefreshOrigin.REFRESH_BY_LOGIN);
            }
        }
    }

    @Override
    public void onLogOut(EventLogin.LoginOut event) {
        super.onLogOut(event);
        if (mRefreshListener != null && mNeedRefresh) {
            //直接重新进行请求
            mRefreshListener.startRefresh(RefreshListener.RefreshMode.REPLACE_ALL,
                    RefreshListener.RefreshOrigin.REFRESH_BY_LOGIN);
        }
    }


}
