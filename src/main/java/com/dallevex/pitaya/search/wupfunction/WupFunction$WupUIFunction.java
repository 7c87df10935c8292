package com.dallevex.pitaya.search.wupfunction;

import com.duowan.HUYA.GetSearchSuggestionByKeywordReq;
import com.duowan.HUYA.GetSearchSuggestionByKeywordRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "wupui" servant; subclasses give the function name and response type.
 */
public abstract class WupFunction$WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

    public WupFunction$WupUIFunction(Req request)
    {
        super(request);
    }

    @Override
    public String getServantName()
    {
        return "wupui";
    }

    /**
     * Fetches search suggestions; the caller builds and owns the whole request, and nothing is
     * filled in here.
     */
    public static class GetSearchSuggestionByKeyword extends WupFunction$WupUIFunction<GetSearchSuggestionByKeywordReq, GetSearchSuggestionByKeywordRsp>
    {
        public GetSearchSuggestionByKeyword(GetSearchSuggestionByKeywordReq req)
        {
            super(req);
        }

        @Override
        public GetSearchSuggestionByKeywordRsp getRspProxy()
        {
            return new GetSearchSuggestionByKeywordRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getSearchSuggestionByKeyword";
        }
    }
}
