package com.duowan.kiwi.gamecenter.impl.wupfunction;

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
 * wup协议接口
 */
public abstract class WupFunction$UserInfoUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp> implements WupConstants.UserInfoUI {

    /**
     * Requests in this class send to the user info servant.
     */
    public WupFunction$UserInfoUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "userinfoui";
    }

    @SuppressLint("DynamicRule")
    public static class getPhoneByUserId extends WupFunction$UserInfoUiWupFunction<GetPhoneByUserIdReq, GetPhoneByUserIdRsp> {

        public getPhoneByUserId() {
            super(new GetPhoneByUserIdReq());

            // Unlike the game center requests, this one sends a header struct and only the numeric
            // lUid, not the full user id.
            GetPhoneByUserIdReq req = getRequest();
            CommRequestHeader header = new CommRequestHeader();
            // The login component is looked up twice; both the sign and the app id come from its
            // UDB net helper.
            header.appSign = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().calculateAppSign();
            header.appid = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().getAppId();
            // The version code is sent as a decimal string.
            header.appVer = ArkValue.versionCode() + "";
            req.header = header;
            req.lUid = WupHelper.getUserId().lUid;
        }

        @Override
        public GetPhoneByUserIdRsp getRspProxy() {
            return new GetPhoneByUserIdRsp();
        }

        @Override
        public String getFuncName() {
            // The server method name starts with a capital letter, unlike the other method names
            // here.
            return "GetPhoneByUserId";
        }
    }
}
