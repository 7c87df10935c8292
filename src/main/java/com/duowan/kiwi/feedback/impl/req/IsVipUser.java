/*
 * Builds the request that checks the VIP status of a user id at FeedbackUrls.getVipCheckUrl.
 * Unlike the issue requests it sends no login token; only uid is added. The class is abstract;
 * subclasses handle the IsVipUserRsp result.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.feedback.impl.rsp.IsVipUserRsp;

import java.util.HashMap;
import java.util.Map;

import app.core.FeedbackUrls;

public abstract class IsVipUser extends KiwiJsonFunction<IsVipUserRsp> {
    public IsVipUser(long uid){
        this(uid, null);
    }

    @Override
    public String getServerUrl() {
        return FeedbackUrls.getVipCheckUrl();
    }

    /**
     * Accepts any Map, not just HashMap; null becomes a fresh HashMap and uid is sent as decimal
     * text.
     */
    public IsVipUser(long uid, Map<String, String> params){
        super(params != null ? params : new HashMap<String, String>());
        getParams().put("uid", String.valueOf(uid));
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
