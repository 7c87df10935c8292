/*
 * Tracks how many of a limited barrage type the user has left, and loads the current room's
 * barrage effect settings and decoration images. When live info arrives, the module clears its
 * room state, records the presenter uid in mCurLivePid and starts a request. That request's
 * response, or a cast push with id 7772, fills the room fields, sends speed, depth and direction
 * events, starts image downloads and reports analytics. Download callbacks compare their pid with
 * mCurLivePid so that results from an earlier room are dropped. onStart registers the push and
 * dispatcher hooks, and onStop removes them.
 */
package com.duowan.kiwi.barrage.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.EffectsConfChangeNoticeMsg;
import com.duowan.HUYA.EffectsMessengerCommInfo;
import com.duowan.HUYA.EffectsMessengerSimpleStyleItem;
import com.duowan.HUYA.GetEffectsMessengerListReq;
import com.duowan.HUYA.GetEffectsMessengerListRsp;
import com.duowan.HUYA.MConsumeActiveBarrageRsp;
import com.duowan.HUYA.MGetActiveBarrageInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.barrage.api.wupfunction.WupFunction;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.BarrageConfig;
import app.core.BarrageDirection;
import app.core.BarrageEffectChangeEvent;
import app.core.BarrageSpeed;
import app.core.BitmapUtils2;
import app.core.BarrageDeepEffectChangedEvent;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SwitchEffectModeEvent;

/**
 * @des XXBarrageModule 潮弹实现
 * @see BarrageConfig
 */
