package com.duowan.kiwi.props.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.ConsumeGiftReq;
import com.duowan.HUYA.ConsumeGiftRsp;
import com.duowan.HUYA.ConsumeGiftSafeReq;
import com.duowan.HUYA.ConsumeGiftSafeRsp;
import com.duowan.HUYA.GetDIYGiftListReq;
import com.duowan.HUYA.GetDIYGiftListRsp;
import com.duowan.HUYA.GetFastPropsItemReq;
import com.duowan.HUYA.GetFastPropsItemRsp;
import com.duowan.HUYA.GetItemTipsInfoReq;
import com.duowan.HUYA.GetItemTipsInfoRsp;
import com.duowan.HUYA.GetMobilePropsListReq;
import com.duowan.HUYA.GetMobilePropsListRsp;
import com.duowan.HUYA.GetMyDIYGiftListReq;
import com.duowan.HUYA.GetMyDIYGiftListRsp;
import com.duowan.HUYA.GetPidPropsListReq;
import com.duowan.HUYA.GetPidPropsListRsp;
import com.duowan.HUYA.GetSequenceReq;
import com.duowan.HUYA.GetSequenceRsp;
import com.duowan.HUYA.SaveMyDIYGiftReq;
import com.duowan.HUYA.SaveMyDIYGiftRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * <p>
 * 道具大全系列服务
 * </p>
 *
 */
public abstract class WupFunction$PropsWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Props {

