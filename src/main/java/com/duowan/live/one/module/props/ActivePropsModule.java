/*
 * Keeps the mobile prop list in step with the server and downloads each prop's resources. It
 * requests either a general list (presenter and game zero) or a list for one presenter and game,
 * and parses the reply into PropItem objects. It registers them with PropsMgr, removes duplicates,
 * then queues any resources not yet on disk. With the basic-only feature off, downloaders are
 * chained so basic, background and path resources download one stage after another. When the
 * general list's last stage finishes, updateNotifyInit sets inited and applies any game-specific
 * list that arrived before that point and was held back. Three timestamp maps limit repeat
 * requests for a single prop to one per three minutes.
 */
package com.duowan.live.one.module.props;

import android.text.TextUtils;

import com.duowan.HUYA.GetMobilePropsItemReq;
import com.duowan.HUYA.GetMobilePropsItemRsp;
import com.duowan.HUYA.GetMobilePropsListReq;
import com.duowan.HUYA.GetMobilePropsListRsp;
import com.duowan.HUYA.MobilePropsItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.prop.PropDownloadItem;
import com.duowan.live.one.module.props.prop.PropItem;
import com.duowan.live.one.module.props.wup.IGetMobilePropsWupApi;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.common.base.feature.AppFeature;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.CrashSafeListUtil;
import app.core.RequestPropsListEvent;
import app.core.FileUtil3;
import app.core.IntBox2;
import app.core.IntListHolder;
import app.core.MapUtils2;
import app.core.MatchBadgeLevel;
import app.core.MobilePropsParser;
import app.core.PropDownloadSource;
import app.core.PropResUtil;
import app.core.PropTemplateType;
import app.core.RequestPropsExtendEvent;
import app.core.SafeQueues;
import app.core.SafeSetOps;
import app.core.PropsDownloadFinishedEvent;
import app.core.UpdateMobilePropsEvent;
import app.core.ConfigPair;

public class ActivePropsModule extends ArkModule {
    public static final String TAG = "ActivePropsModule";
    /**
     * 3 * 60 * 1000 = 180000 ms. trySyncProp compares with < while the extend and faceU slots
     * compare with <=, so a request exactly 180000 ms later passes only in trySyncProp.
     */
    public static final int MIN_TRY_SYNC_PROP_TIME = 3 * 60 * 1000;

    /**
     * Set true only by updateNotifyInit and reset by the constructor and
     * initNormalMobilePropsList. While false, a game-specific response is stored rather than
     * applied.
     */
    public volatile Boolean inited;
    /**
     * Marks that mUpdatePropList and iType hold a game-specific list waiting for updateNotifyInit
     * to replay it.
     */
    public volatile Boolean needUpdate;
    /**
     * Presenter of the last applied game-specific response. It is part of the repeat check in
     * doQueryProps and is replayed by updateNotifyInit.
     */
    public long lPresenterUid;
    /**
     * Game-specific list waiting to be applied. It is replaced by reference, so only the newest
     * held-back response survives.
     */
    public List<PropItem> mUpdatePropList;
    public int iGameId;
    /**
     * Digest of the last processed response of either kind, compared with the next response's
     * digest to drop repeats.
     */
    public String md5;
    /**
     * Accumulates the parsed general list. Each general response appends to it, and the whole list
     * is passed on to tryResetProps.
     */
    public List<PropItem> mPropList;
    /**
     * Template type of the held-back request, passed to tryResetProps on replay.
     */
    public int iType;
    /**
     * Last sync-request time per prop id, used by trySyncProp.
     */
    public final Map<Integer, Long> mTrySyncPropTimeMap = new ConcurrentHashMap<>();
    /**
     * Last background-download request time per prop id, used by onRequestPropsExtend.
     */
    public final Map<Integer, Long> mPropExtendTimeMap = new ConcurrentHashMap<>();
    /**
     * Last path-download request time per prop id, used by onRequestPropsFaceU.
     */
    public final Map<Integer, Long> mPropFaceUTimeMap = new ConcurrentHashMap<>();