@Service
public class XXBarrageModule extends AbsXService implements IXXBarrageModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    public final String TAG = "XXBarrageModule";
    /**
     * Effect parameters for the current room, or null when the room sends none;
     * setUpBarrageEffectForCurLive and reportBarrageEffectShow both skip their work while it is
     * null.
     */
    public EffectsMessengerCommInfo mLiveRoomCommItem;
    /**
     * Default style item for the room; only its sHeadIcon is read here, to build the reported
     * effect name.
     */
    public EffectsMessengerSimpleStyleItem mCurStyleItem;
    public BarrageDecoLoader mBarrageDecoLoader;
    public BarrageDecoLoader mCommonDecoLoader;
    /**
     * Maps a style item's lEffectsId to its downloaded decoration; filled asynchronously by the
     * business loader and emptied by clearCache.
     */
    public Map<Long, BarrageDecoInfo> mBarrageCommonDecoCache = new HashMap<>();
    /**
     * Room-wide decoration; the push path sets it to an empty BarrageDecoInfo, and the common
     * loader replaces it once the images arrive.
     */
    public BarrageDecoInfo mCommonBarrageDeco;
    /**
     * Presenter uid of the room being shown; it tags every download task so that callbacks for any
     * other uid are ignored.
     */
    public long mCurLivePid;
    /**
     * Remaining count shared through a static property, so observers read one value however many
     * instances exist; it is reset on errors, on logout and before each consume.
     */
    public static final DependencyProperty<Integer> xxBarrageCount = new DependencyProperty<>(-1);

    /**
     * Clears room state on leaving or switching rooms but keeps mCurLivePid and both loaders,
     * which are created once and reused.
     */
    private void clearCache() {
        mLiveRoomCommItem = null;
        mCommonBarrageDeco = null;
        mCurStyleItem = null;
        MapUtils.clear(mBarrageCommonDecoCache);
    }

    /**
     * Posting this empty event runs queryXXBarrage on a background thread.
     */
    public static class QueryBarrage {
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onQueryBarrage(QueryBarrage event) {
        queryXXBarrage();
    }

    public static class ConsumeBarrage {
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void aboutToConsume(ConsumeBarrage event) {
        consumeXXBarrage();
    }

    /**
     * 消费潮弹剩余条数
     */
    private void consumeXXBarrage() {
        // The count is reset before the request so observers do not keep the old value while it
        // runs; on error it stays reset.
        xxBarrageCount.reset();
        new GameLiveWupFunction.consumeActiveBarrage() {
            @Override
            public void onError(DataException data, boolean isFromCache) {
                super.onError(data, isFromCache);
                reset();
            }

            @Override
            public void onResponse(MConsumeActiveBarrageRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                KLog.info(TAG, "consume xxBarrage -> left: %d ", rsp.iLeftCount);
                xxBarrageCount.set(rsp.iLeftCount);
            }
        }.execute();

    }

    /**
     * 潮弹剩余条数提示
     */
    private void queryXXBarrage() {
        // Unlike consume, the count keeps its old value until the response sets it or an error
        // resets it.
        new WupFunction.GameLiveWupFunction.getActiveBarrageInfo() {
            @Override
            public void onError(DataException data, boolean isFromCache) {
                super.onError(data, isFromCache);
                KLog.error(TAG, "query remain xxBarrage fail");
                reset();
            }

            @Override
            public void onResponse(MGetActiveBarrageInfoRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                KLog.info(TAG, "query xxBarrage : left: %d ", rsp.iLeftCount);
                xxBarrageCount.set(rsp.iLeftCount);
            }
        }.execute();
    }

    /**
     * Only the room caches are dropped here; the remaining count is not touched.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        clearCache();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBarrageModeChange(SwitchEffectModeEvent event) {
        reportBarrageEffectShow();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBarrageEffectChange(BarrageEffectChangeEvent event) {
        reportBarrageEffectShow();
    }

    @Override
    public EffectsMessengerCommInfo getCurEffectBarrageInfo() {
        return mLiveRoomCommItem;
    }

    @Override
    public BarrageDecoInfo getCommonDecoration() {
        return mCommonBarrageDeco;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public BarrageDecoInfo getBarrageDecoration(long itemId) {
        // Returns null for an unknown id or for an item whose images have not finished
        // downloading.
        return MapUtils.get(mBarrageCommonDecoCache, itemId, null);
    }

    // 设置跟直播间相关的效果UI
    @Override
    public void setUpBarrageEffectForCurLive() {
        // With no room config, no speed, depth or direction event is sent.
        if (mLiveRoomCommItem != null) {
            // 速度
            float speed = 1f;
            // The server value is ten times the speed factor: iSpeed 15 gives 1.5, and 0 or a
            // negative value leaves the default 1.
            if (mLiveRoomCommItem.iSpeed > 0) {
                speed = mLiveRoomCommItem.iSpeed / 10f; // 配置的大小比例10
            }

            // Only iDepthOfField == 1 turns depth on, and only iDirection == 1 means forward; any
            // other value is sent as backward, while iAngle is passed through unchanged.
            ArkUtils.send(new BarrageSpeed(speed));
            // 景深
            ArkUtils.send(new BarrageDeepEffectChangedEvent(mLiveRoomCommItem.iDepthOfField == 1));
            // 设置方向
            ArkUtils.send(new BarrageDirection(mLiveRoomCommItem.iDirection == 1 ?
                    BarrageConfig.DIRECTION_FORWARD : BarrageConfig.DIRECTION_BACKWARD,
                    mLiveRoomCommItem.iAngle));
        }
    }

    private void reset() {
        xxBarrageCount.reset();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult event) {
        queryXXBarrage();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut event) {
        reset();
    }


    @Override
    public void onStart() {
        // The count is reset before the service starts, so a stale value from an earlier session
        // is never shown.
        reset();
        super.onStart();
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 7772, EffectsConfChangeNoticeMsg.class);
        // Room info arrives on a child thread, so onLivingInfoDispatched and the response it
        // starts do not block the main thread.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "大弹幕：XXBarrageModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        // Removal uses the same Normal priority as in onStart; a different priority would not
        // match the registration.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal);
    }

    @Override
    public void onCastPush(int msgId, Object data) {
        // Only message 7772 is handled, and the cast below relies on it being registered with
        // EffectsConfChangeNoticeMsg in onStart.
        switch (msgId) {
            case 7772: {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "_kSecPackOnTVData");
                }
                EffectsConfChangeNoticeMsg event = (EffectsConfChangeNoticeMsg) data;
                onBarrageEffectChange(event);
            }
            break;
            default:
                break;
        }
    }

    // 收到专用主播效果下发
    private void onBarrageEffectChange(EffectsConfChangeNoticeMsg data) {
        // Unlike the response path, a push refreshes only the room default style and does not
        // reload the per-effect decorations in mBarrageCommonDecoCache.
        KLog.info(TAG, "onBarrageEffectChange");
        if (data != null) {
            // As on the response path, a missing tRoomDefaultComm clears the room's effect info.
            mLiveRoomCommItem = data.tRoomDefaultComm != null ? data.tRoomDefaultComm.tCommInfo : null;
            mCurStyleItem = data.tRoomDefaultStyle;
            // The empty placeholder makes getCommonDecoration non-null until the download callback
            // swaps in the real images.
            mCommonBarrageDeco = new BarrageDecoInfo();
            setUpBarrageEffectForCurLive();
            downloadCommonDeco(data.tRoomDefaultStyle);
            // The notice is re-posted on the event bus only when the room info marks a start
            // (iStart == 1).
            if (data.tRoomInfo != null && data.tRoomInfo.iStart == 1) {
                ArkUtils.send(data);
            }
            reportBarrageEffectShow();
        }
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority liveInfoPriority) {
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // The cache is cleared and the pid updated before the request is built, because both the
        // request and the download tasks read mCurLivePid.
        clearCache();
        mCurLivePid = liveTicket.getPresenterUid();
        HttpFunction function = queryBarrageEffect();
        // The function returned below has already been started; the live info module only keeps it
        // under the presenter uid.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(liveTicket.getPresenterUid(), function);
    }

    private HttpFunction queryBarrageEffect() {
        // The request carries the user id and the pid recorded just before, so it asks for this
        // room's settings.
        final GetEffectsMessengerListReq req = new GetEffectsMessengerListReq();
        req.tId = WupHelper.getUserId();
        req.lPid = mCurLivePid;
        HttpFunction<GetEffectsMessengerListRsp> queryBarrageEffectFuc = new WupFunction.WupUIFunction.GetBarrageEffectList(req) {
            @Override
            public void onError(DataException data, Transporter<?, ?> request) {
                super.onError(data, request);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "queryBarrageEffect fail: " + data);
                }
            }

            @Override
            public void onResponse(GetEffectsMessengerListRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "queryBarrageEffect: " + rsp.toString());
                }
                // A missing tRoomDefaultComm leaves mLiveRoomCommItem null, which turns off the
                // effect setup and the show report.
                mLiveRoomCommItem = rsp.tRoomDefaultComm != null ? rsp.tRoomDefaultComm.tCommInfo : null;
                mCurStyleItem = rsp.tRoomDefaultStyle;
                setUpBarrageEffectForCurLive();
                downloadCommonDeco(rsp.tRoomDefaultStyle);
                // Business styles are downloaded per item and cached by effect id, separately from
                // the single room default.
                downloadBarrageDeco(rsp.vRoomBusiStyleList);
                reportBarrageEffect(rsp);
                reportBarrageEffectShow();
            }
        };

        queryBarrageEffectFuc.execute();
        return queryBarrageEffectFuc;
    }

    /**
     * Reports the state on every response, even when effects are off; reportBarrageEffectShow
     * reports only when they are on.
     */
    private void reportBarrageEffect(GetEffectsMessengerListRsp rsp) {
        if (rsp != null) {
            HashMap<String, String> properties = new HashMap<String, String>(2);
            if (rsp.tRoomDefaultComm != null && rsp.tRoomDefaultComm.tCommInfo != null) {
                MapUtils.put(properties, "effects_info", JsonUtils.toJson(rsp.tRoomDefaultComm.tCommInfo));
            }
            if (rsp.tRoomDefaultStyle != null) {
                if (rsp.tRoomDefaultStyle.tStyleInfo != null) {
                    if (!TextUtils.isEmpty(rsp.tRoomDefaultStyle.tStyleInfo.sHeadIcon)) {
                        String sHeadIcon = rsp.tRoomDefaultStyle.tStyleInfo.sHeadIcon;
                        int index = sHeadIcon.lastIndexOf("/");
                        // Takes the text after the last slash: ".../icons/a.png" gives "a.png"; a
                        // string with no slash, a leading slash only, or a trailing slash adds no
                        // name.
                        if (index > 0 && index < sHeadIcon.length() - 1) {
                            MapUtils.put(properties, "effects_name", sHeadIcon.substring(index + 1));
                        }
                    }
                }
            }
            int effectSetting = BarrageConfig.getEffectState();
            boolean switchEffect = effectSetting != 0;  // 是否设置开关
            boolean requestEffect = BarrageConfig.isEffectEnabled();  // 是否有权限, 也就是有没有后台配置
            int status;
            // Example: effect state 0 gives status 1 whether or not the server allows it; a
            // non-zero state with effects enabled gives 3, and without permission gives 2.
            if (switchEffect && requestEffect) {         // 使用效果
                status = 3;
            } else if (!switchEffect) {                  // 未使用效果
                status = 1;
            } else {                                     // 无权限
                status = 2;
            }
            MapUtils.put(properties, "status", "" + status);
            // 特效未使用：status=1  特效无权限：status=2  特效使用：status=3
            ServiceCenter2.getService(INewReportModule.class).eventWithLive("state/danmu_effects", RefManagerEx.getInstance().getCurrentReportRefInfo(), properties);
        }

    }

    private void downloadCommonDeco(EffectsMessengerSimpleStyleItem items) {
        // Built lazily on first use and then reused for every room; stale results are filtered by
        // pid in the callback.
        if (mCommonDecoLoader == null) {
            mCommonDecoLoader = new BarrageDecoLoader(new BarrageDecoLoader.LoaderCallback() {
                @Override
                public void loadComplete(BarrageDecoLoader.DownloadTask downloadTask) {
                    // A task queued for an earlier room finishes after the switch; dropping it
                    // keeps the old room's images out of the current state.
                    if (downloadTask.getPid() != mCurLivePid) {
                        return;
                    }
                    BarrageDecoInfo decoInfo = new BarrageDecoInfo();
                    decoInfo.mStartBitmap = downloadTask.getStartDecoBitmap();
                    decoInfo.mEndBitmap = downloadTask.getEndDecoBitmap();
                    decoInfo.mBgBitmap = downloadTask.getBgBitmap();
                    if (decoInfo.mBgBitmap != null) {
                        // One downloaded background yields four variants, one per scroll
                        // direction, so the renderer needs no transform per frame.
                        decoInfo.mBgRTLBitmap = BitmapUtils2.flipHorizontal(decoInfo.mBgBitmap);        // 从右往左
                        decoInfo.mBgTTBBitmap = BitmapUtils2.rotateBitmap(decoInfo.mBgBitmap, 90);      // 从顶到底
                        decoInfo.mBgBTTBitmap = BitmapUtils2.rotateBitmap(decoInfo.mBgBitmap, -90);     // 从底到顶
                    }
                    // The check is case-sensitive, so only URLs ending in lowercase "webp" are
                    // kept for animated playback.
                    if (downloadTask.getStartDecoUrl() != null && downloadTask.getStartDecoUrl().endsWith("webp")) {
                        decoInfo.mStartWebpUrl = downloadTask.getStartDecoUrl();
                    }
                    if (downloadTask.getEndDecoUrl() != null && downloadTask.getEndDecoUrl().endsWith("webp")) {
                        decoInfo.mEndWebUrl = downloadTask.getEndDecoUrl();
                    }
                    mCommonBarrageDeco = decoInfo;
                }

            });
        }
        mCommonDecoLoader.addDownloadTask(items, mCurLivePid);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void downloadBarrageDeco(List<EffectsMessengerSimpleStyleItem> items) {
        if (mBarrageDecoLoader == null) {
            // Same pid filter and webp checks as the common loader, but no flipped or rotated
            // backgrounds are made for these items.
            mBarrageDecoLoader = new BarrageDecoLoader(new BarrageDecoLoader.LoaderCallback() {
                @Override
                public void loadComplete(BarrageDecoLoader.DownloadTask downloadTask) {
                    if (downloadTask.getPid() != mCurLivePid) {
                        return;
                    }
                    BarrageDecoInfo decoInfo = new BarrageDecoInfo();
                    decoInfo.mStartBitmap = downloadTask.getStartDecoBitmap();
                    decoInfo.mEndBitmap = downloadTask.getEndDecoBitmap();
                    decoInfo.mBgBitmap = downloadTask.getBgBitmap();
                    if (downloadTask.getStartDecoUrl() != null && downloadTask.getStartDecoUrl().endsWith("webp")) {
                        decoInfo.mStartWebpUrl = downloadTask.getStartDecoUrl();
                    }
                    if (downloadTask.getEndDecoUrl() != null && downloadTask.getEndDecoUrl().endsWith("webp")) {
                        decoInfo.mEndWebUrl = downloadTask.getEndDecoUrl();
                    }
                    // A later item with the same lEffectsId overwrites the earlier entry.
                    MapUtils.put(mBarrageCommonDecoCache, downloadTask.getStyleItem().lEffectsId, decoInfo);
                }

            });
        }
        // A null items list would throw here; each element is fetched through ListUtils, which
        // falls back to null.
        for (int i = 0; i < items.size(); ++i) {
            // One task per list element, each tagged with the pid current at queueing time.
            mBarrageDecoLoader.addDownloadTask(ListUtils.get(items, i, null), mCurLivePid);
        }
    }

    private void reportBarrageEffectShow() {
        // The report needs three conditions: the effect switch is non-zero, the server allows
        // effects, and room parameters exist.
        int effectSetting = BarrageConfig.getEffectState();
        boolean switchEffect = effectSetting != 0;  // 是否设置开关
        boolean requestEffect = BarrageConfig.isEffectEnabled();  // 是否有权限, 也就是有没有后台配置
        // The fields are copied to locals because other threads can clear or replace them while
        // the report is built.
        EffectsMessengerCommInfo commInfo = mLiveRoomCommItem;
        if (requestEffect && switchEffect && commInfo != null) {
            HashMap<String, String> properties = new HashMap<String, String>(2);
            MapUtils.put(properties, "effects_info", JsonUtils.toJson(commInfo));
            EffectsMessengerSimpleStyleItem styleItem = mCurStyleItem;
            if (styleItem != null) {
                if (styleItem.tStyleInfo != null) {
                    if (!TextUtils.isEmpty(styleItem.tStyleInfo.sHeadIcon)) {
                        String sHeadIcon = styleItem.tStyleInfo.sHeadIcon;
                        int index = sHeadIcon.lastIndexOf("/");
                        if (index > 0 && index < sHeadIcon.length() - 1) {
                            MapUtils.put(properties, "effects_name", sHeadIcon.substring(index + 1));
                        }
                    }
                }
            }
            ServiceCenter2.getService(INewReportModule.class).eventWithLive("show/danmu_effects", RefManagerEx.getInstance().getCurrentReportRefInfo(), properties);
        }
    }
}
