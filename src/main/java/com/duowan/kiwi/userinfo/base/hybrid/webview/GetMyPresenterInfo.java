/*
 * Bridge function that lets a web page ask for the logged-in user's presenter details. When a
 * login exists, it copies the certification flag, presenter nickname and presenter flag into a
 * PresenterInfo, with status "ok" and err_code 0. Otherwise it returns the same object with status
 * "fail" and the data fields left at their defaults. getMethodName supplies the name the page
 * calls.
 */
package com.duowan.kiwi.userinfo.base.hybrid.webview;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.jssdk.IWebView;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import common.BaseJsFunction;
import app.core.ServiceCenter2;

public class GetMyPresenterInfo extends BaseJsFunction {
    @Override
    public Object process(Object arg, IWebView webview) {
        PresenterInfo presenterInfo = new PresenterInfo();
        // Login is checked first, so getMyPresenterInfo is only read for a logged-in user.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            IUserInfoModel.PresenterInfo info = ServiceCenter2.getService(IUserInfoModule.class).getMyPresenterInfo();
            presenterInfo.certified = info.getCertified();
            presenterInfo.presenterName = info.getPresenterNickName();
            presenterInfo.isPresenter = info.getIsPresenter();
            presenterInfo.status = "ok";
            presenterInfo.err_code = 0;
        } else {
            // err_code is not set here, so it keeps whatever value the Wrap base class starts
            // with.
            presenterInfo.status = "fail";
            KLog.info("jssdk", "getMyPresenterInfo:[getMyPresenterInfo] user is not login");
        }
        return presenterInfo;
    }

    @Override
    public String getMethodName() {
        return "getMyPresenterInfo";
    }

    /**
     * The public fields carry the data, and the status and err_code fields assigned above belong
     * to WrapUtils.Wrap.
     */
    public static class PresenterInfo extends WrapUtils.Wrap implements NoProguard {
         public int certified;
         public int isPresenter;
         public String presenterName;
    }
}