    public ActivePropsModule() {
        mPropList = new ArrayList<>();
        mUpdatePropList = new ArrayList<>();
        // A non-empty digest to start with, so the first response is not treated as a repeat of an
        // empty digest.
        md5 = "'";
        inited = false;
        needUpdate = false;
    }

    private void activeProps() {
        // Asks for a full reload only while the manager is not ready. tryResetProps sets ready, so
        // later joins and starts do not reload once a list has been applied.
        L.error(TAG, "activeProps.....");
        //没有拉取过道具列表，全量重拉一次
        if (!PropsMgr.getInstance().isReady()) {
            ArkUtils.send(new RequestPropsListEvent());
        }
    }

    public void onJoinChannel() {
        activeProps();
    }

    /**
     * 基于Mars的WUP请求全量下载道具列表
     */
    @IASlot
    public void initNormalMobilePropsList(RequestPropsListEvent event) {
        // Full reload of the general list. Zero presenter, channel and game route the response
        // into the general branch of doQueryProps.
        L.debug(TAG, "initNormalMobilePropsList");
        // Emptying the list and resetting the digest lets the new response pass the repeat check
        // and rebuild mPropList from nothing.
        CrashSafeListUtil.clear(mPropList);
        md5 = "'";
        // Both template bits are requested, which tryResetProps requires before it does anything.
        // App id here is 5, while updateMobilePropsList uses 1.
        doQueryProps(PropTemplateType.LEVEL_UP.getValue() | PropTemplateType.NORMAL.getValue(), 0, 0, 0, 0, 5);
        // Clearing the flags means game-specific lists are held back again until this reload's
        // downloads report completion.
        inited = false;
        needUpdate = false;
    }
    @Override
    public void onStart() {
        L.info(TAG, "onStart: ");
        super.onStart();
        // Called after super.onStart so the module is started before a reload is requested.
        activeProps();
    }

    /**
     * Stopping clears the manager caches and both lists. The digest, stored presenter and game,
     * and throttle maps are kept here; the digest is reset when the general list is reloaded.
     */
    @Override
    public void onStop() {
        L.info(TAG, "onStop: ");
        super.onStop();
        // Clearing the manager caches here, and the lists below, leaves mPropList empty, so a
        // later general response starts a fresh accumulation.
        PropsMgr.getInstance().clearAllCaches();
        if (mPropList != null) {
            CrashSafeListUtil.clear(mPropList);
        }

        if (mUpdatePropList != null) {
            CrashSafeListUtil.clear(mUpdatePropList);
        }
    }

    /**
     * 向服务器请求指定主播和游戏的道具列表
     */
    @IASlot
    public void updateMobilePropsList(UpdateMobilePropsEvent updateProps) {
        // A null event is logged and dropped.
        if (updateProps == null) {
            L.error(TAG, "updateMobilePropsList updateProps == null ");
            return;
        }
        // A zero game would make doQueryProps treat the reply as a general list, so such events
        // are rejected.
        if (updateProps.gameId == 0) {
            L.error(TAG, "updateMobilePropsList updateProps.gameId == 0 ");
            return;
        }
        L.debug(TAG, "updateMobilePropsList");
        // The manager gets the presenter and game before the request is sent, not when the reply
        // arrives.
        PropsMgr.getInstance().setUserAndGame(updateProps.presenterUid, updateProps.gameId);
        doQueryProps(PropTemplateType.LEVEL_UP.getValue() | PropTemplateType.NORMAL.getValue(), updateProps.presenterUid, updateProps.sid, updateProps.subSid, updateProps.gameId, 1);
    }

