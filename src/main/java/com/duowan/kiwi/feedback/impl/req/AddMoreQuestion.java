/*
 * Builds the form-encoded request that adds more text and images to an existing feedback issue,
 * posted to FeedbackUrls.getSupplyUrl. The constructor fills every field up front, including the
 * caller identity from the login module, so the request is complete once created. The class is
 * abstract, so concrete subclasses handle the AddMoreQuestionRsp result.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.feedback.impl.rsp.AddMoreQuestionRsp;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;

import app.core.CommonParams;
import app.core.FeedbackUrls;
import app.core.ServiceCenter2;

public abstract class AddMoreQuestion extends KiwiJsonFunction<AddMoreQuestionRsp> {
    public AddMoreQuestion(int issueId, String detail, String issueImages){
        this(issueId, detail, issueImages, null);
    }

    @Override
    public String getServerUrl() {
        return FeedbackUrls.getSupplyUrl();
    }

    /**
     * A null params argument becomes a fresh map; the fields put below overwrite any entries of
     * the same name passed in.
     */
    public AddMoreQuestion(int issueId, String detail, String issueImages, HashMap<String, String> params){
        super(params != null ? params : new HashMap<String, String>());
        getParams().put("issueId", ""+issueId);
        getParams().put("detail", detail);
        getParams().put("issueImages", issueImages);
        // userId is the passport when logged in, otherwise the device id from DeviceUtils.getImei.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("userId", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport());
        } else {
            getParams().put("userId", DeviceUtils.getImei(BaseApp.gContext));
        }
        // token and ticketType come from the login token for the current server port, fetched once
        // for each field.
        getParams().put("token", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token);
        getParams().put("ticketType", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).tokenType));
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
