/*
 * Fetches gift prop lists and downloads their resource files in stages, recording which props of
 * each template type are ready to show. There are two paths, chosen by isPropsFeatureEnabled. On
 * the older path, checkPropsUpdate queries the server with a cached MD5. The reply goes through
 * handleQueryResponse into checkAndStartDownload, which sorts items into skin, panel-priority
 * basic, basic and extend queues and downloads them in that order via
 * startPropsDownloadWithPriority and startPropsDownload. On the newer path, a main-thread LiveData
 * observer stores propsData and runs downloadPropsFromCache into checkAndStartDownloadV2, while
 * live rooms also call getPidPropsList. Per-template PropsRequest state lives in taskManager and
 * changes only through updateTaskState, and extend downloads are gated by checkDownloadCondition.
 */
package com.duowan.kiwi.props.impl.impl;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.duowan.HUYA.GetMobilePropsListRsp;
import com.duowan.HUYA.GetPidPropsListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.preference.BooleanPreference;
import com.duowan.ark.preference.LongPreference;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.common.cache.IKiwiDiskCacheService;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.props.api.IPropsDownloadListener;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropsState;
import com.duowan.kiwi.props.api.component.IPropDownloadModule;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.impl.dao.MobilePropsStore;
import com.duowan.kiwi.props.impl.dynamic.GiftDynamicConfigKt;
import com.duowan.kiwi.props.impl.wupfunction.WupFunction;
import com.duowan.kiwi.res.sync.IUniformResourceService;
import com.duowan.kiwi.res.sync.IUniformResourceSwitch;
import com.duowan.kiwi.res.sync.entity.PropsData;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import app.core.LoginResult;
import app.core.NewUserUtil;
import app.core.PropParser;
import app.core.PropsRequest;
import app.core.PropsTaskQueue;
import app.core.RouterTools;
import app.core.ListUtils;
import app.core.SafeQueueOps;
import app.core.ServiceCenter2;

/**
 * Driven from outside by onStart and onStop, by live-info dispatches and by background event-bus
 * events, all of which end in checkPropsUpdate. Download callbacks then feed PropsMgr and post
 * PropsEvents.
 */
public class PropsDownloadModule implements IPropDownloadModule, ILiveInfoModule.ILiveInfoDispatcher {
    private static final String TAG = "PropsDownloadModule";

    /**
     * Delay before the startup query is scheduled from onStart, so the first props check runs one
     * second after start on an IO scheduler thread.
     */
    private static final long OPEN_APP_EFFECT_DELAY_TIME_MS = 1000;

    /**
     * First-open time of a new install. The value 0 means it was never recorded. onStart sets it
     * once, and checkDownloadCondition measures the elapsed download cooldown from it.
     */
    public static final LongPreference newInstallOpenTime = new LongPreference(0L, "new_install_open_time");

    /**
     * Stays true until the first cooldown window has passed. checkDownloadCondition then sets it
     * to false, so later checks skip the cooldown and go straight to the login and network rules.
     */
    public static final BooleanPreference newInstallCheckCdTime = new BooleanPreference(true, "new_install_need_check_cd_time");

    /**
     * Time of the last invalid-resource purge in cleanupProps. Its default of 0 makes the first
     * comparison exceed any configured interval, so the first purge runs at once.
     */
    public static final LongPreference lastClearInvalidPropTime = new LongPreference(0L, "last_clear_invalid_prop_time");

    @Nullable
    public volatile PropsData propsData;

    /**
     * Kept so that onStop can remove the same instance. A null value means it is not registered
     * yet, and registerPropsObserver creates it at most once.
     */
    public @Nullable Observer<PropsData> propsObserver;

    /**
     * Holds one PropsRequest per template. addIfAbsent decides whether a new request replaces or
     * is skipped, and compareAndUpdateState guards each state change, so stale callbacks cannot
     * overwrite a newer task's result.
     */
    public final PropsTaskQueue taskManager = new PropsTaskQueue();

    /**
     * @apiNote 以旧版拉取礼物请求的方式, 检查并下载扩展资源
     */
    private void checkAndStartDownload(
            @NonNull PropsRequest task,
            @NonNull List<PropItem> result,
            boolean isLivingTemplate) {
        // Skin, panel-priority basic, other basic and extend items are kept apart because they are
        // downloaded in different stages with different priorities.
        Queue<PropDownloadItem> skinDownloadProps = new LinkedList<>();
        Queue<PropDownloadItem> highPriorityBasicDownloadProps = new LinkedList<>();
        Queue<PropDownloadItem> basicDownloadProps = new LinkedList<>();
        LinkedList<PropDownloadItem> extendDownloadProps = new LinkedList<>();

        PropsTemplate template = task.getTemplate();
        // This call also clears the active props and icon paths for the template before rebuilding
        // them. It must therefore run before any download callback marks props active again.
        ArrayList<Integer> clearProps = filterDownloadItems(result, skinDownloadProps, highPriorityBasicDownloadProps, basicDownloadProps, extendDownloadProps, template, isLivingTemplate);
        if (!ListUtils.empty(clearProps)) {
            KLog.info(TAG, "filter download items , clearProps = %s", clearProps);
        }

        // When the task cannot move to Loading, nothing is downloaded and no start event is sent.
        // This keeps a superseded task from starting duplicate downloads.
        if (updateTaskState(task, PropsState.Loading)) {
            // Only basic items are counted for the start event; skin and extend items are left
            // out. For example, 3 panel gifts plus 5 other missing basics gives a size of 8.
            final int downloadSize = highPriorityBasicDownloadProps.size() + basicDownloadProps.size();
            ArkUtils.send(new PropsEvents.DownloadPropsListStart(downloadSize));
            final int highPriorityBasicDownloadPropsSize = highPriorityBasicDownloadProps.size();
            KLog.info(TAG, "[%s] download high priority basic start (%d:%d)", template, highPriorityBasicDownloadPropsSize, result.size());
            KLog.info(TAG, "[%s] download basic start (%d:%d)", template, basicDownloadProps.size(), result.size());
            KLog.info(TAG, "[%s] download skin start (%d:%d)", template, skinDownloadProps.size(), result.size());

            startPropsDownloadWithPriority(task, skinDownloadProps, highPriorityBasicDownloadProps, basicDownloadProps, extendDownloadProps);
        }
    }

