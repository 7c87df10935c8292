/*
 * Shows H5 banners for the live room by turning each banner push into a filled-in HTML page. The
 * push service delivers uri 6291 notices to onCastPush. onBannerPush gates them on the
 * dynamic-config flag, the device-model ban list and null. showBannerById then asks BannerLoader
 * for the banner's local directory, fills its index.html through BannerParser and posts a
 * BannerEvent.ShowH5Banner. BannerLoader's banner list is requested 3 s after start, and again on
 * each live-info dispatch unless a query or download is still running. The test helpers build
 * fixed channel infos and notices for exercising the same display path.
 */
package com.duowan.kiwi.livecommonbiz.impl.newbanner;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BannerNotice;
import com.duowan.HUYA.PresenterChannelInfo;
import com.duowan.HUYA.PushBannerNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.livecommonbiz.api.BannerEvent;
import com.duowan.kiwi.livecommonbiz.api.IBannerModule;
import com.duowan.kiwi.livecommonbiz.impl.newbanner.helper.BannerLoader;
import com.duowan.kiwi.livecommonbiz.impl.newbanner.helper.BannerParser;
import com.duowan.kiwi.livecommonbiz.impl.wupfunction.WupFunction.RevenueWupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@Service
public class BannerModule extends AbsXService implements IPushWatcher, IBannerModule, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "BannerModule";
    /**
     * Written only by onDynamicConfig and read only by onBannerPush, so showOnlineBanner and
     * showTestBanner are not gated by it.
     */
    public boolean mEnabled = true;
    /**
     * Device models that never show pushed banners; matched against SystemInfoUtils.getModel() and
     * filled in onStart.
     */
    public List<String> mBanModels = new ArrayList<>(1);
    /**
     * Owns the banner list, the download state and the id-to-item cache that showBannerById and
     * onLivingInfoDispatched rely on.
     */
    public BannerLoader mBannerLoader = new BannerLoader();

    /**
     * Fixed ids used only by createTestChannelInfo, createTestNotice and showOnlineBanner.
     */
    public static final long TestTopSid1 = 82911092L;
    public static final long TestSubSid1 = 2319554104L;
    public static final long TestUid1 = 988863197L;
    public static final long TestBannerId1 = 149L;

    public static final long TestTopSid2 = 81379676L;
    public static final long TestSubSid2 = 81379676L;
    public static final long TestUid2 = 1601053087L;
    public static final long TestBannerId2 = 163L;


    @Override
    public void onCastPush(int uri, Object object) {
        // Only uri 6291 is handled, the one onStart registers with BannerNotice.class, so the cast
        // matches the registered type; other uris fall through silently.
        switch (uri) {
            case 6291:
                onBannerPush((BannerNotice) object);
                break;
        }
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        if (result == null) {
            return;
        }
        String value = result.get("config_h5_banner");
        // A missing key leaves banners enabled; any present value other than "1" disables them,
        // e.g. "0" or "" gives false.
        mEnabled = value == null || value.equals("1");
        KLog.info(TAG, "setConfigEnabled >> %b", mEnabled);
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        // A request arriving during QUERYING or DOWNLOADING is dropped, not queued, so two list
        // queries never overlap.
        if (mBannerLoader.isTaskRunning()) {
            KLog.info(TAG, "task is loading, refuse to add");
        } else {
            mBannerLoader.requestBannerList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the push proto first, so banner notices can arrive before the first list load;
        // they then log "not downloaded" until the loader has cached the item.
        ServiceCenter2.getService(ITransmitService.class)
                .pushService()
                .regCastProto(this, 6291, BannerNotice.class);
        ListUtils.add(mBanModels, "M355");
        // The first list load runs 3000 ms after start on the main thread, without checking
        // isTaskRunning.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mBannerLoader.requestBannerList();
            }
        }, 3000);
        // Registered with Priority.Middle; onStop must remove with that same priority.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(
                this, Priority.Middle, WorkThread.Child, "横幅：BannerModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, Priority.Middle);
        ServiceCenter2.getService(ITransmitService.class)
                .pushService()
                .unRegCastProto(this);
    }

    private void onBannerPush(BannerNotice notice) {
        // Checks run in a fixed order: config flag, banned model, then null notice. Each failure
        // logs and drops the push.
        if (!mEnabled) {
            KLog.error(TAG, "[onBannerPush] unable to accept any banner");
            return;
        }
        if (ListUtils.contains(mBanModels, SystemInfoUtils.getModel())) {
            KLog.error(TAG, "[onBannerPush] unable for %s", SystemInfoUtils.getModel());
            return;
        }

        if (notice == null) {
            KLog.error(TAG, "[onBannerPush] null banner notice!");
            return;
        }
        printPushNotice(notice);
        // notice.mParam may be null or empty, in which case the template text is shown without
        // substitution.
        showBannerById(notice.lBannerId, notice.mParam, notice.tChInfo);
    }

    private void printPushNotice(@NonNull BannerNotice notice) {
        StringBuilder sb = new StringBuilder();
        Map<String, String> param = notice.mParam;
        // Each parameter is logged as one "key=value" line; an absent map logs only the id.
        if (param != null && !param.isEmpty()) {
            for (String key : MapUtils.keySet(param)) {
                sb.append(key);
                sb.append("=");
                sb.append(MapUtils.get(param, key, ""));
                sb.append("\n");
            }
        }
        KLog.info(TAG, "[onBannerPush] notice >> id = %d\n%s", notice.lBannerId, sb.toString());
    }

    /**
     * useFirst picks between two fixed channel infos with different screen and source types.
     */
    private PresenterChannelInfo createTestChannelInfo(boolean useFirst) {
        PresenterChannelInfo info = new PresenterChannelInfo();
        if (useFirst) {
            info.lUid = TestUid1;
            info.lTid = TestTopSid1;
            info.lSid = TestSubSid1;
            info.iScreenType = 1;
            info.iSourceType = 0;
        } else {
            info.lUid = TestUid2;
            info.lTid = TestTopSid2;
            info.lSid = TestSubSid2;
            info.iScreenType = 0;
            info.iSourceType = 6;
        }
        return info;
    }

    /**
     * Static and shared by all instances; its parity decides which test banner createTestNotice
     * builds.
     */
    public static int times = 0;

    private PushBannerNotice createTestNotice() {
        // Both services are dereferenced without null checks, so this needs live info and user
        // info to be available.
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        PushBannerNotice notice = new PushBannerNotice();
        notice.lUid = userBaseInfo.getUid();
        notice.lTid = liveInfo.getSid();
        notice.lSid = liveInfo.getSubSid();
        BannerNotice bn = new BannerNotice();
        Map<String, String> map = new HashMap<>();
        // Tests the value before the increment: the first call sees 0 and builds the second set,
        // the next sees 1 and builds the first set, and so on alternately.
        if ((times++ & 1) == 1) {
            bn.lBannerId = TestBannerId1;
            MapUtils.put(map,"name1", "我是一颗小虎牙");
            MapUtils.put(map,"name2", "傲娇虎牙妹");
            bn.tChInfo = createTestChannelInfo(true);
        } else {
            bn.lBannerId = TestBannerId2;
            MapUtils.put(map,"AttackName", "我是一颗小虎牙");
            MapUtils.put(map,"BeattackName", "傲娇虎牙妹");
            MapUtils.put(map,"Seats", "1024");
            bn.tChInfo = createTestChannelInfo(false);
        }
        bn.mParam = map;
        notice.tNotice = bn;
        return notice;
    }

    @Override
    public void showTestBanner() {
        // Sends the notice as a network-only request; nothing is shown locally by this call.
        new RevenueWupFunction.pushBannerNotice(createTestNotice()) {}.execute(CacheType.NetOnly);
    }

    @Override
    public void showOnlineBanner(boolean useFirst) {
        // Displays directly, skipping the flag and model checks; the id goes through the loader's
        // mapping and null params leave the template unchanged.
        showBannerById(mBannerLoader.getMappedBannerId(TestBannerId2), null, createTestChannelInfo(useFirst));
    }

    private void showBannerById(long bannerId, Map<String, String> param, PresenterChannelInfo info) {
        // Null or empty when the loader has no cached item for this id or its files are not on
        // disk.
        String dir = mBannerLoader.getBannerDirById(bannerId);
        if (TextUtils.isEmpty(dir)) {
            KLog.error(TAG, "[onBannerPush] >> banner(%d) is not downloaded", bannerId);
            return;
        }

        String baseUrl = "file://" + dir + "/";

        String filePath = dir + "/index.html";
        // Text comes from BannerParser's small LRU cache; an empty result means the file was
        // missing or unreadable.
        String text = BannerParser.loadAndReplace(filePath, param);
        if (!TextUtils.isEmpty(text)) {
            // The event is posted before logging; info may be null and is passed on as is.
            ArkUtils.send(new BannerEvent.ShowH5Banner(text, baseUrl, bannerId, info));
            if (info == null) {
                KLog.info(TAG, "[onBannerPush] >> going to show %s (empty channel info)", filePath);
            } else {
                KLog.info(TAG, "[onBannerPush] >> going to show %s (tid = %d, sid = %d, pid = %d)", filePath, info.lTid, info.lSid, info.lUid);
            }
        } else {
            KLog.error(TAG, "[onBannerPush] >> read nothing from %s", filePath);
        }
    }
}
