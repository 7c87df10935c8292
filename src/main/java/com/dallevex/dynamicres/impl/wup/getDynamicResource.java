package com.dallevex.dynamicres.impl.wup;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * 动态资源相关服务
 */
@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface getDynamicResource {

    /**
     * 获取动态ui资源
     */
    @WupRsp(keys = "tRsp", classes = GetDynamicResourceRsp.class)
    NSCall<GetDynamicResourceRsp> getDynamicResource(@WupReq("tReq") GetDynamicResourceReq req);

}
