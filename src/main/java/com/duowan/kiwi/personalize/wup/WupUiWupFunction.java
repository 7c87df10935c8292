/*
 * Base for requests to the wupui servant. Each nested subclass fills its request struct in its
 * constructor, returns a fresh response struct from getRspProxy, and names the remote function.
 * Callers subclass anonymously to override onResponse and onError, then call execute, as
 * PersonalizeModule does.
 */
package com.duowan.kiwi.personalize.wup;

import com.duowan.HUYA.GetPersonalizedRecommendSwitchReq;
import com.duowan.HUYA.GetPersonalizedRecommendSwitchRsp;
import com.duowan.HUYA.SetPersonalizedRecommendSwitchReq;
import com.duowan.HUYA.SetPersonalizedRecommendSwitchRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.hal.IHal;
import com.duowan.taf.jce.JceStruct;

import app.core.ServiceCenter2;

/**
 * wupui 服务的请求基类
 */
public abstract class WupUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

    public WupUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // Both nested requests inherit this servant name and differ only in function name and
        // payload.
        return "wupui";
    }

    public static class GetPersonalizedRecommendSwitch extends WupUiWupFunction<GetPersonalizedRecommendSwitchReq, GetPersonalizedRecommendSwitchRsp> {

        public GetPersonalizedRecommendSwitch() {
            super(new GetPersonalizedRecommendSwitchReq());

            // The fields are set after super, on the request object that was passed up.
            GetPersonalizedRecommendSwitchReq req = getRequest();
            req.tId = WupHelper.getUserId();
            // The get request carries the user id and the device guid from IHal. The set request
            // sends only the user id and the flag.
            req.sGuid = ServiceCenter2.getService(IHal.class).getGuid();
        }

        @Override
        public GetPersonalizedRecommendSwitchRsp getRspProxy() {
            return new GetPersonalizedRecommendSwitchRsp();
        }

        @Override
        public String getFuncName() {
            return "getPersonalizedRecommendSwitch";
        }
    }

    public static class SetPersonalizedRecommendSwitch extends WupUiWupFunction<SetPersonalizedRecommendSwitchReq, SetPersonalizedRecommendSwitchRsp> {

        public SetPersonalizedRecommendSwitch(boolean state) {
            super(new SetPersonalizedRecommendSwitchReq());

            SetPersonalizedRecommendSwitchReq req = getRequest();
            req.tId = WupHelper.getUserId();
            // true becomes 1 and false becomes 0, matching the iFlag == 1 check PersonalizeModule
            // applies to get responses.
            req.iFlag = state ? 1 : 0;
        }

        @Override
        public SetPersonalizedRecommendSwitchRsp getRspProxy() {
            return new SetPersonalizedRecommendSwitchRsp();
        }

        @Override
        public String getFuncName() {
            return "setPersonalizedRecommendSwitch";
        }
    }


}
