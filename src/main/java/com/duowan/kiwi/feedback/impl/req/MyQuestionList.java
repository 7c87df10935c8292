/*
 * Builds the form-encoded request for one page of the caller's feedback issues at
 * FeedbackUrls.getIssueListUrl. The constructor adds the paging values and the caller identity.
 * The class is abstract; subclasses handle the MyQuestionListRsp result.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.feedback.impl.rsp.MyQuestionListRsp;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;

import app.core.CommonParams;
import app.core.FeedbackUrls;
import app.core.ServiceCenter2;

public abstract class MyQuestionList extends KiwiJsonFunction<MyQuestionListRsp> {

    public MyQuestionList(int page, int pageSize){
        this(page, pageSize, null);
    }

    @Override
    public String getServerUrl() {
        return FeedbackUrls.getIssueListUrl();
    }

    /**
     * A null params argument becomes a fresh map. page and pageSize are sent unchecked as decimal
     * text, for example page 2 with pageSize 20 sends "2" and "20".
     */
    public MyQuestionList(int page, int pageSize, HashMap<String, String> params){
        super(params != null ? params : new HashMap<String, String>());
        getParams().put("page", ""+page);
        getParams().put("pageSize", ""+pageSize);
        // userId is the passport when logged in, otherwise the device id from DeviceUtils.getImei.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getParams().put("userId", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport());
        } else {
            getParams().put("userId", DeviceUtils.getImei(BaseApp.gContext));
        }
        // A single token lookup for the current server port supplies both token and ticketType.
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
