package com.duowan.kiwi.props.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.DefaultSpDIYGiftInfoReq;
import com.duowan.HUYA.DefaultSpDIYGiftInfoRsp;
import com.duowan.HUYA.GetItemHintInfoReq;
import com.duowan.HUYA.GetItemHintInfoRsp;
import com.duowan.HUYA.GetSpGiftDetailInfoReq;
import com.duowan.HUYA.GetSpGiftDetailInfoRsp;
import com.duowan.HUYA.GetSpGiftListReq;
import com.duowan.HUYA.GetSpGiftListRsp;
import com.duowan.HUYA.GiftTopBarReq;
import com.duowan.HUYA.GiftTopBarRsp;
import com.duowan.HUYA.MaterialsRenderingReq;
import com.duowan.HUYA.MaterialsRenderingRsp;
import com.duowan.HUYA.SaveUserSpGiftReq;
import com.duowan.HUYA.SaveUserSpGiftRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.WeekStarPropsIds;
import com.duowan.HUYA.WeekStarPropsIdsReq;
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
import com.duowan.biz.wup.WupHelper;
import com.duowan.HUYA.GetSuperFansCardReq;
import com.duowan.HUYA.GetSuperFansCardRsp;
import com.duowan.HUYA.SupportCampInfoReq;
import com.duowan.HUYA.SupportCampInfoRsp;
import com.duowan.HUYA.UserSupportCampReq;
import com.duowan.HUYA.UserSupportCampRsp;

public class WupFunction {

