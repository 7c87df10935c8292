package com.dallevex.mtp.dynamicconfig.protocol;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupServant;

import app.core.HynsWupProtocol;

/**
 * 动态配置中心的 WUP 接口
 */
@NSApi(HynsWupProtocol.class)
@WupServant("mobileui")
public interface ConfigCenter {

    @WupFunc("getConfig")
    NSCall<GetConfigRsp> getConfig(GetConfigReq req);
}
