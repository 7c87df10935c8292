/*
 * Drives dynamic resource downloads for business modules through DyResMgr and mirrors their
 * progress into DynamicResInterceptor and one optional output listener. Setup has two stages
 * matching the interceptor's: initForTopModule starts DyResMgr with only the top module, and
 * initOnlyOnce either starts it with the full module list or appends that list if the top stage
 * ran first. Load requests go through processLoadResAsync, which parks them before init and skips
 * modules already in flight or loaded. DyResMgr reports back through processListener, whose
 * callbacks update per-module state, timing and the in-flight list.
 */
package com.dallevex.dynamicres.api;

import android.app.Application;
import android.os.Looper;

import com.dallevex.dynamicres.api.callback.OnDynamicResProcessOutPutListener;
import com.dallevex.dynamicres.impl.DyResMgr;
import com.dallevex.dynamicres.impl.IDyResMgr;
import com.dallevex.dynamicres.impl.OnDynamicResProcessListener;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.dynamicres.impl.hyex.MapEx;
import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DynamicResLoadComponent {

    public static final String TAG = "DynamicResLoadComponent";
    /**
     * 需要加载的tag 队列 做下重复加载校验
     */
    public List<String> mNeed2LoadDynamicResModuleList = new ArrayList<>();
    /**
     * Module ids requested before initOnlyOnce, which replays and clears them. Both lists are
     * touched only inside synchronized methods of this instance.
     */
    public final List<String> mNeed2LoadBeforeInit = new ArrayList<>();

    /**
     * Time in milliseconds at which DyResMgr reported each module's start, read by notifyOnDone to
     * compute the cost. Entries are overwritten on each start and never removed here.
     */
    public final Map<String, Long> mDynamicResModuleTagStartTimeMap = new ConcurrentHashMap<>();
    public static final Map<String, DynamicResErrCode> sHasReportMap = new ConcurrentHashMap<>();
    public OnDynamicResProcessOutPutListener mOnDynamicResProcessOutPutListener;

    /**
     * Each flag is set only after its stage has registered with DynamicResInterceptor.
     */
    public volatile boolean isInited = false;

    public volatile boolean isTopModuleInited = false;

    public static volatile DynamicResLoadComponent sInstance;

    /**
     * Lazily creates the single instance. The method lock makes concurrent first calls share one
     * object.
     */
    public static synchronized DynamicResLoadComponent getInstance() {
        if (sInstance == null) {
            sInstance = new DynamicResLoadComponent();
        }
        return sInstance;
    }

    /**
     * Module ids that notifyOnStart treats as already installed. A new list is built on each call.
     */
    private List<String> getRnList() {
        List<String> rnList = new ArrayList<>();
        rnList.add("RN");
        rnList.add("RN_JSC");
        rnList.add("RN_HERMES");
        rnList.add("RN_V8");
        return rnList;
    }

    /**
     * Records the outcome of one module load: the interceptor state, the cost and the in-flight
     * list, then the output listener on a new thread. Example: a start recorded at 10,000 ms and
     * done at 12,500 ms gives costTime 2, because the division truncates; with no start recorded
     * the default is now, so the cost is 0.
     */
    private synchronized void notifyOnDone(final String businessId, final boolean isOk, final DynamicResErrCode errCode, final String errMsg, final boolean isTriedNet) {
        MTPApi.LOGGER.info(TAG, "notifyOnDone businessId:%s | isOk:%s | errCode:%s | mNeed2LoadDynamicResModuleList:%s", businessId, isOk, errCode, mNeed2LoadDynamicResModuleList);
        if (isOk) {
            // On success, progress 100 is pushed before the final state is set.
            notifyOnProgress(businessId, 100);
        }

        long startLoadResTime = MapEx.get(mDynamicResModuleTagStartTimeMap, businessId, System.currentTimeMillis());
        final long costTime = (System.currentTimeMillis() - startLoadResTime) / 1000;
        DynamicResInterceptor.setDynamicResLoadState(businessId, errCode);
        // Removing the id lets a later processLoadResAsync start the module again if it did not
        // load successfully.
        ListEx.remove(mNeed2LoadDynamicResModuleList, businessId);

        // The listener field is read when the new thread runs, not when it is started, so a
        // listener unregistered in between is not called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (null != mOnDynamicResProcessOutPutListener) {
                    mOnDynamicResProcessOutPutListener.onDone(businessId, isOk, errCode, errMsg, isTriedNet, costTime);
                }
            }
        }, "DynamicResLoadComponentdyRes_onDone").start();
    }

    /**
     * Progress goes first to the interceptor, which drops it before any init stage, and then to
     * the output listener on the caller's thread.
     */
    private void notifyOnProgress(String businessId, int progress) {
        MTPApi.LOGGER.debug(TAG, "notifyOnProgress businessId:%s | progress:%s", businessId, progress);
        DynamicResInterceptor.setDynamicResLoadingProgress(businessId, progress);
        if (null != mOnDynamicResProcessOutPutListener) {
            mOnDynamicResProcessOutPutListener.onProgress(businessId, progress);
        }
    }

    private void notifyOnStart(String businessId) {
        MTPApi.LOGGER.info(TAG, "notifyOnStart businessId:%s", businessId);
        // RN ids finish at once with CODE_OK and never reach the listener's onStart.
        // processListener stores the start time only after this call, so their cost uses the time
        // left by an earlier start, or is 0 on the first one.
        if (getRnList().contains(businessId)) {
            //RN前置安装处理
            DynamicResInterceptor.setDynamicResLoadState(businessId, DynamicResErrCode.CODE_OK);
            notifyOnDone(businessId, true, DynamicResErrCode.CODE_OK, "", false);
        } else {
            DynamicResInterceptor.setDynamicResLoadState(businessId, DynamicResErrCode.CODE_PROCESSING);
            if (null != mOnDynamicResProcessOutPutListener) {
                mOnDynamicResProcessOutPutListener.onStart(businessId);
            }
        }
    }

    /**
     * 不安全加载之前已经下载好的 so包
     *
     * @param loadSoList 需要加载的so列表
     */
    public boolean forceLoadSoUnSafely(List<String> loadSoList) {
        return IDyResMgr.forceLoadSoUnSafely(MTPApi.CONTEXT.getApplication(), loadSoList);
    }

    /**
     * 不安全加载之前已经下载好的 Assets资源
     *
     * @param loadAssetsList 需要加载的Assets列表
     */
    public boolean forceLoadAssetsUnSafely(List<String> loadAssetsList) {
        return IDyResMgr.forceLoadAssetsUnSafely(MTPApi.CONTEXT.getApplication(), loadAssetsList);
    }

    /**
     * 获取动态下载Assets目录
     */
    public File getDynamicAssetsDir() {
        return DyResMgr.getInstance().getDynamicAssetsDir();
    }

    /**
     * 获取动态下载so目录
     */
    public File getDynamicSoDir() {
        return DyResMgr.getInstance().getDynamicSoDir();
    }

    /**
     * 顶级模块初始化 在主线程
     */
    public synchronized void initForTopModule(Application application,
                                           int enviourment,
                                           String rootFileSdcardDirName,
                                           BusinessIdLoadResInfo businessIdLoadResInfo,
                                           String topTargetTag) {
        // A repeated call returns before the thread check, so it returns quietly from any thread.
        if (isTopModuleInited) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("please init in main thread!!!");
        }
        if (null == businessIdLoadResInfo) {
            throw new IllegalStateException("allDynamicResModuleList not allow null!!!");
        }

        // At this stage DyResMgr gets a one-element list and no assets exclusions. The full list
        // arrives later through appendDynamicResModule.
        List<BusinessIdLoadResInfo> topAllInfos = new ArrayList<>(Collections.singletonList(businessIdLoadResInfo));

        MTPApi.LOGGER.info(TAG, "initForTopModule allDynamicResModuleList:%s", topAllInfos);

        DyResMgr.getInstance().init(application, enviourment, rootFileSdcardDirName, topAllInfos, new ArrayList<>(), topTargetTag);

        DyResMgr.getInstance().registerOnDyResProcessListener(processListener);

        // Registers the top module with the interceptor and replays the top-module requests it had
        // queued, before this component's own flag is set.
        DynamicResInterceptor.initForSpecial(businessIdLoadResInfo.getBusinessId(), businessIdLoadResInfo.getLoadAction());
        isTopModuleInited = true;
        // 初始化后手动触发一次顶级模块的加载
        MTPApi.LOGGER.info(TAG, "initForTopModule FirstLoadAfterInit businessId:%s", businessIdLoadResInfo.getBusinessId());
        // initForSpecial registered the top module above, so this call is served now even when the
        // non-top init has not run yet.
        DynamicResInterceptor.onInterceptAsync(businessIdLoadResInfo.getBusinessId(), null, null);
    }

    /**
     * 初始化 在主线程
     */
    public synchronized void initOnlyOnce(Application application,
                                          int enviourment,
                                          String rootFileSdcardDirName,
                                          List<BusinessIdLoadResInfo> allDynamicResModuleList,
                                          List<String> assetsExcludeFiles,
                                          String topTargetTag) {
        if (isInited) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("please init in main thread!!!");
        }
        if (null == allDynamicResModuleList) {
            throw new IllegalStateException("allDynamicResModuleList not allow null!!!");
        }

        MTPApi.LOGGER.info(TAG, "initOnlyOnce allDynamicResModuleList:%s", allDynamicResModuleList);

        // If the top stage ran first, DyResMgr is already initialised and listening, so the list
        // is appended instead of calling init and registering the listener a second time.
        if (!isTopModuleInited) {
            DyResMgr.getInstance().init(application, enviourment, rootFileSdcardDirName, allDynamicResModuleList, assetsExcludeFiles, topTargetTag);
            DyResMgr.getInstance().registerOnDyResProcessListener(processListener);
        } else {
            DyResMgr.getInstance().appendDynamicResModule(allDynamicResModuleList);
        }

        List<BusinessIdLoadResInfo> loadAfterInitList = new ArrayList<>();
        List<String> tmpCheckBusinessIdList = new ArrayList<>();
        Set<String> tmpCheckDepList = new HashSet<>();
        Map<String, String[]> moduleDepMap = new HashMap<>();
        Map<String, BusinessIdLoadResInfo.AfterLoadAction> afterLoadActionHashMap = new HashMap<>();
        // One pass builds the dependency map and the after-load actions, and collects the modules
        // to load right after init. It also gathers every dependency id for the check below.
        for (BusinessIdLoadResInfo info : allDynamicResModuleList) {
            ListEx.add(tmpCheckBusinessIdList, info.getBusinessId());
            tmpCheckDepList.addAll(Arrays.asList(info.getDependentModules()));
            MapEx.put(moduleDepMap, info.getBusinessId(), info.getDependentModules());
            MapEx.put(afterLoadActionHashMap, info.getBusinessId(), info.getLoadAction());
            if (info.isLoadAfterInit()) {
                ListEx.add(loadAfterInitList, info);
            }
        }
        MTPApi.LOGGER.info(TAG, "tmpCheckBusinessIdList:%s | tmpCheckDepList:%s", tmpCheckBusinessIdList, tmpCheckDepList);
        // Every dependency must itself be one of the listed modules. Example: A depends on B, but
        // only A is listed, so the check throws for B. The throw comes after DyResMgr was set up
        // but before the interceptor is, so isInited stays false.
        if (!tmpCheckDepList.isEmpty()) {
            for (String dep : tmpCheckDepList) {
                if (!ListEx.contains(tmpCheckBusinessIdList, dep)) {
                    throw new IllegalStateException("Illegal depBusinessId -> " + dep + " <-Because not exist in all need load allDynamicResModuleList" + tmpCheckBusinessIdList + "please check dep spell");
                }
            }
        }
        // The interceptor is initialised before the parked ids below are replayed through it, so
        // those requests meet registered modules.
        DynamicResInterceptor.init(moduleDepMap, afterLoadActionHashMap);
        isInited = true;

        if (!ListEx.empty(mNeed2LoadBeforeInit)) {
            List<String> needLoadList = new ArrayList<>();
            // The parked ids are copied before the replay, and the original list is cleared after
            // it.
            ListEx.addAll(needLoadList, mNeed2LoadBeforeInit, false);
            for (String businessId : needLoadList) {
                MTPApi.LOGGER.info(TAG, "Need2LoadBeforeInit businessId:%s", businessId);
                DynamicResInterceptor.onInterceptAsync(businessId, null, null);
            }
            ListEx.clear(mNeed2LoadBeforeInit);
        }

        // 针对首次启动需要加载的业务手动触发下load
        for (BusinessIdLoadResInfo info : loadAfterInitList) {
            MTPApi.LOGGER.info(TAG, "FirstLoadAfterInit businessId:%s", info);
            if (info.isAutoLoad()) {
                DynamicResInterceptor.onInterceptAsync(info.getBusinessId(), null, null);
            } else {
                processLoadResAsync(new ArrayList<>(Collections.singletonList(info.getBusinessId())));
            }
        }
    }

    /**
     * 提交需要资源加载请求
     *
     * @param businessIdList 业务模块tag 列表
     */
    public synchronized void processLoadResAsync(List<String> businessIdList) {
        MTPApi.LOGGER.info(TAG, "processLoadResAsync mCurAllList:%s | mNewList:%s", mNeed2LoadDynamicResModuleList, businessIdList);
        if (ListEx.empty(businessIdList)) {
            return;
        }
        // Before initOnlyOnce, the ids are parked for replay. If the top stage has run, they are
        // also processed now.
        if (!isInited) {
            ListEx.addAll(mNeed2LoadBeforeInit, businessIdList, false);
            MTPApi.LOGGER.info(TAG, "processLoadResAsync but not has inited mAllList:%s | mNewList:%s | mNeed2LoadBeforeInit:%s", mNeed2LoadDynamicResModuleList, businessIdList, mNeed2LoadBeforeInit);
            if (!isTopModuleInited) {
                return;
            }
        }

        List<String> tempList = new ArrayList<>();
        // Example: with A in flight and B already loaded, a request for [A, B, C] sends only [C]
        // to DyResMgr and adds C to the in-flight list.
        for (String businessId : businessIdList) {
            // 如果 之前已经添加过了 或已加载完成 忽略: a request checked before the load ended
            // would set a finished module back to processing.
            if (ListEx.contains(mNeed2LoadDynamicResModuleList, businessId) || DynamicResInterceptor.IsModuleDynamicResLoadedSuccess(businessId)) {
                continue;
            }
            ListEx.add(mNeed2LoadDynamicResModuleList, businessId);
            ListEx.add(tempList, businessId);
        }
        if (!ListEx.empty(tempList)) {
            DyResMgr.getInstance().processAllAsync(tempList);
        }
    }

    /**
     * Only one output listener is kept; registering replaces the previous one.
     */
    public void registerOnDynamicResProcessListener(OnDynamicResProcessOutPutListener processOutPutListener) {
        mOnDynamicResProcessOutPutListener = processOutPutListener;
    }

    public void unRegisterOnDynamicResProcessListener(OnDynamicResProcessOutPutListener processOutPutListener) {
        mOnDynamicResProcessOutPutListener = null;
    }

    /**
     * Bridges DyResMgr events into this component. onStart stores each start time after
     * notifyOnStart has run, which sets the cost seen for RN ids.
     */
    private final OnDynamicResProcessListener processListener = new OnDynamicResProcessListener() {
        @Override
        public void onDone(String businessId, boolean isOk, DynamicResErrCode errCode, String errMsg, boolean isTriedNet) {
            MTPApi.LOGGER.info(TAG, "onDone mBusinessId:%s | isOk:%s | mErrCode:%s | errMsg:%s", businessId, isOk, errCode, errMsg);
            notifyOnDone(businessId, isOk, errCode, errMsg, isTriedNet);
        }

        @Override
        public void onProgress(String businessId, int progress) {
            MTPApi.LOGGER.info(TAG, "registerOnDynamicSoProcessListener onProgress mBusinessId:%s | progress:%s ", businessId, progress);
            notifyOnProgress(businessId, progress);
        }

        @Override
        public void onStart(List<String> businessIdList) {
            if (ListEx.empty(businessIdList)) {
                return;
            }
            for (String businessId : businessIdList) {
                notifyOnStart(businessId);
                MapEx.put(mDynamicResModuleTagStartTimeMap, businessId, System.currentTimeMillis());
            }
        }
    };

}
