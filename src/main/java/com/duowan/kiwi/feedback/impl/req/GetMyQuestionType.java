/*
 * Builds the form-encoded request for the feedback subtypes the user can choose from, sent to
 * FeedbackUrls.getSubTypesUrl. The constructor adds the caller identity and a fixed parent type,
 * so callers pass nothing. The class is abstract; subclasses handle the GetMyQuestionTypeRsp
 * result.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.feedback.impl.rsp.GetMyQuestionTypeRsp;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;

import app.core.CommonParams;
import app.core.FeedbackUrls;
import app.core.ServiceCenter2;

public abstract class GetMyQuestionType extends KiwiJsonFunction<GetMyQuestionTypeRsp> {
    public GetMyQuestionType(){
        super(new HashMap<String, String>());
        // userId is the passport when logged in, otherwise the device id from DeviceUtils.getImei.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("userId", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport());
        } else {
            getParams().put("userId", DeviceUtils.getImei(BaseApp.gContext));
        }
        // The token for the current server port is fetched once and supplies both token and
        // ticketType.
        ILoginModel.UdbToken udbToken = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort());
        getParams().put("token", udbToken.token);
        getParams().put("ticketType", String.valueOf(udbToken.tokenType));
        // parentType is always "3" here, while AddQuestion takes it as an argument.
        getParams().put("parentType", "3");


    }

    @Override
    public String getServerUrl() {
        return FeedbackUrls.getSubTypesUrl();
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
