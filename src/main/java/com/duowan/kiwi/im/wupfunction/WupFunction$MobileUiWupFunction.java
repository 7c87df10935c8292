package com.duowan.kiwi.im.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetSettingFlagsReq;
import com.duowan.HUYA.GetSettingFlagsRsp;
import com.duowan.HUYA.SetSettingFlagsReq;
import com.duowan.HUYA.SetSettingFlagsRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for requests sent to the "mobileui" servant; each subclass supplies only the function name
 * and an empty response to decode into.
 */
public abstract class WupFunction$MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {
        /**
         * Page size of 20 for presenter video lists; nothing in this class reads it.
         */
        public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

        @Override
        public String getServantName() {
            return "mobileui";
        }

        public WupFunction$MobileUiWupFunction(Req t) {
            super(t);
        }

        @SuppressLint("DynamicRule")
        public static class getSettingFlags extends WupFunction$MobileUiWupFunction<GetSettingFlagsReq, GetSettingFlagsRsp> {
            public getSettingFlags() {
                super(new GetSettingFlagsReq());
                getRequest().tUserId = WupHelper.getUserId();
            }

            @Override
            public GetSettingFlagsRsp getRspProxy() {
                return new GetSettingFlagsRsp();
            }

            @Override
            public String getFuncName() {
                return "getSettingFlags";
            }
        }

        @SuppressLint("DynamicRule")
        public static class setSettingFlags extends WupFunction$MobileUiWupFunction<SetSettingFlagsReq, SetSettingFlagsRsp> {

            public setSettingFlags(SetSettingFlagsReq setSettingFlagsReq) {
                super(setSettingFlagsReq);
            }

            @Override
            public SetSettingFlagsRsp getRspProxy() {
                return new SetSettingFlagsRsp();
            }

            @Override
            public String getFuncName() {
                return "setSettingFlags";
            }
        }
    }
