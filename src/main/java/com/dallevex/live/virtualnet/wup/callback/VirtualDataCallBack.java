/*
 * Callback for one resource response, or a failure that carries no details.
 */
package com.dallevex.live.virtualnet.wup.callback;

import com.duowan.HUYA.GetVirtualIdolResourceRsp;

public interface VirtualDataCallBack {

    void onResponse(GetVirtualIdolResourceRsp rsp);

    void onFail();
}
