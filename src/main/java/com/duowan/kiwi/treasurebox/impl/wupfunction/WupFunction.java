package com.duowan.kiwi.treasurebox.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.EnsureAwardGameAccountReq;
import com.duowan.HUYA.EnsureAwardGameAccountRsp;
import com.duowan.HUYA.GetOldUserBackSignRecordReq;
import com.duowan.HUYA.GetOldUserBackSignRecordRsp;
import com.duowan.HUYA.GetUserLevelPrivilegePageReq;
import com.duowan.HUYA.GetUserLevelPrivilegePageRsp;
import com.duowan.HUYA.OldUserBackSignReq;
import com.duowan.HUYA.OldUserBackSignRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.AwardLiveBoxReq;
import com.duowan.HUYA.AwardLiveBoxRsp;
import com.duowan.HUYA.AwardRevenueLiveBoxBannerTaskReq;
import com.duowan.HUYA.AwardRevenueLiveBoxBannerTaskRsp;
import com.duowan.HUYA.AwardRevenueLiveBoxPopupWindowReq;
import com.duowan.HUYA.AwardRevenueLiveBoxPopupWindowRsp;
import com.duowan.HUYA.FinishLiveBoxReq;
import com.duowan.HUYA.FinishLiveBoxRsp;
import com.duowan.HUYA.GetADBoxTaskAwardReq;
import com.duowan.HUYA.GetADBoxTaskAwardRsp;
import com.duowan.HUYA.GetADBoxTaskReq;
import com.duowan.HUYA.GetADBoxTaskRsp;
import com.duowan.HUYA.GetBoxLotteryRewardPoolPreviewReq;
import com.duowan.HUYA.GetBoxLotteryRewardPoolPreviewRsp;
import com.duowan.HUYA.GetLiveBoxInteractionInfoReq;
import com.duowan.HUYA.GetLiveBoxInteractionInfoRsp;
import com.duowan.HUYA.GetLiveBoxPageReq;
import com.duowan.HUYA.GetLiveBoxPageRsp;
import com.duowan.HUYA.GetRevenueLiveBoxPopupWindowReq;
import com.duowan.HUYA.GetRevenueLiveBoxPopupWindowRsp;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeReq;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeRsp;
import com.duowan.HUYA.UpdateUserLevelTaskProgressReq;
import com.duowan.HUYA.UpdateUserLevelTaskProgressRsp;

public class WupFunction {

    /**
     * Base for "wupui" calls that stamp the current user id into the request; the constructors
     * overwrite any tId the caller set.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUIFunction(Req req) {
            super(req);
        }

        /**
         * Same servant as the treasure box base, so both groups reach one endpoint.
         */
        public String getServantName() {
            return "wupui";
        }

        public static class EnsureAwardGameAccount extends WupUIFunction<EnsureAwardGameAccountReq, EnsureAwardGameAccountRsp> {
            public EnsureAwardGameAccount(EnsureAwardGameAccountReq req) {
                // super() must run first so getRequest() returns the passed request; tId is then
                // replaced with the current user id.
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            public EnsureAwardGameAccountRsp getRspProxy() {
                return new EnsureAwardGameAccountRsp();
            }

            public String getFuncName() {
                return "ensureAwardGameAccount";
            }

            /**
             * Opting into the custom cache path; returning false would fall back to the default
             * caching of the base class.
             */
            public boolean shouldUseCustomCache() {
                return true;
            }
        }

        public static class OldUserBackSign extends WupUIFunction<OldUserBackSignReq, OldUserBackSignRsp> {
            public OldUserBackSign(OldUserBackSignReq req) {
                // Any tId in the passed request is discarded in favour of the current user id.
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            public OldUserBackSignRsp getRspProxy() {
                return new OldUserBackSignRsp();
            }

            public String getFuncName() {
                return "oldUserBackSign";
            }

            public boolean shouldUseCustomCache() {
                return true;
            }
        }