    /**
     * Base for calls to the "wupui" servant; subclasses give only the function name and the response
     * type.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetItemHintInfo extends WupUIFunction<GetItemHintInfoReq, GetItemHintInfoRsp> {

            public GetItemHintInfo(GetItemHintInfoReq req) {
                super(req);
            }

            @Override
            public GetItemHintInfoRsp getRspProxy() {
                return new GetItemHintInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getItemHintInfo";
            }

            /**
             * The result is not delivered on a background thread, so the callback can update views
             * directly.
             */
            @Override
            public boolean shouldDeliverInBackground() {
                return false;
            }

        }

        /**
         * The function name is spelled "saveSpGiftDefauleConf" and is sent exactly as written; the
         * server matches it by this string.
         */
        public static class SaveSpGiftDefauleConf extends WupUIFunction<SaveUserSpGiftReq, SaveUserSpGiftRsp> {

            public SaveSpGiftDefauleConf(SaveUserSpGiftReq req) {
                super(req);
            }

            @Override
            public SaveUserSpGiftRsp getRspProxy() {
                return new SaveUserSpGiftRsp();
            }

            @Override
            public String getFuncName() {
                return "saveSpGiftDefauleConf";
            }

        }

        public static class GetSpGiftList extends WupUIFunction<GetSpGiftListReq, GetSpGiftListRsp> {

            public GetSpGiftList(GetSpGiftListReq req) {
                super(req);
            }

            @Override
            public GetSpGiftListRsp getRspProxy() {
                return new GetSpGiftListRsp();
            }

            @Override
            public String getFuncName() {
                return "getSpGiftList";
            }

        }

        public static class GetSpGiftDetailInfo extends WupUIFunction<GetSpGiftDetailInfoReq, GetSpGiftDetailInfoRsp> {

            public GetSpGiftDetailInfo(GetSpGiftDetailInfoReq req) {
                super(req);
            }

            @Override
            public GetSpGiftDetailInfoRsp getRspProxy() {
                return new GetSpGiftDetailInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getSpGiftDetailInfo";
            }

        }

        /**
         * Requests the default image data for a DIY gift using the caller's request.
         */
        public static class GetDefaultSpGiftImg extends WupUIFunction<DefaultSpDIYGiftInfoReq, DefaultSpDIYGiftInfoRsp> {

            public GetDefaultSpGiftImg(DefaultSpDIYGiftInfoReq req) {
                super(req);
            }

            @Override
            public DefaultSpDIYGiftInfoRsp getRspProxy() {
                return new DefaultSpDIYGiftInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getDefaultSpGiftImg";
            }

        }

        /**
         * The class name differs from the function it sends: requests go to "materialsRendering".
         */
        @SuppressLint("DynamicRule")
        public static class materialRendering extends WupUIFunction<MaterialsRenderingReq, MaterialsRenderingRsp> {

            public materialRendering(MaterialsRenderingReq req) {
                super(req);
            }

            @Override
            public MaterialsRenderingRsp getRspProxy() {
                return new MaterialsRenderingRsp();
            }

            @Override
            public String getFuncName() {
                return "materialsRendering";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getGiftTopBarEntry extends WupUIFunction<GiftTopBarReq, GiftTopBarRsp> {

            public getGiftTopBarEntry(GiftTopBarReq req) {
                super(req);
            }

            @Override
            public GiftTopBarRsp getRspProxy() {
                return new GiftTopBarRsp();
            }

            @Override
            public String getFuncName() {
                return "getGiftTopBarEntry";
            }
        }

    }

    /**
     * Base for calls to the "liveui" servant; subclasses give only the function name and the response
     * type.
     */
    public static abstract class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive {

        public GameLiveWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "liveui";
        }

        /**
         * 获取当前周星礼物 id
         */
        @SuppressLint("DynamicRule")
        public static class getWeekStarPropsIds extends GameLiveWupFunction<WeekStarPropsIdsReq, WeekStarPropsIds> {

            public getWeekStarPropsIds(WeekStarPropsIdsReq req) {
                super(req);
            }

            /**
             * Custom caching is off, so the current week-star ids are fetched each time instead of
             * read from a cached result.
             */
            @Override
            public boolean shouldUseCustomCache() {
                return false;
            }

            @Override
            public WeekStarPropsIds getRspProxy() {
                return new WeekStarPropsIds();
            }

            @Override
            public String getFuncName() {
                return "getCurWeekStarPropsIds";
            }
        }
    }

    /**
     * <p>
     * 道具大全系列服务
     * </p>
     *
     */
    public static abstract class PropsWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Props {

        /**
         * Base for calls to the "PropsUIServer" servant; a subclass may override the servant name, as
         * GetPidPropsList does.
         */
        public PropsWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "PropsUIServer";
        }

        @SuppressLint("DynamicRule")
        public static class getFastPropsItemReq extends PropsWupFunction<GetFastPropsItemReq, GetFastPropsItemRsp> {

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
        public static class ConsumeGiftSafe extends PropsWupFunction<ConsumeGiftSafeReq, ConsumeGiftSafeRsp> {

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
        public static class ConsumeGift extends PropsWupFunction<ConsumeGiftReq, ConsumeGiftRsp> {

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

        public static class GetPidPropsList extends PropsWupFunction<GetPidPropsListReq, GetPidPropsListRsp> {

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
        public static class getMobilePropsList extends PropsWupFunction<GetMobilePropsListReq, GetMobilePropsListRsp> {

            /**
             * The app id is fixed at 1; the md5 is sent so the server can compare it against the list
             * it holds.
             */
            public getMobilePropsList(long presenterUid, long sid,
                                      long subSid, int templateType, int gameId, String md5) {
                super(new GetMobilePropsListReq());
                GetMobilePropsListReq request = getRequest();
                request.tUserId = WupHelper.getUserId();
                request.iAppId = 1;
                request.iTemplateType = templateType;
                request.sMd5 = md5;
                request.lPresenterUid = presenterUid;
                // The channel id and the sub-channel id are sent in their own fields.
                request.lSid = sid;
                request.lSubSid = subSid;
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

        public static class GetItemTipsList extends PropsWupFunction<GetItemTipsInfoReq, GetItemTipsInfoRsp> {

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

        public static class SaveMyDIYGift extends PropsWupFunction<SaveMyDIYGiftReq, SaveMyDIYGiftRsp> {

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

        public static class GetMyDIYGiftList extends PropsWupFunction<GetMyDIYGiftListReq, GetMyDIYGiftListRsp> {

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

        public static class GetDIYGiftList extends PropsWupFunction<GetDIYGiftListReq, GetDIYGiftListRsp> {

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

    /**
     * Base for calls to the "revenueui" servant; subclasses give only the function name and the
     * response type.
     */
    public static abstract class RevenueWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.RevenueUi {

        public RevenueWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "revenueui";
        }

        public static class GetSuperFansCard extends RevenueWupFunction<GetSuperFansCardReq, GetSuperFansCardRsp> {

            /**
             * Sends the request as given; the caller fills in all of its fields.
             */
            public GetSuperFansCard(GetSuperFansCardReq req) {
                super(req);
            }

            @Override
            public GetSuperFansCardRsp getRspProxy() {
                return new GetSuperFansCardRsp();
            }

            @Override
            public String getFuncName() {
                return "getSuperFansCard";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getUserSupportInfo extends RevenueWupFunction<UserSupportCampReq, UserSupportCampRsp> {

            /**
             * Sends the request as given; the caller fills in all of its fields.
             */
            public getUserSupportInfo(UserSupportCampReq req) {
                super(req);
            }

            @Override
            public UserSupportCampRsp getRspProxy() {
                return new UserSupportCampRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserSupportCamp";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getSupportCampInfo extends RevenueWupFunction<SupportCampInfoReq, SupportCampInfoRsp> {

            /**
             * Builds its own request from the presenter id and the user id; no other fields are set
             * here.
             */
            public getSupportCampInfo(long pid, long uid) {
                super(new SupportCampInfoReq());
                getRequest().lPid = pid;
                getRequest().lUid = uid;
            }

            @Override
            public SupportCampInfoRsp getRspProxy() {
                return new SupportCampInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getSupportCampInfo";
            }
        }

    }
}