    /**
     * 基于MArs的WUP请求下载道具列表
     */
    private void doQueryProps(final int type, final long uid, long lSid, long lSubSid, final int gameId, int iAppId) {
        // The request always sends an empty digest, so the server returns the full list. Repeats
        // are filtered on the client by comparing the reply digest.
        GetMobilePropsListReq req = new GetMobilePropsListReq();
        req.tUserId = UserApi.getUserId();
        req.iTemplateType = type;
        req.iAppId = iAppId;
        req.sVersion = WupHelper.getVersion();
        req.lPresenterUid = uid;
        req.lSid = lSid;
        req.lSubSid = lSubSid;
        req.iGameId = gameId;
        req.sMd5 = "";
        L.info(TAG, "doQueryProps: " + req);
        NS.get(IGetMobilePropsWupApi.class).getMobilePropsList(req)
                .compose(SchedulerUtils.ioio())
                .subscribe(new WupObserver<GetMobilePropsListRsp>() {

                    @Override
                    public void onNext(GetMobilePropsListRsp rsp) {
                        // A missing response or item list is logged and ignored, and the saved
                        // digest is left unchanged.
                        if (null == rsp || null == rsp.vPropsItemList) {
                            L.error(TAG, "wup prop struct null");
                            return;
                        }
                        // Dropped only when the digest, presenter and game all match. Example:
                        // after a game reply for presenter 42 and game 7 with digest X, a general
                        // reply with digest X has uid 0 ≠ 42 and is still processed.
                        if (rsp.sMd5.equals(md5) && uid == lPresenterUid && iGameId == gameId) {
                            L.info(TAG, "GetMobilePropsList same end...");
                            return;
                        }

                        // The digest is saved before parsing for both branches, so a later
                        // identical reply with the same presenter and game is skipped.
                        md5 = rsp.sMd5;
                        boolean updateGameIdProps = false;
                        // Only a nonzero presenter together with a nonzero game counts as
                        // game-specific. Either being zero takes the general branch and leaves the
                        // saved presenter and game unchanged.
                        if (uid != 0L && gameId != 0) {
                            lPresenterUid = uid;
                            iGameId = gameId;
                            updateGameIdProps = true;
                        }
                        L.info(TAG, "GetMobilePropsList success==type:%d,size:%d, uid:%s, gameid:%s", type, rsp.vPropsItemList.size(), uid, gameId);

                        // Each branch registers the parsed items with the manager before deciding
                        // whether to activate them.
                        List<PropItem> propList = MobilePropsParser.parseMobileProps(mPropList, rsp.vPropsItemList, updateGameIdProps);
                        PropsMgr.getInstance().addPropsItems(propList);
                        if (updateGameIdProps) {
                            // The raw items are parsed a second time for the per-game store,
                            // without mPropList.
                            List<PropItem> gameIdPropList = MobilePropsParser.parseMobileProps(rsp.vPropsItemList);
                            L.info(TAG, "saveGameIdProps gameId:%d,gameIdPropList:%s", gameId, gameIdPropList.toString());
                            PropsMgr.getInstance().saveGameIdProps(gameId, gameIdPropList);
                            // The general list has not finished downloading yet. Type and list are
                            // saved, and updateNotifyInit later calls tryResetProps with the saved
                            // presenter and game.
                            if (!inited) {
                                needUpdate = true;
                                L.error(TAG, String.format("updateMobilePropsList inited false, gameid:%s, uid:%s", gameId, uid));
                                iType = type;
                                mUpdatePropList = propList;
                                return;
                            }
                            tryResetProps(type, propList, uid, gameId);
                        } else {
                            //加入常规道具列表
                            CrashSafeListUtil.addAll(mPropList, propList, false);
                            L.info(TAG, "GetMobilePropsList success==propList size:%d", propList.size());
                            // The whole accumulated general list is reset, not just the items in
                            // this response.
                            tryResetProps(type, mPropList, uid, gameId);
                            // Off-shelf resource files are deleted, then the one-time cache wipe
                            // is checked. Both run only in the general branch.
                            clearOffShelfProp(rsp.vOffShelfItemList);
                            clearPropCache();
                        }
                    }

                    @Override
                    public void onError(Throwable paramThrowable) {
                        L.error(TAG, paramThrowable.toString());
                    }

                });
    }

    /**
     * Deletes resources of props the server marked off-shelf, on a pool thread. For id 12 it
     * removes <root>/.props/12, 12ex and 12faceU if each exists. A null list does nothing.
     */
    private void clearOffShelfProp(List<Integer> vOffShelfItemList) {
        if (vOffShelfItemList == null) {
            return;
        }
        ThreadPoolUtil.executorAsync(() -> {
            int propId;
            for (Integer i : vOffShelfItemList) {
                propId = i;
                String pveFile = PropResUtil.getPropRootDir() + "/.props" + File.separator + propId;
                String exPveFile = pveFile + "ex";
                String faceUPveFile = pveFile + "faceU";
                if (FileUtil3.isFileExists(pveFile)) {
                    FileUtil3.deleteFile(new File(pveFile));
                }
                if (FileUtil3.isFileExists(exPveFile)) {
                    FileUtil3.deleteFile(new File(exPveFile));
                }
                if (FileUtil3.isFileExists(faceUPveFile)) {
                    FileUtil3.deleteFile(new File(faceUPveFile));
                }
            }
        });
    }