    /**
     * Base for calls to the "PropsUIServer" servant; a subclass may override the servant name, as
     * GetPidPropsList does.
     */
    public WupFunction$PropsWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "PropsUIServer";
    }

    @SuppressLint("DynamicRule")
    public static class getFastPropsItemReq extends WupFunction$PropsWupFunction<GetFastPropsItemReq, GetFastPropsItemRsp> {

        /**
         * The request always carries the current user's id along with the presenter and game.
         */
        public getFastPropsItemReq(long pid, int gameId) {
            super(new GetFastPropsItemReq());
            GetFastPropsItemReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lPid = pid;
            request.iGameId = gameId;
        }

        @Override
        public GetFastPropsItemRsp getRspProxy() {
            return new GetFastPropsItemRsp();
        }

        @Override
        public String getFuncName() {
            return "getFastPropsItem";
        }

    }

    /***
     * 打赏送礼接口
     */
    public static class ConsumeGiftSafe extends WupFunction$PropsWupFunction<ConsumeGiftSafeReq, ConsumeGiftSafeRsp> {

        /**
         * Sends the request as given; the caller fills in all of its fields.
         */
        public ConsumeGiftSafe(ConsumeGiftSafeReq request) {
            super(request);
        }

        @Override
        public ConsumeGiftSafeRsp getRspProxy() {
            return new ConsumeGiftSafeRsp();
        }

        @Override
        public String getFuncName() {
            return "consumeGiftSafe";
        }

        /**
         * Zero retries: sending a gift spends currency, so a failed call is not sent again
         * automatically.
         */
        @Override
        public int getMaxRetryTimes() {
            return 0;
        }

        /**
         * Gift sending is counted in call statistics.
         */
        @Override
        public boolean needStat() {
            return true;
        }

    }

    /***
     * 打赏送礼接口
     */
    public static class ConsumeGift extends WupFunction$PropsWupFunction<ConsumeGiftReq, ConsumeGiftRsp> {

        public ConsumeGift(ConsumeGiftReq req) {
            super(req);
        }

        @Override
        public ConsumeGiftRsp getRspProxy() {
            return new ConsumeGiftRsp();
        }

        @Override
        public String getFuncName() {
            return "consumeGift";
        }

        /**
         * Zero retries, as with ConsumeGiftSafe, so one gift is never sent twice by a retry.
         */
        @Override
        public int getMaxRetryTimes() {
            return 0;
        }

        @Override
        public boolean needStat() {
            return true;
        }

    }

    public static class GetPidPropsList extends WupFunction$PropsWupFunction<GetPidPropsListReq, GetPidPropsListRsp> {

        public GetPidPropsList(long presenterUid, int gameId, long version) {
            super(new GetPidPropsListReq());
            GetPidPropsListReq request = getRequest();
            request.tUserId = WupHelper.getUserId();
            request.lPresenterUid = presenterUid;
            request.iGameId = gameId;
            request.lVersion = version;
        }

        @Override
        public GetPidPropsListRsp getRspProxy() {
            return new GetPidPropsListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPidPropsList";
        }

        /**
         * Although it is in the props family, this call goes to the "wupui" servant.
         */
        @Override
        public String getServantName() {
            return "wupui";
        }

    }

    @SuppressLint("DynamicRule")
    public static class getMobilePropsList extends WupFunction$PropsWupFunction<GetMobilePropsListReq, GetMobilePropsListRsp> {

        /**
         * The app id is fixed at 1; the md5 is sent so the server can compare it against the list
         * it holds.
         */
        public getMobilePropsList(long presenterUid, long subSid,
                                  long version, int templateType, int gameId, String md5) {
            super(new GetMobilePropsListReq());
            GetMobilePropsListReq request = getRequest();
            request.tUserId = WupHelper.getUserId();
            request.iAppId = 1;
            request.iTemplateType = templateType;
            request.sMd5 = md5;
            request.lPresenterUid = presenterUid;
            // The second write to lSubSid replaces subSid with version, so the server receives the
            // version in that field.
            request.lSubSid = subSid;
            request.lSubSid = version;
            request.iGameId = gameId;
        }

        @Override
        public GetMobilePropsListRsp getRspProxy() {
            return new GetMobilePropsListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobilePropsList";
        }
    }

    public static class GetItemTipsList extends WupFunction$PropsWupFunction<GetItemTipsInfoReq, GetItemTipsInfoRsp> {

        public GetItemTipsList(GetItemTipsInfoReq req) {
            super(req);
        }

        @Override
        public GetItemTipsInfoRsp getRspProxy() {
            return new GetItemTipsInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getItemTipsList";
        }

    }

    public static class SaveMyDIYGift extends WupFunction$PropsWupFunction<SaveMyDIYGiftReq, SaveMyDIYGiftRsp> {

        public SaveMyDIYGift(SaveMyDIYGiftReq req) {
            super(req);
        }

        @Override
        public SaveMyDIYGiftRsp getRspProxy() {
            return new SaveMyDIYGiftRsp();
        }

        @Override
        public String getFuncName() {
            return "saveMyDIYGift";
        }

    }

    public static class GetMyDIYGiftList extends WupFunction$PropsWupFunction<GetMyDIYGiftListReq, GetMyDIYGiftListRsp> {

        public GetMyDIYGiftList(GetMyDIYGiftListReq req) {
            super(req);
        }

        @Override
        public GetMyDIYGiftListRsp getRspProxy() {
            return new GetMyDIYGiftListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMyDIYGiftList";
        }

    }

    public static class GetDIYGiftList extends WupFunction$PropsWupFunction<GetDIYGiftListReq, GetDIYGiftListRsp> {

        public GetDIYGiftList(GetDIYGiftListReq req) {
            super(req);
        }

        @Override
        public GetDIYGiftListRsp getRspProxy() {
            return new GetDIYGiftListRsp();
        }

        @Override
        public String getFuncName() {
            return "getDIYGiftList";
        }

    }

    /**
     * Extends KiwiWupFunction directly rather than the props base, so it takes its constants from
     * SequenceUI and goes to the "sequenceui" servant.
     */
    public static class GetPayId extends KiwiWupFunction<GetSequenceReq, GetSequenceRsp> implements WupConstants.SequenceUI {

        public GetPayId(GetSequenceReq req) {
            super(req);
        }

        @Override
        public GetSequenceRsp getRspProxy() {
            return new GetSequenceRsp();
        }

        @Override
        public String getFuncName() {
            return "getSequence";
        }

        @Override
        public String getServantName() {
            return "sequenceui";
        }
    }

}
