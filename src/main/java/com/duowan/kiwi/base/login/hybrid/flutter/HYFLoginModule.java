/*
 * Exposes login to Flutter through a native module named "Login": one method reports whether the
 * user is logged in, the other opens either the full login screen or a half-screen login alert.
 * The activity comes from the view controller's current fragment, and each call ends by settling
 * the FlutterResult with success or an error code.
 */
package com.duowan.kiwi.base.login.hybrid.flutter;

import androidx.fragment.app.FragmentActivity;

import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

import app.core.ServiceCenter2;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class HYFLoginModule extends BaseFlutterNativeModule {

    public static final int TYPE_NORMAL_LOGIN = 0;
    public static final int TYPE_QUICK_LOGIN = 1;

    @Override
    public String getName() {
        return "Login";
    }

    /**
     * 是否已登录
     */
    @FlutterMethod
    public void isLoggedIn(FlutterResult result) {
        result.success(ServiceCenter2.getService(ILoginModule.class).isLogin());
    }

    /**
     * 登录
     *
     * @param type 0：Native 普通登录界面，1：Native 半屏登录对话框
     */
    @FlutterMethod
    public void showLogin(Integer type, FlutterResult result) {
        // Each link of the chain is checked in order so no call is made on a null; if any is
        // missing the call fails with code -1 before any UI is opened.
        if (getViewController() == null || getViewController().getCurrentFragment() == null || getViewController().getCurrentFragment().getActivity() == null) {
            result.error(-1, "activity is null");
            return;
        }

        FragmentActivity activity = getViewController().getCurrentFragment().getActivity();
        boolean isSupport = true;
        // Any type other than 0 or 1 falls to default and ends with error code 1, e.g. type 5
        // yields "type 5 is not supported".
        switch (type) {
            case TYPE_NORMAL_LOGIN:
                RouterHelper.login(activity);
                break;
            case TYPE_QUICK_LOGIN:
                if (activity instanceof FragmentActivity) {
                    ILoginUI loginUI = ServiceCenter2.getService(ILoginUI.class);
                    loginUI.loginAlert(activity, 2131824307);
                } else {
                    isSupport = false;
                }
                break;
            default:
                isSupport = false;
                break;
        }

        if (isSupport) {
            result.success();
        } else {
            result.error(1, "type " + type + " is not supported");
        }
    }

}
