package com.duowan.kiwi.download.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYAUDB.CommRequestHeader;
import com.duowan.HUYAUDB.GetPhoneByUserIdReq;
import com.duowan.HUYAUDB.GetPhoneByUserIdRsp;
import com.duowan.ark.ArkValue;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.taf.jce.JceStruct;

import app.core.ServiceCenter2;

/**
 * Base for requests sent to the "userinfoui" servant, a different backend from the game center
 * classes.
 */
public abstract class WupFunction$UserInfoUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.UserInfoUI {
    @Override
    public String getServantName() {
        return "userinfoui";
    }

    public WupFunction$UserInfoUiWupFunction(Req req) {
        super(req);
    }

    @SuppressLint({"DynamicRule"})
    public static class getPhoneByUserId extends WupFunction$UserInfoUiWupFunction<GetPhoneByUserIdReq, GetPhoneByUserIdRsp> {
        public getPhoneByUserId() {
            super(new GetPhoneByUserIdReq());
            // This base class is typed, so getRequest() needs no cast here, unlike the game center
            // classes.
            GetPhoneByUserIdReq getPhoneByUserIdReq = getRequest();
            // A fresh header is made every time, and the sign, app id and version are set on it
            // before it is sent.
            getPhoneByUserIdReq.header = new CommRequestHeader();
            // The sign and app id come from the login component's UDB helper, so that service must
            // be registered before this is built.
            getPhoneByUserIdReq.header.appSign = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().calculateAppSign();
            getPhoneByUserIdReq.header.appid = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().getAppId();
            // The version code is turned into a string by concatenating it with an empty string,
            // so 1203 becomes "1203".
            getPhoneByUserIdReq.header.appVer = "" + ArkValue.versionCode();
            // Only the numeric uid is sent, not the whole user id object.
            getPhoneByUserIdReq.lUid = WupHelper.getUserId().lUid;
        }

        @Override
        public GetPhoneByUserIdRsp getRspProxy() {
            return new GetPhoneByUserIdRsp();
        }

        @Override
        public String getFuncName() {
            // This name starts with a capital letter, unlike the other function names, and must
            // match the server exactly.
            return "GetPhoneByUserId";
        }
    }
}