    private void clearPropCache() {
        if (AppFeature.basicPropsOnly) {
            // Runs in basic-only mode and at most once per install: the stored flag defaults to
            // true and is written false before the async wipe starts.
            if (Config.getInstance(ArkValue.gContext).getBoolean("once_clear_prop_cache", true)) {
                L.info(TAG, "clearPropCache");
                Config.getInstance(ArkValue.gContext).setBooleanAsync("once_clear_prop_cache", false);

                ThreadPoolUtil.executorAsync(() -> PropResUtil.clearPropCache(ArkValue.gContext));
            }
        }
    }

    /**
     * Marks the manager ready and feeds a duplicate-free copy of the list into one of the two
     * download paths.
     */
    private void tryResetProps(int type, List<PropItem> propList, long uid, int gameId) {
        L.debug(TAG, "tryResetProps, uid:%s; gameId:%s", uid, gameId);
        // 模板类型需同时包含 1 和 2 两位
        boolean typeMatch = (type & 1) == 1;
        boolean typeLevelup = (type & 2) == 2;
        if (!typeMatch || !typeLevelup) {
            return;
        }
        // A zero presenter or game means a general list. This flag becomes needSort, which sorts
        // the items and clears the manager's items before they are added again.
        boolean isExtracted = uid == 0 || gameId == 0;
        if (isExtracted) {
            PropsMgr.getInstance().setReady(true);
        }
        PropsMgr.getInstance().setReady(true);
        // Duplicates are removed through a HashSet, so order follows set iteration. Only the
        // general path sorts the result again.
        List<PropItem> densePropList = new ArrayList<>();
        Set<PropItem> uniquePropSet = new HashSet<>();
        SafeSetOps.addAll(uniquePropSet, propList, false);
        CrashSafeListUtil.addAll(densePropList, uniquePropSet, false);
        if (AppFeature.basicPropsOnly) {
            updateBasicProps(densePropList, isExtracted, uid, gameId);
        } else {
            updateProps(densePropList, isExtracted, uid, gameId);
        }
    }

    private void trySyncProp(int propId) {
        // Id 0 is ignored. The timestamp is stored before the request, so a failed request also
        // blocks retries. Example: a sync at t=0 blocks t=120000 and allows t=180000.
        if (propId == 0) {
            return;
        }
        Long updateTime = MapUtils2.get(mTrySyncPropTimeMap, propId, null);
        if (updateTime != null && System.currentTimeMillis() - updateTime < MIN_TRY_SYNC_PROP_TIME) {
            return;
        }
        MapUtils2.put(mTrySyncPropTimeMap, propId, System.currentTimeMillis());
        L.info(TAG, "trySyncProp id: %d", propId);
        GetMobilePropsItemReq req = new GetMobilePropsItemReq();
        req.tUserId = UserApi.getUserId();
        req.lPropId = propId;
        NS.get(IGetMobilePropsWupApi.class).getMobilePropsItem(req)
                .compose(SchedulerUtils.ioio())
                .subscribe(new WupObserver<GetMobilePropsItemRsp>() {

                    @Override
                    public void onNext(final GetMobilePropsItemRsp rsp) {
                        if (null == rsp || null == rsp.tPropsItem) {
                            L.error(TAG, "wup prop struct null");
                            return;
                        }
                        // A reply with prop id 0 is ignored.
                        if (rsp.tPropsItem.iPropsId == 0) {
                            return;
                        }
                        L.info(TAG, "GetMobilePropsItem success,id:%d", rsp.tPropsItem.iPropsId);
                        List<MobilePropsItem> rspList = new ArrayList<>();
                        CrashSafeListUtil.add(rspList, rsp.tPropsItem);
                        // The single item is registered and then activated with needSort false and
                        // zero presenter and game, so the manager's existing items are not
                        // cleared.
                        List<PropItem> propList = MobilePropsParser.parseMobileProps(rspList);
                        PropsMgr.getInstance().addPropsItems(propList);
                        if (AppFeature.basicPropsOnly) {
                            updateBasicProps(propList, false, 0, 0);
                        } else {
                            updateProps(propList, false, 0, 0);
                        }

                    }

                    @Override
                    public void onError(Throwable paramThrowable) {
                        L.error(TAG, paramThrowable.toString());
                    }

                });
    }


