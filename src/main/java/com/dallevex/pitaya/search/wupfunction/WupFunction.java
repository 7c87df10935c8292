package com.dallevex.pitaya.search.wupfunction;

import com.duowan.HUYA.GetSearchSuggestionByKeywordReq;
import com.duowan.HUYA.GetSearchSuggestionByKeywordRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.ClickSearchUserReq;
import com.duowan.biz.wup.WupHelper;
import com.duowan.HUYA.GetMobileHotSearchRankReq;
import com.duowan.HUYA.GetMobileHotSearchRankRsp;
import com.duowan.HUYA.GetMobileHotSearchWordReq;
import com.duowan.HUYA.GetMobileHotSearchWordRsp;
import com.duowan.HUYA.GetMobileMomentByKeywordReq;
import com.duowan.HUYA.GetMobileMomentByKeywordRsp;
import com.duowan.HUYA.MPresenterInfo;
import com.duowan.HUYA.MobileSearchByKeywordReq;
import com.duowan.HUYA.MobileSearchByKeywordRsp;
import com.duowan.HUYA.MobileSearchModule;
import com.duowan.HUYA.SSPresenterInfo;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import java.util.List;
import app.core.ServiceCenter2;

public class WupFunction {

    /**
     * Base for calls to the "wupui" servant; subclasses give the function name and response type.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        public WupUIFunction(Req request)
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
        public static class GetSearchSuggestionByKeyword extends WupUIFunction<GetSearchSuggestionByKeywordReq, GetSearchSuggestionByKeywordRsp>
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

    /**
     * Base for calls to the "huyauserui" servant; subclasses supply the function name and response
     * proxy.
     */
    public static abstract class  KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {
        public KiwiUserUiWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "huyauserui";
        }


        /**
         * Reports that the current user clicked a searched user; no response body is read.
         */
        public static class clickSearchUser extends KiwiUserUiWupFunction<ClickSearchUserReq, JceStruct> {

            public clickSearchUser(long lToUid) {
                super(new ClickSearchUserReq());

                ClickSearchUserReq clickSearchUserReq = this.getRequest();
                clickSearchUserReq.tId = WupHelper.getUserId();
                clickSearchUserReq.lToUid = lToUid;
            }

            @Override
            public JceStruct getRspProxy()
            {
                // Null proxy: the reply has no payload to decode.
                return null;
            }

            @Override
            public String getFuncName()
            {
                return "clickSearchUser";
            }
        }
    }

    public static abstract class  MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

        public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

        public MobileUiWupFunction(Req request) {
            super(request);
        }

        /**
         * Marks presenter entries of type 0 or 3 as -1 when they have no presenter info or are not
         * live; other types and null entries are left as they are. Changes the list items in place.
         */
        public static void filterSearchResult(List<MPresenterInfo> mLiveInfos) {
            if (!FP.empty(mLiveInfos)) {
                for (MPresenterInfo info : mLiveInfos) {
                    if (info == null) continue;
                    SSPresenterInfo presenterInfo = info.tPresenterInfo;
                    int t = info.iMPresenterType;
                    if (t == 0 || t == 3) {
                        if (presenterInfo != null && presenterInfo.bLive) continue;
                        // Example: type 3 with bLive false becomes -1; type 3 with bLive true stays 3.
                        info.iMPresenterType = -1;
                    }
                }
            }
        }

        /**
         * Null response or empty module list is a no-op; each module's presenter list is filtered in
         * place.
         */
        public static void filterSearchResult(MobileSearchByKeywordRsp rsp) {
            if (rsp == null || FP.empty(rsp.vMobileModule)) return;

            for (MobileSearchModule mod : rsp.vMobileModule) {
                filterSearchResult(mod.vPresenters);
            }
        }

        @Override
        public String getServantName() {
            return "mobileui";
        }


        /**
         * Keyword search; the user id and free-flow flag are filled from the current session when the
         * request is built.
         */
        public static class mobileSearchByKeyword extends MobileUiWupFunction<MobileSearchByKeywordReq, MobileSearchByKeywordRsp> {
            public mobileSearchByKeyword(String sKeyword, int iKeywordType) {
                super(new MobileSearchByKeywordReq());

                MobileSearchByKeywordReq req = this.getRequest();
                req.tId = WupHelper.getUserId();
                req.sKeyword = sKeyword;
                req.iKeywordType = iKeywordType;
                // Needs IFreeFlowModule registered with ServiceLocator at construction time.
                req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            }

            @Override
            public MobileSearchByKeywordRsp getRspProxy() {
                return new MobileSearchByKeywordRsp();
            }

            @Override
            public MobileSearchByKeywordRsp onReadResponse(NetworkResult response) throws DataException {
                // Filters right after decoding, so every caller gets results with offline type 0/3
                // presenters already marked -1.
                MobileSearchByKeywordRsp rsp = super.onReadResponse(response);
                filterSearchResult(rsp);
                return rsp;
            }

            @Override
            public String getFuncName() {
                return "mobileSearchByKeyword";
            }
        }

        public static class getMobileHotSearchRank extends MobileUiWupFunction<GetMobileHotSearchRankReq, GetMobileHotSearchRankRsp> {
            public getMobileHotSearchRank(int type) {
                super(new GetMobileHotSearchRankReq(WupHelper.getUserId(), type));
            }

            @Override
            public GetMobileHotSearchRankRsp getRspProxy() {
                return new GetMobileHotSearchRankRsp();
            }

            @Override
            public String getFuncName() {
                return "getMobileHotSearchRank";
            }
        }

        public static class getMobileHotSearchWord extends MobileUiWupFunction<GetMobileHotSearchWordReq, GetMobileHotSearchWordRsp> {
            public getMobileHotSearchWord() {
                super(new GetMobileHotSearchWordReq(WupHelper.getUserId()));
            }

            @Override
            public GetMobileHotSearchWordRsp getRspProxy() {
                return new GetMobileHotSearchWordRsp();
            }

            @Override
            public String getFuncName() {
                return "getMobileHotSearchWord";
            }
        }


        public static class getMobileMomentByKeyword extends MobileUiWupFunction<GetMobileMomentByKeywordReq, GetMobileMomentByKeywordRsp> {


            /**
             * Changes the caller's request object: overwrites tId and iFreeFlag, while other fields
             * stay as the caller set them.
             */
            public getMobileMomentByKeyword(GetMobileMomentByKeywordReq req) {
                super(req);
                req.tId = WupHelper.getUserId();
                req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            }

            @Override
            public GetMobileMomentByKeywordRsp getRspProxy() {
                return new GetMobileMomentByKeywordRsp();
            }

            @Override
            public String getFuncName() {
                return "getMobileMomentByKeyword";
            }

        }

    }
}
