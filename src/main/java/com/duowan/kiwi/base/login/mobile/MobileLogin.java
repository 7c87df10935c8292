/*
 * Opens the React login page whose URL comes from LoginConfig, or shows a toast when no URL is
 * configured.
 */
package com.duowan.kiwi.base.login.mobile;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.hybrid.react.IReactModule;

import app.core.LoginConfig;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

public class MobileLogin {

    public void openMobileLogin(Activity activity, final Callback callback) {
        String url = LoginConfig.getReactLoginUrl();
        // A null or empty URL starts no activity and only shows the toast.
        if (!TextUtils.isEmpty(url)) {
            ServiceCenter2.getService(IReactModule.class).startReactActivity(activity, Uri.parse(url));
        } else {
            ToastUtil.show("功能尚在开发中");
        }
    }


    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