    private void updateBasicProps(final List<PropItem> densePropList, final boolean needSort, final long uid, final int gameId) {
        L.info(TAG, "updateProps");
        // An empty list returns before sorting or clearing, so the manager's current items stay as
        // they are.
        if (densePropList.isEmpty()) {
            L.warn(TAG, "parse props empty");
            return;
        }
        if (needSort) {
            Collections.sort(densePropList);
            PropsMgr.getInstance().clearPropItems();
        }
        //下载现有列表
        final Queue<PropDownloadSource> basicPropsQueue = new LinkedList<>();
        // A prop whose basic resource is on disk is activated at once. It is queued only if
        // activation did not succeed and it has a URL, so props that are not activated and have no
        // URL are skipped.
        for (PropItem propItem : densePropList) {
            PropDownloadSource basicPropItem = new PropDownloadSource.PropBasicDownloadItem(propItem);
            boolean enabled = false;
            if (PropResUtil.isResDownloaded(basicPropItem)) {
                enabled = PropsMgr.getInstance().addActiveProp2(propItem, uid, gameId);
            }
            if (!enabled && !TextUtils.isEmpty(basicPropItem.getUrl())) {
                SafeQueues.offer(basicPropsQueue, basicPropItem);
            }
        }
        // Basic-only mode downloads just the basic resources; no background or path stage follows.
        startBasicPropsDownload(basicPropsQueue, uid, gameId);
    }

    private void updateProps(final List<PropItem> densePropList, final boolean needSort, final long uid, final int gameId) {
        L.debug(TAG, String.format("updateProps, uid:%s, gameId:%s", uid, gameId));
        if (densePropList.isEmpty()) {
            L.warn(TAG, "parse props empty");
            return;
        }
        // Same preconditions and sorting rule as updateBasicProps.
        if (needSort) {
            Collections.sort(densePropList);
            PropsMgr.getInstance().clearPropItems();
        }
        //下载现有列表
        final Queue<PropDownloadSource> basicPropsQueue = new LinkedList<>();
        final Queue<PropDownloadSource> extendPropsQueue = new LinkedList<>();
        final Queue<PropDownloadSource> faceUPropsQueue = new LinkedList<>();
        for (PropItem propItem : densePropList) {
            PropDownloadSource basicPropItem = new PropDownloadSource.PropBasicDownloadItem(propItem);
            // Queuing matches updateBasicProps: a basic resource is queued only if it is missing
            // or its activation failed, and only if it has a URL.
            if (PropResUtil.isResDownloaded(basicPropItem)) {
                if (!PropsMgr.getInstance().addActiveProp2(propItem, uid, gameId) && !TextUtils.isEmpty(basicPropItem.getUrl())) {
                    SafeQueues.offer(basicPropsQueue, basicPropItem);
                }
            } else {
                if (!TextUtils.isEmpty(basicPropItem.getUrl())) {
                    SafeQueues.offer(basicPropsQueue, basicPropItem);
                }
            }

            // Background and path resources are queued when they are missing and have a URL,
            // whatever happened to the basic resource.
            PropDownloadSource extendItem = new PropDownloadSource.BackgroundItem(propItem);
            if (!PropResUtil.isResDownloaded(extendItem) && !TextUtils.isEmpty(extendItem.getUrl())) {
                SafeQueues.offer(extendPropsQueue, extendItem);
            }

            PropDownloadSource faceUItem = new PropDownloadSource.PathItem(propItem);
            if (!PropResUtil.isResDownloaded(faceUItem) && !TextUtils.isEmpty(faceUItem.getUrl())) {
                SafeQueues.offer(faceUPropsQueue, faceUItem);
            }
        }
        // With native path props off, the path queue is emptied while the third stage of the chain
        // is still built and started.
        if (!LiveProperties.enableNativeFaceU.get()) {
            faceUPropsQueue.clear();
        }
        startPropsDownload(basicPropsQueue, extendPropsQueue, faceUPropsQueue, uid, gameId);
    }


