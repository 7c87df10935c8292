/*
 * Declares the descriptors for the ad-related remote calls. Three abstract bases each fix a
 * servant name and implement a WupConstants interface. Every concrete subclass wraps a request
 * struct, names the remote function through getFuncName, and supplies an empty response of the
 * matching type through getRspProxy. To add a call, subclass the base for the servant that hosts
 * the function and give both overrides.
 */
package com.duowan.biz.videoad.api.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.ActDownloadAwardReq;
import com.duowan.HUYA.ActDownloadAwardRsp;
import com.duowan.HUYA.ActGrantAwardRsp;
import com.duowan.HUYA.AwardADTaskReq;
import com.duowan.HUYA.AwardADTaskRsp;
import com.duowan.HUYA.FinishAdLuckyUserLevelTaskReq;
import com.duowan.HUYA.FinishAdLuckyUserLevelTaskRsp;
import com.duowan.HUYA.FinishAdUserLevelTaskReq;
import com.duowan.HUYA.FinishAdUserLevelTaskRsp;
import com.duowan.HUYA.GetADBoxTaskReq;
import com.duowan.HUYA.GetADBoxTaskRsp;
import com.duowan.HUYA.GetADTaskReq;
import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.HUYA.GetActiveAdLuckyUserLevelTaskReq;
import com.duowan.HUYA.GetActiveAdLuckyUserLevelTaskRsp;
import com.duowan.HUYA.GetAdLuckyUserLevelTaskReq;
import com.duowan.HUYA.GetAdLuckyUserLevelTaskRsp;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeReq;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeRsp;
import com.duowan.HUYA.UserAdTaskReq;
import com.duowan.HUYA.UserAdTaskRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class AdWupFunction {

    /**
     * Base for calls on the commui servant; the concrete receiveUserLevelTaskPrize descriptor is
     * nested inside it rather than placed beside the other calls.
     */
    public static abstract class KiwiCommuiUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.CommUi {

        public KiwiCommuiUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // Every subclass inherits this servant name unless it overrides it.
            return "commui";
        }


        @SuppressLint("DynamicRule")
        public static class receiveUserLevelTaskPrize extends KiwiCommuiUiWupFunction<ReceiveUserLevelTaskPrizeReq,ReceiveUserLevelTaskPrizeRsp>{
            public receiveUserLevelTaskPrize(ReceiveUserLevelTaskPrizeReq req) {
                super(req);
            }

            @Override
            public ReceiveUserLevelTaskPrizeRsp getRspProxy() {
                return new ReceiveUserLevelTaskPrizeRsp();
            }

            @Override
            public String getFuncName() {
                return "receiveUserLevelTaskPrize";
            }
        }
    }

    /**
     * Base for calls on the adui servant, holding the single finishUserAdTask descriptor.
     */
    public static abstract class ADUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PresenterAdUI {
        public ADUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "adui";
        }

        @SuppressLint("DynamicRule")
        public static class finishUserAdTask extends ADUIFunction<UserAdTaskReq, UserAdTaskRsp> {
            public finishUserAdTask(UserAdTaskReq req) {
                super(req);
            }

            @Override
            public UserAdTaskRsp getRspProxy() {
                return new UserAdTaskRsp();
            }

            @Override
            public String getFuncName() {
                return "finishUserAdTask";
            }
        }
    }

    /**
     * Base for calls on the wupui servant; unlike the other two bases it nests no call, and every
     * remaining descriptor below extends it.
     */
    public static abstract class ADWupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public ADWupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }


    }

    /**
     * Fetches an ad task; its response type is the one VideoAdEvent.GetAdTaskResult carries and
     * goVideoAd accepts.
     */
    @SuppressLint("DynamicRule")
    public static class GetADTask extends ADWupUIFunction<GetADTaskReq, GetADTaskRsp> {

        public GetADTask(GetADTaskReq request) {
            super(request);
        }

        @Override
        public GetADTaskRsp getRspProxy() {
            return new GetADTaskRsp();
        }

        @Override
        public String getFuncName() {
            return "getADTask";
        }
    }

    /**
     * Queries a download award; it shares ActDownloadAwardReq with GrantADDownloadAward below but
     * names a different function and expects ActDownloadAwardRsp.
     */
    @SuppressLint("DynamicRule")
    public static class GetADDownloadAward extends ADWupUIFunction<ActDownloadAwardReq, ActDownloadAwardRsp> {

        public GetADDownloadAward(ActDownloadAwardReq request) {
            super(request);
        }

        @Override
        public ActDownloadAwardRsp getRspProxy() {
            return new ActDownloadAwardRsp();
        }

        @Override
        public String getFuncName() {
            return "getActDownloadAward";
        }
    }

    /**
     * Grants the download award with the same request type as the query above, and returns
     * ActGrantAwardRsp instead.
     */
    @SuppressLint("DynamicRule")
    public static class GrantADDownloadAward extends ADWupUIFunction<ActDownloadAwardReq, ActGrantAwardRsp> {

        public GrantADDownloadAward(ActDownloadAwardReq request) {
            super(request);
        }

        @Override
        public ActGrantAwardRsp getRspProxy() {
            return new ActGrantAwardRsp();
        }

        @Override
        public String getFuncName() {
            return "grantActDownloadAward";
        }
    }

    /**
     * Requests the box ad task through the getADBoxTask function.
     */
    @SuppressLint("DynamicRule")
    public static class getBoxAd extends ADWupUIFunction<GetADBoxTaskReq, GetADBoxTaskRsp> {

        public getBoxAd(GetADBoxTaskReq request) {
            super(request);
        }

        @Override
        public GetADBoxTaskRsp getRspProxy() {
            return new GetADBoxTaskRsp();
        }

        @Override
        public String getFuncName() {
            return "getADBoxTask";
        }
    }

    /**
     * Claims an ad task award; its response type is the one AdAwardResult carries to listeners.
     */
    @SuppressLint("DynamicRule")
    public static class AwardADTask extends ADWupUIFunction<AwardADTaskReq, AwardADTaskRsp> {

        public AwardADTask(AwardADTaskReq request) {
            super(request);
        }

        @Override
        public AwardADTaskRsp getRspProxy() {
            return new AwardADTaskRsp();
        }

        @Override
        public String getFuncName() {
            return "awardADTask";
        }
    }

    /**
     * Shares its simple name with VideoAdEvent.AdVideoAwardTaskFinish, so code importing both must
     * qualify one; its response type is the one AdVideoAwardTaskFinishResult carries.
     */
    public static class AdVideoAwardTaskFinish extends ADWupUIFunction<FinishAdUserLevelTaskReq, FinishAdUserLevelTaskRsp> {
        public AdVideoAwardTaskFinish(FinishAdUserLevelTaskReq req) {
            super(req);
        }

        @Override
        public FinishAdUserLevelTaskRsp getRspProxy() {
            return new FinishAdUserLevelTaskRsp();
        }

        @Override
        public String getFuncName() {
            return "finishAdUserLevelTask";
        }
    }

    /**
     * Fetches the active lucky level task; its response type is what getActiveAdLuckyTask in the
     * module interface returns.
     */
    public static class GetActiveAdLuckyUserLevelTask extends ADWupUIFunction<GetActiveAdLuckyUserLevelTaskReq, GetActiveAdLuckyUserLevelTaskRsp> {

        public GetActiveAdLuckyUserLevelTask(GetActiveAdLuckyUserLevelTaskReq request) {
            super(request);
        }

        @Override
        public GetActiveAdLuckyUserLevelTaskRsp getRspProxy() {
            return new GetActiveAdLuckyUserLevelTaskRsp();
        }

        @Override
        public String getFuncName() {
            return "getActiveAdLuckyUserLevelTask";
        }
    }

    /**
     * Fetches a lucky level task through its own request and response pair, separate from the
     * active variant above.
     */
    public static class GetAdLuckyUserLevelTask extends ADWupUIFunction<GetAdLuckyUserLevelTaskReq, GetAdLuckyUserLevelTaskRsp> {

        public GetAdLuckyUserLevelTask(GetAdLuckyUserLevelTaskReq request) {
            super(request);
        }

        @Override
        public GetAdLuckyUserLevelTaskRsp getRspProxy() {
            return new GetAdLuckyUserLevelTaskRsp();
        }

        @Override
        public String getFuncName() {
            return "getAdLuckyUserLevelTask";
        }
    }

    /**
     * Submits completion of a lucky level task; like the three calls above it, it carries no
     * SuppressLint annotation.
     */
    public static class FinishAdLuckyUserLevelTask extends ADWupUIFunction<FinishAdLuckyUserLevelTaskReq, FinishAdLuckyUserLevelTaskRsp> {

        public FinishAdLuckyUserLevelTask(FinishAdLuckyUserLevelTaskReq request) {
            super(request);
        }

        @Override
        public FinishAdLuckyUserLevelTaskRsp getRspProxy() {
            return new FinishAdLuckyUserLevelTaskRsp();
        }

        @Override
        public String getFuncName() {
            return "finishAdLuckyUserLevelTask";
        }
    }
}