        public static class GetOldUserBackSignRecord extends WupUIFunction<GetOldUserBackSignRecordReq, GetOldUserBackSignRecordRsp> {
            public GetOldUserBackSignRecord(GetOldUserBackSignRecordReq req) {
                // The caller's request object is changed in place, so reusing it later keeps this user
                // id.
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            public GetOldUserBackSignRecordRsp getRspProxy() {
                return new GetOldUserBackSignRecordRsp();
            }

            public String getFuncName() {
                return "getOldUserBackSignRecord";
            }

            public boolean shouldUseCustomCache() {
                return true;
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class getUserLevelPrivilegePage extends WupUIFunction<GetUserLevelPrivilegePageReq, GetUserLevelPrivilegePageRsp> {
            // As with the other wupui calls, the request carries the current user id rather than one
            // chosen by the caller.
            public getUserLevelPrivilegePage(GetUserLevelPrivilegePageReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            public GetUserLevelPrivilegePageRsp getRspProxy() {
                return new GetUserLevelPrivilegePageRsp();
            }

            public String getFuncName() {
                return "getUserLevelPrivilegePage";
            }

            // All four calls in this class opt into the custom cache; keep them consistent unless a
            // call must bypass it.
            public boolean shouldUseCustomCache() {
                return true;
            }
        }
    }

    /**
     * Base for calls to the "huyauserui" servant; it declares no concrete functions of its own, so
     * subclasses supply the response proxy and function name.
     */
    public static abstract class KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {
        public KiwiUserUiWupFunction(Req req) {
            super(req);
        }

        public String getServantName() {
            return "huyauserui";
        }
    }

    /**
     * Base for treasure box calls; it uses the same "wupui" servant as WupUIFunction, so
     * the two bases differ only in grouping, not in endpoint.
     */
    public static abstract class TreasureBoxUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public TreasureBoxUiWupFunction(Req req) {
            super(req);
        }

        /**
         * Every subclass below inherits this servant, so changing it moves all ten treasure box calls
         * at once.
         */
        public String getServantName() {
            return "wupui";
        }

        public static class AwardRevenueLiveBoxPopupWindow extends TreasureBoxUiWupFunction<AwardRevenueLiveBoxPopupWindowReq, AwardRevenueLiveBoxPopupWindowRsp> {
            public AwardRevenueLiveBoxPopupWindow(AwardRevenueLiveBoxPopupWindowReq req) {
                super(req);
            }

            /**
             * A fresh empty response is returned on each call so decoded fields from one reply never
             * leak into another.
             */
            public AwardRevenueLiveBoxPopupWindowRsp getRspProxy() {
                return new AwardRevenueLiveBoxPopupWindowRsp();
            }

            /**
             * Function names start in lower case while class names start in upper case; the string,
             * not the class name, is what the server matches.
             */
            public String getFuncName() {
                return "awardRevenueLiveBoxPopupWindow";
            }
        }

        /**
         * Unlike the level task and wupui calls, these subclasses leave the request untouched, so the
         * caller must fill every field, including any user id.
         */
        public static class GetRevenueLiveBoxPopupWindow extends TreasureBoxUiWupFunction<GetRevenueLiveBoxPopupWindowReq, GetRevenueLiveBoxPopupWindowRsp> {
            public GetRevenueLiveBoxPopupWindow(GetRevenueLiveBoxPopupWindowReq getRevenueLiveBoxPopupWindowReq) {
                super(getRevenueLiveBoxPopupWindowReq);
            }

            public GetRevenueLiveBoxPopupWindowRsp getRspProxy() {
                return new GetRevenueLiveBoxPopupWindowRsp();
            }

            public String getFuncName() {
                return "getRevenueLiveBoxPopupWindow";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class AwardLiveBox extends TreasureBoxUiWupFunction<AwardLiveBoxReq, AwardLiveBoxRsp> {
            public AwardLiveBox(AwardLiveBoxReq request) {
                super(request);
            }

            public AwardLiveBoxRsp getRspProxy() {
                return new AwardLiveBoxRsp();
            }

            public String getFuncName() {
                return "awardLiveBox";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class FinishLiveBox extends TreasureBoxUiWupFunction<FinishLiveBoxReq, FinishLiveBoxRsp> {
            public FinishLiveBox(FinishLiveBoxReq request) {
                super(request);
            }

            public FinishLiveBoxRsp getRspProxy() {
                return new FinishLiveBoxRsp();
            }

            public String getFuncName() {
                return "finishLiveBox";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class GetLiveBoxPage extends TreasureBoxUiWupFunction<GetLiveBoxPageReq, GetLiveBoxPageRsp> {
            public GetLiveBoxPage(GetLiveBoxPageReq request) {
                super(request);
            }

            public GetLiveBoxPageRsp getRspProxy() {
                return new GetLiveBoxPageRsp();
            }

            public String getFuncName() {
                return "getLiveBoxPage";
            }
        }

        public static class GetBoxLotteryRewardPoolPreview extends TreasureBoxUiWupFunction<GetBoxLotteryRewardPoolPreviewReq, GetBoxLotteryRewardPoolPreviewRsp> {
            public GetBoxLotteryRewardPoolPreview(GetBoxLotteryRewardPoolPreviewReq req) {
                super(req);
            }

            public GetBoxLotteryRewardPoolPreviewRsp getRspProxy() {
                return new GetBoxLotteryRewardPoolPreviewRsp();
            }

            public String getFuncName() {
                return "getBoxLotteryRewardPoolPreview";
            }
        }

        public static class AwardRevenueLiveBoxBannerTask extends TreasureBoxUiWupFunction<AwardRevenueLiveBoxBannerTaskReq, AwardRevenueLiveBoxBannerTaskRsp> {
            public AwardRevenueLiveBoxBannerTask(AwardRevenueLiveBoxBannerTaskReq awardRevenueLiveBoxBannerTaskReq) {
                super(awardRevenueLiveBoxBannerTaskReq);
            }

            public AwardRevenueLiveBoxBannerTaskRsp getRspProxy() {
                return new AwardRevenueLiveBoxBannerTaskRsp();
            }

            public String getFuncName() {
                return "awardRevenueLiveBoxBannerTask";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class GetLiveBoxInteractionInfo extends TreasureBoxUiWupFunction<GetLiveBoxInteractionInfoReq, GetLiveBoxInteractionInfoRsp> {
            public GetLiveBoxInteractionInfo(GetLiveBoxInteractionInfoReq request) {
                super(request);
            }

            public GetLiveBoxInteractionInfoRsp getRspProxy() {
                return new GetLiveBoxInteractionInfoRsp();
            }

            public String getFuncName() {
                return "getLiveBoxInteractionInfo";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class getBoxAd extends TreasureBoxUiWupFunction<GetADBoxTaskReq, GetADBoxTaskRsp> {
            public getBoxAd(GetADBoxTaskReq request) {
                super(request);
            }

            public GetADBoxTaskRsp getRspProxy() {
                return new GetADBoxTaskRsp();
            }

            // This name must stay paired with GetADBoxTaskReq and GetADBoxTaskRsp, or the reply will
            // not decode into the expected type.
            public String getFuncName() {
                return "getADBoxTask";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class awardAdBoxPrize extends TreasureBoxUiWupFunction<GetADBoxTaskAwardReq, GetADBoxTaskAwardRsp> {
            public awardAdBoxPrize(GetADBoxTaskAwardReq request) {
                super(request);
            }

            public GetADBoxTaskAwardRsp getRspProxy() {
                return new GetADBoxTaskAwardRsp();
            }

            // Keep this string in step with the server function; the class name plays no part in
            // routing.
            public String getFuncName() {
                return "getADBoxTaskAward";
            }
        }
    }

    /**
     * Base for calls routed to the "commui" servant; each subclass fixes the request and response
     * types and names the remote function.
     */
    public static abstract class KiwiCommuiUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.CommUi {
        public KiwiCommuiUiWupFunction(Req req) {
            super(req);
        }

        /**
         * The servant name and the function name together pick the remote endpoint, so both strings
         * must match the server exactly.
         */
        public String getServantName() {
            return "commui";
        }

        @SuppressLint({"DynamicRule"})
        public static class receiveUserLevelTaskPrize extends KiwiCommuiUiWupFunction<ReceiveUserLevelTaskPrizeReq, ReceiveUserLevelTaskPrizeRsp> {
            public receiveUserLevelTaskPrize(ReceiveUserLevelTaskPrizeReq request) {
                super(request);
            }

            public ReceiveUserLevelTaskPrizeRsp getRspProxy() {
                return new ReceiveUserLevelTaskPrizeRsp();
            }

            // The class name is lower camel case but the remote function name is the string here;
            // renaming the class leaves the call unchanged.
            public String getFuncName() {
                return "receiveUserLevelTaskPrize";
            }
        }

        public static class UpdateUserLevelTaskProgress extends KiwiCommuiUiWupFunction<UpdateUserLevelTaskProgressReq, UpdateUserLevelTaskProgressRsp> {
            /**
             * The request is built here rather than passed in, so the user id and timestamp are always
             * filled by this constructor and cannot be supplied by the caller.
             */
            public UpdateUserLevelTaskProgress(String sBizId, int iTaskId, int iUpdateType, int iUpdateValue) {
                // Fields are set after super() because the request object is only reachable through
                // getRequest() once the base holds it.
                super(new UpdateUserLevelTaskProgressReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().sBizId = sBizId;
                getRequest().iTaskId = iTaskId;
                getRequest().iUpdateType = iUpdateType;
                getRequest().iUpdateValue = iUpdateValue;
                // update time in seconds
                getRequest().lUpdateTime = System.currentTimeMillis() / 1000L;
            }

            public UpdateUserLevelTaskProgressRsp getRspProxy() {
                return new UpdateUserLevelTaskProgressRsp();
            }

            public String getFuncName() {
                return "updateUserLevelTaskProgress";
            }
        }
    }
}