    /**
     * On completion, only items that unzipped are activated. A general run (gameId 0) calls
     * updateNotifyInit, and every run then sends PropsDownloadFinishedEvent with its game id.
     */
    private void startBasicPropsDownload(Queue<PropDownloadSource> basicPropsQueue, final long uid, final int gameId) {
        L.info(TAG, "startBasicPropsDownload");
        PropsDownloader<PropDownloadSource> basicProps = new PropsDownloader<>(
                basicPropsQueue, (List<PropsDownloader.Success<PropDownloadSource>> finishedList, List<PropsDownloader.Failure<PropDownloadSource>> failList) -> {
            for (PropsDownloader.Success<PropDownloadSource> success : finishedList) {
                if (success.mUnzipSucceed) {
                    PropsMgr.getInstance().addActiveProp2(success.mItem.getPropItem(), uid, gameId);
                }
            }

            for (PropsDownloader.Failure<PropDownloadSource> failure : failList) {
                PropDownloadItem item = failure.mItem;
                L.info(TAG, "basicDownloadProps download fail statusCode:%d, propId:%d, ", failure.mStatusCode, item.getId());
            }

            L.info(TAG, "basicDownloadProps finish");
            if (gameId == 0) {
                updateNotifyInit();
            }
            ArkUtils.send(new PropsDownloadFinishedEvent(gameId));
        });
        basicProps.download();
    }

    /**
     * Downloads the background resource of one prop and reports each result as a MatchBadgeLevel
     * event. If the resource is already on disk, true is sent at once and the item is still queued
     * and downloaded.
     */
    private void startExtendPropsDownload(PropItem propItem) {
        Queue<PropDownloadSource> backgroundPropsQueue = new LinkedList<>();
        PropDownloadSource.BackgroundItem backgroundItem = new PropDownloadSource.BackgroundItem(propItem);
        if (PropResUtil.isResDownloaded(backgroundItem)) {
            ArkUtils.send(new MatchBadgeLevel(propItem.getId(), true));
        }
        SafeQueues.offer(backgroundPropsQueue, backgroundItem);
        PropsDownloader<PropDownloadSource> extendProps = new PropsDownloader<>(
                backgroundPropsQueue, 400, (List<PropsDownloader.Success<PropDownloadSource>> finishedList, List<PropsDownloader.Failure<PropDownloadSource>> failList) -> {
            for (PropsDownloader.Failure<PropDownloadSource> failure : failList) {
                PropDownloadItem item = failure.mItem;
                L.error(TAG, "extendDownloadProps download fail statusCode:%d, propId:%d, ", failure.mStatusCode, item.getId());
            }

            L.info(TAG, "extendDownloadProps finish, size:" + (finishedList != null ? finishedList.size() : 0));
            // Each successful download reports whether it unzipped. Each failed download reports
            // false in the loop after this one.
            for (PropsDownloader.Success<PropDownloadSource> success : finishedList) {
                if (!success.mUnzipSucceed) {
                    L.error(TAG, "extendDownloadProps unzip fail propId:%d", success.mItem.getId());
                    ArkUtils.send(new MatchBadgeLevel(success.mItem.getId(), false));
                } else {
                    ArkUtils.send(new MatchBadgeLevel(success.mItem.getId(), true));
                }
            }
            for (PropsDownloader.Failure<PropDownloadSource> failure : failList) {
                ArkUtils.send(new MatchBadgeLevel(failure.mItem.getId(), false));
            }
        });
        extendProps.download();
    }

