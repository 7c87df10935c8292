/*
 * Implements BadgeApi with two remote calls through NS.get(BadgeWupApi.class), each subscribed on
 * the io scheduler and bound through RxLife to this manager's lifecycle. loadCustomBadgeBaseInfo
 * passes the common fans badge info to AppResManager, sets AppResourceHelper.limit and rebuilds
 * NobleProperties.pid2BadgeBean. getBadgeItem records the current user's super-fans flag in
 * NobleProperties.superFansPermission. Both observers ignore errors, so a failed call leaves the
 * shared state as it was.
 */
package com.duowan.live.noble;

import android.text.TextUtils;

import com.duowan.HUYA.BadgeItemReq;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.CommonBadgeBaseInfo;
import com.duowan.HUYA.CustomBadgeBaseInfo;
import com.duowan.HUYA.CustomBadgeIconBase;
import com.duowan.HUYA.CustomBadgeLogoReq;
import com.duowan.HUYA.CustomBadgeLogoRsp;
import com.duowan.HUYA.GetCustomBadgeBaseInfoReq;
import com.duowan.HUYA.GetCustomBadgeBaseInfoRsp;
import com.duowan.auk.util.L;
import com.duowan.live.data.NobleProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.service.IManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.noble.AppResManager;
import com.dallevex.noble.AppResourceHelper;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

public class BadgeApiImpl extends IManager implements BadgeApi {

    @Override
    public void loadCustomBadgeBaseInfo() {
        GetCustomBadgeBaseInfoReq req = new GetCustomBadgeBaseInfoReq();
        req.tId = BaseApi.getUserId();

        // Runs the request on an io thread; RxLife disposes the subscription when this manager's
        // lifecycle ends, so a late response is dropped.
        NS.get(BadgeWupApi.class).getCustomBadgeBaseInfo(req)
                .subscribeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<GetCustomBadgeBaseInfoRsp>() {
                    @Override
                    public void onNext(GetCustomBadgeBaseInfoRsp rsp) {
                        if (rsp == null) {
                            return;
                        }
                        L.info("getCustomBadgeBaseInfo onResponse: " + rsp);
                        CommonBadgeBaseInfo commonBadge = rsp.tCommonBadge;
                        AppResManager.getInstance().loadFansBadge(commonBadge, BadgeApiImpl.this);

                        // The server's maximum badge level is published through a static field on
                        // AppResourceHelper.
                        AppResourceHelper.limit = rsp.iMaxBadgeLevel;
                        Map<Long, NobleProperties.BadgeBean> data = new HashMap<>();
                        CustomBadgeBaseInfo customBadge = rsp.tCustomBadge;
                        for (CustomBadgeIconBase base : customBadge.vBadgeBase) {
                            for (Long id : base.vBadgeId) {
                                // A bean is stored when the group has its own icon or the shared
                                // floor-astrict URL is set; e.g. with sFloorAstrict non-empty,
                                // every id in every group gets a bean even if sIcon is empty.
                                if (!TextUtils.isEmpty(base.sIcon) || !TextUtils.isEmpty(customBadge.sFloorAstrict)) {
                                    NobleProperties.BadgeBean bean = new NobleProperties.BadgeBean();
                                    // Level, SF and floor URLs come from the shared
                                    // CustomBadgeBaseInfo, while the icon and both controls come
                                    // from the group, so ids in one group share the same values.
                                    bean.mLevelUrl = customBadge.sLevelUrl;
                                    bean.mSFUrl = customBadge.sSFUrl;
                                    bean.mFloorAstrictUrl = customBadge.sFloorAstrict;
                                    bean.sIconUrl = base.sIcon;
                                    bean.tIconControl = base.tControl;
                                    bean.tFloorControl = base.tFloorControl;
                                    MapUtils2.put(data, id, bean);
                                }
                            }
                        }
                        // Clearing before copying replaces the whole map, so ids absent from this
                        // response no longer have a bean.
                        MapUtils2.clear(NobleProperties.pid2BadgeBean);
                        MapUtils2.putAll(NobleProperties.pid2BadgeBean, data);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    @Override
    public void getBadgeItem() {
        BadgeItemReq req = new BadgeItemReq();
        req.tUserId = BaseApi.getUserId();
        // lPid is the login uid, the same key under which onNext stores the flag.
        req.lPid = LoginApi.getUid();

        NS.get(BadgeWupApi.class).getBadgeItem(req)
                .subscribeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<BadgeItemRsp>() {
                    @Override
                    public void onNext(BadgeItemRsp rsp) {
                        L.info("getBadgeItem, resp=" + rsp.toString());
                        Map<Long, Boolean> permission = NobleProperties.superFansPermission.get();
                        if (rsp.tSuperFansConfig != null) {
                            // Stored as true only when iSFFlag equals 1, e.g. 0 or 2 gives false;
                            // without tSuperFansConfig the map is left unchanged.
                            MapUtils2.put(permission, LoginApi.getUid(), rsp.tSuperFansConfig.iSFFlag == 1);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }


    /**
     * Each function targets its own servant: getCustomBadgeLogo on revenueui,
     * getCustomBadgeBaseInfo on wupui and getBadgeItem on liveui.
     */
    @NSApi(WupProtocol.class)
    public interface BadgeWupApi {
        String REVENUE_SERVANT_NAME = "revenueui";
        String GET_GUSTOM_BADGE_LOGO = "getCustomBadgeLogo";
        String GAME_LIVE_SERVER_NAME = "liveui";

        @WupFunc(servant = REVENUE_SERVANT_NAME, value = GET_GUSTOM_BADGE_LOGO)
        Observable<CustomBadgeLogoRsp> getCustomBadgeLogo(CustomBadgeLogoReq req);

        @WupFunc(servant = "wupui", value = "getCustomBadgeBaseInfo")
        Observable<GetCustomBadgeBaseInfoRsp> getCustomBadgeBaseInfo(GetCustomBadgeBaseInfoReq req);

        @WupFunc(servant = GAME_LIVE_SERVER_NAME, value = "getBadgeItem")
        Observable<BadgeItemRsp> getBadgeItem(BadgeItemReq req);
    }
}