    /**
     * @apiNote path接口拉取的道具列表, 检查并下载扩展资源
     */
    private void checkAndStartDownloadV2(
            @NonNull List<PropItem> result, @NonNull PropsTemplate template) {
        // This path has no skin queue, no panel priority and no task state. It only fills basic
        // and extend queues for the template.
        Queue<PropDownloadItem> basicDownloadProps = new LinkedList<>();
        LinkedList<PropDownloadItem> extendDownloadProps = new LinkedList<>();
        filterDownloadItemsV2(result, basicDownloadProps, extendDownloadProps, template);
        KLog.info(TAG, "startDownloadPropsResource (%d:%d)", basicDownloadProps.size(), result.size());
        startPropsDownloadV2(basicDownloadProps, extendDownloadProps, template);
    }


    /**
     * Success is judged by whether PropsMgr holds props of the template type, not by how many
     * downloads worked, so a partly failed batch can still report success. Each event is sent only
     * if the state change is accepted, which stops a task from reporting twice.
     */
    private void checkBasicPropsResult(@NonNull PropsRequest task, int statusCode) {
        int type = task.getTemplate().type();
        if (PropsMgr.instance().hasTypeProps(type)) {
            if (updateTaskState(task, PropsState.Success)) {
                KLog.info("PropsDownloadDetail", "task %s send success result", task);
                ArkUtils.send(new PropsEvents.DownloadPropsListSuccess());
            }
        } else {
            if (updateTaskState(task, PropsState.Failure)) {
                KLog.info("PropsDownloadDetail", "task %s send failure result", task);
                ArkUtils.send(new PropsEvents.DownloadPropsListFailed(statusCode));
            }
        }
        KLog.info("PropsDownloadTask", "task %s complete >>> %s", task, task.timingText());
    }

    /**
     * @apiNote 配合缓存数据清理道具资源
     */
    public final void cleanupProps() {
        // New users skip cleanup entirely, so both offline removal and the invalid-resource purge
        // wait until the user is no longer new.
        if (isNewInstall()) {
            // 新用户暂时不清理缓存的数据
            return;
        }
        // A deleted id is removed unless it is on the off-shelves list and not on the
        // off-shelves-delete list. For example, deleted [1,2,3], off-shelves [2,3] and delete [3]
        // remove 1 and 3 and keep 2.
        if (GiftDynamicConfigKt.enableRemoveOffShelvesGifts()) {
            String offShelvesGiftIdsConf = ServiceCenter2.getService(IDynamicConfigModule.class).getString("off_shelves_giftids", "");
            final List<String> offShelvesGiftIds = convertConfToGiftIds(offShelvesGiftIdsConf);
            KLog.info(TAG, "offShelvesGiftIdsConf %s | offShelvesGiftIds %s ", offShelvesGiftIdsConf, offShelvesGiftIds);

            String offShelvesDeleteGiftIdsConf = ServiceCenter2.getService(IDynamicConfigModule.class).getString("off_shelves_delete_giftids", "");
            final List<String> offShelvesDeleteGiftIds = convertConfToGiftIds(offShelvesDeleteGiftIdsConf);
            KLog.info(TAG, "offShelvesDeleteGiftIdsConf %s | offShelvesDeleteGiftIds %s ", offShelvesDeleteGiftIdsConf, offShelvesDeleteGiftIds);

            ArrayList<String> filterDeleteIds = new ArrayList<>();
            // Expects propsData to be non-null. downloadPropsFromCache, the caller shown here,
            // checks this before it schedules the cleanup.
            final List<String> allDeletedIds = propsData.getVDeletedIds();
            for (String deletedId : allDeletedIds) {
                if (!ListUtils.contains(offShelvesGiftIds, deletedId)) {
                    ListUtils.add(filterDeleteIds, deletedId);
                    continue;
                }
                if (ListUtils.contains(offShelvesDeleteGiftIds, deletedId)) {
                    ListUtils.add(filterDeleteIds, deletedId);
                }
                else {
                    KLog.info(TAG, "ignore gift Id=" + deletedId);
                }
            }
            KLog.info(TAG, "allDeletedIds " + allDeletedIds + " filterDeleteIds " + filterDeleteIds);
            PropFileUtilsKt.removeOfflineProps(filterDeleteIds);
        }

        if (GiftDynamicConfigKt.enableRemoveInvalidPropRes()) {
            // Runs only when the elapsed time reaches the configured hours, which default to 24.
            // For example, if the last purge was 30 hours ago and the interval is 24 hours, it
            // purges and resets the timestamp.
            boolean needClearDueToTime = System.currentTimeMillis() - lastClearInvalidPropTime.get() >= TimeUnit.HOURS.toMillis(ServiceCenter2.getService(IDynamicConfigModule.class).getInt("clear_invalid_prop_res_min_interval_hour", 24));
            if (needClearDueToTime) {
                KLog.info(TAG, "start clearInvalidPropRes");
                PropFileUtilsKt.removeInvalidProps(propsData.getVItems());
                // The timestamp is written after removeInvalidProps returns, so an exception
                // thrown there leaves the old time and lets the purge be tried again next time.
                lastClearInvalidPropTime.set(System.currentTimeMillis());

            }
        }

    }

