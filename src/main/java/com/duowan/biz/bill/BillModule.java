/*
 * Turns bill query events into WUP requests. Each subscriber runs on a background thread, fills a
 * request with the current user id and the query's data, and executes it. The result is posted as
 * an event through ArkUtils.call, carrying true and the response on success, or false and null on
 * error.
 */
package com.duowan.biz.bill;

import com.duowan.HUYA.GetUserCardPackageReq;
import com.duowan.HUYA.GetUserCardPackageResp;
import com.duowan.HUYA.PackageWaterReq;
import com.duowan.HUYA.PackageWaterRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.bill.api.IBillModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import ryxq.CardSourceType;
import ryxq.CardTemplateType;
import app.core.ServiceCenter2;

/**
 * @Description: 卡包相关
 */


@Service
public class BillModule extends AbsXService implements IBillModule {

    /**
     * The card-package request also carries the presenter uid of the current live room and fixed
     * template and source enum values, because the query object itself holds no data.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void queryUserCardPackage(BillInterface.UserCardPackageQuery query) {
        final GetUserCardPackageReq req = new GetUserCardPackageReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.eTempleteType = CardTemplateType.TemplateTypeEnum.getValue();
        req.eSource = CardSourceType.CardSourceEnum.getValue();
        new GameLiveWupFunction.getUserCardPackage(req) {

            @Override
            public void onResponse(GetUserCardPackageResp response, boolean isCache) {
                // isCache is not passed on, so subscribers cannot tell a cached response from a
                // fresh one.
                ArkUtils.call(new BillCallback.UserCardPackageResult(true, response));
            }

            @Override
            public void onError(DataException error) {
                // The DataException is dropped, so subscribers only learn that the call failed.
                ArkUtils.call(new BillCallback.UserCardPackageResult(false, null));
            }
        }.execute();
    }

    /**
     * Month and page index are copied unchanged from the query, so their ranges are whatever the
     * poster supplies.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void queryUserPackageWater(BillInterface.PackageWaterQuery query) {
        final PackageWaterReq req = new PackageWaterReq();
        req.tId = WupHelper.getUserId();
        req.iMonth = query.month;//数据获取月份
        req.iPageIdx = query.pageIndex;//页码
        new GameLiveWupFunction.getUserPackageWater(req) {

            @Override
            public void onResponse(PackageWaterRsp response, boolean isCache) {
                ArkUtils.call(new BillCallback.PackageWaterResult(true, response));
            }

            @Override
            public void onError(DataException error) {
                ArkUtils.call(new BillCallback.PackageWaterResult(false, null));
            }
        }.execute();
    }

}
