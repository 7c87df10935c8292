package com.hysdkproxy;

import com.sydarel.bean.ResShareAppLoginData;
import com.sydarel.inter.IResponseCallBack;
import com.sydarel.msg.response.MsgAuthInfoRes;
import com.sydarel.msg.response.MsgInnerAuthUserInfoRes;

import java.util.Map;

/**
 * Stand-in for the sign-in SDK's access-point proxy (com.hysdkproxy), which no registry serves.
 * There is no access point to connect to, so getting it starts nothing and its requests are
 * answered with no data (null).
 */
public class LoginHYProxy {

    private static final LoginHYProxy INSTANCE = new LoginHYProxy();

    public static LoginHYProxy getInstance() {
        return INSTANCE;
    }

    public void getNotifyAuthInfo(String appId, IResponseCallBack<MsgAuthInfoRes> callBack) {
        callBack.onResponse(null);
    }

    public void getInnerAuthUserInfo(Map<Long, ResShareAppLoginData> uidLoginDatas, IResponseCallBack<MsgInnerAuthUserInfoRes> callBack) {
        callBack.onResponse(null);
    }
}
