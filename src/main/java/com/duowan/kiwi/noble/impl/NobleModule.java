/*
 * Tracks the logged-in user's noble membership and turns noble level and attribute codes into
 * drawables, colors, file paths and animation loads, most of them handled by helper classes and
 * resource managers. onStart creates mNobleProperties, asks for noble info if a user is logged in,
 * checks the asset list 2.5 seconds later, registers for push type 1005, applies the current
 * dynamic config, and joins the live-info dispatchers. Noble info is stored in mNobleProperties
 * from the getNobleInfo response and from push notices, and is cleared on logout. Assets that are
 * missing are downloaded, and failed downloads are queued in a static list. Each live-info
 * dispatch retries the failed asset query and the failed downloads. A nested converter keeps a
 * uid-to-resource-id map that a batch request reloads.
 */
package com.duowan.kiwi.noble.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BatchGetURIPacket;
import com.duowan.HUYA.BatchGetURIReq;
import com.duowan.HUYA.BatchGetURIRsp;
import com.duowan.HUYA.DIYMountsDescription;
import com.duowan.HUYA.GetAppNobleResourceListReq;
import com.duowan.HUYA.GetAppNobleResourceItem;
import com.duowan.HUYA.GetAppNobleResourceListRsp;
import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.NobleInfoRsp;
import com.duowan.HUYA.NobleLevelAttr;
import com.duowan.HUYA.NobleNotice;
import com.duowan.HUYA.UserCardDiyList;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.props.noble.NobleWupFunction;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.noble.api.entity.ActivityEffectItem;
import com.duowan.kiwi.noble.api.entity.AnchorCertifyLabelPath;
import com.duowan.kiwi.noble.api.event.NobleEvents;
import com.duowan.kiwi.noble.impl.barrage.NobleBarrageObserver;
import com.duowan.kiwi.noble.impl.data.NobleProperties;
import com.duowan.kiwi.noble.impl.download.NobleDownloadManager;
import com.duowan.kiwi.noble.impl.download.item.BaseNobleResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.SuperVipResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.VirtualRoomStartResDownloadItem;
import com.duowan.kiwi.noble.impl.download.manager.AnchorCertifyLabelResMgr;
import com.duowan.kiwi.noble.impl.download.manager.DIYMountConfigResMgr;
import com.duowan.kiwi.noble.impl.download.manager.FlowPetGuardResMgr;
import com.duowan.kiwi.noble.impl.download.manager.GuardResMgr;
import com.duowan.kiwi.noble.impl.download.manager.MultiscreenAnimResMgr;
import com.duowan.kiwi.noble.impl.download.manager.SuperVipResMgr;
import com.duowan.kiwi.noble.impl.download.manager.VirtualRoomResMgr;
import com.duowan.kiwi.noble.impl.wupfunction.WupFunction;
import com.duowan.kiwi.pay.event.OnFirstRechargeSuccess;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.hysdkproxy.LoginProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.LoginResult;
import app.core.NobleActivityEffectHelper;
import app.core.BigBannerUtil;
import app.core.NobleCardResources;
import app.core.NobleFlowBgLoader;
import app.core.FlowPetResources;
import app.core.NobleMarqueeResLoader;
import app.core.PetAnimLoader;
import app.core.SpecialCardResources;
import app.core.SuperFansAnimationHelper;
import app.core.ServiceCenter2;
import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ColorUtils3;

