package com.duowan.kiwi.livecommonbiz.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.BannerResourceListReq;
import com.duowan.HUYA.BannerResourceListRsp;
import com.duowan.HUYA.PushBannerNotice;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * 收益相关
 *
 */
public abstract class WupFunction$RevenueWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.RevenueUi {

    public WupFunction$RevenueWupFunction(Req req) {
        super(req);
    }

    @SuppressLint("DynamicRule")
    public static class getBannerResourceList extends WupFunction$RevenueWupFunction<BannerResourceListReq, BannerResourceListRsp> {

        /**
         * Sends the user id read at construction, with terminal type 2 on every request.
         */
        public getBannerResourceList() {
            super(new BannerResourceListReq());
            getRequest().tUserId= WupHelper.getUserId();
            getRequest().iTerminalType = 2;
        }

        @Override
        public BannerResourceListRsp getRspProxy() {
            return new BannerResourceListRsp();
        }

        @Override
        public String getFuncName() {
            return "getBannerResourceList";
        }
    }

    @SuppressLint("DynamicRule")
    public static class pushBannerNotice extends WupFunction$RevenueWupFunction<PushBannerNotice, PushBannerNotice> {

        /**
         * The caller's object itself becomes the request, and its tUserId is overwritten. The
         * response is decoded into a new PushBannerNotice.
         */
        public pushBannerNotice(PushBannerNotice obj) {
            super(obj);
            getRequest().tUserId= WupHelper.getUserId();
        }

        @Override
        public PushBannerNotice getRspProxy() {
            return new PushBannerNotice();
        }

        @Override
        public String getFuncName() {
            return "pushBannerNotice";
        }
    }

    /**
     * Every function under this base is sent to the "revenueui" servant.
     */
    @Override
    public String getServantName() {
        return "revenueui";
    }
}
