/*
 * Fetches the multi-person PK panel info and delivers the result through the given CallbackFun.
 */
package com.dallevex.live.multipk.api;

import com.duowan.live.common.CallbackFun;

public interface IMultiPkService {

    /**
     * 获取多人pk 信息
     */
    void getMultiPKPanelInfo(CallbackFun callbackFun);

}
