/*
 * Builds the form-encoded request for one feedback issue's details at
 * FeedbackUrls.getIssueDetailUrl. The constructor adds the issue id and the caller identity, as
 * the other issue requests do. The class is abstract; subclasses handle the GetQuestionDetailRsp
 * result.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.feedback.impl.rsp.GetQuestionDetailRsp;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;

import app.core.CommonParams;
import app.core.FeedbackUrls;
import app.core.ServiceCenter2;

public abstract class GetQuestionDetail extends KiwiJsonFunction<GetQuestionDetailRsp> {
    public GetQuestionDetail(int issueId){
        this(issueId, null);
    }

    @Override
    public String getServerUrl() {
        return FeedbackUrls.getIssueDetailUrl();
    }

    /**
     * A null params argument becomes a fresh map; issueId is sent as decimal text, for example 42
     * becomes "42".
     */
    public GetQuestionDetail(int issueId, HashMap<String, String> params){
        super(params != null ? params : new HashMap<String, String>());
        getParams().put("issueId", ""+issueId);
        // userId is the passport when logged in, otherwise the device id from DeviceUtils.getImei.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("userId", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport());
        } else {
            getParams().put("userId", DeviceUtils.getImei(BaseApp.gContext));
        }
        // A single token lookup for the current server port feeds both token and ticketType.
        ILoginModel.UdbToken udbToken = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort());
        getParams().put("token", udbToken.token);
        getParams().put("ticketType", String.valueOf(udbToken.tokenType));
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
