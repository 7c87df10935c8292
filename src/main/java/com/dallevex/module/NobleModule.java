/*
 * Handles server pushes about noble status, guardians, enter notices and resource updates for the
 * live client. onStart clears old pet files, requests resources, and registers this object as
 * watcher for each push URI, and onStop unregisters the same set. onCastPush decodes each payload
 * and dispatches an event through ArkUtils.call. Noble and guardian events are raised only when
 * the push concerns the logged-in user, while enter banners are raised only for other users. Both
 * enter-notice kinds pass through the shared mAdvanceEnterLimit gate first.
 */
package com.dallevex.module;

import com.duowan.HUYA.AdvanceUserEnterNotice;
import com.duowan.HUYA.AppNobleResourceUpdateNotice;
import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.NobleLevelNotice;
import com.duowan.HUYA.NobleNotice;
import com.duowan.HUYA.VipEnterBanner;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.data.NobleProperties;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.live.common.base.feature.AppFeature;
import com.dallevex.noble.AppResManager;

import app.core.EnterBannerHolder;
import app.core.EnterNoticeHandler;
import app.core.ThrottledLogger3;
import app.core.ValueGuard;

public class NobleModule extends ArkModule implements IPushWatcher {

    public static final String TAG = "NobleModule";
    /**
     * One gate shared by both enter-notice pushes; whenever isEnabled() returns false the notice
     * is dropped unparsed and only a throttled log line is written.
     */
    public ValueGuard mAdvanceEnterLimit = new ValueGuard(10);

    //开通贵族push
    private static final int PUSH_CMD1 = 1001;
    /**
     * Routed to onNobleLevelNotice.
     */
    private static final int PUSH_CMD2 = 1006;
    //高级用户进入频道
    private static final int PUSH_CMD3 = 6202;
    //开通守护推送
    private static final int PUSH_CMD4 = 1020001;
    //VIP用户进入频道广播
    private static final int PUSH_CMD5 = 6110;

    /**
     * Pet and activity-effect resources are requested only when preloading is not skipped; the
     * noble resource request is made in every case.
     */
    private void loadNobleResource() {
        L.info(TAG, "loadNobleResource");

        if (!AppFeature.skipResourcePreload) {
            AppResManager.getInstance().requestPetResource(this);
            AppResManager.getInstance().requestActivityEffect(this);
        }

        AppResManager.getInstance().requestNobleResource(this);
    }

    /**
     * parseJce can yield null here, which the null check treats the same as a notice without
     * tNobleInfo: log an error and stop.
     */
    private void onNewNobleNotice(byte[] data) {
        NobleNotice notice = WupHelper.parseJce(data, new NobleNotice());
        NobleBase info = (null != notice ? notice.tNobleInfo : null);
        if (info == null) {
            L.error(TAG, "onNewNobleNotice info == null");
            return;
        }

        ThrottledLogger3.logFormatThrottled("onNewNobleNotice", 1000,
                TAG,
                "onNewNobleNotice sid=%d, uid=%d, pid=%d, nick=%s, pNick=%s, level=%d, openFlag=%d, months=%d",
                info.lSid, info.lUid, info.lPid, info.sNickName, info.sPNickName,
                info.iLevel, info.iOpenFlag, info.iMonths);

        NobleLevelInfo levelInfo = info.tLevel;
        // A level info with attribute type 66 makes the level be overwritten to 7 before dispatch,
        // so listeners see 7 rather than the pushed level.
        if (levelInfo != null && levelInfo.iAttrType == 66) {
            info.iLevel = 7;
        }

        // Dispatched only when lPid equals the logged-in uid; pushes about other users are logged
        // and dropped.
        if (info.lPid == LoginApi.getUid()) {
            ArkUtils.call(new CommonNobleCallback.NobleNoticeWithTime(notice, LoginApi.getUid()));
        }
    }

    /**
     * Decodes with readFrom directly instead of parseJce, then wraps the NobleBase in a fresh
     * NobleNotice so listeners receive the same NobleNoticeWithTime event as for a new noble.
     */
    private void onNobleLevelNotice(byte[] data) {
        NobleLevelNotice notice = new NobleLevelNotice();
        notice.readFrom(new JceInputStream(data));
        NobleBase info = notice.tNobleInfo;
        if (info == null) {
            L.error(TAG, "onNobleLevelNotice info == null");
            return;
        }
        L.info(TAG, "onNobleLevelNotice sid=%d, uid=%d, pid=%d, nick=%s, pNick=%s, level=%d, openFlag=%d, months=%d,iAttrType=%d",
                LoginApi.getUid(), info.lUid, info.lPid, info.sNickName, info.sPNickName, info.iLevel, info.iOpenFlag, info.iMonths, info.tLevel != null ? info.tLevel.iAttrType : 0);

        NobleLevelInfo levelInfo = info.tLevel;
        // Same override as onNewNobleNotice: attribute type 66 forces level 7.
        if (levelInfo != null && levelInfo.iAttrType == 66) {
            info.iLevel = 7;
        }
        NobleNotice noticeWrapper = new NobleNotice();
        noticeWrapper.tNobleInfo = info;
        // With tLevel present, sName becomes a string resource when the attribute type is 66 and
        // an empty string otherwise. With tLevel null the pushed sName is kept.
        info.sName = info.tLevel != null ? (info.tLevel.iAttrType == 66 ? ArkValue.gContext.getResources().getString(2131823337) : "") : info.sName;
        if (info.lPid == LoginApi.getUid()) {
            ArkUtils.call(new CommonNobleCallback.NobleNoticeWithTime(noticeWrapper, LoginApi.getUid()));
        }
    }

