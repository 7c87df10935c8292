/*
 * Callback that delivers four responses in a single onResponse call (resource, common resource,
 * resource config and random switchable actor), or signals failure through onFail with no error
 * details.
 */
package com.dallevex.live.virtualnet.wup.callback;

import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;

public interface IVirtualDataCombineCallBack {

    void onResponse(GetVirtualIdolResourceRsp rsp, GetVirtualIdolCommResourceRsp rsp2,
                    GetVirtualIdolResourceConfigRsp configRsp, GetVirtualIdolRandomSwitchableActorRsp rsp3);

    void onFail();
}
