/*
 * Declares the single remote call that fetches H5 activity info from the ActivityUIServer servant.
 * The two strings feed the annotation, so they must remain compile-time constants.
 */
package com.duowan.live.live.living.h5activity.wup;

import com.duowan.HUYA.H5ActivityInfoReq;
import com.duowan.HUYA.H5ActivityInfoRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(value = WupProtocol.class)
public interface IH5ActivityWup {

    String HUYA_Activity_SERVANT_NAME = "ActivityUIServer";

    String GET_H5_ACTIVITY_INFO = "getH5ActivityInfo";

    @WupFunc(servant = HUYA_Activity_SERVANT_NAME, value = GET_H5_ACTIVITY_INFO)
    Observable<H5ActivityInfoRsp> getH5ActivityInfo(H5ActivityInfoReq req);
}