    @Override
    public void onCastPush(int iUri, byte[] data) {
        switch (iUri) {
            case PUSH_CMD1:
                onNewNobleNotice(data);
                break;
            case PUSH_CMD2:
                onNobleLevelNotice(data);
                break;
            case PUSH_CMD3:
                //高级用户进入频道
                if (!mAdvanceEnterLimit.isEnabled()) {
                    ThrottledLogger3.logThrottled(AdvanceUserEnterNotice.class.getSimpleName(), 10000,
                            TAG, "AdvanceUserEnter too much");
                    break;
                }
                AdvanceUserEnterNotice enterNotice = new AdvanceUserEnterNotice();
                enterNotice.readFrom(new JceInputStream(data));
                // The handler sees every admitted notice, including the user's own, but the banner
                // event below is raised only for other users.
                EnterNoticeHandler.handleAdvanceUserEnter(enterNotice);
                if (enterNotice.lUid != LoginApi.getUid()) {
                    ArkUtils.call(new EnterBannerHolder(enterNotice));
                }
                break;
            case PUSH_CMD4:
                //守护开通广播
                GuardianPresenterInfoNotice guardianNotice = WupHelper.parseJce(data, new GuardianPresenterInfoNotice());
                // Logged before the null check, so a failed parse logs the text "null".
                ThrottledLogger3.logThrottled(GuardianPresenterInfoNotice.class.getSimpleName(), 1000,
                        TAG,
                        "开通守护:" + guardianNotice);
                // Raised only for a guardian notice whose lUid is the logged-in user.
                if (guardianNotice != null && guardianNotice.lUid == LoginApi.getUid()) {
                    ArkUtils.call(new CommonNobleCallback.GuardianInfoNotice(guardianNotice));
                }
                break;
            case PUSH_CMD5:
                //VIP用户进入频道
                if (!mAdvanceEnterLimit.isEnabled()) {
                    ThrottledLogger3.logThrottled(VipEnterBanner.class.getSimpleName(), 10000,
                            TAG, "AdvanceUserEnter too much");
                    break;
                }
                VipEnterBanner vipEnterBanner = new VipEnterBanner();
                vipEnterBanner.readFrom(new JceInputStream(data));
                EnterNoticeHandler.handleVipEnterBanner(vipEnterBanner);
                // Besides coming from another user, the VIP banner needs a non-null
                // vCommEnterBanner before an event is raised.
                if (vipEnterBanner.lUid != LoginApi.getUid() && vipEnterBanner.vCommEnterBanner != null) {
                    ArkUtils.call(new EnterBannerHolder(vipEnterBanner));
                }
                break;
            case 1140000:
                //资源更新通知
                AppNobleResourceUpdateNotice appNotice = WupHelper.parseJce(data, new AppNobleResourceUpdateNotice());
                L.info(TAG, "坐骑资源更新:" + appNotice);
                // Only iUpdate == 1 triggers a refetch, and only the pet resource is requested
                // again.
                if (appNotice != null && appNotice.iUpdate == 1) {
                    AppResManager.getInstance().requestPetResource(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Old pet files are deleted before any new resource request is issued.
        AppResManager.getInstance().deleteOldPetFiles();
        loadNobleResource();

        //注册推送监听
        TransmitService service = TransmitService.getInstance();
        // When TransmitService has no instance, registration is skipped without any error, and
        // this module then receives no pushes.
        if (service != null) {
            service.registerWatcher(this, PUSH_CMD1);
            service.registerWatcher(this, PUSH_CMD2);
            service.registerWatcher(this, PUSH_CMD3);
            service.registerWatcher(this, PUSH_CMD4);
            service.registerWatcher(this, PUSH_CMD5);
            service.registerWatcher(this, 1140000);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        TransmitService service = TransmitService.getInstance();
        // The URI list here must match onStart's registrations, or a watcher stays registered
        // after stop.
        if (service == null) return;
        service.unregisterWatcher(this, PUSH_CMD1);
        service.unregisterWatcher(this, PUSH_CMD2);
        service.unregisterWatcher(this, PUSH_CMD3);
        service.unregisterWatcher(this, PUSH_CMD4);
        service.unregisterWatcher(this, PUSH_CMD5);
        service.unregisterWatcher(this, 1140000);
    }

    /**
     * On logout the shared vipBarList is reset.
     */
    @IASlot
    public void onLogout(LoginEvent.LogoutRest logout) {
        NobleProperties.vipBarList.reset();
    }

}
