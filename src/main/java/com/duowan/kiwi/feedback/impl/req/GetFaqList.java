/*
 * Builds the request for the self-help FAQ entries of one subtype, sent to
 * FeedbackUrls.getSelfHelpListUrl with subTypeId as its only added parameter. The class is
 * abstract; subclasses handle the GetFaqListRsp result.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListRsp;

import java.util.HashMap;

import app.core.FeedbackUrls;

public abstract class GetFaqList extends KiwiJsonFunction<GetFaqListRsp> {
    public GetFaqList(int subTypeId){
        this(subTypeId, null);
    }

    @Override
    public String getServerUrl() {
        return FeedbackUrls.getSelfHelpListUrl();
    }

    /**
     * A null params argument becomes a fresh map; subTypeId is sent as decimal text.
     */
    public GetFaqList(int subTypeId, HashMap<String, String> params){
        super(params != null ? params : new HashMap<String, String>());
        getParams().put("subTypeId", ""+subTypeId);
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
}
