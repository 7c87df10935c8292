/*
 * Declares the two remote calls EmotionModule makes, as WupFunc methods on the wupui servant; each
 * takes a request object and returns an RxJava Observable of its response type. The NSApi
 * annotation ties the interface to WupProtocol.
 */
package com.duowan.live.emotion.impl.model;

import com.duowan.HUYA.GetExpressionEmoticonPackageReq;
import com.duowan.HUYA.GetExpressionEmoticonPackageRsp;
import com.duowan.HUYA.SendExpressionEmoticonReq;
import com.duowan.HUYA.SendExpressionEmoticonRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IEmotionWupApi {

    @WupFunc(value = "getExpressionEmoticonPackage", servant = "wupui")
    Observable<GetExpressionEmoticonPackageRsp> getExpressionEmoticonPackage(GetExpressionEmoticonPackageReq getExpressionEmoticonPackageReq);

    @WupFunc(value = "sendExpressionEmoticon", servant = "wupui")
    Observable<SendExpressionEmoticonRsp> sendExpressionEmoticon(SendExpressionEmoticonReq sendExpressionEmoticonReq);

}
