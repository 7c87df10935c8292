/*
 * Tracks, for each business id, whether its dynamic native libraries and asset files are in use,
 * downloads the missing ones through ResLoadMgr and injects them into the running app, reporting
 * progress and results to one registered listener. init must run first: it records the modules,
 * builds one ResLoadResult per business id, picks save directories by process bitness, and creates
 * the handler and ResLoadMgr. processAllAsync then reports start and posts processAll onto that
 * handler. processAll injects files that were downloaded but held back, groups what is still
 * missing by resource group and hands it to loadRes. loadRes's callbacks update the shared
 * mResLoadResultMap and send per-id progress and done events.
 */
package com.dallevex.dynamicres.impl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;
import com.dallevex.dynamicres.api.DynamicResErrCode;
import com.dallevex.dynamicres.impl.data.ResLoadMgr;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.dynamicres.impl.hyex.MapEx;
import com.dallevex.dynamicres.impl.utils.DyAssetsInjector;
import com.dallevex.dynamicres.impl.utils.SoInstaller;
import com.dallevex.dynamicres.impl.utils.Utils;
import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class DyResMgr extends IDyResMgr {

    public static final String TAG = "DyResMgr";

    /**
     * Lazily created by the synchronized getInstance, so every caller of getInstance shares one
     * manager and its per-business state.
     */
    public static DyResMgr sInstance;

    /**
     * Passed to ResLoadMgr in init; a value of 0 makes init mark the whole feature as passed, so
     * processAll downloads nothing.
     */
    public volatile int mVersionCode;
    /**
     * Overwritten by each loadRes onSuccess call with its hasDownloaded flag, so it reflects the
     * last group reported, not all groups.
     */
    public volatile boolean mIsTriedNet = false;
    /**
     * Baseline progress that processAll sets to 10 and onProgress uses as the offset when scaling
     * download progress into the 10..99 band.
     */
    public volatile int mProgress = 0;
    public volatile String mProject_Code = "";
    public String mHuyaUa = "";
    public Application mApplication;
    public OnDynamicResProcessListener mOnDynamicResProcessListener;
    public ResLoadMgr mResLoadMgr;
    /**
     * Keyed by business id and filled by generateDynamicLoadResultMap; ids absent here are skipped
     * by processAll and treated as errors by the download callbacks. The concurrent map allows
     * reads and writes from more than one thread.
     */
    public Map<String /* businessId */, ResLoadResult> mResLoadResultMap = new ConcurrentHashMap<>();

    /**
     * Registered modules in insertion order; onSuccess scans it to hold back downloads for modules
     * whose isAutoLoad is false.
     */
    public List<BusinessIdLoadResInfo> mAllDynamicResModuleList = new CopyOnWriteArrayList<>();
    /**
     * Base names of .so files that injectSoFileNameByList leaves out of the loaded set; init
     * replaces this list with the caller's list reference.
     */
    public List<String> mSoNoNeedInjectWhiteList = new ArrayList<>();


    public static synchronized DyResMgr getInstance() {
        if (sInstance == null) {
            sInstance = new DyResMgr();
        }
        return sInstance;
    }


    /**
     * Only entries not already in the list by ListEx.contains are added and given a fresh
     * ResLoadResult, so re-appending a known module keeps its current load state. Calling before
     * init only triggers the debug crash hook and returns.
     */
    public synchronized void appendDynamicResModule(List<BusinessIdLoadResInfo> allDynamicResModuleList){
        if (!isInited) {
            MTPApi.DEBUGGER.crashIfDebug(TAG,"can not append before init!!!");
            return;
        }
        MTPApi.LOGGER.info(TAG, "appendDynamicResModule allDynamicResModuleList:%s | mAllDynamicResModuleList:%s",allDynamicResModuleList,mAllDynamicResModuleList);
        List<BusinessIdLoadResInfo> append = new ArrayList<>();
        for (BusinessIdLoadResInfo businessIdLoadResInfo : allDynamicResModuleList) {
            if(!ListEx.contains(mAllDynamicResModuleList,businessIdLoadResInfo)) {
                ListEx.add(append,businessIdLoadResInfo);
            }
        }
        ListEx.addAll(mAllDynamicResModuleList, append,false);
        //初始化下载的资源结果
        generateDynamicLoadResultMap(append);
    }

    /**
     * Per business id load state for the two resource kinds, plus the downloaded paths of
     * resources held back for later injection and the last reported progress. A kind counts as
     * done only at CODE_OK; CODE_OK_BUT_NOT_LOAD means downloaded but waiting for processAll to
     * inject it.
     */
    public static class ResLoadResult {

        public volatile DynamicResErrCode mDySoLoadResult = DynamicResErrCode.CODE_NONE;
        public volatile DynamicResErrCode mDyAssetsLoadResult = DynamicResErrCode.CODE_NONE;

        public volatile List<String> mDySoDownLoadPaths = null;
        public volatile List<String> mDyAssetsDownLoadPaths = null;

        public volatile int mProgress = 0;


        /**
         * resType says which kind the business does not need, and that kind starts as CODE_OK. For
         * example, resType 0 marks assets OK so only the library download remains, and resType 1
         * marks libraries OK. Any other value leaves both at CODE_NONE, so both kinds are
         * downloaded.
         */
        public ResLoadResult(int resType) {
            if (resType == 0) {
                mDyAssetsLoadResult = DynamicResErrCode.CODE_OK;
            } else if (resType == 1) {
                mDySoLoadResult = DynamicResErrCode.CODE_OK;
            }
        }

        private void setDySoLoadResult(DynamicResErrCode dySoLoadResult) {
            mDySoLoadResult = dySoLoadResult;
        }

        private void setDyAssetsLoadResult(DynamicResErrCode dyAssetsLoadResult) {
            mDyAssetsLoadResult = dyAssetsLoadResult;
        }

        public List<String> getDySoDownLoadPaths() {
            return mDySoDownLoadPaths;
        }

        public void setDySoDownLoadPaths(List<String> dySoDownLoadPaths) {
            mDySoDownLoadPaths = dySoDownLoadPaths;
        }

        public int getProgress() {
            return mProgress;
        }

        public void setProgress(int progress) {
            mProgress = progress;
        }

        /**
         * True only when both kinds are CODE_OK, which is the condition every successful done
         * notification waits for.
         */
        public boolean isAllOk() {
            return mDySoLoadResult == DynamicResErrCode.CODE_OK &&
                    mDyAssetsLoadResult == DynamicResErrCode.CODE_OK;
        }

        public boolean isDyAssetsOk() {
            return mDyAssetsLoadResult == DynamicResErrCode.CODE_OK;
        }

        public boolean isDySoOk() {
            return mDySoLoadResult == DynamicResErrCode.CODE_OK;
        }

        public boolean isWaitDyAssetsInject() {
            return mDyAssetsLoadResult == DynamicResErrCode.CODE_OK_BUT_NOT_LOAD;
        }

        public boolean isWaitDySoInject() {
            return mDySoLoadResult == DynamicResErrCode.CODE_OK_BUT_NOT_LOAD;
        }

        public List<String> getDyAssetsDownLoadPaths() {
            return mDyAssetsDownLoadPaths;
        }

        public void setDyAssetsDownLoadPaths(List<String> dyAssetsDownLoadPaths) {
            mDyAssetsDownLoadPaths = dyAssetsDownLoadPaths;
        }
    }

    /**
     * An empty business id is used by processAll for the overall 100 when it skips the work.
     */
    private void notifyAllOnDynamicResOnProgress(final String mBusinessId, int progress){
        MTPApi.LOGGER.info(TAG, "notifyAllOnDynamicResOnProgress mBusinessId:%s | progress:%s ",mBusinessId,progress);
        if(mOnDynamicResProcessListener != null){
            mOnDynamicResProcessListener.onProgress(mBusinessId,progress);
        }
    }

    private void notifyAllOnDynamicResOnStart(List<String> mDynamicLoadResInfoList){
        MTPApi.LOGGER.info(TAG, "notifyAllOnDynamicResOnStart");
        if(mOnDynamicResProcessListener != null){
            mOnDynamicResProcessListener.onStart(mDynamicLoadResInfoList);
        }
    }


    private void notifyAllOnDynamicResOnDone(final String mBusinessId, boolean isOk, DynamicResErrCode mErrCode, String errMsg,boolean isFileReduced) {
        MTPApi.LOGGER.info(TAG, "notifyAllOnDynamicResOnDone businessId:%s | isOk:%s | mErrCode:%s | errMsg:%s",mBusinessId,isOk,mErrCode,errMsg);
        if(mOnDynamicResProcessListener != null){
            mOnDynamicResProcessListener.onDone(mBusinessId,isOk,mErrCode,errMsg,isFileReduced);
        }
    }


    /**
     * Holds a single listener, so registering replaces any previous one instead of adding to it.
     */
    @Override
    public void registerOnDyResProcessListener(OnDynamicResProcessListener listener) {
        mOnDynamicResProcessListener = listener;
    }

    /**
     * Clears only when the same instance is passed, so an older listener cannot remove a newer
     * one.
     */
    @Override
    public void unRegisterOnDynamicResProcessListener(OnDynamicResProcessListener listener) {
        if (mOnDynamicResProcessListener == listener) {
            mOnDynamicResProcessListener = null;
        }
    }


    /***
     * 1.注入已下载但尚未加载的资源
     * 2.批量下载缺失的资源，并在回调中注入
     */
    public void processAll(final List<String> mDynamicLoadResInfoList) {

        // mErrorCode is CODE_OK when init found no version code, project code or UA. In that case
        // every requested id is reported done and successful without downloading or injecting
        // anything.
        if(mErrorCode == DynamicResErrCode.CODE_OK){
            notifyAllOnDynamicResOnProgress("",100);
            MTPApi.LOGGER.info(TAG, "processAll, pass cause already done.");
            for(String businessId : mDynamicLoadResInfoList){
                notifyAllOnDynamicResOnDone(businessId,true,DynamicResErrCode.CODE_OK,"pass because close this feature",false);
            }
            return;
        }
        MTPApi.LOGGER.info(TAG, "processAll real start mDynamicLoadResInfoList:%s",mDynamicLoadResInfoList);
        // Ten percent is reported up front for each non-empty id, and later download progress is
        // mapped on top of this baseline.
        mProgress = 10;
        for (String businessId : mDynamicLoadResInfoList) {
            if(TextUtils.isEmpty(businessId)){
                continue;
            }
            notifyAllOnDynamicResOnProgress(businessId,mProgress);
        }


        //先将已经下载的SO和资源文件注入
        Map<String /* 资源类型 例如：DySo_64*/, List<String> /* businessId */> mWaitToDowloadMap = new HashMap<>();
        // First pass: anything left at CODE_OK_BUT_NOT_LOAD by an earlier download is injected now
        // from its stored paths. Ids that become fully OK are reported done, and the rest are
        // queued by group for download.
        for (String businessId : mDynamicLoadResInfoList) {
            ResLoadResult resLoadResult = MapEx.get(mResLoadResultMap, businessId, null);
            if(resLoadResult == null){
                continue;
            }
            if(resLoadResult.isWaitDySoInject()){
                resLoadResult.setDySoLoadResult(injectSoFileNameByList(resLoadResult.mDySoDownLoadPaths) ? DynamicResErrCode.CODE_OK : DynamicResErrCode.CODE_ERROR);
            }
            if(resLoadResult.isWaitDyAssetsInject()){
                resLoadResult.setDyAssetsLoadResult(injectAssetsFilePathByList(resLoadResult.mDyAssetsDownLoadPaths)? DynamicResErrCode.CODE_OK : DynamicResErrCode.CODE_ERROR);
            }
            if(resLoadResult.isAllOk()){
                notifyAllOnDynamicResOnDone(businessId,true, DynamicResErrCode.CODE_OK,"",false);
                continue;
            }
            if(!resLoadResult.isDySoOk()){
                // The library group must match process bitness, the same key init used for the
                // save directory. For example, on a 64-bit process an id whose libraries are not
                // OK is added under "DySo_64".
                if(Utils.is64bitProcess()){
                    // MapEx.get returns the default without storing it, so the list is put back
                    // after adding to keep the new id.
                    List<String> downloadBusinessId = MapEx.get(mWaitToDowloadMap, "DySo_64", new ArrayList<String>());
                    ListEx.add(downloadBusinessId,businessId);
                    MapEx.put(mWaitToDowloadMap,"DySo_64", downloadBusinessId);
                }else {
                    List<String> downloadBusinessId = MapEx.get(mWaitToDowloadMap,"DySo_32", new ArrayList<String>());
                    ListEx.add(downloadBusinessId,businessId);
                    MapEx.put(mWaitToDowloadMap,"DySo_32", downloadBusinessId);
                }
            }
            if(!resLoadResult.isDyAssetsOk()){
                List<String> downloadBusinessId = MapEx.get(mWaitToDowloadMap,"DyAssets", new ArrayList<String>());
                ListEx.add(downloadBusinessId,businessId);
                MapEx.put(mWaitToDowloadMap,"DyAssets", downloadBusinessId);
            }
        }
        //批量下载没有下载的资源，并在下载的回调里面尝试注入
        mResLoadMgr.loadRes(mWaitToDowloadMap, new ResLoadMgr.LoadResCallBack() {
            // Failure is reported per group and id, so an id needing both kinds can get a failed
            // done from one group while the other still succeeds.
            @Override
            public void onFailed(String mGroupName, String mBusinessId, String mErrMsg) {
                MTPApi.LOGGER.info(TAG, "onFailed mGroupName:%s | mBusinessId:%s | mErrMsg:%s",mGroupName,mBusinessId,mErrMsg);
                notifyAllOnDynamicResOnDone(mBusinessId,false, DynamicResErrCode.CODE_ERROR,mErrMsg,true);
            }


            @Override
            public void onProgress(String mGroupName, String mBusinessId, int progress) {
                MTPApi.LOGGER.info(TAG, "onProgress mGroupName:%s | mBusinessId:%s | progress:%s",mGroupName,mBusinessId,progress);
                // Progress is blended with the stored value, then scaled into the band above
                // mProgress and capped at 99, leaving 100 for completion. With mProgress 10,
                // stored 0 and progress 40: 0*0.5+40*0.5=20, then 20*90/100+10=28. A following 100
                // gives 28*0.5+50=64, then (int)(57.6+10)=67.
                final ResLoadResult mResLoadResult = MapEx.get(mResLoadResultMap, mBusinessId, null);
                int newProgress = 0;
                if(mResLoadResult == null){
                    MTPApi.DEBUGGER.crashIfDebug("dynamicRes init error download not exist businessId!!!");
                    return;
                }
                newProgress = (int)(mResLoadResult.getProgress() * 0.5f + progress * 0.5f);
                newProgress = (int)(newProgress * (100 - mProgress)* 1.0f/100f + mProgress);
                newProgress = Math.min(newProgress, 99);
                //进度只能升，不能降。
                if(newProgress > mResLoadResult.getProgress()){
                    mResLoadResult.setProgress(newProgress);
                    notifyAllOnDynamicResOnProgress(mBusinessId,newProgress);
                }
            }

            @Override
            public void onSuccess(boolean hasDownloaded,String mGroupName, Map<String /* businessId */, List<String>/* 成功下载下来的文件存储路径 */> mSucBusinessId2FilePathListMap) {
                MTPApi.LOGGER.info(TAG, "loadRes onSuccess mGroupName:%s | mSucBusinessId2FilePathListMap:%s",mGroupName,mSucBusinessId2FilePathListMap);
                // The callback runs once per group, and mGroupName decides whether assets or
                // libraries are injected below.
                mIsTriedNet = hasDownloaded;


                //将不需要加载的资源从下载结果中暂时删除，避免注入的时候注入不需要加载的资源文件
                if(mGroupName != null){
                    // Downloads for modules with isAutoLoad false are removed from the map and
                    // stored on their ResLoadResult as CODE_OK_BUT_NOT_LOAD, so they are not
                    // injected here. Once both kinds are waiting or OK, the module is switched to
                    // auto-load and reported with CODE_OK_BUT_NOT_LOAD. Its next processAll pass
                    // then injects them.
                    for (BusinessIdLoadResInfo businessIdLoadResInfo : mAllDynamicResModuleList) {
                        if(!businessIdLoadResInfo.isAutoLoad()){
                            if(MapEx.containsKey(mSucBusinessId2FilePathListMap,businessIdLoadResInfo.getBusinessId(),false)){
                                MTPApi.LOGGER.error(TAG, "loadRes onSuccess remove not autoLoad item:%s", businessIdLoadResInfo);
                                List<String> list = MapEx.remove(mSucBusinessId2FilePathListMap,businessIdLoadResInfo.getBusinessId());
                                ResLoadResult resLoadResult = MapEx.get(mResLoadResultMap,businessIdLoadResInfo.getBusinessId(),null);
                                if(resLoadResult == null || ListEx.empty(list)){
                                    MTPApi.DEBUGGER.crashIfDebug("dynamicRes init error download not exist businessId!!!");
                                    continue;
                                }
                                if("DyAssets".equals(mGroupName)){
                                    resLoadResult.setDyAssetsLoadResult(DynamicResErrCode.CODE_OK_BUT_NOT_LOAD);
                                    resLoadResult.setDyAssetsDownLoadPaths(list);
                                }else if("DySo_64".equals(mGroupName) || "DySo_32".equals(mGroupName)){
                                    resLoadResult.setDySoLoadResult(DynamicResErrCode.CODE_OK_BUT_NOT_LOAD);
                                    resLoadResult.setDySoDownLoadPaths(list);
                                }

                                if((resLoadResult.isWaitDyAssetsInject() || resLoadResult.isDyAssetsOk()) && (resLoadResult.isWaitDySoInject() || resLoadResult.isDySoOk())){
                                    businessIdLoadResInfo.setAutoLoad(true);
                                    notifyAllOnDynamicResOnDone(businessIdLoadResInfo.getBusinessId(),false, DynamicResErrCode.CODE_OK_BUT_NOT_LOAD,"",hasDownloaded);
                                }
                            }
                        }
                    }
                }

                MTPApi.LOGGER.info(TAG, "loadRes onSuccess real need to load mSucBusinessId2FilePathListMap:%s",mSucBusinessId2FilePathListMap);
                // Only ids whose injection was attempted appear in the result map. Ids already OK
                // or with empty path lists get no notification here.
                if(mGroupName != null && mGroupName.equals("DyAssets")){
                    Map<String, Boolean> mInjectResultMap = injectAssetsFilePathByMap(mSucBusinessId2FilePathListMap);
                    for (Map.Entry<String, Boolean> resultPair : MapEx.entrySet(mInjectResultMap)) {
                        if(TextUtils.isEmpty(resultPair.getKey())){
                            continue;
                        }
                        final ResLoadResult mResLoadResult = MapEx.get(mResLoadResultMap, resultPair.getKey(), null);
                        if(mResLoadResult == null){
                            MTPApi.DEBUGGER.crashIfDebug("dynamicRes init error download not exist businessId!!!");
                            continue;
                        }

                        if(resultPair.getValue()){
                            mResLoadResult.setDyAssetsLoadResult(DynamicResErrCode.CODE_OK);
                            // A success is reported only when the other kind is also OK, so an id
                            // needing both groups gets one success event after its second group is
                            // injected.
                            if(mResLoadResult.isAllOk()){
                                notifyAllOnDynamicResOnDone(resultPair.getKey(),true, DynamicResErrCode.CODE_OK,"",hasDownloaded);
                            }
                        } else {
                            mResLoadResult.setDyAssetsLoadResult(DynamicResErrCode.CODE_ERROR);
                            MTPApi.LOGGER.error(TAG, "loadRes onSuccess but inject failed mGroupName:%s | mInjectResultMap:%s",mGroupName,mInjectResultMap);
                            notifyAllOnDynamicResOnDone(resultPair.getKey(),false, DynamicResErrCode.CODE_ERROR,"assets inject failed",hasDownloaded);
                        }
                    }
                }else if(mGroupName != null && (mGroupName.equals("DySo_64") || mGroupName.equals("DySo_32"))){
                    // The library branch mirrors the assets branch, except that
                    // injectSoFilePathByMap reduces paths to file names before injecting.
                    Map<String, Boolean> mInjectResultMap = injectSoFilePathByMap(mSucBusinessId2FilePathListMap);
                    for (Map.Entry<String, Boolean> resultPair : MapEx.entrySet(mInjectResultMap)) {
                        if(TextUtils.isEmpty(resultPair.getKey())){
                            continue;
                        }
                        final ResLoadResult mResLoadResult = MapEx.get(mResLoadResultMap, resultPair.getKey(), null);
                        if(mResLoadResult == null){
                            MTPApi.DEBUGGER.crashIfDebug("dynamicRes init error download not exist businessId!!!");
                            continue;
                        }

                        if(resultPair.getValue()){
                            mResLoadResult.setDySoLoadResult(DynamicResErrCode.CODE_OK);
                            if(mResLoadResult.isAllOk()){
                                notifyAllOnDynamicResOnDone(resultPair.getKey(),true,DynamicResErrCode.CODE_OK,"", hasDownloaded);
                            }
                        }else {
                            mResLoadResult.setDySoLoadResult(DynamicResErrCode.CODE_ERROR);
                            MTPApi.LOGGER.error(TAG, "loadRes onSuccess but inject failed mGroupName:%s | mInjectResultMap:%s",mGroupName,mInjectResultMap);

                            notifyAllOnDynamicResOnDone(resultPair.getKey(),false,DynamicResErrCode.CODE_ERROR,"so inject failed", hasDownloaded);

                        }
                    }
                } else {
                    // Any other group name, including null, leaves all states unchanged and sends
                    // no done events.
                    MTPApi.LOGGER.error(TAG, "loadRes onError!!! mGroupName:%s is not legal!!!",mGroupName);

                }

            }

        });
    }

    /**
     * Returns true or false per business id for each injection attempted. Ids unknown to
     * mResLoadResultMap, already OK, or with empty path lists are skipped and left out of the
     * result. An empty input only logs and returns an empty map.
     */
    private Map<String /* businessId */,Boolean> injectAssetsFilePathByMap(Map<String /* businessId */, List<String>/* 成功下载下来的文件存储路径 */> mInjectFilePathMap){

        if(MapEx.size(mInjectFilePathMap) == 0){
            MTPApi.LOGGER.error(TAG, "injectAssetsFilePathByMap invalid mInjectFilePathMap!!!");
        }

        MTPApi.LOGGER.info(TAG, "injectAssetsFilePathByMap mInjectFilePathMap:%s", mInjectFilePathMap);
        Map<String, Boolean> resultMap = new HashMap<>();

        for (Map.Entry<String, List<String>> pair : MapEx.entrySet(mInjectFilePathMap)) {
            final ResLoadResult mResLoadResult = MapEx.get(mResLoadResultMap, pair.getKey(), null);
            if (mResLoadResult == null) {
                MTPApi.DEBUGGER.crashIfDebug("dynamicRes init error download not exist businessId!!!");
                continue;
            }
            if(mResLoadResult.isDyAssetsOk() || ListEx.empty(pair.getValue())){
                continue;
            }

            if(!injectAssetsFilePathByList(pair.getValue())){
                MapEx.put(resultMap, pair.getKey(),false);
            } else {
                MapEx.put(resultMap, pair.getKey(),true);
            }

        }
        return resultMap;
    }

    /**
     * Same contract as the assets variant. Each path is cut after its last separator, so
     * "dir/libx.so" becomes "libx.so", and a name without a separator is kept whole because
     * lastIndexOf returns -1.
     */
    private Map<String /* businessId */,Boolean> injectSoFilePathByMap(Map<String /* businessId */, List<String>/* 成功下载下来的文件存储路径 */> mInjectFilePathMap){

        if(MapEx.size(mInjectFilePathMap) == 0){
            MTPApi.LOGGER.error(TAG, "injectAssetsFilePathByMap invalid mInjectFilePathMap!!!");
        }

        MTPApi.LOGGER.info(TAG, "injectSoFilePathByMap mInjectFilePathMap:%s", mInjectFilePathMap);
        Map<String, Boolean> resultMap = new HashMap<>();

        for (Map.Entry<String, List<String>> pair : MapEx.entrySet(mInjectFilePathMap)) {
            final ResLoadResult mResLoadResult = MapEx.get(mResLoadResultMap, pair.getKey(), null);
            if (mResLoadResult == null) {
                MTPApi.DEBUGGER.crashIfDebug("dynamicRes init error download not exist businessId!!!");
                continue;
            }
            if(mResLoadResult.isDySoOk() || ListEx.empty(pair.getValue())){
                continue;
            }

            List<String> tmpList = new ArrayList<>();
            for(String path : pair.getValue()){
                ListEx.add(tmpList, path.substring(path.lastIndexOf(File.separator) + 1));
            }


            if(!injectSoFileNameByList(tmpList)){
                MapEx.put(resultMap, pair.getKey(),false);
            } else {
                MapEx.put(resultMap, pair.getKey(),true);
            }

        }
        return resultMap;
    }


    /**
     * Returns false without touching DyAssetsInjector when the list is null or empty. Otherwise it
     * first makes sure the injector has been initialised, which may block the calling thread.
     */
    private boolean injectAssetsFilePathByList(List<String> mInjectFilePathList) {

        if(ListEx.empty(mInjectFilePathList)){
            MTPApi.LOGGER.error(TAG, "injectAssetsFilePathByList invalid mInjectFilePathList!!!");
            return false;
        }

        MTPApi.LOGGER.info(TAG, "injectAssetsFilePathByList mInjectFilePathList:%s", mInjectFilePathList);

        //确保DyAssetsInjector已在主线程完成初始化，未完成时阻塞等待
        checkDyAssetsInjectorInitState();

        return DyAssetsInjector.injectAssetsFilePathByList(mInjectFilePathList);
    }


    /**
     * Accepts full paths or bare names and reduces each to its file name. Empty names and names in
     * mSoNoNeedInjectWhiteList are skipped. SoInstaller.installSo then runs on the
     * bitness-specific directory, and fix_UnsatisfiedLinkError receives the remaining names.
     */
    private boolean injectSoFileNameByList(List<String> mInjectFileNameList) {

        MTPApi.LOGGER.info(TAG, "injectSoFileNameByList mInjectFileNameList:%s", mInjectFileNameList);

        if (ListEx.empty(mInjectFileNameList)) {
            MTPApi.LOGGER.error(TAG, "injectAssetsFilePathByList invalid mInjectFileNameList!!!");
            return false;
        }

        List<String> injectSoNameList = new ArrayList<>();

        for (String injectSoName : mInjectFileNameList) {
            MTPApi.LOGGER.error(TAG, "injectAssetsFilePathByList soPath:%s", injectSoName);

            if (TextUtils.isEmpty(injectSoName)) {
                continue;
            }

            // The whitelist is matched against the base name, so an entry such as "libx.so" also
            // excludes "dir/libx.so".
            if (mSoNoNeedInjectWhiteList.contains(injectSoName.substring(injectSoName.lastIndexOf(File.separator) + 1))) {
                continue;
            }

            if(injectSoName.contains(File.separator)){
                injectSoName = injectSoName.substring(injectSoName.lastIndexOf(File.separator) + 1);
            }

            ListEx.add(injectSoNameList, injectSoName);

        }

        String parentDir = "";
        // The directory choice matches the group key used in init, so libraries are installed from
        // the same place they were saved.
        if (Utils.is64bitProcess()) {
            File parentFile = mApplication.getDir("dynamic_so_64", Context.MODE_PRIVATE);
            parentDir = parentFile.getAbsolutePath();
        } else {
            File parentFile = mApplication.getDir("dynamic_so_32", Context.MODE_PRIVATE);
            parentDir = parentFile.getAbsolutePath();
        }

        // When installSo fails, the name list is not processed and the business's library state
        // becomes CODE_ERROR in the caller.
        if (!SoInstaller.installSo(parentDir, mApplication)) {
            return false;
        }

        return SoInstaller.fix_UnsatisfiedLinkError(injectSoNameList);

    }

    /**
     * Creates a fresh ResLoadResult per module, replacing any existing entry for the same id. Null
     * modules and empty ids are skipped.
     */
    private void generateDynamicLoadResultMap(List<BusinessIdLoadResInfo> mDynamicAllResModuleList){
        if(ListEx.empty(mDynamicAllResModuleList)){
            return;
        }
        for(BusinessIdLoadResInfo businessIdLoadResInfo : mDynamicAllResModuleList){
            if(businessIdLoadResInfo != null && !TextUtils.isEmpty(businessIdLoadResInfo.getBusinessId())){
                String businessId = businessIdLoadResInfo.getBusinessId();
                int resType = businessIdLoadResInfo.getResLoadType();
                MapEx.put(mResLoadResultMap,businessId,new ResLoadResult(resType));
            }
        }
    }


    /**
     * The injector is initialised on the main looper, and the calling thread waits on a latch
     * until that post has run. The latch is counted down in finally, so a throwing init still
     * releases the waiter. An interrupt ends the wait early, and the injection goes ahead
     * regardless.
     */
    private void checkDyAssetsInjectorInitState() {
        if (!DyAssetsInjector.isIsInited()) {
            MTPApi.LOGGER.warn(TAG, "first injectAssetsFilePathByList need2Init!!!");
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        DyAssetsInjector.init(mApplication);
                    } catch (Exception e) {
                        MTPApi.LOGGER.error(TAG, "injectAssetManager", e);
                    } finally {
                        countDownLatch.countDown();
                    }
                }
            });

            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                MTPApi.LOGGER.warn(TAG, "injectAssetManager, await E:" + e, e);
            }

            MTPApi.LOGGER.warn(TAG, "first injectAssetsFilePathByList init finish!!!");
        }
    }


    /**
     * Start is reported on the caller's thread before the work is queued. processAll itself,
     * including any blocking injector wait, runs on mDyResHandler. Before init or with an empty
     * list nothing is reported or queued.
     */
    @Override
    public void processAllAsync(final List<String> mDynamicLoadResInfo) {
        if (!isInited || ListEx.empty(mDynamicLoadResInfo)) {
            MTPApi.LOGGER.error(TAG, "processAllAsync not run because DyResMgr not inited or mDynamicLoadResInfo is null or empty");
            return;
        }
        MTPApi.LOGGER.info(TAG, DyResMgr.class.getSimpleName() + "  processAllAsync, start");
        notifyAllOnDynamicResOnStart(mDynamicLoadResInfo);

        mDyResHandler.post(new Runnable() {
            @Override
            public void run() {
                MTPApi.LOGGER.info(TAG, "processAllAsync, try do processAll() status: %s",mErrorCode);
                processAll(mDynamicLoadResInfo);
            }
        });
    }

    /**
     * Runs once; later calls return immediately. The save directories and mResLoadResultMap
     * entries must exist before ResLoadMgr is created, and isInited is set last, so append and
     * processAllAsync refuse to work until everything here is in place.
     */
    public synchronized void init(Application mContext, int mVersionCode, String mProject_Code, List<BusinessIdLoadResInfo> mNeedLoadList, List<String> soNoNeedInjectWhiteList, String mHuyaUa) {

        if (isInited) {
            return;
        }

        this.mVersionCode = mVersionCode;
        this.mProject_Code = mProject_Code;
        this.mApplication = mContext;
        ListEx.addAll(mAllDynamicResModuleList,mNeedLoadList,false);
        mSoNoNeedInjectWhiteList = soNoNeedInjectWhiteList;


        // 不指定版本号、project_code或ua时不作处理
        if (mVersionCode == 0 || TextUtils.isEmpty(this.mProject_Code) || TextUtils.isEmpty(mHuyaUa)) {
            // With any of these missing the feature is treated as already done, and processAll
            // later reports success without downloading.
            mErrorCode = DynamicResErrCode.CODE_OK;
        }

        if (Utils.is64bitProcess()) {
            // Only the group matching process bitness gets a directory, so ResLoadMgr sees either
            // "DySo_64" or "DySo_32", never both.
            MapEx.put(mGroupName2SaveDir,"DySo_64",mContext.getDir("dynamic_so_64", Context.MODE_PRIVATE));
        } else {
            MapEx.put(mGroupName2SaveDir,"DySo_32",mContext.getDir("dynamic_so_32", Context.MODE_PRIVATE));
        }

        MapEx.put(mGroupName2SaveDir,"DyAssets",mContext.getDir("dynamic_assets", Context.MODE_PRIVATE));

        //初始化下载的资源结果
        generateDynamicLoadResultMap(mNeedLoadList);

        //初始化handler
        queryHandlerThread();
        //初始化json path
        mDynamicResJsonPath = mApplication.getFilesDir().getAbsolutePath() + File.separator+"dynamic_res_info.json";

        //初始化资源下载管理类
        mResLoadMgr = new ResLoadMgr(mApplication, mDynamicResJsonPath, mVersionCode, mProject_Code, mGroupName2SaveDir, mHuyaUa, mDyResHandler);


        MTPApi.LOGGER.info(TAG, "init mVersionCode:%s | mProject_Code:%s | mGroupName2SaveDir:%s | allDynamicResModuleList:%s",mVersionCode,mProject_Code,mGroupName2SaveDir,mAllDynamicResModuleList);

        isInited = true;
    }

    /**
     * The default directory is built before the lookup because Java evaluates arguments first, so
     * mApplication must already be set by init.
     */
    @Override
    public File getDynamicAssetsDir() {
        return MapEx.get(mGroupName2SaveDir, "DyAssets", mApplication.getDir("dynamic_assets", Context.MODE_PRIVATE));
    }

    /**
     * The group key follows process bitness, matching the key init stored, and the fallback
     * directory has the same name that init uses.
     */
    @Override
    public File getDynamicSoDir() {
        if (Utils.is64bitProcess()) {
            return MapEx.get(mGroupName2SaveDir, "DySo_64", mApplication.getDir("dynamic_so_64", Context.MODE_PRIVATE));

        } else {
            return MapEx.get(mGroupName2SaveDir, "DySo_32", mApplication.getDir("dynamic_so_32", Context.MODE_PRIVATE));
        }
    }

}