    /**
     * Downloads the path resource of one prop and reports each result as a ConfigPair event. If it
     * is already on disk, true is sent and no download starts.
     */
    private void startFaceUPropsDownload(PropItem propItem) {
        Queue<PropDownloadSource> backgroundPropsQueue = new LinkedList<>();
        PropDownloadSource downloadItem = new PropDownloadSource.PathItem(propItem);
        if (PropResUtil.isResDownloaded(downloadItem)) {
            ArkUtils.send(new ConfigPair(propItem.getId(), true));
            return;
        }
        SafeQueues.offer(backgroundPropsQueue, downloadItem);
        PropsDownloader<PropDownloadSource> faceUProps = new PropsDownloader<>(
                backgroundPropsQueue, 400, (List<PropsDownloader.Success<PropDownloadSource>> finishedList, List<PropsDownloader.Failure<PropDownloadSource>> failList) -> {
            for (PropsDownloader.Failure<PropDownloadSource> failure : failList) {
                PropDownloadItem item = failure.mItem;
                L.info(TAG, "faceUDownloadProps download fail statusCode:%d, propId:%d, ", failure.mStatusCode, item.getId());
            }
            for (PropsDownloader.Success<PropDownloadSource> success : finishedList) {
                if (!success.mUnzipSucceed) {
                    L.error(TAG, "faceUDownloadProps unzip fail propId:%d", success.mItem.getId());
                    ArkUtils.send(new ConfigPair(success.mItem.getId(), false));
                } else {
                    ArkUtils.send(new ConfigPair(success.mItem.getId(), true));
                }
            }
            for (PropsDownloader.Failure<PropDownloadSource> success : failList) {
                ArkUtils.send(new ConfigPair(success.mItem.getId(), false));
            }
            L.info(TAG, "faceUDownloadProps finish");
        });
        faceUProps.download();
    }

    /**
     * Runs three downloaders in order. Each stage is created and started inside the previous
     * stage's completion callback, so background downloads start only after the basic queue
     * finishes, and path downloads after background.
     */
    private void startPropsDownload(Queue<PropDownloadSource> basicPropsQueue, Queue<PropDownloadSource> backgroundPropsQueue, Queue<PropDownloadSource> faceUPropsQueue, final long uid, final int gameId) {
        L.info(TAG, "startPropsDownload");
        PropsDownloader<PropDownloadSource> basicProps = new PropsDownloader<>(
                basicPropsQueue, new PropsDownloader.DownloadPropListener<PropDownloadSource>() {
            @Override
            public void onQueueFinished(List<PropsDownloader.Success<PropDownloadSource>> finishedList, List<PropsDownloader.Failure<PropDownloadSource>> failList) {
                // Only the basic stage activates props. The later stages just log download and
                // unzip failures.
                for (PropsDownloader.Success<PropDownloadSource> success : finishedList) {
                    if (success.mUnzipSucceed) {
                        PropsMgr.getInstance().addActiveProp2(success.mItem.getPropItem(), uid, gameId);
                    }
                }

                for (PropsDownloader.Failure<PropDownloadSource> failure : failList) {
                    PropDownloadItem item = failure.mItem;
                    L.info(TAG, "basicDownloadProps download fail statusCode:%d, propId:%d, ", failure.mStatusCode, item.getId());
                }

                L.info(TAG, "basicDownloadProps finish, successSize:%s, uid:%s, gameId:%s", finishedList != null ? finishedList.size() : 0, uid, gameId);
                //nostick背景道具下载
                PropsDownloader<PropDownloadSource> extendProps = new PropsDownloader<>(
                        backgroundPropsQueue, new PropsDownloader.DownloadPropListener<PropDownloadSource>() {
                    @Override
                    public void onQueueFinished(List<PropsDownloader.Success<PropDownloadSource>> finishedList, List<PropsDownloader.Failure<PropDownloadSource>> failList) {
                        for (PropsDownloader.Failure<PropDownloadSource> failure : failList) {
                            PropDownloadItem item = failure.mItem;
                            L.error(TAG, "extendDownloadProps download fail statusCode:%d, propId:%d, ", failure.mStatusCode, item.getId());
                        }

                        L.info(TAG, "extendDownloadProps finish, successSize:%s, uid:%s, gameId:%s", finishedList != null ? finishedList.size() : 0, uid, gameId);
                        for (PropsDownloader.Success<PropDownloadSource> success : finishedList) {
                            if (!success.mUnzipSucceed) {
                                L.error(TAG, "extendDownloadProps unzip fail propId:%d", success.mItem.getId());
                            }
                        }
                        //faceU道具下载
                        PropsDownloader<PropDownloadSource> faceUProps = new PropsDownloader<>(
                                faceUPropsQueue, new PropsDownloader.DownloadPropListener<PropDownloadSource>() {
                            @Override
                            public void onQueueFinished(List<PropsDownloader.Success<PropDownloadSource>> finishedList, List<PropsDownloader.Failure<PropDownloadSource>> failList) {
                                for (PropsDownloader.Failure<PropDownloadSource> failure : failList) {
                                    PropDownloadItem item = failure.mItem;
                                    L.info(TAG, "faceUDownloadProps download fail statusCode:%d, propId:%d, ", failure.mStatusCode, item.getId());
                                }

                                for (PropsDownloader.Success<PropDownloadSource> success : finishedList) {
                                    if (!success.mUnzipSucceed) {
                                        L.error(TAG, "faceUDownloadProps unzip fail propId:%d", success.mItem.getId());
                                    }
                                }

                                L.info(TAG, "faceUDownloadProps finish, successSize:%s, uid:%s, gameId:%s", finishedList != null ? finishedList.size() : 0, uid, gameId);
                                // Init notification and the finish event come only after the third
                                // stage, so a general run counts as done once all three queues
                                // have finished.
                                if (gameId == 0) {
                                    updateNotifyInit();
                                }
                                ArkUtils.send(new PropsDownloadFinishedEvent(gameId));
                            }
                        }
                        );
                        faceUProps.download();
                    }
                });
                extendProps.download();
            }
        });
        basicProps.download();
    }

