package com.duowan.kiwi.props.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetSuperFansCardReq;
import com.duowan.HUYA.GetSuperFansCardRsp;
import com.duowan.HUYA.SupportCampInfoReq;
import com.duowan.HUYA.SupportCampInfoRsp;
import com.duowan.HUYA.UserSupportCampReq;
import com.duowan.HUYA.UserSupportCampRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "revenueui" servant; subclasses give only the function name and the
 * response type.
 */
public abstract class WupFunction$RevenueWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.RevenueUi {

    public WupFunction$RevenueWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "revenueui";
    }

    public static class GetSuperFansCard extends WupFunction$RevenueWupFunction<GetSuperFansCardReq, GetSuperFansCardRsp> {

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
    public static class getUserSupportInfo extends WupFunction$RevenueWupFunction<UserSupportCampReq, UserSupportCampRsp> {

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
    public static class getSupportCampInfo extends WupFunction$RevenueWupFunction<SupportCampInfoReq, SupportCampInfoRsp> {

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