@Service
public class NobleModule extends AbsXService implements INobleInfo, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "NobleModule";

    /**
     * getMaxRenewMonth returns this for any level outside 1 to 6, so a result of 0 means no
     * renewal limit is defined for that level.
     */
    public static final int INVALID_MAX_RENEW_MONTH = 0;

    /**
     * getNobleH5Url returns the debug constant when ArkValue.isTestEnv() is true and this one
     * otherwise.
     */
    public static final String URL_NOBLE_H5 = "https://noble.platform.example/index.html";
    public static final String URL_NOBLE_H5_DEBUG = "https://noble.platform.example/index.html";

    /**
     * getColorByNobleLevel indexes this array directly by level, so index 0 serves level 0 and the
     * seven entries cover levels 0 through 6.
     */
    public static int[] COLOR_ARRAYS = {-2894893, -8436945, -15230666, -15630649, -1103756, -8388421, -421864};

    /**
     * Holds the current user's NobleInfo and the view bindings; it is created in onStart, so no
     * method that reads it may run before onStart.
     */
    public NobleProperties mNobleProperties;
    /**
     * Static queue of downloads that failed; doUpdateNobleAssets' listener appends to it and
     * onLivingInfoDispatched resubmits and empties it.
     */
    public static LinkedList<BaseNobleResDownloadItem> mFailureDownloadItem = new LinkedList<>();

    /**
     * Dynamic-config key read by onDynamicConfig; when the key is absent the default of 1 applies.
     */
    public static final String SUPPORT_NOBLE_PET_ANIMATION = "SupportNoblePetAnimation";
    public static final int SUPPORT_NOBLE_PET_ANIMATION_DEFAULT = 1;
    /**
     * isSupportNoblePetAnimation is true only while this equals 1, so any other configured value
     * turns pet animation support off.
     */
    public int mSupportNoblePetAnimation = SUPPORT_NOBLE_PET_ANIMATION_DEFAULT;

    /**
     * Set by the error callback of checkNobleAssetsUrl and reset just before each new request;
     * while it is true, live-info dispatches retry the query.
     */
    public boolean mQueryFailed = false;
    /**
     * Retry budget for failed asset queries. onLivingInfoDispatched tests the value before the
     * decrement: starting from 3, retries happen at 3, 2 and 1, and the value then reads 0 and
     * fails. The && short-circuits, so the count drops only while mQueryFailed is true.
     */
    public int mRetryQueryCount = 3;

    @Override
    public void onStart() {
        super.onStart();
        // Created before anything else because every noble-info read, write and binding goes
        // through this object.
        mNobleProperties = new NobleProperties();
        queryNobleInfoIfLogin();
        // The asset-list check is posted to the main thread with a 2500 ms delay instead of
        // running inside onStart.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                checkNobleAssetsUrl();
            }
        }, 2500);
        // Push type 1005 is decoded as NobleNotice and reaches onCastPush, which handles only that
        // type.
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1005, NobleNotice.class);
        // Applies the config that is already loaded, so mSupportNoblePetAnimation is correct
        // without waiting for the next IDynamicConfigResult event.
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
        // Registered at Middle priority on a child thread; onStop must pass the same priority to
        // remove the dispatcher.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child,
                "贵族：NobleModule");
    }

    @Override
    public void onStop() {
        // Undoes what onStart set up: event-bus delivery, the 1005 push registration and the
        // dispatcher entry. The dispatcher priority must match the one used in onStart.
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
    }

    @Override
    public boolean isNoble(int nobleLevel) {
        // True only for levels 1 through 6; 0, negative values and 7 or above give false.
        return isLowLevelNoble(nobleLevel) || isHighLevelNoble(nobleLevel);
    }

    @Override
    public boolean isNoble(NobleInfo nobleInfo) {
        if (nobleInfo != null) {
            int status = nobleInfo.iNobleStatus;
            int level = nobleInfo.iNobleLevel;
            if ((status == 2 || status == 3) && level > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSuperGod(int nobleLevel, int noblePet) {
        return nobleLevel == 6 && noblePet == 66;
    }

    @Override
    public boolean isHighLevelNoble(int nobleLevel) {
        return ((nobleLevel == 4)
                || (nobleLevel == 5)
                || (nobleLevel == 6));
    }

    private boolean isLowLevelNoble(int nobleLevel) {
        return ((nobleLevel == 2)
                || (nobleLevel == 1)
                || (nobleLevel == 3));
    }

    @Override
    public String getNobleH5Url() {
        if (ArkValue.isTestEnv())
            return URL_NOBLE_H5_DEBUG;
        else
            return URL_NOBLE_H5;
    }

    @Override
    public String buildNobleH5Url(String url) {
        return LoginProxy.getInstance().getLgnJumpUrl("login.platform.example", "",
                LoginProxy.getInstance().getBusinessUrl(url, "", ArkValue.versionName(), ""), "platform.example");
    }

    @Override
    public boolean currentIsNoble() {
        NobleInfo nobleInfo = getCurrentNobleInfo();
        if (nobleInfo != null) {
            int nobleStatus = nobleInfo.iNobleStatus;
            int nobleLevel = nobleInfo.iNobleLevel;
            return (nobleStatus == 2
                    || nobleStatus == 3)
                    && nobleLevel > 0;
        }
        return false;
    }

    @Override
    public NobleInfo getCurrentNobleInfo() {
        return mNobleProperties.getCurrentNobleInfo();
    }

    @Override
    public void queryNobleInfo(long uid) {
        getNobleInfo(uid);
    }

    @Override
    public long getNobleValidDate() {
        NobleInfo nobleInfo = getCurrentNobleInfo();
        return null != nobleInfo ? nobleInfo.lValidDate : 0L;
    }

    @Override
    public int getNobleLevel() {
        NobleInfo nobleInfo = getCurrentNobleInfo();
        if (nobleInfo == null)
            return 0;
        int status = nobleInfo.iNobleStatus;
        if (((status == 2)
                || (status == 3)))
            return nobleInfo.iNobleLevel;
        return 0;
    }

    @Override
    public int getCurrentNobleLevel() {
        NobleInfo nobleInfo = mNobleProperties.getCurrentNobleInfo();
        if (nobleInfo == null)
            return 0;
        int status = nobleInfo.iNobleStatus;
        int level = nobleInfo.iNobleLevel;
        if (level > 0 && ((status == 2)
                || (status == 3))) {
            return level;
        }
        return 0;
    }

    @Override
    public boolean isCurrentUserNoble() {
        NobleInfo nobleInfo = getCurrentNobleInfo();
        if (nobleInfo == null) {
            return false;
        }
        int status = nobleInfo.iNobleStatus;
        return isNoble(nobleInfo.iNobleLevel)
                && (status == 2 || status == 3 || status == 4);
    }

    @Override
    public boolean isCurrentUserSuperGod() {
        NobleInfo nobleInfo = getCurrentNobleInfo();
        if (nobleInfo == null) {
            return false;
        }
        NobleLevelAttr levelAttr = nobleInfo.tLevelAttr;
        if (levelAttr == null) {
            return false;
        }
        return nobleInfo.iNobleStatus != 1
                && nobleInfo.iNobleLevel == 6
                && levelAttr.iAttrStatus != 0
                && levelAttr.iAttrType == 66;
    }

    @Override
    public void getUserCardNobleFrame(int nobleLevel, int attrType, @NotNull IImageLoaderStrategy.DrawableLoadListener displayImageListener) {
        NobleCardResources.loadCardFrame(nobleLevel, attrType, displayImageListener);
    }

    @Override
    public void getUserCardNobleBackground(int nobleLevel, int noblePet, @NonNull IImageLoaderStrategy.DrawableLoadListener listener) {
        NobleCardResources.loadCardBackground(nobleLevel, noblePet, listener);
    }

    @Override
    public boolean userCardNobleBackgroundExists(int nobleLevel, int noblePet) {
        return NobleCardResources.isCardFrameExists(nobleLevel, noblePet);
    }

    @Override
    public void loadNobleFlowBg(int nobleLevel, int attrType, int viewType, INobleInfo.LoadAnimationDrawableListener listener) {
        NobleFlowBgLoader.displayFlowBgWithState(nobleLevel, isSuperGod(nobleLevel, attrType), viewType, listener);
    }

    @Override
    public void loadFlowingLightBg(int nobleLevel, int pet, INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        NobleFlowBgLoader.displayFlowBg(nobleLevel, pet, displayImageListener);
    }

    @Override
    public void loadNobleMarqueeBg(int nobleLevel, int pet, int viewType,
                                   INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        NobleMarqueeResLoader.loadMarqueeBackground(nobleLevel, viewType, displayImageListener);
    }

    @Override
    public void loadDIYPetMarqueeBg(int diyId, int nobleLevel, int pet,
                                    INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        NobleMarqueeResLoader.loadMarquee(diyId, pet, displayImageListener);
    }

    @Override
    public void loadGuardMarqueeBg(int type,
                                   INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        NobleMarqueeResLoader.loadGuardBackground(type, displayImageListener);
    }

    @Override
    public void loadGuardMarqueePet(int type,
                                    INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        NobleMarqueeResLoader.loadGuardPet(type, displayImageListener);
    }

    @Override
    public String getGuardFlowPetDir(int level) {
        return FlowPetResources.getFlowPetPath(level);
    }

    @Override
    public String getVirtualRoomStartMp4Path() {
        return VirtualRoomResMgr.INSTANCE.getStartMp4Path();
    }

    @Override
    public boolean isVirtualRoomStartResExist() {
        IResinfoModule service = ServiceCenter2.getService(IResinfoModule.class);
        return service.isResItemExist(new VirtualRoomStartResDownloadItem());
    }

    @Override
    public void loadNewGuardMarqueePet(String guardId, int level, INobleInfo.LoadAnimationDrawableListener listener) {
        FlowPetGuardResMgr.INSTANCE.loadNewGuardMarqueePet(guardId, level, listener);
    }

    @Override
    public String getNewGuardFlowPetDirTarget(String guardId, String target) {
        return FlowPetGuardResMgr.INSTANCE.getTargetDir(guardId, target);
    }

    @Override
    public String getNewGuardFlowPetMP4Dir(String guardId) {
        return getNewGuardFlowPetDirTarget(guardId, FlowPetGuardResMgr.INSTANCE.getGUARD_FLOW_PET());
    }

    @Override
    public String getVipFlowPetDir(int level) {
        return FlowPetResources.getFlowPetEffectPath(level);
    }

    @Override
    public String getWeekRankFlowPetDir(int nobleLevel, int attrType) {
        return FlowPetResources.getFlowPetLevelPath(nobleLevel, attrType);
    }

    @Override
    public String getResIdByUid(long uid) {
        return UserCardResConverter.resIdOf(mUserCardResConverter, uid);
    }

    @Override
    public void loadSuperFansAnimationDrawable(INobleInfo.LoadAnimationDrawableListener listener) {
        SuperFansAnimationHelper.showSuperFansAnimation(listener);
    }

    @Override
    public void loadFansDayAnimationDrawable(INobleInfo.LoadAnimationDrawableListener listener) {
        SuperFansAnimationHelper.showFansDayAnimation(listener);
    }

    @Override
    public void loadBigBannerAnimation(int level, int pet, INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        BigBannerUtil.displayBigBannerAnimation(level, pet, displayImageListener);
    }

    @Override
    public void loadPetAnimation(int level, int pet, INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        PetAnimLoader.loadPetAnimation(level, pet, displayImageListener);
    }

    @Override
    public void getPet(int level, int pet, @NotNull IResinfoModule.LoaderBitmapCallBack<Bitmap> callBack) {
        PetAnimLoader.getPet(level, pet, callBack);
    }

    /**
     * @param nobleLevel 贵族等级
     * @param nobleAttrType 贵族属性类型
     */
    @Override
    public int getNobleBubbleResId(int nobleLevel, int nobleAttrType) {
        int drawableResId = 0;
        switch (nobleLevel) {
            case 1:
                drawableResId = R.drawable.noble_bubble_lvl1_tag01_cn;
                break;
            case 2:
                drawableResId = R.drawable.noble_bubble_lvl2_tag01_cn;
                break;
            case 3:
                drawableResId = R.drawable.noble_bubble_lvl3_tag01_cn;
                break;
            case 4:
                drawableResId = R.drawable.noble_bubble_lvl4_tag01_cn;
                break;
            case 5:
                drawableResId = R.drawable.noble_bubble_lvl5_tag01_cn;
                break;
            case 6:
                if (isSuperGod(nobleLevel, nobleAttrType)) {
                    drawableResId = R.drawable.noble_bubble_lvl6_tag01_cn;
                } else {
                    drawableResId = R.drawable.noble_bubble_lvl670_cn;
                }
                break;
        }
        return drawableResId;
    }

    @Override
    public int getNobleBackgroundResId(int nobleLevel, int nobleAttrType) {
        int drawableResId = 0;
        switch (nobleLevel) {
            case 1:
                drawableResId = R.drawable.noble_native_dialog_background_lvl1_cn;
                break;
            case 2:
                drawableResId = R.drawable.noble_native_dialog_background_lvl2_cn;
                break;
            case 3:
                drawableResId = R.drawable.noble_native_dialog_background_lvl3_cn;
                break;
            case 4:
                drawableResId = R.drawable.noble_native_dialog_background_lvl4_cn;
                break;
            case 5:
                drawableResId = R.drawable.noble_native_dialog_background_lvl5_cn;
                break;
            case 6:
                if (isSuperGod(nobleLevel, nobleAttrType)) {
                    drawableResId = R.drawable.noble_native_dialog_background_lvl6_cn;
                } else {
                    drawableResId = R.drawable.noble_native_dialog_background_lvl670_cn;
                }
                break;
            default:
                drawableResId = R.drawable.noble_native_dialog_background_default_cn;
                break;
        }
        return drawableResId;
    }

    @Override
    public int getNobleIconResId(int nobleLevel, int attrType) {
        int drawableResId = 0;
        switch (nobleLevel) {
            case 1:
                drawableResId = R.drawable.noble_class1mficon_cn;
                break;
            case 2:
                drawableResId = R.drawable.noble_class2mficon_cn;
                break;
            case 3:
                drawableResId = R.drawable.noble_class3mficon_cn;
                break;
            case 4:
                drawableResId = R.drawable.noble_class4mficon_cn;
                break;
            case 5:
                drawableResId = R.drawable.noble_class5mficon_cn;
                break;
            case 6:
                if (isSuperGod(nobleLevel, attrType)) {
                    drawableResId = R.drawable.noble_class6mficon_vip_cn;
                } else {
                    drawableResId = R.drawable.noble_class6mficon_cn;
                }
                break;
        }
        return drawableResId;
    }

    @Override
    public int getColorByNobleLevel(int nobleLevel) {
        // The range check keeps indexing in bounds. For example, level 3 returns COLOR_ARRAYS[3],
        // while level 7 or -1 falls to the noble_default_color resource. ArrayUtils2's own
        // fallback applies only if the lookup at an in-range index fails.
        if (nobleLevel >= 0 && nobleLevel < COLOR_ARRAYS.length) {
            return ArrayUtils2.getInt(COLOR_ARRAYS, nobleLevel, -8947849);

        } else {
            return ColorUtils3.getColor(R.color.noble_default_color);
        }
    }


    @Override
    public int getImmerseNobleBubbleResId(int nobleLevel, int nobleAttrType) {
        int drawableResId = 0;
        switch (nobleLevel) {
            case 1:
                drawableResId = R.drawable.noble_bubble_lvl1_tag01_cn;
                break;
            case 2:
                drawableResId = R.drawable.noble_bubble_lvl2_tag01_cn;
                break;
            case 3:
                drawableResId = R.drawable.noble_bubble_lvl3_tag01_cn;
                break;
            case 4:
                drawableResId = R.drawable.noble_bubble_lvl4_tag01_cn;
                break;
            case 5:
                drawableResId = R.drawable.noble_bubble_lvl5_tag01_cn;
                break;
            case 6:
                if (isSuperGod(nobleLevel, nobleAttrType)) {
                    drawableResId = R.drawable.noble_bubble_lvl6_tag01_cn;
                } else {
                    drawableResId = R.drawable.noble_bubble_lvl670_cn;
                }
                break;
        }
        return drawableResId;
    }

    @Override
    public <V> void bindNobleInfo(V view, ViewBinder<V, NobleInfo> binder) {
        mNobleProperties.bindNobleInfo(view, binder);
    }

    @Override
    public <V> void unBindNobleInfo(V view) {
        mNobleProperties.unBindNobleInfo(view);
    }

    /****
     *
     * @param nobleLevel eg: 5
     * @param nobleAttrType eg:1
     */
    @Override
    public String getPromoteUrl(int nobleLevel, int nobleAttrType) {
        // Returns BigBannerUtil's MP4 path for the level and attribute pair, not an H5 URL.
        return BigBannerUtil.getBigBannerMp4Path(nobleLevel, nobleAttrType);
    }

    @Override
    public String getWebpUrl(int nobleLevel, int nobleAttrType) {
        return BigBannerUtil.getBigBannerWebpPath(nobleLevel, nobleAttrType);
    }

    @Override
    public boolean isActivityAnimResDownloadSuccess() {
        return NobleActivityEffectHelper.isActivated();
    }

    @Override
    public ActivityEffectItem getActivityAnimItem(int id) {
        return NobleActivityEffectHelper.findActivityEffect(id);
    }

    @Override
    public String getActivityAnimPath(int id) {
        return NobleActivityEffectHelper.getActivityEffectPath2(id);
    }

    @Override
    public AnchorCertifyLabelPath getAnchorCertifyLabelPath(String url) {
        return AnchorCertifyLabelResMgr.INSTANCE.getAnchorCertifyPath(url);
    }

    @Override
    public void refreshUserCardMap() {
        mUserCardResConverter.requestDiyIds();
    }

    /**
     * Requests the server's noble resource list, turns each entry into a download item, keeps only
     * the items whose files are not yet on disk, and hands that batch to doUpdateNobleAssets. On
     * error it only sets mQueryFailed for a later retry.
     */
    private void checkNobleAssetsUrl() {
        GetAppNobleResourceListReq req = new GetAppNobleResourceListReq();
        req.tId = WupHelper.getUserId();
        final HttpFunction<GetAppNobleResourceListRsp> function = new WupFunction.WupUIFunction.GetAppNobleResourceList(req) {
            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                mQueryFailed = true;
                KLog.error(TAG, "[checkNobleAssetsUrl] error = %s", e);
            }

            @Override
            public void onResponse(GetAppNobleResourceListRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                Map<String, GetAppNobleResourceItem> resourceList = rsp.mResourceList;
                // An empty or missing resource map is logged and nothing is downloaded.
                if (!FP.empty(resourceList)) {
                    KLog.info(TAG, "[checkNobleAssetsUrl] resourceLisy = %s", resourceList);
                    LinkedList<BaseNobleResDownloadItem> downloadItems = new LinkedList<>();
                    for (Map.Entry<String, GetAppNobleResourceItem> entry : MapUtils.entrySet(resourceList)) {
                        // Entries that NobleDownloadManager cannot map to an item give null and
                        // are skipped.
                        BaseNobleResDownloadItem downloadItem = NobleDownloadManager.getDownloadItem(entry);
                        if (downloadItem != null) {
                            IResinfoModule service = ServiceCenter2.getService(IResinfoModule.class);
                            // Items already on disk are left out, so a repeated check downloads
                            // only what is still missing.
                            if (!service.isResItemExist(downloadItem)) {
                                ListUtils.add(downloadItems, downloadItem);
                                KLog.info(TAG, "[checkNobleAssetsUrl] add download item, url = %s", downloadItem.getUrl());
                            } else {
                                KLog.info(TAG, "[checkNobleAssetsUrl] asset already exists, url = %s", downloadItem.getUrl());
                            }
                        }
                    }

                    // A download is started only when at least one item is missing.
                    if (!FP.empty(downloadItems)) {
                        doUpdateNobleAssets(downloadItems);
                    }

                } else {
                    KLog.warn(TAG, "[checkNobleAssetsUrl] empty map");
                }
            }
        };
        // This is set to false before execute(), so it clears any earlier failure without
        // overwriting an error reported by this request.
        mQueryFailed = false;
        function.execute();
        // The request is also handed to ILiveInfoModule.registerRequest after it has started.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(function);
    }

    /**
     * Passes the batch to the resinfo downloader. Once the whole queue finishes, successes are
     * only logged and each failed item is appended to the static mFailureDownloadItem queue for a
     * later retry. An empty list returns at once.
     */
    private void doUpdateNobleAssets(@NonNull LinkedList<BaseNobleResDownloadItem> downloadItems) {
        if (FP.empty(downloadItems)) {
            KLog.info(TAG, "[doUpdateNobleAssets] downloadItems is empty");
            return;
        }
        IResinfoModule service = ServiceCenter2.getService(IResinfoModule.class);
        service.downloadResItem(downloadItems, new IResDownLoader.DownloadResListener<BaseNobleResDownloadItem>() {
            @Override
            public void onQueueFinished(List<IResDownLoader.Success<BaseNobleResDownloadItem>> successItems,
                                        List<IResDownLoader.Failure<BaseNobleResDownloadItem>> failureItems) {
                if (!FP.empty(successItems)) {
                    for (IResDownLoader.Success<BaseNobleResDownloadItem> successItem : successItems) {
                        // Null entries and entries without an item are skipped, so only real items
                        // are logged or queued.
                        if (successItem != null && successItem.mItem != null) {
                            KLog.info(TAG, "[doUpdateNobleAssets] download  success item, url = %s", successItem.mItem.getUrl());
                        }
                    }
                }

                if (!FP.empty(failureItems)) {
                    for (IResDownLoader.Failure<BaseNobleResDownloadItem> failureItem : failureItems) {
                        if (failureItem != null && failureItem.mItem != null) {
                            KLog.info(TAG, "[doUpdateNobleAssets] add failure download item, url = %s", failureItem.mItem.getUrl());
                            ListUtils.add(mFailureDownloadItem, failureItem.mItem);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCastPush(int type, Object result) {
        // The cast holds because regCastProto mapped type 1005 to NobleNotice in onStart.
        if (1005 == type) {
            onReceiveSelfEnterNotice((NobleNotice) result);
        }
    }

    @Override
    public IBarrageObserver<ByteBuffer> getBarrageObserverForSurfaceView(IBarrageForLiveRoom barrageRoomModel) {
        return new NobleBarrageObserver(barrageRoomModel);
    }

    private void onReceiveSelfEnterNotice(NobleNotice nobleNotice) {
        // The notice is logged only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "DebugForChat-[onReceiveSelfEnterNotice] nobleNotice=%s", nobleNotice);
        }
        // A null notice is ignored and leaves the cached info unchanged.
        if (nobleNotice == null) {
            return;
        }
        NobleBase nobleBase = nobleNotice.tNobleInfo;
        // Only a notice for the logged-in uid is applied. The fields are written into the cached
        // NobleInfo, or a new object if none is cached, and the result is stored in the properties.
        if (nobleBase != null && nobleBase.lUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
            NobleInfo nobleInfo = getCurrentNobleInfo();
            if (nobleInfo == null) {
                nobleInfo = new NobleInfo();
            }
            nobleInfo.lUid = nobleBase.lUid;
            nobleInfo.lPid = nobleBase.lPid;
            nobleInfo.lValidDate = nobleBase.lEndTime;
            nobleInfo.sNobleName = nobleBase.sName;
            nobleInfo.iNobleLevel = nobleBase.iLevel;
            nobleInfo.iNoblePet = nobleBase.iPet;
            nobleInfo.iNobleStatus = nobleBase.iStatus;
            mNobleProperties.setCurrentNobleInfo(nobleInfo);
        }

    }

    @Override
    public int getNobleLevelAttrTypeByNobleInfo(NobleInfo nobleInfo) {
        int lvlAttrType = 0;
        if (null != nobleInfo && null != nobleInfo.tLevelAttr) {
            lvlAttrType = nobleInfo.tLevelAttr.iAttrType;
        }
        return lvlAttrType;
    }

    @Override
    public boolean isNobleJustUseInGetNobleInfo(NobleInfo nobleInfo) {
        if (nobleInfo == null) {
            return false;
        }
        if (!isNoble(nobleInfo.iNobleLevel)) {
            return false;
        }

        long currentTime = System.currentTimeMillis() / 1000;
        KLog.info(TAG, "==isNobleJustUseInGetNobleInfo==>nobleInfo.lValidDate:%s, currentTime:%s",
                nobleInfo.lValidDate, currentTime);
        return nobleInfo.lValidDate > currentTime;
    }

    @Override
    public boolean isUserSpecialCardBgExist(String pid) {
        return SpecialCardResources.hasSpecialCardRes(pid);
    }

    @Override
    public void loadUserSpecialCardBg(String pid, int time, @NotNull final IResinfoModule.LoaderBitmapCallBack<Bitmap> onSuccess) {
        SpecialCardResources.loadCard(pid, time, onSuccess);
    }

    @Override
    public String getMultiscreenCrashAnimPath(boolean isLandscape, boolean isEnglish, boolean hasClanSymbol, int nobleLevel) {
        return MultiscreenAnimResMgr.INSTANCE.getCrashAnimPath(isLandscape, isEnglish, hasClanSymbol, nobleLevel);
    }

    @Override
    public boolean isMultiscreenCrashAnimExist() {
        return MultiscreenAnimResMgr.INSTANCE.isCrashAllAnimExist();
    }

    @Override
    public String getSuperVipEnterAnimPath() {
        return SuperVipResMgr.INSTANCE.getEnterAnimPath();
    }

    @Override
    public boolean isSuperVipResExist() {
        IResinfoModule service = ServiceCenter2.getService(IResinfoModule.class);
        return service.isResItemExist(new SuperVipResDownloadItem());
    }

    @Override
    public DIYMountsDescription getDIYMountsDescription(int diyMountsId) {
        return DIYMountConfigResMgr.getDescriptionByType(diyMountsId);
    }

    @Override
    public String getDIYMountsDescriptionContent() {
        return DIYMountConfigResMgr.getConfigText();
    }

    @Override
    public String getGuardResPath(String principalId) {
        return GuardResMgr.INSTANCE.getResourcePath(principalId);
    }

    @Override
    public void loadWeekRankMarqueeBg(int nobleLevel, INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        NobleMarqueeResLoader.loadWeekRankBackground(nobleLevel, displayImageListener);
    }

    @Override
    public void loadWeekRankMarqueePet(int nobleLevel, INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        NobleMarqueeResLoader.loadWeekRankPet(nobleLevel, displayImageListener);
    }

    @Override
    public void loadNobleMarqueePet(int nobleLevel, int diyId, INobleInfo.LoadAnimationDrawableListener displayImageListener) {
        NobleMarqueeResLoader.loadMarqueePet(nobleLevel, diyId, displayImageListener);
    }

    @Override
    public boolean isSupportNoblePetAnimation() {
        return mSupportNoblePetAnimation == SUPPORT_NOBLE_PET_ANIMATION_DEFAULT;
    }

    @Override
    public int getMaxRenewMonth(int nobleLevel) {
        switch (nobleLevel) {
            case 1:
            case 2:
            case 3:
                return 50;
            case 4:
            case 5:
                return 24;
            case 6:
                return 6;
            default:
                return INVALID_MAX_RENEW_MONTH;
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onFirstRechargeSuccess(OnFirstRechargeSuccess event) {
        KLog.info(TAG, "[onFirstRechargeSuccess]");
        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        ILoginModule module = loginComponent.getLoginModule();
        if (module.isLogin()) {
            getNobleInfo(module.getUid());
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogIn(LoginResult event) {
        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        ILoginModule module = loginComponent.getLoginModule();
        getNobleInfo(module.getUid());
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut event) {
        resetNobleInfo();
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull
            Priority priority) {
        refreshUserCardMap();
        if (mQueryFailed
                && mRetryQueryCount-- > 0) {
            KLog.info(TAG, "[onGetLivingInfo] retry query resource");
            checkNobleAssetsUrl();
        }

        if (!FP.empty(mFailureDownloadItem)) {
            KLog.info(TAG, "[onGetLivingInfo] retry download : %s", mFailureDownloadItem);
            // The queue is resubmitted and then cleared, so the same failures are not sent again
            // on the next dispatch. Items that fail again are re-added by the download listener.
            doUpdateNobleAssets(mFailureDownloadItem);
            ListUtils.clear(mFailureDownloadItem);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onGetLivingInfo] no failure downloadItems");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfig(IDynamicConfigResult result) {
        if (result != null) {
            mSupportNoblePetAnimation = result.getIntValue(SUPPORT_NOBLE_PET_ANIMATION, SUPPORT_NOBLE_PET_ANIMATION_DEFAULT);
            KLog.info(TAG, "DynamicConfigResult supportNoblePetAnimation=%d", mSupportNoblePetAnimation);
        }
    }

    /**
     * Sends the noble-info request only when a user is logged in, so onStart makes no request
     * without a login.
     */
    private void queryNobleInfoIfLogin() {
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        if (loginModule.isLogin()) queryNobleInfo(loginModule.getUid());
    }

    private void resetNobleInfo() {
        // Setting null is the logged-out state that the getters check for.
        mNobleProperties.setCurrentNobleInfo(null);
    }

    /**
     * Requests NobleInfo for uid. A null response is only logged, and no event is sent. A non-null
     * tInfo is cached only if uid is still the logged-in user, but the success event always
     * carries it. A null tInfo clears the cache whatever uid was asked for and sends success with
     * null. An error sends OnQueryNobleInfoFailure.
     */
    private void getNobleInfo(final long uid) {
        HttpFunction<NobleInfoRsp> function = new NobleWupFunction.getNobleInfo(uid) {
            @Override
            public void onResponse(NobleInfoRsp nobleInfoRsp, boolean isFromCache) {
                super.onResponse(nobleInfoRsp, isFromCache);
                KLog.info(TAG, "[getNobleInfo]-onResponse, rsp=%s, fromCache=%b", nobleInfoRsp, isFromCache);
                if (nobleInfoRsp == null) {
                    KLog.error(TAG, "getNobleInfo---nobleInfoRsp is null");
                    return;
                }
                NobleInfo nobleInfo = nobleInfoRsp.tInfo;
                if (nobleInfo != null) {
                    // Comparing the boxed Long with the primitive uid unboxes it, so this compares
                    // numbers rather than references; it keeps a late response for another account
                    // out of the cache.
                    if (Long.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) == uid) {
                        mNobleProperties.setCurrentNobleInfo(nobleInfo);
                    }
                    ArkUtils.send(new NobleEvents.OnQueryNobleInfoSuccess(nobleInfo));
                } else {
                    resetNobleInfo();
                    ArkUtils.send(new NobleEvents.OnQueryNobleInfoSuccess(null));
                }
            }

            @Override
            public void onError(DataException e) {
                super.onError(e);
                KLog.warn(TAG, "[onError]-onError", e);
                ArkUtils.send(new NobleEvents.OnQueryNobleInfoFailure());
            }
        };

        function.execute();
    }

    /**
     * The single converter that getResIdByUid reads and refreshUserCardMap reloads.
     */
    public final UserCardResConverter mUserCardResConverter = new UserCardResConverter();

    /**
     * The whole map is replaced, never edited. getResId and updateMap synchronize on the
     * converter, so a reader sees either the old map or the new one. The static methods are the
     * outside entry points to those private methods.
     */
    public static class UserCardResConverter {
        public Map<Long, Integer> uid2ResId;

        @SuppressLint("AvoidExMethodDefaultNull")
        private synchronized String getResId(long uid) {
            if (uid2ResId != null) {
                // A uid missing from a loaded map gives null, as does a map that was never loaded.
                Integer resId = MapUtils.get(uid2ResId, uid, null);
                return resId == null ? null : String.valueOf(resId);
            }
            return null;
        }

        private synchronized void updateMap(Map<Long, Integer> map) {
            uid2ResId = map;
        }

        /**
         * Asks for the single URI id 3 and parses the first returned packet's vData as a
         * UserCardDiyList. No packets, or a parse that yields null, set the map to null, which
         * makes every lookup return null. No error callback is overridden here.
         */
        public void requestDiyIds() {
            WupFunction.WupUIFunction.BatchGetUri batchGetUri;
            BatchGetURIReq batchGetURIReq = new BatchGetURIReq();
            ArrayList<Integer> uriList = new ArrayList<>(1);
            ListUtils.add(uriList, 3);
            batchGetURIReq.tId = WupHelper.getUserId();
            batchGetURIReq.vURIs = uriList;
            batchGetUri = new WupFunction.WupUIFunction.BatchGetUri(batchGetURIReq) {

                @SuppressLint("AvoidExMethodDefaultNull")
                @Override
                public void onResponse(final BatchGetURIRsp batchGetURIRsp, final boolean isFromCache) {
                    super.onResponse(batchGetURIRsp, isFromCache);
                    List<BatchGetURIPacket> vPkt = batchGetURIRsp.vPkt;
                    if (vPkt == null || vPkt.isEmpty()) {
                        UserCardResConverter.setIdMap(UserCardResConverter.this, null);
                    } else {
                        // Only the first packet is read; any later packets are ignored.
                        byte[] binData = ListUtils.get(vPkt, 0, null).vData;
                        final UserCardDiyList userCardDiyList = WupHelper.parseJce(binData, new UserCardDiyList());
                        UserCardResConverter.setIdMap(UserCardResConverter.this, userCardDiyList != null ? userCardDiyList.mUid2DiyId : null);
                    }

                }

            };
            batchGetUri.execute();
        }

        /**
         * Static entry point for the synchronized private lookup.
         */
        public static String resIdOf(UserCardResConverter converter, long uid) {
            return converter.getResId(uid);
        }

        /**
         * Static entry point for the synchronized private map swap; passing null clears every
         * mapping.
         */
        public static void setIdMap(UserCardResConverter converter, Map<Long, Integer> uid2ResId) {
            converter.updateMap(uid2ResId);
        }

    }
}