    /**
     * convert online conf to giftIds
     */
    private List<String> convertConfToGiftIds(String onShelvesGiftIdsConf) {
        // Empty or missing configuration gives an empty list. In cleanupProps that means no id
        // counts as off-shelves, so every deleted id is removed.
        if (TextUtils.isEmpty(onShelvesGiftIdsConf)) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        try {
            // The configuration is parsed as a JSON array. If parsing throws, the empty list
            // created above is returned and the error is logged.
            result = (List<String>) RouterTools.parseObjectByJson(onShelvesGiftIdsConf, ArrayList.class);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "convertConfToGiftIds conf " + onShelvesGiftIdsConf);
        }
        return result;
    }


    /**
     * 过滤已下载的道具，并个置位道具状态值
     *
     * @return 返回被清理的道具列表，用于打印日志
     */
    private ArrayList<Integer> filterDownloadItems(
            List<PropItem> result,
            Queue<PropDownloadItem> skinDownloadProps,
            Queue<PropDownloadItem> highPriorityBasicDownloadProps, Queue<PropDownloadItem> basicDownloadProps,
            Queue<PropDownloadItem> extendDownloadProps,
            PropsTemplate template,
            boolean isLivingTemplate) {
        ArrayList<Integer> clearProps = new ArrayList<>();

        // Both resets are per template type, so after this loop only props whose basic resource is
        // already on disk are active. Downloads mark the rest later.
        PropsMgr.instance().clearActiveProps(template.type());

        PropsMgr.instance().clearPropIconPath(template.type());
        long startTime = System.currentTimeMillis();
        int size = FP.empty(result) ? 0 : result.size();

        for (PropItem item : result) {
            if (item == null) {
                continue;
            }
            File filedRes = null;
            PropDownloadItem skinPropDownloadItem = new PropDownloadItem.SkinPropDownloadItem(item);
            PropDownloadItem propDownloadItem = new PropDownloadItem.BasicPropDownloadItem(item);
            PropDownloadItem exPropDownloadItem = new PropDownloadItem.ExtendPropDownloadItem(item);

            // Each item gets three existence checks: skin, basic and extend. Each call returns the
            // local File when the resource is present, and null otherwise.
            filedRes = ServiceCenter2.getService(IResinfoModule.class).isResItemExistAndUseFollow(skinPropDownloadItem, false);
            File exFiledRes = ServiceCenter2.getService(IResinfoModule.class).isResItemExistAndUseFollow(propDownloadItem, false);
            File exFiledResExtend = ServiceCenter2.getService(IResinfoModule.class).isResItemExistAndUseFollow(exPropDownloadItem, false);
            // A basic resource that is present refreshes its cache time and makes the prop active
            // at once. A missing one is queued only when it has a URL; in live templates, panel
            // gifts go to the high-priority queue.
            if (exFiledRes != null) {
                updatePropResAccessTime(exFiledRes);
                PropsMgr.instance().addActiveProp(template.type(), item);
            } else {
                if (!TextUtils.isEmpty(propDownloadItem.getUrl())) {
                    if (isLivingTemplate && item.panelGift) {
                        SafeQueueOps.offer(highPriorityBasicDownloadProps, propDownloadItem);
                    } else {
                        SafeQueueOps.offer(basicDownloadProps, propDownloadItem);
                    }
                }
            }

            // The skin resource is handled on its own. A missing skin never blocks the prop from
            // becoming active; it is only queued for download when a URL exists.
            if (filedRes != null) {
                updatePropResAccessTime(filedRes);
            } else {
                if (!TextUtils.isEmpty(skinPropDownloadItem.getUrl())) {
                    SafeQueueOps.offer(skinDownloadProps, skinPropDownloadItem);
                }
            }

            // 检查是否限制仅为上架的礼物下载扩展资源开关
            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_only_download_props_on_shelves_res", true) && !item.isOnShelves()) {
                // 下架道具
                ListUtils.add(clearProps, item.getId());
            } else if (exFiledResExtend != null) {
                updatePropResAccessTime(exFiledResExtend);
            } else {
                if (!TextUtils.isEmpty(exPropDownloadItem.getUrl())) {
                    SafeQueueOps.offer(extendDownloadProps, exPropDownloadItem);
                }
            }
        }
        // Timing is measured for every call but only logged in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug("loaderImageSynInner", "filterDownloadItems costs:%s,size:%s", System.currentTimeMillis() - startTime, size);
        }

        return clearProps;
    }

    /**
     * @apiNote 处理用户的道具列表
     */
    private void filterDownloadItemsV2(
            List<PropItem> propItemList, Queue<PropDownloadItem> basicDownloadProps,
            Queue<PropDownloadItem> extendDownloadProps, @NonNull PropsTemplate propsTemplate) {
        // Unlike filterDownloadItems, this does not clear the active props or icon paths first.
        // Props that are already active stay so, and present ones are added again.
        long startTime = System.currentTimeMillis();
        int size = FP.empty(propItemList) ? 0 : propItemList.size();

        for (PropItem item : propItemList) {
            if (item == null) {
                continue;
            }
            PropDownloadItem propDownloadItem = new PropDownloadItem.BasicPropDownloadItem(item);

            File exFiledRes = ServiceCenter2.getService(IResinfoModule.class).isResItemExistAndUseFollow(propDownloadItem, false);
            if (exFiledRes != null) {
                updatePropResAccessTime(exFiledRes);
                PropsMgr.instance().addActiveProp(propsTemplate.type(), item);
            }

            // 下载道具基础资源
            if (exFiledRes == null && !TextUtils.isEmpty(propDownloadItem.getUrl())) {
                SafeQueueOps.offer(basicDownloadProps, propDownloadItem);
            }

            // 下载道具扩展资源（看AB开关）
            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_app_start_download_props_ext_res", false)) {
                PropDownloadItem propDownloadExtItem = new PropDownloadItem.ExtendPropDownloadItem(item);
                boolean extPropsResExist = ServiceCenter2.getService(IResinfoModule.class).isResItemExist(propDownloadExtItem);
                if (!extPropsResExist && !TextUtils.isEmpty(propDownloadExtItem.getUrl())) {
                    SafeQueueOps.offer(extendDownloadProps, propDownloadExtItem);
                }
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "filterDownloadItemsV2 costs:%s,size:%s", System.currentTimeMillis() - startTime, size);
        }
    }

    private HttpFunction getPidPropsList(@NonNull PropsRequest task, @NonNull PropsTemplate template, long presenterUid, int gameId) {
        // A non-zero presenter uid means the request is for a live room. That turns on panel-gift
        // priority later in filterDownloadItems.
        boolean isLivingTemplate = presenterUid != 0;

        KLog.info(TAG, "getPidPropsList presenterUid=%s gameId=%d prioritizePanelGift=%s", presenterUid, gameId, isLivingTemplate);

        HttpFunction<GetPidPropsListRsp> httpFunction = new WupFunction.PropsWupFunction.GetPidPropsList(presenterUid, gameId, 0L) {
            @Override
            public void onResponse(GetPidPropsListRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                // Parsing and the download sorting run through ThreadUtils.runAsync rather than
                // directly in the response callback.
                ThreadUtils.runAsync(() -> {
                    KLog.info(TAG, "#new# [%s] getPidPropsList success , vInfo.size=%d ", template, FP.size(rsp.vInfo));
                    PropsMgr.instance().setLimitGreenBean(rsp.lOnceLimitGreenBean);

                    List<PropItem> result = parsePropItemsV2(task, rsp);
                    handleQueryResponse(task, result, isLivingTemplate);
                });
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                KLog.error(TAG, "#new# getPidPropsList onCancelled");
                handleGetPidPropsListFailed(task, isLivingTemplate);
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.error(TAG, "#new# getPidPropsList failed , " + error.getMessage());
                handleGetPidPropsListFailed(task, isLivingTemplate);
            }
        };
        httpFunction.execute();
        return httpFunction;
    }

    private void handleGetPidPropsListFailed(@NonNull PropsRequest task, boolean isLivingTemplate) {
        // The green-bean limit is reset to 0 because no server value is available. Passing a null
        // response makes parsePropItemsV2 work from propsData alone.
        PropsMgr.instance().setLimitGreenBean(0);
        // 传入空请求，解析出缓存数据
        List<PropItem> result = parsePropItemsV2(task, null);
        handleQueryResponse(task, result, isLivingTemplate);
    }

    private void handleQueryResponse(@NonNull PropsRequest task, List<PropItem> result, boolean isLivingTemplate) {
        // An empty list skips downloading and judges the result straight away with status 0. It
        // succeeds only if PropsMgr already holds props of that type from earlier.
        if (FP.empty(result)) {
            checkBasicPropsResult(task, 0);
        } else {
            checkAndStartDownload(task, result, isLivingTemplate);
        }
    }

    /**
     * @apiNote 解析旧版wup拉取的道具列表
     */
    private List<PropItem> parsePropItems(PropsRequest task, GetMobilePropsListRsp rsp) {
        ArrayList<PropItem> result = new ArrayList<>();
        // The count returned by parseProps is passed to updatePropsTab together with the response
        // context map for this template type.
        int size = PropParser.parseProps(task, rsp.vPropsItemList, result);
        PropsMgr.instance().updatePropsTab(task.getTemplate().type(), rsp.mpConext, size);
        return result;
    }

    /**
     * @apiNote 解析path通道拉取的道具列表
     */
    private List<PropItem> parsePropItemsV2(PropsRequest task, @Nullable GetPidPropsListRsp rsp) {
        ArrayList<PropItem> result = new ArrayList<>();
        // Without propsData, the tab is not updated and an empty list is returned.
        // handleQueryResponse then reports the task from whatever PropsMgr already has.
        if (this.propsData != null) {
            int size = PropParser.parsePropsV2(rsp, this.propsData.getVItems(), result);
            // On the failure path rsp is null, so the tab update gets a null context.
            Map<String, String> mpContext = (rsp != null) ? rsp.mpConext : null;
            PropsMgr.instance().updatePropsTab(task.getTemplate().type(), mpContext, size);
        }
        return result;
    }

    private void queryBalanceAndPackage(@Nullable PropAnchors anchors) {
        // Does nothing unless the user is logged in locally. Balance, fan-card count and the gift
        // package are all queried only after this check.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            KLog.error(TAG, "queryBalanceAndPackage islogin = false");
            return;
        }
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
        ServiceCenter2.getService(IPropsComponent.class).getPropsExModule().getSuperFansCardCount();
        // A null anchors value gives a plain package refresh. Otherwise the package is updated for
        // the given anchors and then refreshed.
        if (null == anchors) {
            ServiceCenter2.getService(IPropsComponent.class).getPropsModule().giftPackageRefresh();
        } else {
            ServiceCenter2.getService(IPropsComponent.class).getPropsModule().giftPackageUpdateAndRefresh(anchors);
        }
    }

    /**
     * 开始下载扩展资源
     */
    private void startPropsDownload(
            @NonNull PropsRequest task,
            @NonNull Queue<PropDownloadItem> skinDownloadProps,
            @NonNull Queue<PropDownloadItem> basicDownloadProps, @NonNull Queue<PropDownloadItem> extendDownloadProps) {
        PropsTemplate template = task.getTemplate();
        final IResinfoModule resinfoModule = ServiceCenter2.getService(IResinfoModule.class);
        // Basic items are added before skin items into a single list, so both go to the downloader
        // as one batch with one completion callback.
        ArrayList<PropDownloadItem> actualDownloadPropsQueue = new ArrayList<>();

        ListUtils.addAll(actualDownloadPropsQueue, basicDownloadProps, false);
        ListUtils.addAll(actualDownloadPropsQueue, skinDownloadProps, false);

        resinfoModule.downloadResItem(actualDownloadPropsQueue, new IResDownLoader.DownloadResListener<PropDownloadItem>() {
            @Override
            public void onQueueFinished(List<IResDownLoader.Success<PropDownloadItem>> success, List<IResDownLoader.Failure<PropDownloadItem>> failure) {
                // Icon paths are cleared again before success handling, so they are rebuilt from
                // this batch's results and not left over from the panel stage.
                PropsMgr.instance().clearPropIconPath(template.type());
                for (IResDownLoader.Success<PropDownloadItem> retSuccess : success) {
                    KLog.debug(TAG, "base bisStartUp=" + task.isStartup() + " , id=" + retSuccess.mItem.getId() + " , download url = " + retSuccess.mItem.getUrl() + " ");
                    // Only basic successes make a prop active. A downloaded skin alone never adds
                    // the prop to PropsMgr.
                    if (!(retSuccess.mItem instanceof PropDownloadItem.SkinPropDownloadItem)) {
                        markPropActive(retSuccess.mItem, template.type());
                    }
                }
                // statusCode ends as the code of the last failure, or 0 when nothing failed. For
                // example, failures with codes a then b report b.
                int statusCode = 0;
                for (IResDownLoader.Failure<PropDownloadItem> retFailure : failure) {
                    PropDownloadItem mItem = retFailure.mItem;
                    statusCode = retFailure.mStatusCode;
                    logDownloadFailure(statusCode, mItem);
                }
                KLog.info(TAG, "[%s] download finish (%d:%d)", template, FP.size(success), FP.size(failure));

                // The overall result is sent before the extend stage starts, so listeners do not
                // wait for large extend downloads.
                checkBasicPropsResult(task, statusCode);

                KLog.info(TAG, "[%s] download effect start (%d)", template, FP.size(extendDownloadProps));

                // When the condition fails, extend items are dropped for this run. They are still
                // missing on disk, so a later query queues them again.
                if (!checkDownloadCondition()) {
                    return;
                }
                if (ListUtils.empty(extendDownloadProps)) {
                    return;
                }

                resinfoModule.downloadResItem(extendDownloadProps, new IResDownLoader.DownloadResListener<PropDownloadItem>() {

                    @Override
                    public void onQueueFinished(List<IResDownLoader.Success<PropDownloadItem>> success, List<IResDownLoader.Failure<PropDownloadItem>> failure) {
                        int unzipSuccessCount = 0;

                        for (IResDownLoader.Success<PropDownloadItem> retSuccess : success) {
                            KLog.debug(TAG, "extend bisStartUp=" + task.isStartup() + " , id=" + retSuccess.mItem.getId() + " , download url = " + retSuccess.mItem.getUrl() + " ");
                            // Only resources that unzipped successfully get their cache time
                            // refreshed and are counted. Plain download successes are logged but
                            // not touched.
                            if (retSuccess.mUnzipSucceed) {
                                updatePropResAccessTime(retSuccess.mItem);
                                ++unzipSuccessCount;
                            }
                        }
                        // The file listing is printed only for startup tasks.
                        if (task.isStartup()) {
                            PropsMgr.instance().printPropsFile();
                        }
                        KLog.info(TAG, "[%s] download effect finish, success=%d,unzipSuccess=%d,failure=%d", template, FP.size(success), unzipSuccessCount, FP.size(failure));

                    }
                });
            }
        });
    }


    private void startPropsDownloadV2(@NonNull Queue<PropDownloadItem> basicDownloadProps,
            @NonNull Queue<PropDownloadItem> extendDownloadProps, @NonNull PropsTemplate propsTemplate) {
        final IResinfoModule resinfoModule = ServiceCenter2.getService(IResinfoModule.class);
        // The config switch defaults to on. With it, every basic item gets priority 260, compared
        // with 262 for panel gifts and 259 for on-demand extend downloads.
        if (isHighPriorityDownloadEnabled()) {
            for (PropDownloadItem propDownloadItem : basicDownloadProps) {
                propDownloadItem.setPriority(260);
            }
        }

        resinfoModule.downloadResItem(basicDownloadProps, new IResDownLoader.DownloadResListener<PropDownloadItem>() {
            @Override
            public void onQueueFinished(List<IResDownLoader.Success<PropDownloadItem>> success, List<IResDownLoader.Failure<PropDownloadItem>> failure) {
                for (IResDownLoader.Success<PropDownloadItem> retSuccess : success) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "#new# basic success id=" + retSuccess.mItem.getId() + " , url = " + retSuccess.mItem.getUrl() + " ");
                    }
                    // Every success is marked active here, because this queue holds only basic
                    // items and never skins.
                    markPropActive(retSuccess.mItem, propsTemplate.type());
                }
                for (IResDownLoader.Failure<PropDownloadItem> retFailure : failure) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "#new# basic failure id=" + retFailure.mItem.getId() + " , url = " + retFailure.mItem.getUrl() + " ");
                    }
                }
                KLog.info(TAG, "#new# download finish (%d:%d)", FP.size(success), FP.size(failure));
                KLog.info(TAG, "#new# download effect start (%d)", FP.size(extendDownloadProps));

                if (!checkDownloadCondition()) {
                    return;
                }
                if (ListUtils.empty(extendDownloadProps)) {
                    return;
                }

                resinfoModule.downloadResItem(extendDownloadProps, new IResDownLoader.DownloadResListener<PropDownloadItem>() {
                    @Override
                    public void onQueueFinished(List<IResDownLoader.Success<PropDownloadItem>> success, List<IResDownLoader.Failure<PropDownloadItem>> failure) {
                        int unzipSuccessCount = 0;

                        for (IResDownLoader.Success<PropDownloadItem> retSuccess : success) {
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "#new# extend id=" + retSuccess.mItem.getId() + " , url = " + retSuccess.mItem.getUrl() + " ");
                            }
                            if (retSuccess.mUnzipSucceed) {
                                ++unzipSuccessCount;
                            }
                        }
                        // Unlike the older path, the props file listing is printed after every
                        // extend batch, not only at startup.
                        PropsMgr.instance().printPropsFile();
                        KLog.info(TAG, "#new# download effect finish, success=%d,unzipSuccess=%d,failure=%d", FP.size(success), unzipSuccessCount, FP.size(failure));
                    }
                });

            }
        });
    }

    /**
     * 开始下载扩展资源（优先下载面板里的礼物道具）
     */
    private void startPropsDownloadWithPriority(
            @NonNull PropsRequest task,
            @NonNull Queue<PropDownloadItem> skinDownloadProps,
            @NonNull Queue<PropDownloadItem> highPriorityBasicDownloadProps,
            @NonNull Queue<PropDownloadItem> basicDownloadProps, @NonNull Queue<PropDownloadItem> extendDownloadProps) {

        /**
         * @apiNote 不存在面板礼物道具, 走旧链路继续下载
         */
        if (highPriorityBasicDownloadProps.isEmpty()) {
            KLog.info(TAG, "startPropsDownloadWithPriority highPriorityBasicDownloadProps is empty");
            startPropsDownload(task, skinDownloadProps, basicDownloadProps, extendDownloadProps);
            return;
        }

        /**
         * @apiNote 只下载面板礼物道具, 剩余的礼物按照旧逻辑继续下载
         */
        PropsTemplate template = task.getTemplate();
        final IResinfoModule resinfoModule = ServiceCenter2.getService(IResinfoModule.class);
        ArrayList<PropDownloadItem> highPriorityBasicPropsDownloadQueue = new ArrayList<>();

        ListUtils.addAll(highPriorityBasicPropsDownloadQueue, highPriorityBasicDownloadProps, false);

        // Priority is set on the same item objects that were queued, so they keep the raised value
        // of 262 while the downloader handles them.
        for (PropDownloadItem item : highPriorityBasicPropsDownloadQueue) {
            // 面板里的道具优先级提前
            item.setPriority(262);
        }
        KLog.info(TAG, "startPropsDownloadWithPriority highPriorityBasicDownloadProps size=" + highPriorityBasicPropsDownloadQueue.size());
        resinfoModule.downloadResItem(highPriorityBasicPropsDownloadQueue, new IResDownLoader.DownloadResListener<PropDownloadItem>() {
            @Override
            public void onQueueFinished(List<IResDownLoader.Success<PropDownloadItem>> success, List<IResDownLoader.Failure<PropDownloadItem>> failure) {
                PropsMgr.instance().clearPropIconPath(template.type());
                for (IResDownLoader.Success<PropDownloadItem> retSuccess : success) {
                    KLog.debug(TAG, "startPropsDownloadWithPriority base bisStartUp=" + task.isStartup() + " , id=" + retSuccess.mItem.getId() + " , download url = " + retSuccess.mItem.getUrl() + " ");
                    markPropActive(retSuccess.mItem, template.type());
                }
                for (IResDownLoader.Failure<PropDownloadItem> retFailure : failure) {
                    PropDownloadItem mItem = retFailure.mItem;
                    logDownloadFailure(retFailure.mStatusCode, mItem);
                }

                KLog.info(TAG, "startPropsDownloadWithPriority [%s] download finish (%d:%d)", template, FP.size(success), FP.size(failure));

                // Only a panel success event can be sent here; failure is never reported at this
                // stage. The task's final success or failure comes from startPropsDownload
                // afterwards.
                int type = task.getTemplate().type();
                boolean typeCheck = PropsMgr.instance().hasTypeProps(type);
                KLog.info(TAG, "startPropsDownloadWithPriority typeCheck=%s", typeCheck);
                if (typeCheck) {
                    KLog.info(TAG, "task %s send panel props success result", task);
                    ArkUtils.send(new PropsEvents.DownloadPanelPropsListSuccess());
                }

                // The remaining queues start only after the panel batch has finished, so panel
                // gifts are downloaded strictly before the rest.
                startPropsDownload(task, skinDownloadProps, basicDownloadProps, extendDownloadProps);
            }
        });
    }

    /**
     * Touches the file's modified time through the disk cache service so that it is treated as
     * recently used.
     */
    private void updatePropResAccessTime(@NonNull File file) {
        ServiceCenter2.getService(IKiwiDiskCacheService.class).updateCacheItemModified(file);
    }

    @Override
    public void downPropsItemExRes(int propsId, IPropsDownloadListener listener) {
        // A prop that cannot be found reports false at once. The listener may be null, as it is
        // when called from onPropPanelSelectGift.
        PropItem item = PropsMgr.instance().getPropAnyWay(propsId);
        if (item == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "downPropsItemExRes : （%d, %b） , item == null", propsId, false);
            }
            if (null != listener) {
                listener.onFinish(false);
            }
            return;
        }
        PropDownloadItem downloadItem = new PropDownloadItem.ExtendPropDownloadItem(item);
        // An extend resource already on disk reports true without downloading. An empty URL
        // reports false, because there is nothing to fetch.
        if (ServiceCenter2.getService(IResinfoModule.class).isResItemExist(downloadItem)) {
            if (null != listener) {
                listener.onFinish(true);
            }
            return;
        }

        if (FP.empty(downloadItem.getUrl())) {
            if (null != listener) {
                listener.onFinish(false);
            }
            return;
        }
        // On-demand extend downloads for a selected gift use priority 259.
        downloadItem.setPriority(259);
        KLog.info(TAG, "downPropsItemExRes start, propsId : " + propsId);
        ServiceCenter2.getService(IResinfoModule.class).downloadResItem(downloadItem, new IResDownLoader.DownloadResListener<PropDownloadItem>() {
            @Override
            public void onQueueFinished(List<IResDownLoader.Success<PropDownloadItem>> success, List<IResDownLoader.Failure<PropDownloadItem>> failure) {
                int unzipSuccessCount = 0;

                for (IResDownLoader.Success<PropDownloadItem> retSuccess : success) {
                    if (retSuccess.mUnzipSucceed) {
                        ++unzipSuccessCount;
                    }
                }

                // Success means at least one item downloaded, even if unzipping failed; the unzip
                // count is only logged.
                boolean result = FP.size(success) > 0;

                if (null != listener) {
                    listener.onFinish(result);
                }

                KLog.info(TAG, "[%d], downPropsItemExRes, success=%d,unzipSuccess=%d,failure=%d", propsId, FP.size(success), unzipSuccessCount, FP.size(failure));

            }
        });
    }

    @Override
    public PropsState getDownloadState() {
        // When live info has arrived, the state comes from the matching template's task. Before
        // that, game and then mobile tasks are tried. Prepare means no matching task was found.
        ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (info.isLiveInfoArrived()) {
            PropsTemplate template = PropsTemplate.get(info);
            PropsRequest task = taskManager.taskFor(template);
            if (task.matchUp(info)) {
                KLog.info(TAG, "[getDownloadState] >> current live info template");
                return task.getState();
            }
        } else {
            PropsRequest task = taskManager.taskFor(PropsTemplate.GameLive);
            if (task.matchUp(info)) {
                KLog.info(TAG, "[getDownloadState] >> recent game template");
                return task.getState();
            }
            PropsRequest mTask = taskManager.taskFor(PropsTemplate.MobileLive);
            if (mTask.matchUp(info)) {
                KLog.info(TAG, "[getDownloadState] >> recent mobile template");
                return mTask.getState();
            }
        }
        KLog.info(TAG, "[getDownloadState] >> template not started");
        return PropsState.Prepare;
    }

    @Override
    public void onStart() {
        long currentTime = System.currentTimeMillis();
        // The time is recorded only once, because the preference must still be 0, and only for new
        // users. For existing users it stays 0, so the elapsed cooldown in checkDownloadCondition
        // is always large.
        if (newInstallOpenTime.get() == 0 && isNewInstall()) {
            // 第一次打开app，记录下时间
            KLog.info(TAG, "new install open time: %s", currentTime);
            newInstallOpenTime.set(currentTime);
        }
        // Registration on the live-info dispatcher and the event bus must both be undone in
        // onStop, which removes the dispatcher with the same Priority.Middle.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "礼物："+TAG);
        ArkUtils.register(this);
        // 延时1s拉取道具信息
        Schedulers.io().scheduleDirect(
                () -> checkPropsUpdate(false, 0, 0, 0, PropsTemplate.BothLive, 0, true, false),
                OPEN_APP_EFFECT_DELAY_TIME_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
        // Removes the observer only while the feature switch is on, which is also the only case in
        // which checkPropsUpdate registers it.
        if (isPropsFeatureEnabled()) {
            if (propsObserver != null) {
                ServiceCenter2.getService(IUniformResourceService.class).getPropsLiveData().removeObserver(propsObserver);
            }
        }
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        // This is the only caller that passes isLive true, so only dispatched live info registers
        // its requests with the live-info module.
        requestPropsUpdate(true, event.liveInfo, false);
        ServiceCenter2.getService(IGoldBeanOfflineModule.class).requestGoldBeanSwitchState("onLivingInfoDispatched");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUserLogin(LoginResult loginResult) {
        // Login and logout re-query only after live info has arrived. Without a room there is no
        // presenter-specific list to refresh.
        ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (info.isLiveInfoArrived()) {
            requestPropsUpdate(false, info, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUserLogout(EventLogin.LoginOut loginOut) {
        ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (info.isLiveInfoArrived()) {
            requestPropsUpdate(false, info, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onFillUserProfile(LiveChannelEvent.OnFillUserProfile profile) {
        // Unlike the login handlers, this queries even before live info arrives, using whatever
        // getLiveInfo currently returns.
        if (profile != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onFillUserProfile]");
            }
            requestPropsUpdate(false, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onGetLivingInfoFail(LiveChannelEvent.OnNullLiveInfo livingInfoEvent) {
        KLog.error(TAG, "start null living info task");
        requestPropsUpdate(false, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo(), false);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onClickPropRefresh(PropsEvents.CheckPropsUpdate e) {
        KLog.info(TAG, "user click to refresh view");
        // This is the only event handler that passes isCheckRefresh true, and that value goes on
        // to taskManager.addIfAbsent for the new task.
        requestPropsUpdate(false, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo(), true);
    }

    /**
     * 选中某礼物后，下载扩展资源
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onPropPanelSelectGift(PropsEvents.NoticeGiftSelected event) {
        // Selecting a gift triggers its extend download only under the new strategy. No listener
        // is attached, so the outcome is only logged.
        if (GiftDynamicConfigKt.enableNewPropDownloadStrategy()) {
            downPropsItemExRes(event.giftId, null);
        }
    }

    public final void downloadPropsFromCache() {
        // Runs only when items exist. Cleanup runs before parsing on the same background task, so
        // off-shelf and invalid resources are removed before new downloads are queued.
        if (propsData != null && !FP.empty(propsData.getVItems())) {
            ThreadUtils.runAsync(() -> {
                cleanupProps();
                List<PropItem> result = PropParser.parseDownloadProps(propsData.getVItems());
                checkAndStartDownloadV2(result, PropsTemplate.BothLive);
            });
        }
    }

    public final void registerPropsObserver() {
        if (propsObserver == null) {
            // LiveData.observeForever must be called on the main thread, so a call from another
            // thread posts itself there. The repeated null check then stops a second observer from
            // being added.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                propsObserver = propsData -> {
                    // The observer stores the new data before starting downloads, because
                    // downloadPropsFromCache and parsePropItemsV2 read this field. LiveData also
                    // delivers any current value right after registration.
                    this.propsData = propsData;
                    KLog.info(TAG, "observer notify items.size: %s", propsData == null ? 0 : FP.size(propsData.getVItems()));
                    // 收到数据后，遍历promps进行下载
                    downloadPropsFromCache();
                };
                ServiceCenter2.getService(IUniformResourceService.class).getPropsLiveData().observeForever(propsObserver);
            } else {
                ThreadUtils.runOnMainThread(this::registerPropsObserver);
            }
        }
    }

    /**
     * 查询余额和道具
     */
    @Override
    public void queryPropsCount(@Nullable PropAnchors anchors) {
        queryBalanceAndPackage(anchors);
    }

    /**
     * 检查需要更新的扩展资源
     */
    public final void checkPropsUpdate(boolean isLive, long presenterUid, long liveSid, long subSid, PropsTemplate template, int gameId, boolean isStartup, boolean isCheckRefresh) {
        // The task is marked Querying before dedup, so a task that addIfAbsent rejects is simply
        // thrown away.
        PropsRequest task = new PropsRequest(presenterUid, liveSid, subSid, template, isStartup);
        task.setState(PropsState.Querying);

        // 检测新旧版本
        boolean isNewGetProps = isPropsFeatureEnabled();
        KLog.info(TAG, "checkPropsUpdate newGetProps=%b forceRefresh=%b startup=%b presenterUid=%s", isNewGetProps, isCheckRefresh, isStartup, presenterUid);
        if (isNewGetProps) {
            registerPropsObserver();
            // Startup and roomless calls stop after registering the observer. On this path,
            // room-specific lists are fetched only for a real presenter.
            if (isStartup || presenterUid == 0) {
                return;
            }
            if (taskManager.addIfAbsent(task, isCheckRefresh)) {
                KLog.info("PropsDownloadTask", "#new# task %s ready to start", task);
                KLog.info(TAG, "get pid props list");
                // A uniform-resource refresh is started for each accepted task. It is tied to the
                // presenter through registerRequest only for live dispatches, and only when the
                // call returned a request.
                HttpFunction updateAllInfo = ServiceCenter2.getService(IUniformResourceService.class).updateAllInfo();
                if (isLive && updateAllInfo != null) {
                    ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, updateAllInfo);
                }

                HttpFunction httpFunction = getPidPropsList(task, template, presenterUid, gameId);
                if (isLive) {
                    ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, httpFunction);
                }
            }
        } else {
            // Startup tasks bypass addIfAbsent and are never stored in taskManager, which is why
            // updateTaskState treats them separately.
            if (task.isStartup() || taskManager.addIfAbsent(task, isCheckRefresh)) {
                KLog.info("PropsDownloadTask", "task %s ready to start", task);
                int type = template.type();
                // The cache key combines presenter uid and template type. For example, uid 1234
                // with type 2 gives "1234_2", and startup queries use "0_" plus the type.
                String key = String.format("%s_%s", presenterUid, type);
                // The cached response, or a new empty one when nothing is stored, supplies the MD5
                // sent with the query. An empty item list in the reply is then taken to mean the
                // cache is current.
                GetMobilePropsListRsp cachedMobilePropsListRsp = MobilePropsStore.INSTANCE.getMobilePropsList(key, new GetMobilePropsListRsp());

                HttpFunction<GetMobilePropsListRsp> httpFunction = new WupFunction.PropsWupFunction.getMobilePropsList(presenterUid, liveSid, subSid, type, gameId, cachedMobilePropsListRsp.sMd5) {
                    @Override
                    public void onResponse(GetMobilePropsListRsp response, boolean isFromCache) {
                        super.onResponse(response, isFromCache);
                        boolean isEmpty = FP.empty(response.vPropsItemList);

                        // On a cache hit, the cached response replaces the empty reply and only
                        // its access time is touched. New data is saved instead, and the store is
                        // trimmed after either case.
                        if (isEmpty) {
                            //缓存读取处理
                            response = cachedMobilePropsListRsp;
                            MobilePropsStore.INSTANCE.updateAccessTime(key);
                        } else {
                            MobilePropsStore.INSTANCE.saveMobilePropsList(key, response);
                        }
                        MobilePropsStore.INSTANCE.trimToCount();
                        KLog.info(TAG, "[%s] query success (%d,%b)", template, FP.size(response.vPropsItemList), isEmpty);

                        PropsMgr.instance().setLimitGreenBean(response.lOnceLimitGreenBean);
                        // The living-template flag is !isStartup, so panel-gift priority applies
                        // to every non-startup query on this path.
                        handleQueryResponse(task, parsePropItems(task, response), !isStartup);
                    }

                    @Override
                    public void onError(DataException error, boolean isFromCache) {
                        super.onError(error, isFromCache);

                        KLog.error(TAG, "[%s] query failed", template);
                        PropsMgr.instance().setLimitGreenBean(0);
                        // On error, the cached response is parsed instead. Props already on disk
                        // can still become active, and missing ones are queued again.
                        handleQueryResponse(task, parsePropItems(task, cachedMobilePropsListRsp), !isStartup);
                    }

                    @Override
                    public boolean shouldDeliverInBackground() {
                        return true;
                    }
                };
                httpFunction.execute();
                if (isLive) {
                    ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, httpFunction);
                }
            } else {
                KLog.info("PropsDownloadTask", "task %s already exists", task);
            }
        }
    }

    public final boolean updateTaskState(PropsRequest task, PropsState targetState) {
        // Startup tasks are not stored in taskManager, so no state is compared. Whether the change
        // is accepted depends only on targetState.isType(PropsState.Loading).
        if (task.isStartup()) {
            return targetState.isType(PropsState.Loading);
        }
        return taskManager.compareAndUpdateState(task, targetState);
    }

    @Override
    public boolean notifyPropRefresh(boolean isCheckRefresh) {
        KLog.info(TAG, "notifyPropRefresh, completely = %b", isCheckRefresh);
        // A full refresh needs live info and returns false without it. A light refresh only
        // resends the success event and always returns true.
        if (isCheckRefresh) {
            ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            if (info.isLiveInfoArrived()) {
                requestPropsUpdate(false, info, true);
                return true;
            }
        } else {
            ArkUtils.send(new PropsEvents.DownloadPropsListSuccess());
            return true;
        }
        return false;
    }

    public final void requestPropsUpdate(boolean isLive, ILiveInfo liveInfo, boolean isCheckRefresh) {
        long presenterUid = liveInfo.getPresenterUid();
        // The template type comes from the live info, so the game or mobile list is chosen by the
        // room being watched.
        PropsTemplate template = PropsTemplate.get(liveInfo);
        int gameId = liveInfo.getGameId();
        long sid = liveInfo.getSid();
        long subSid = liveInfo.getSubSid();
        checkPropsUpdate(isLive, presenterUid, sid, subSid, template, gameId, false, isCheckRefresh);
    }

    public final boolean isPropsFeatureEnabled() {
        return ServiceCenter2.getService(IUniformResourceSwitch.class).enablePropsFeature();
    }

    public final boolean isHighPriorityDownloadEnabled() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_high4_download_task_priority", true);
    }

    /**
     * 新用户需要延后下载资源
     * @return true,允许执行下载
     *         false,需要延迟处理
     */
    public final boolean checkDownloadCondition() {
        // Under the old strategy every extend download is allowed, skipping the new-user,
        // cooldown, login and network checks.
        if (!GiftDynamicConfigKt.enableNewPropDownloadStrategy()) {
            // 走老策略，直接返回ture
            return true;
        }
        // New users are blocked outright unless the config allows extend downloads for them.
        if (isNewInstall() && !GiftDynamicConfigKt.enableNewUserDownloadPropResExtend()) {
            KLog.info(TAG, "check download condition, new user");
            return false;
        }
        // 判断登陆状态
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        // While the flag is set and the configured cooldown is above 0, the decision rests on time
        // since first open alone. For example, with a 2-hour cooldown, 30 minutes gives false,
        // while 2 hours gives true and clears the flag. A cooldown of 0 falls through to the login
        // and network checks.
        if (newInstallCheckCdTime.get()) {
            // 检查CD时间
            long configCdTime = TimeUnit.HOURS.toMillis(isLogin ? GiftDynamicConfigKt.getNewInstallLoginUserDownloadCdTime() : GiftDynamicConfigKt.getNewInstallNotLoginUserDownloadCdTime());
            if (newInstallCheckCdTime.get() && configCdTime > 0) {
                long currentCdTime = System.currentTimeMillis() - newInstallOpenTime.get();
                KLog.info(TAG, "isLogin=%s configCdTime=%s currentCdTime=%s", isLogin, configCdTime, currentCdTime);
                if (currentCdTime >= configCdTime) {
                    // 首次CD时间已过，允许下载
                    newInstallCheckCdTime.set(false);
                    return true;
                } else {
                    // cd没有过，返回false
                    return false;
                }
            }
        }
        // 检查登录状态和网络
        if (!GiftDynamicConfigKt.enableNotLoginUserDownloadPropResExtend() && !isLogin) {
            KLog.info(TAG, "check download condition, not login");
            return false;
        }
        if (!GiftDynamicConfigKt.enableMobileNetDownloadPropResExtend() && "mobile".equals(NetworkUtils.getNetworkName())) {
            KLog.info(TAG, "check download condition, network=%s", NetworkUtils.getNetworkName());
            return false;
        }
        return true;
    }

    public final boolean isNewInstall() {
        return NewUserUtil.getInstance().isNewUser();
    }

    public final void logDownloadFailure(int statusCode, PropDownloadItem mItem) {
        // Assumes the item wraps a non-null PropItem, since its name is read for the log line.
        KLog.error("PropsDownloadDetail", "down load file failed %s %s code %d", mItem.getPropItem().getName(), mItem.getUrl(), statusCode);
    }

    public final void markPropActive(PropDownloadItem item, int type) {
        // Adds the wrapped PropItem to the active set for the type. The callers here use it only
        // for basic downloads, never for skins.
        PropsMgr.instance().addActiveProp(type, item.getPropItem());
    }

    private void updatePropResAccessTime(@NonNull ResDownloadItem item) {
        // For a download item, the cache time is refreshed on its unzip directory, which is where
        // the usable files sit.
        File unzipFileDir = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileDirNoCount(item);
        ServiceCenter2.getService(IKiwiDiskCacheService.class).updateCacheItemModified(unzipFileDir);
    }
}
