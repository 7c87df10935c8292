package com.duowan.kiwi.treasurebox.impl.wupfunction;

import android.annotation.SuppressLint;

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
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for treasure box calls; it uses the same "wupui" servant as WupFunction$WupUIFunction, so
 * the two bases differ only in grouping, not in endpoint.
 */
public abstract class WupFunction$TreasureBoxUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
    public WupFunction$TreasureBoxUiWupFunction(Req req) {
        super(req);
    }

    /**
     * Every subclass below inherits this servant, so changing it moves all ten treasure box calls
     * at once.
     */
    public String getServantName() {
        return "wupui";
    }

    public static class AwardRevenueLiveBoxPopupWindow extends WupFunction$TreasureBoxUiWupFunction<AwardRevenueLiveBoxPopupWindowReq, AwardRevenueLiveBoxPopupWindowRsp> {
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
    public static class GetRevenueLiveBoxPopupWindow extends WupFunction$TreasureBoxUiWupFunction<GetRevenueLiveBoxPopupWindowReq, GetRevenueLiveBoxPopupWindowRsp> {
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
    public static class AwardLiveBox extends WupFunction$TreasureBoxUiWupFunction<AwardLiveBoxReq, AwardLiveBoxRsp> {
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
    public static class FinishLiveBox extends WupFunction$TreasureBoxUiWupFunction<FinishLiveBoxReq, FinishLiveBoxRsp> {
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
    public static class GetLiveBoxPage extends WupFunction$TreasureBoxUiWupFunction<GetLiveBoxPageReq, GetLiveBoxPageRsp> {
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

    public static class GetBoxLotteryRewardPoolPreview extends WupFunction$TreasureBoxUiWupFunction<GetBoxLotteryRewardPoolPreviewReq, GetBoxLotteryRewardPoolPreviewRsp> {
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

    public static class AwardRevenueLiveBoxBannerTask extends WupFunction$TreasureBoxUiWupFunction<AwardRevenueLiveBoxBannerTaskReq, AwardRevenueLiveBoxBannerTaskRsp> {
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
    public static class GetLiveBoxInteractionInfo extends WupFunction$TreasureBoxUiWupFunction<GetLiveBoxInteractionInfoReq, GetLiveBoxInteractionInfoRsp> {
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
    public static class getBoxAd extends WupFunction$TreasureBoxUiWupFunction<GetADBoxTaskReq, GetADBoxTaskRsp> {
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
    public static class awardAdBoxPrize extends WupFunction$TreasureBoxUiWupFunction<GetADBoxTaskAwardReq, GetADBoxTaskAwardRsp> {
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
