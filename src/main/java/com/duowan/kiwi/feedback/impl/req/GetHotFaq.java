/*
 * Builds the parameterless request for hot FAQ questions at FeedbackUrls.getHotQuestionsUrl. Like
 * GetFaqListTypes, it uses the custom cache under its own fixed key.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.feedback.impl.rsp.GetHotFaqRsp;

import java.util.HashMap;

import app.core.FeedbackUrls;

public abstract class GetHotFaq extends KiwiJsonFunction<GetHotFaqRsp> {
    private static final long ONE_DAY = 24*60*60*1000L;

    @Override
    public String getServerUrl() {
        return FeedbackUrls.getHotQuestionsUrl();
    }

    public GetHotFaq(){
        super(new HashMap<String, String>());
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
    public long getCacheExpireTimeMillis() {
        // Ten days: 86,400,000 ms per day times 10 gives 864,000,000 ms.
        return ONE_DAY * 10;
    }

    @Override
    public boolean shouldUseCustomCache() {
        return true;
    }

    @Override
    public String getCacheKey() {
        // A fixed key, distinct from GetFaqListTypes, so the two cached responses do not collide.
        return "GetHotFaq";
    }
}
