/*
 * Declares a reactive remote call that sends a banner resource list request to the
 * getBannerResourceList function of the revenueui servant and emits the returned list.
 */
package com.dallevex.banner.wup;

import com.duowan.HUYA.BannerResourceList;
import com.duowan.HUYA.BannerResourceListReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IBannerWup {
    @WupFunc(servant = "revenueui", value = "getBannerResourceList")
    Observable<BannerResourceList> getBannerResourceList(BannerResourceListReq req);
}
