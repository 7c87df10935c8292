/*
 * Builds the form-encoded request that files a new feedback issue at FeedbackUrls.getAddIssueUrl.
 * The constructor writes the issue fields, the caller identity and a description of the device and
 * app into the parameter map, so nothing has to be added later. The class is abstract; subclasses
 * handle the AddQuestionRsp result.
 */
package com.duowan.kiwi.feedback.impl.req;

import android.content.pm.PackageManager;
import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.feedback.impl.rsp.AddQuestionRsp;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;

import app.core.CommonParams;
import app.core.FeedbackUrls;
import app.core.ServiceCenter2;

public abstract class AddQuestion extends KiwiJsonFunction<AddQuestionRsp> {
    private static final String TAG = AddQuestion.class.getSimpleName();

    public AddQuestion(int parentType, int subType, String detail, String issueImages) {
        this(parentType, subType, detail, issueImages, null);
    }

    @Override
    public String getServerUrl() {
        return FeedbackUrls.getAddIssueUrl();
    }

    /**
     * A null params argument becomes a fresh map; values put below win over caller entries with
     * the same key.
     */
    public AddQuestion(int parentType, int subType, String detail, String issueImages, HashMap<String, String> params) {
        super(params != null ? params : new HashMap<String, String>());

        // questFrom and phoneType are fixed strings sent with every issue; parentType and subType
        // are sent as decimal text, for example 5 becomes "5".
        getParams().put("questFrom", "2");
        getParams().put("parentType", "" + parentType);
        getParams().put("subType", "" + subType);
        getParams().put("detail", detail);
        getParams().put("issueImages", issueImages);
        // userId is the passport when logged in, otherwise the device id from DeviceUtils.getImei;
        // token and ticketType come from the login token for the current server port.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("userId", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport());
        } else {
            getParams().put("userId", DeviceUtils.getImei(BaseApp.gContext));
        }
        getParams().put("token", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token);
        getParams().put("ticketType", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).tokenType));

        // contact is always sent, as an empty string.
        getParams().put("contact", "");
        getParams().put("phoneType", "2");
        // brand joins brand and model with one space, for example "Acme X1".
        getParams().put("brand", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel());
        getParams().put("sysVersion", Build.VERSION.RELEASE);
        // appVersion starts empty, so if the package lookup throws NameNotFoundException the error
        // is logged and an empty version is still sent.
        String appVersion = "";
        try {
            appVersion = BaseApp.gContext.getPackageManager().getPackageInfo(BaseApp.gContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error(TAG, "AddQuestion %s", e);
        }
        getParams().put("appVersion", appVersion);
        // channel carries the build channel name from ArkValue.
        getParams().put("channel", ArkValue.channelName());
    }


    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }
}