    @IASlot
    public void onTrySyncProp(IntListHolder holder) {
        // An empty id list is ignored. Each id goes through the throttle in trySyncProp
        // separately.
        if (FP.empty(holder.values)) {
            return;
        }
        for (Integer i : holder.values) {
            trySyncProp(i);
        }
    }

    @IASlot
    public void onRequestPropsExtend(RequestPropsExtendEvent request) {
        // A prop the manager cannot find is dropped with no reply event.
        PropItem propItem = PropsMgr.getInstance().findPropItem(request.propId, true);
        if (propItem == null) {
            return;
        }
        Long updateTime = MapUtils2.get(mPropExtendTimeMap, propItem.getId(), null);
        // Within the window the request is answered false at once without downloading. Example: a
        // request at t=0 downloads, and one at t=180000 is still refused because the check uses
        // <=.
        if (updateTime != null && System.currentTimeMillis() - updateTime <= MIN_TRY_SYNC_PROP_TIME) {
            ArkUtils.send(new MatchBadgeLevel(request.propId, false));
        } else {
            MapUtils2.put(mPropExtendTimeMap, propItem.getId(), System.currentTimeMillis());
            startExtendPropsDownload(propItem);
        }
    }

    @IASlot
    public void onRequestPropsFaceU(IntBox2 request) {
        // Same lookup and throttle as onRequestPropsExtend, with ConfigPair events and its own
        // timestamp map.
        PropItem propItem = PropsMgr.getInstance().findPropItem(request.value, true);
        if (propItem == null) {
            return;
        }
        Long updateTime = MapUtils2.get(mPropFaceUTimeMap, propItem.getId(), null);
        if (updateTime != null && System.currentTimeMillis() - updateTime <= MIN_TRY_SYNC_PROP_TIME) {
            ArkUtils.send(new ConfigPair(request.value, false));
        } else {
            MapUtils2.put(mPropFaceUTimeMap, propItem.getId(), System.currentTimeMillis());
            startFaceUPropsDownload(propItem);
        }
    }

    final void updateNotifyInit() {
        // Called from download completion only when gameId is 0. needUpdate is cleared before the
        // replay, so a held-back list is applied only once.
        L.info(TAG, "updateNotifyInit: inited true");
        inited = true;
        if (needUpdate) {
            needUpdate = false;
            tryResetProps(iType, mUpdatePropList, lPresenterUid, iGameId);
        }
    }
}
