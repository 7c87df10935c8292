/*
 * Keeps a group's dynamic resource files in line with a JSON description (DyResInfo) and downloads
 * the zips that are missing or fail their MD5 check. loadRes is the entry point. It loads the JSON
 * from assets or the local file, deletes files the JSON does not list, and checks the rest.
 * Depending on the result it reports the usable files, fetches the JSON again over the network, or
 * hands the missing zips to downloadRes. downloadRes queues them with NewDownloadComponent, unzips
 * finished files and reports each business id back through a DownloadResCallBack, which retries or
 * forwards results to the caller's LoadResCallBack. The instance methods share mDyResInfo, the
 * in-flight id lists and the verified id sets, while the static mRetryCnt gives one failure budget
 * to every instance.
 */
package com.dallevex.dynamicres.impl.data;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.dynamicres.impl.download.NewDownloadComponent;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.dynamicres.impl.hyex.MapEx;
import com.dallevex.dynamicres.impl.utils.Utils;
import com.dallevex.dynamicres.impl.wup.GetDynamicResourceReq;
import com.dallevex.dynamicres.impl.wup.GetDynamicResourceRsp;
import com.dallevex.dynamicres.impl.wup.UserId;
import com.dallevex.dynamicres.impl.wup.getDynamicResource;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public class ResLoadMgr {

    public static final String DY_RES_DIR = "DyRes";
    public static final String TAG = "ResLoadMgr";

    /**
     * Asset path read first by loadJsonInfoByCacheUnCheck; with a '/' separator it is
     * "DyRes/dynamic_res_info.json".
     */
    public static final String DY_RES_JSON_FILE_PATH = DY_RES_DIR + File.separator + "dynamic_res_info.json";

    /**
     * Upper bound on mRetryCnt. Failed downloads, failed unzips, failed MD5 checks after a
     * download and retried download failures all count against this one budget.
     */
    public static final int MAX_RETRY_CNT = 50;

    /**
     * Static, so every ResLoadMgr in the process draws on the same failure budget; loadRes sets it
     * back to 0 whenever it decides to fetch the JSON from the network again.
     */
    public static final AtomicInteger mRetryCnt = new AtomicInteger(0);
    /**
     * Number of blocking query attempts loadJsonInfoByNetUncheck makes before giving up; attempts
     * follow one another without a pause.
     */
    public static final int QUERY_JSON_BY_NET_LIMIT = 10;

    public Application mApplication;
    /**
     * Local file that receives JSON fetched from the network and is read as a fallback when the
     * asset JSON cannot be loaded.
     */
    public final String mResJsonPathName;
    /**
     * Compared with DyResInfo.versionCode to detect stale JSON and sent as the build number in the
     * network request.
     */
    public final int mVersionCode;
    public final String mProjectCode;
    /**
     * Group name to the directory its files live in; clearUnusedCache deletes anything in that
     * directory that the JSON does not list for the group.
     */
    public Map<String, File> mGroupName2SaveDir;
    /**
     * Joins business id and zip name into a download task id, for example "voice###voice1.zip".
     */
    public String idSeparator = "###";
    /**
     * Copied into the UserId of every network query.
     */
    public String mHuyaUa = "";
    /**
     * Set after the first successful network fetch; from then on loadJsonInfoByNetUncheck returns
     * true at once, so the JSON is fetched from the network at most once per instance.
     */
    public volatile boolean isLoadJsonFromNet = false;
    /**
     * Business ids currently downloading, per group. genRealDeduplicateMap adds an id, the
     * DownloadResCallBack in loadRes removes it on success or failure, and the timeout watcher
     * only fires while the id is still listed.
     */
    public Map<String, List<String>> mCurDownLoadGroup2BusinessIdMap = new ConcurrentHashMap<>();
    /**
     * Business ids whose downloaded files passed the MD5 re-check, per group; every access is
     * synchronized on this map itself.
     */
    public Map<String, Set<String>> mSuccessfulDownLoadGroup2BusinessIdMap = new HashMap<>();

    /**
     * Volatile because it is replaced by network loads and read from handler callbacks and retry
     * runnables.
     */
    public volatile DyResInfo mDyResInfo;
    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000), the delay passed to
     * Handler.postDelayed by the timeout watcher.
     */
    public static final long TIMEOUT_TH = 5 * 60 * 1000;
    /**
     * Handler that receives download callbacks, delayed retries and timeout checks.
     */
    public Handler mCallBackHandler;

    /**
     * Schedules one check TIMEOUT_TH after the download of a business id starts.
     */
    private void beginWatchTimeOut(final String mGroupName, final String mBusinessId, final DownloadResCallBack mDownloadResCallBack) {
        mCallBackHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Still in flight after five minutes means no success or final failure removed it;
                // onFailed then removes it and counts against the retry budget like any other
                // failure.
                if (ListEx.contains(MapEx.get(mCurDownLoadGroup2BusinessIdMap, mGroupName, null), mBusinessId)) {
                    if (mDownloadResCallBack != null) {
                        MTPApi.LOGGER.info(TAG, "WatchTimeOut!!! mGroupName:%s,mBusinessId:%s", mGroupName, mBusinessId);
                        mDownloadResCallBack.onFailed(mGroupName, mBusinessId, "download process timeout");
                    } else {
                        MTPApi.DEBUGGER.crashIfDebug(TAG, new RuntimeException("error!!! mDownloadResCallBack is null"));
                    }
                }
            }
        }, TIMEOUT_TH);
    }

    /**
     * Synchronized on the class. Any exception, including a missing file, yields a new DyResInfo
     * instead of an exception; a null returned by Gson is passed through as is.
     */
    public static synchronized DyResInfo genResInfoFromFile(File file) {
        DyResInfo dyResInfo;
        try (FileReader fileReader = new FileReader(file)) {
            dyResInfo = new Gson().fromJson(fileReader, DyResInfo.class);
        } catch (Throwable e) {
            MTPApi.LOGGER.warn(TAG, "genResInfoFromFile, Exception: " + e, e);
            dyResInfo = new DyResInfo();
        }
        return dyResInfo;
    }

    /**
     * Same fallback as genResInfoFromFile: a parse exception gives a new DyResInfo.
     */
    public static DyResInfo genResInfoFromString(String json) {
        DyResInfo dyResInfo;
        try {
            dyResInfo = new Gson().fromJson(json, DyResInfo.class);
        } catch (Throwable e) {
            MTPApi.LOGGER.warn(TAG, "genResInfoFromString, Exception: " + e, e);
            dyResInfo = new DyResInfo();
        }
        return dyResInfo;
    }

    /**
     * Result of one network query for the resource JSON; info holds the raw JSON text.
     */
    public static class QueryResInfoResult {
        public boolean isOk;
        public String errMsg;
        public String info;

        public QueryResInfoResult() {
            initEmpty();
        }

        /**
         * Copies field by field so a holder created before an asynchronous call can receive the
         * result; a null source resets the destination to a failed, empty result.
         */
        public static void copyVal(QueryResInfoResult src, QueryResInfoResult dst) {
            if (src == null) {
                dst.isOk = false;
                dst.errMsg = null;
                dst.info = null;
            } else {
                dst.isOk = src.isOk;
                dst.errMsg = src.errMsg;
                dst.info = src.info;
            }
        }

        private void initEmpty() {
            isOk = false;
            errMsg = null;
            info = null;
        }

        public QueryResInfoResult(boolean isOk, String errMsg, String info) {
            this.isOk = isOk;
            this.errMsg = errMsg;
            this.info = info;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getInfo() {
            return info;
        }

        /**
         * Both the flag and a non-empty payload are required, so a response marked OK with an
         * empty info still counts as a failure.
         */
        public boolean isOk() {
            return isOk && !TextUtils.isEmpty(info);
        }

        @Override
        public String toString() {
            return "QueryResInfoResult{" +
                    "isOk=" + isOk +
                    ", errMsg='" + errMsg + '\'' +
                    ", info='" + info + '\'' +
                    '}';
        }
    }

    /**
     * queryResJsonInfoSync counts both calls on a latch of two, so an implementation must see
     * onQueryStart before onQueryDone for each query.
     */
    public interface OnQueryListener {
        void onQueryStart();

        void onQueryDone(QueryResInfoResult result);
    }

    public static final String BUSINESS_ID = "business_id";

    /**
     * Only stores its arguments; mDyResInfo stays null until loadRes or one of the load methods
     * runs.
     */
    public ResLoadMgr(Application application, @NotNull String resJsonPathName, @NotNull int versionCode,
                      @NotNull String projectCode, @NotNull Map<String, File> groupName2SaveDir, String huyaUa, @NotNull Handler callBackHandler) {
        mApplication = application;
        mResJsonPathName = resJsonPathName;
        mVersionCode = versionCode;
        mProjectCode = projectCode;
        mGroupName2SaveDir = groupName2SaveDir;
        mHuyaUa = huyaUa;
        mCallBackHandler = callBackHandler;
    }

    /**
     * Null until some JSON has been loaded.
     */
    public DyResInfo getDyResInfo() {
        return mDyResInfo;
    }

    //    1.main interface  return success or lost list / progress / fail
    public synchronized void loadRes(Map<String, List<String>> mDownLoadResInfoMap, final LoadResCallBack mLoadResCallBack) {
        // loadRes is synchronized on this instance, as are both JSON loaders it calls, so
        // concurrent calls run one after another. For each group the caller may get onSuccess more
        // than once: first with the files already valid, then per business id as downloads finish.
        // A null callback stops before any work.
        if (mLoadResCallBack == null) {
            MTPApi.LOGGER.error(TAG, "loadRes err!!! WTF!!!!mLoadResCallBack is null!!!!");
            return;
        }
        MTPApi.LOGGER.info(TAG, "loadRes mDownLoadResInfoMap:%s", mDownLoadResInfoMap);
        //load local json cache
        loadJsonInfoByCacheUnCheck();

        // One instance per loadRes call, shared by every group and every retry it starts. It turns
        // per-id download outcomes into LoadResCallBack calls and decides whether to retry.
        final DownloadResCallBack downloadCallBack = new DownloadResCallBack() {
            @Override
            public void onFailed(String mGroupName, String mBusinessId, String mErrMsg) {
                MTPApi.LOGGER.info(TAG, "downloadRes onFailed mGroupName:%s | mBusinessId:%s | mCurDownLoadGroup2BusinessIdMap:%s | mRetryCnt:%s", mGroupName, mBusinessId, mCurDownLoadGroup2BusinessIdMap, mRetryCnt.get());
                // Every failure uses up one unit of the shared budget, even one that is then
                // ignored because the id is no longer in flight.
                int cnt = mRetryCnt.incrementAndGet();
                if (cnt > MAX_RETRY_CNT) {
                    // An id that is no longer in flight has already been reported or retried, for
                    // example after a timeout, so a second report is dropped.
                    if (!ListEx.contains(MapEx.get(mCurDownLoadGroup2BusinessIdMap, mGroupName, null), mBusinessId)) {
                        MTPApi.LOGGER.error(TAG, "downloadRes onFailed but not callback");
                        return;
                    }
                    MTPApi.LOGGER.warn(TAG, "this apk upload dynamic res may error because failed cnt more than %s!!! error businessId:%s please check network", MAX_RETRY_CNT, mBusinessId);
                    ListEx.remove(MapEx.get(mCurDownLoadGroup2BusinessIdMap, mGroupName, null), mBusinessId);
                    mLoadResCallBack.onFailed(mGroupName, mBusinessId, mErrMsg);
                } else {
                    if (!ListEx.contains(MapEx.get(mCurDownLoadGroup2BusinessIdMap, mGroupName, null), mBusinessId)) {
                        MTPApi.LOGGER.error(TAG, "downloadRes onFailed but not go to retry");
                        return;
                    }
                    // The id must leave the in-flight list before the retry, because
                    // genRealDeduplicateMap skips ids that are still listed and the retry would
                    // otherwise download nothing.
                    ListEx.remove(MapEx.get(mCurDownLoadGroup2BusinessIdMap, mGroupName, null), mBusinessId);
                    //下载发生错误，但是下载次数不到固定值。重新check列表，获取要下载的资源，然后重新下载
                    final ResMissMatchInfo tmpResMissMatchInfo = checkIsJsonMatchResFile(Collections.singletonList(mBusinessId), mGroupName, MapEx.get(mGroupName2SaveDir, mGroupName, null));
                    MTPApi.LOGGER.info(TAG, "downloadRes onFailed but go to retry! retryResMissMatchInfo:tmpResMissMatchInfo:%s", tmpResMissMatchInfo);
                    // The retry reports to this same callback so it keeps counting against the
                    // same budget.
                    final DownloadResCallBack tmpDownloadResCallBack = this;
                    mCallBackHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs one second later on the handler; if the re-check found nothing
                            // missing, downloadRes gets an empty or null map and returns at once.
                            downloadRes(tmpResMissMatchInfo.getMissResZipNameMap(), mCallBackHandler, mGroupName, MapEx.get(mGroupName2SaveDir, mGroupName, null), tmpDownloadResCallBack);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onProgress(String mGroupName, String mBusinessId, int mCurProgress) {
                mLoadResCallBack.onProgress(mGroupName, mBusinessId, mCurProgress);
            }

            @Override
            public void onSuccess(String mGroupName, String mBusinessId) {
                MTPApi.LOGGER.info(TAG, "downloadRes onSuccess mGroupName:%s | mBusinessId:%s | mCurDownLoadGroup2BusinessIdMap:%s", mGroupName, mBusinessId, mCurDownLoadGroup2BusinessIdMap);
                // Removing the id first stops the timeout watcher from reporting a failure for a
                // download that finished.
                ListEx.remove(MapEx.get(mCurDownLoadGroup2BusinessIdMap, mGroupName, null), mBusinessId);

                //下载成功触发一次md5检查，如果错误就记录一次，如果错误次数超过一定次数就停止操作并且发布dog
                final ResMissMatchInfo tmpResMissMatchInfo = checkIsJsonMatchResFile(Collections.singletonList(mBusinessId), mGroupName, MapEx.get(mGroupName2SaveDir, mGroupName, null));
                // The downloaded files are checked again against the JSON MD5s; only a full match
                // marks the id as verified.
                if (tmpResMissMatchInfo.getErrCode() == DyResLoadErrCode.ALL_OK) {
                    synchronized (mSuccessfulDownLoadGroup2BusinessIdMap) {
                        if (!MapEx.containsKey(mSuccessfulDownLoadGroup2BusinessIdMap, mGroupName, false)) {
                            MapEx.put(mSuccessfulDownLoadGroup2BusinessIdMap, mGroupName, new HashSet<String>());
                        }
                        // Records the id as done for this group. A later download of the same id
                        // clears this record first (see downloadRes).
                        MapEx.get(mSuccessfulDownLoadGroup2BusinessIdMap, mGroupName, new HashSet<String>()).add(mBusinessId);
                    }
                    // The map holds only this business id's verified paths; isSyn is true here, as
                    // on every path after a download or a network JSON refresh.
                    mLoadResCallBack.onSuccess(true, mGroupName, tmpResMissMatchInfo.getMatchResPathListMap());
                } else {
                    MTPApi.LOGGER.error(TAG, "DownloadResCallBack onSuccess but md5 check error!! upload error!!! tmpResMissMatchInfo:%s", tmpResMissMatchInfo);
                    // An MD5 mismatch after download uses up one unit of the retry budget; the
                    // mismatched files were already deleted by the check.
                    int cnt = mRetryCnt.incrementAndGet();
                    if (cnt > MAX_RETRY_CNT) {
                        MTPApi.DEBUGGER.crashIfDebug("this apk upload dynamic res error!!! error businessId:%s", mBusinessId);
                        mLoadResCallBack.onFailed(mGroupName, mBusinessId, "md5 check error");
                    } else {
                        final DownloadResCallBack tmpDownloadResCallBack = this;
                        mCallBackHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The id is out of the in-flight list since the start of
                                // onSuccess, so this delayed call is not deduplicated away.
                                downloadRes(tmpResMissMatchInfo.getMissResZipNameMap(), mCallBackHandler, mGroupName, MapEx.get(mGroupName2SaveDir, mGroupName, null), tmpDownloadResCallBack);
                            }
                        }, 1000);
                    }
                }
            }
        };

        // Each group in the request is handled on its own; a failure in one group does not stop
        // the others.
        for (Map.Entry<String, List<String>> statInfoEntry : MapEx.entrySet(mDownLoadResInfoMap)) {
            //1、遍历下载列表中想要的资源 mGroupName ： List<mBusinessId>()
            final String mGroupName = statInfoEntry.getKey();
            final List<String> mBusinessIdList = statInfoEntry.getValue();
            //准备下载队列
            if (!MapEx.containsKey(mCurDownLoadGroup2BusinessIdMap, mGroupName, false)) {
                MapEx.put(mCurDownLoadGroup2BusinessIdMap, mGroupName, new CopyOnWriteArrayList<String>());
            }
            File tempWorkDir = MapEx.get(mGroupName2SaveDir, mGroupName, null);
            //将 tempWorkDir 路径下的 List<zipName> 不在的版本清理掉
            clearUnusedCache(mGroupName, tempWorkDir);
            ResMissMatchInfo mDyResLoadErrCode = checkIsJsonMatchResFile(mBusinessIdList, mGroupName, tempWorkDir);
            MTPApi.LOGGER.info(TAG, "loadRes use cache json mDyResLoadErrCode:%s", mDyResLoadErrCode.getErrCode());
            // Only these three codes are handled; any other code makes the group produce no
            // callback on this path.
            switch (mDyResLoadErrCode.getErrCode()) {
                case ALL_OK:
                    //缓存 json 与本地文件匹配，直接使用当前文件
                    MTPApi.LOGGER.info(TAG, "loadRes, pass because cache useful!!");
                    // isSyn is false because nothing was fetched. An empty business id list checks
                    // every id in the group but the filter then passes an empty map.
                    mLoadResCallBack.onSuccess(false, mGroupName, genRealMapByBusinessIdList(mBusinessIdList, mDyResLoadErrCode.getMatchResPathListMap()));
                    break;
                // Both JSON cases reset the shared retry budget and fetch the JSON from the
                // network, which blocks this call for as many as QUERY_JSON_BY_NET_LIMIT query
                // round trips.
                case ERR_JSON_DATA:
                //json 数据异常，去云控拉取一次
                case ERR_VERSION:
                    //app 版本与 json 版本不一致，重新拉取一下json
                    mRetryCnt.set(0);
                    if (loadJsonInfoByNetUncheck()) {
                        // Cleaning and checking run again because the earlier pass used the old
                        // JSON.
                        clearUnusedCache(mGroupName, tempWorkDir);
                        final ResMissMatchInfo retryResMissMatchInfo = checkIsJsonMatchResFile(mBusinessIdList, mGroupName, tempWorkDir);
                        if (retryResMissMatchInfo.getErrCode() == DyResLoadErrCode.ALL_OK) {
                            MTPApi.LOGGER.info(TAG, "loadRes, pass opt may cause versionCode changed but no res need update.");
                            mLoadResCallBack.onSuccess(true, mGroupName, genRealMapByBusinessIdList(mBusinessIdList, retryResMissMatchInfo.getMatchResPathListMap()));
                        } else if (retryResMissMatchInfo.getErrCode() == DyResLoadErrCode.ERR_RES_FILE) {
                            // Ids that already match are reported before the missing ones are
                            // queued, so the caller can use part of the group at once.
                            final Map<String, List<String>> mCanUseNow = genRealMapByBusinessIdList(mBusinessIdList, retryResMissMatchInfo.getMatchResPathListMap());
                            if (MapEx.size(mCanUseNow) > 0) {
                                mLoadResCallBack.onSuccess(true, mGroupName, mCanUseNow);
                            }
                            downloadRes(genRealMapByBusinessIdList(mBusinessIdList, retryResMissMatchInfo.getMissResZipNameMap()), mCallBackHandler, mGroupName, tempWorkDir, downloadCallBack);
                        } else {
                            MTPApi.LOGGER.error(TAG, "loadRes, WTF: resInfo updated but it's dirtyData! missMatchInfo:%s", retryResMissMatchInfo);
                            // Every requested id is failed with the error code's name; an empty id
                            // list produces no callback.
                            if (!ListEx.empty(mBusinessIdList)) {
                                for (String mBusinessId : mBusinessIdList) {
                                    mLoadResCallBack.onFailed(mGroupName, mBusinessId, retryResMissMatchInfo.getErrCode().toString());
                                }
                            }
                        }
                    } else {
                        MTPApi.LOGGER.error(TAG, "loadRes, WTF: resInfo updated but it's dirtyData! missMatchInfo:%s", mDyResLoadErrCode);
                        if (!ListEx.empty(mBusinessIdList)) {
                            for (String mBusinessId : mBusinessIdList) {
                                // The network fetch failed, so every requested id fails with
                                // ERR_JSON_NET.
                                mLoadResCallBack.onFailed(mGroupName, mBusinessId, DyResLoadErrCode.ERR_JSON_NET.toString());
                            }
                        }
                    }
                    break;
                //文件缺失、异常一部分，或者files md5校验 不正确 到这里下载这部分不正确的
                case ERR_RES_FILE:
                    // The cached JSON is current but some files are missing or mismatched; what
                    // already matches is reported with isSyn false, then only the missing zips of
                    // the requested ids are downloaded.
                    final Map<String, List<String>> mCanUseNow = genRealMapByBusinessIdList(mBusinessIdList, mDyResLoadErrCode.getMatchResPathListMap());
                    if (MapEx.size(mCanUseNow) > 0) {
                        mLoadResCallBack.onSuccess(false, mGroupName, mCanUseNow);
                    }
                    downloadRes(genRealMapByBusinessIdList(mBusinessIdList, mDyResLoadErrCode.getMissResZipNameMap()), mCallBackHandler, mGroupName, tempWorkDir, downloadCallBack);
                    break;
            }
        }
    }

    /**
     * Keeps only the entries whose key is in the id list and reuses their value lists, for example
     * [a] with {a:[x], b:[y]} gives {a:[x]}. An empty or null id list gives an empty map.
     */
    private Map<String, List<String>> genRealMapByBusinessIdList(List<String> mBusinessIdList, Map<String, List<String>> tmpSrcMap) {
        Map<String, List<String>> tmpDstMap = new HashMap<>();
        if (!ListEx.empty(mBusinessIdList)) {
            for (Map.Entry<String, List<String>> statInfoEntry : MapEx.entrySet(tmpSrcMap)) {
                if (ListEx.contains(mBusinessIdList, statInfoEntry.getKey())) {
                    MapEx.put(tmpDstMap, statInfoEntry.getKey(), statInfoEntry.getValue());
                }
            }
        }
        return tmpDstMap;
    }

    /**
     * Returns null for a null or empty input. Otherwise it returns the entries whose id is not in
     * flight for the group and marks those ids as in flight in the same step, so a second request
     * for the same id is skipped until the first one ends.
     */
    private Map<String, List<String>> genRealDeduplicateMap(String mGroupName, Map<String, List<String>> mNeedDownLoadZipNameMap) {
        if (mNeedDownLoadZipNameMap == null || MapEx.size(mNeedDownLoadZipNameMap) == 0) {
            return null;
        }
        Map<String, List<String>> mRealDownLoadMap = new HashMap<>();
        for (Map.Entry<String, List<String>> statInfoEntry : MapEx.entrySet(mNeedDownLoadZipNameMap)) {
            if (!ListEx.contains(MapEx.get(mCurDownLoadGroup2BusinessIdMap, mGroupName, null), statInfoEntry.getKey())) {
                MapEx.put(mRealDownLoadMap, statInfoEntry.getKey(), statInfoEntry.getValue());
                ListEx.add(MapEx.get(mCurDownLoadGroup2BusinessIdMap, mGroupName, null), statInfoEntry.getKey());
            }
        }
        return mRealDownLoadMap;
    }

    /**
     * 下载资源
     *
     * @param mNeedDownLoadZipNameMap
     * @param callBackHandler         下载回调所在的 handler
     * @param mGroupName
     * @param mWorkDir
     * @param mDownloadResCallBack
     */
    public void downloadRes(Map<String, List<String>> mNeedDownLoadZipNameMap,
                            Handler callBackHandler, final String mGroupName, File mWorkDir, final DownloadResCallBack mDownloadResCallBack) {

        //get group info 遍历需要下载的列表 "业务id" : "所有的 zipName"
        final Map<String, List<String>> mRealDownLoadZipNameMap = genRealDeduplicateMap(mGroupName, mNeedDownLoadZipNameMap);
        // Handles one group. It filters out ids already downloading, looks up their zip entries in
        // the group's JSON, starts one batch of downloads per business id and unzips each finished
        // zip. When all of an id's files are done it reports onSuccess through
        // mDownloadResCallBack. It reads mDyResInfo.groupDetailMap directly, so the JSON must
        // already be loaded.
        MTPApi.LOGGER.info(TAG, "downloadRes mNeedDownLoadZipNameMap:%s | mGroupName:%s | mWorkDir:%s | mRealDownLoadZipNameMap:%s | mCurDownLoadGroup2BusinessIdMap:%s", mNeedDownLoadZipNameMap, mGroupName, mWorkDir, mRealDownLoadZipNameMap, mCurDownLoadGroup2BusinessIdMap);
        // Nothing new to download, no directory or no group name: return without starting
        // anything.
        if (mRealDownLoadZipNameMap == null || MapEx.size(mRealDownLoadZipNameMap) == 0
                || mWorkDir == null || TextUtils.isEmpty(mGroupName)) {
            return;
        }
        // Ids about to download lose their verified mark, so the unzip step in onSuccess below
        // treats their new zips as needing extraction.
        synchronized (mSuccessfulDownLoadGroup2BusinessIdMap) {
            Set<String> doneSet = mSuccessfulDownLoadGroup2BusinessIdMap.get(mGroupName);
            if (doneSet != null) {
                doneSet.removeAll(mRealDownLoadZipNameMap.keySet());
            }
        }
        // The group's JSON entry gives the URL, MD5 and extra info of each zip.
        DyResInfo.GroupDetailBean oneResGroupInfo = MapEx.get(mDyResInfo.groupDetailMap, mGroupName, null);
        if (oneResGroupInfo == null || ListEx.empty(oneResGroupInfo.groupZipList)) {
            return;
        }

        // 需要下载的列表 "业务id" : "所有的 zipName 对象"
        final Map<String, List<DyResInfo.GroupDetailBean.GroupZipListBean>> mNeedDownLoadMap = new HashMap<>();
        // 初始一個業務ID列表（mBusinessId） - GroupZipListBean
        Map<String, List<DyResInfo.GroupDetailBean.GroupZipListBean>> mGroupZipNameListMap = new HashMap<>();
        //总下载每组文件数量
        final Map<String, Integer> mCntDownLoadMap = new HashMap<>();

        // 这里处理遍历每个业务ID列表（mBusinessId） 放到一个map中，遍历获取当前业务ID列表的下载对象
        for (DyResInfo.GroupDetailBean.GroupZipListBean oneResDetailBean : oneResGroupInfo.groupZipList) {
            // Groups the zip entries by business id, for example entries (voice, voice1.zip) and
            // (voice, voice2.zip) give {voice: [both]}.
            List<DyResInfo.GroupDetailBean.GroupZipListBean> groupZipNameList = MapEx.get(mGroupZipNameListMap, oneResDetailBean.businessId, new ArrayList<DyResInfo.GroupDetailBean.GroupZipListBean>());
            ListEx.add(groupZipNameList, oneResDetailBean);
            MapEx.put(mGroupZipNameListMap, oneResDetailBean.businessId, groupZipNameList);
        }
        MTPApi.LOGGER.info(TAG, "downloadRes mRealDownLoadZipNameMap:%s ", mRealDownLoadZipNameMap);

        //遍历需要下载的列表
        for (Map.Entry<String, List<String>> needDownLoadItem : MapEx.entrySet(mRealDownLoadZipNameMap)) {
            // Builds the download list and the outstanding file count per id from the requested
            // zip names. Requesting voice: [voice2.zip] gives {voice: [voice2 entry]} and count
            // {voice: 1}.
            String mBusinessId = needDownLoadItem.getKey();
            List<String> zipGroupList = needDownLoadItem.getValue();
            if (TextUtils.isEmpty(mBusinessId) || ListEx.empty(zipGroupList)) {
                MTPApi.LOGGER.error(TAG, "downloadRes error!!! needDownLoadItem contains null key or value!!!!");
                continue;
            }
            //遍历当前业务ID列表（mBusinessId）已经存在的组列表（如是 voice 组都有哪些，voice1.zip ,voice2.zip, voice3.zip）
            List<DyResInfo.GroupDetailBean.GroupZipListBean> groupZipNameList = MapEx.get(mGroupZipNameListMap, mBusinessId, null);
            for (DyResInfo.GroupDetailBean.GroupZipListBean oneResDetail : groupZipNameList) {
                //zipNameList 总列表包含我想下的下
                if (ListEx.contains(zipGroupList, oneResDetail.zipName)) {
                    //获取当前业务ID的待下载队列
                    List<DyResInfo.GroupDetailBean.GroupZipListBean> needDownList = MapEx.get(mNeedDownLoadMap, mBusinessId, new ArrayList<DyResInfo.GroupDetailBean.GroupZipListBean>());
                    //获取需要下载的次数
                    int lastNeedDownCnt = MapEx.get(mCntDownLoadMap, mBusinessId, 0);
                    //将需要下载的任务放到上面获取的队列中，同一个 businessId 的多个文件组装在一起
                    ListEx.add(needDownList, oneResDetail);
                    // 默认值是新建的列表，所以需要重新put
                    MapEx.put(mNeedDownLoadMap, mBusinessId, needDownList);
                    //更新需要下载的次数
                    MapEx.put(mCntDownLoadMap, mBusinessId, lastNeedDownCnt + 1);
                }
            }
        }
        // mCntDownLoadMap now holds the files each id still needs; onSuccess decreases it, and the
        // id is complete when it reaches zero.
        MTPApi.LOGGER.info(TAG, "downloadRes mCntDownLoadMap = %s | mNeedDownLoadMap = %s", mCntDownLoadMap, mNeedDownLoadMap);

        // One callback object serves every task started by this call, and every retry it starts
        // reuses it, so the per-id counts in mCntDownLoadMap stay in one place.
        NewDownloadCallback callback = new NewDownloadCallback() {
            @Override
            public void onStart(NewDownloadInfo info, boolean reUseOldCallback) {
                MTPApi.LOGGER.info(TAG, "downloadRes onStart info = %s", info);
            }

            @Override
            public void onPause(NewDownloadInfo info) {
            }

            @Override
            public void onCancel(NewDownloadInfo info) {
            }

            @Override
            public void onConnecting(NewDownloadInfo info) {
            }

            @Override
            public void onConnected(NewDownloadInfo info, long totalSize, boolean isRangeSupport) {
            }

            @Override
            public void onProgress(NewDownloadInfo info, long soFarBytes, long totalBytes) {
            }

            @Override
            public void onFileAlreadyExist(NewDownloadInfo info, String downloadDirPath, String downloadFileName) {
                MTPApi.LOGGER.info(TAG, "downloadRes onFileAlreadyExist info = %s | downloadFileName = %s", info, downloadFileName);
                // A file already on disk takes the same path as a fresh download, with size 0, so
                // it is still unzipped and counted.
                this.onSuccess(info, downloadDirPath, downloadFileName, 0);
            }

            @Override
            public void onSuccess(NewDownloadInfo info, String downloadDirPath, String downloadFileName, long fileSize) {
                if (info == null || TextUtils.isEmpty(downloadDirPath) || TextUtils.isEmpty(downloadFileName)) {
                    MTPApi.LOGGER.error(TAG, "downloadRes onSuccess not known error!!!info or downloadDirPath or downloadFileName is null!!!");
                    MTPApi.DEBUGGER.crashIfDebug(TAG, new RuntimeException("error!!! mDownloadResCallBack is null"));
                }
                File downloadedFile = new File(downloadDirPath, downloadFileName);
                // The business id comes from the bundle attached when the task was built; if the
                // bundle is missing, the id stays "" and the lookups below return an empty list
                // and a zero count.
                String mBusinessId = "";
                if (info.getExtraBundle() != null) {
                    mBusinessId = info.getExtraBundle().getString(BUSINESS_ID);
                }
                // 根据ID 从满足的下载列表中获取待下载的 任务列表
                List<DyResInfo.GroupDetailBean.GroupZipListBean> mNeedDownList = MapEx.get(mNeedDownLoadMap, mBusinessId, new ArrayList<DyResInfo.GroupDetailBean.GroupZipListBean>());
                int mLastNeedDownCnt = MapEx.get(mCntDownLoadMap, mBusinessId, 0);
                if (ListEx.empty(mNeedDownList) || mLastNeedDownCnt == 0) {
                    MTPApi.LOGGER.error(TAG, "downloadRes onSuccess not known error!!!mNeedDownList is empty!!!");
                }
                // mLastNeedDownCnt is a local copy of the count read before this file is handled;
                // it is decreased and written back together.
                MTPApi.LOGGER.info(TAG, "downloadRes onSuccess info = %s | mFileName = %s | mFileSize = %s | mNeedDownList.size = %s | mLastNeedDownCnt = %s", info.getId(), downloadFileName, downloadedFile.length(), mNeedDownList.size(), mLastNeedDownCnt);
                //遍历要下载的任务列表，匹配每个下载任务的成功id
                for (DyResInfo.GroupDetailBean.GroupZipListBean oneResDetailBean : mNeedDownList) {
                    //匹配到下载成功的任务的 id
                    if (oneResDetailBean.url.equals(info.getUrl())) {
                        //是否解压: 1 是 0 不是，处理当前任务的解压需求
                        if ("1".equals(MapEx.get(oneResDetailBean.ItemExtraInfo, "isUnZip", "0"))) {
                            //解压缩处理，将 zip 名称，解压到 zip 名称的地址
                            String mZipName = downloadedFile.getName().substring(0, downloadedFile.getName().indexOf(".zip"));
                            String mWorkDir = downloadedFile.getAbsolutePath().substring(0, downloadedFile.getAbsolutePath().indexOf(".zip"));
                            int unZipCnt = 0;
                            boolean success = false;
                            boolean isNeed2UnZip = true;
                            //记录不需要解压的列表
                            synchronized (mSuccessfulDownLoadGroup2BusinessIdMap) {
                                if (MapEx.containsKey(mSuccessfulDownLoadGroup2BusinessIdMap, mGroupName, false)) {
                                    Set<String> tmpSet = MapEx.get(mSuccessfulDownLoadGroup2BusinessIdMap, mGroupName, new HashSet<String>());
                                    if (tmpSet.contains(mBusinessId)) {
                                        isNeed2UnZip = false;
                                    }
                                    MTPApi.LOGGER.info(TAG, "downloadRes onSuccess info  isNeed2UnZip ：%s | mBusinessId = %s | tmpSet = %s", isNeed2UnZip, mBusinessId, tmpSet);
                                }
                            }
                            // Up to three extraction attempts on the same file.
                            while (unZipCnt < 3) {
                                if (isNeed2UnZip) {
                                    success = Utils.unZipSpecialFile(downloadedFile.getAbsolutePath(), mZipName, mWorkDir);
                                } else {
                                    success = true;
                                }
                                if (success) {
                                    //表示下载好且 解压成功了，从 下载队列中 remove 才可以
                                    MapEx.put(mCntDownLoadMap, mBusinessId, --mLastNeedDownCnt);
                                    //解压成功后要把 DyRes/voice.zip 删掉
                                    downloadedFile.delete();
                                    break;
                                }
                                unZipCnt++;
                            }
                            // After 3 failed unzips the zip is deleted and downloaded again with
                            // the same callback while the shared retry budget lasts. The
                            // outstanding count is not decreased.
                            if (!success) {
                                downloadedFile.delete();
                                if (mRetryCnt.incrementAndGet() <= MAX_RETRY_CNT) {
                                    NewDownloadComponent.getInstance().download(getRetryDownLoadInfo(info, callBackHandler, this));
                                } else if (mDownloadResCallBack != null) {
                                    // Over budget, the id fails with "unzip failed"; the loadRes
                                    // callback then uses up one more unit and, if the id is still
                                    // in flight, retries or reports it.
                                    mDownloadResCallBack.onFailed(mGroupName, mBusinessId, "unzip failed");
                                }
                            }
                        } else {
                            // Files that need no extraction count as done as soon as they
                            // download.
                            MapEx.put(mCntDownLoadMap, mBusinessId, --mLastNeedDownCnt);
                        }
                        break;
                    }
                }
                // 从兴趣列表中根据当前的 业务ID 可以算出来下载了多少个，除以总个数 * 100 可以得到总进度
                int allFileCnt = mNeedDownList.size();
                int curProgress = (int) (((allFileCnt - mLastNeedDownCnt) * 10000.0f) / (allFileCnt * 100));
                MTPApi.LOGGER.info(TAG, "downloadRes onProgress allFileCnt = %s | mLastNeedDownCnt = %s", allFileCnt, mLastNeedDownCnt);
                if (mDownloadResCallBack != null) {
                    mDownloadResCallBack.onProgress(mGroupName, mBusinessId, curProgress);
                    // 剩余下载次数为 0 ,标识 当前业务ID 已经完成了所有下载任务
                    if (mLastNeedDownCnt == 0) {
                        mDownloadResCallBack.onSuccess(mGroupName, mBusinessId);
                    }
                } else {
                    MTPApi.DEBUGGER.crashIfDebug(TAG, new RuntimeException("error!!! mDownloadResCallBack is null"));
                }
            }

            @Override
            public void onFailed(NewDownloadInfo info, String errorMsg) {
                MTPApi.LOGGER.info(TAG, "downloadRes onFailed info = %s | reason = %s", info, errorMsg);
                String mBusinessId = "";
                if (info.getExtraBundle() != null) {
                    mBusinessId = info.getExtraBundle().getString(BUSINESS_ID);
                }
                // A failed transfer retries the same task right away, with no delay, while the
                // shared budget lasts.
                int cnt = mRetryCnt.incrementAndGet();
                if (cnt <= MAX_RETRY_CNT) {
                    //解析 info
                    NewDownloadInfo reTryInfo = getRetryDownLoadInfo(info, callBackHandler, this);
                    NewDownloadComponent.getInstance().download(reTryInfo);
                } else {
                    if (mDownloadResCallBack != null) {
                        // Over budget the id fails with the downloader's own message.
                        mDownloadResCallBack.onFailed(mGroupName, mBusinessId, errorMsg);
                    } else {
                        MTPApi.DEBUGGER.crashIfDebug(TAG, new RuntimeException("error!!! mDownloadResCallBack is null"));
                    }
                }
            }
        };

        // Starts one batch per business id, each with its own timeout watcher.
        for (Map.Entry<String, List<DyResInfo.GroupDetailBean.GroupZipListBean>> needDownLoadItem : MapEx.entrySet(mNeedDownLoadMap)) {
            if (ListEx.empty(needDownLoadItem.getValue())) {
                MTPApi.LOGGER.error(TAG, "downloadRes" + needDownLoadItem.getKey() + "null!!!");
                continue;
            }
            // Every entry in a list was grouped under the same businessId, so the first entry
            // gives the id.
            String mBusinessId = ListEx.get(needDownLoadItem.getValue(), 0, null).businessId;
            List<NewDownloadInfo> newDownloadInfoList = new ArrayList<>();
            for (DyResInfo.GroupDetailBean.GroupZipListBean oneResDetail : needDownLoadItem.getValue()) {
                if (TextUtils.isEmpty(oneResDetail.url)) {
                    continue;
                }
                Bundle extrasBundle = new Bundle();
                extrasBundle.putString(BUSINESS_ID, oneResDetail.businessId);
                //公用一个 callback
                NewDownloadInfo.Builder builder = new NewDownloadInfo.Builder(oneResDetail.url, mWorkDir.getAbsolutePath(), oneResDetail.zipName);
                // The id is unique per business id and zip, for example "voice###voice1.zip".
                builder.setId(oneResDetail.businessId + idSeparator + oneResDetail.zipName);
                builder.setExtraBundle(extrasBundle);                                       // 任务的额外信息，带上业务ID
                // Passes the zip MD5 from the JSON to the downloader.
                builder.setFileMd5(oneResDetail.zipMd5);
                builder.setNeedClearOldFile(false);
                builder.setPriority2(9);                                                        //优先级
                builder.setHandlerAndCallback(callBackHandler, callback);                       //回调到指定 handler
                builder.setCheckLocalFile(true);                                                //检查本地文件是否已存在
                builder.setSource2("dynamic_res");
                ListEx.add(newDownloadInfoList, builder.build());
            }
            // The watcher starts before the downloads are queued, so the five minutes cover the
            // whole batch.
            beginWatchTimeOut(mGroupName, mBusinessId, mDownloadResCallBack);
            NewDownloadComponent.getInstance().download(newDownloadInfoList);
        }
    }

    /**
     * Builds a new task with the old task's URL, directory, file name, id, bundle and MD5; only
     * the priority differs from the first attempt. Reusing the bundle keeps BUSINESS_ID, so
     * results still find their business id.
     */
    public static NewDownloadInfo getRetryDownLoadInfo(NewDownloadInfo oldInfo, Handler callBackHandler, NewDownloadCallback callback) {
        MTPApi.LOGGER.info(TAG, "downloadRes onFailed getRetryDownLoadInfo oldInfo = %s ", oldInfo);
        Bundle extrasBundle = oldInfo.getExtraBundle();
        NewDownloadInfo.Builder builder = new NewDownloadInfo.Builder(oldInfo.getUrl(), oldInfo.getDownloadDirPath(), oldInfo.getDownloadFileName());
        builder.setId(oldInfo.getId());
        builder.setExtraBundle(extrasBundle);
        builder.setFileMd5(oldInfo.getFileMd5());
        builder.setNeedClearOldFile(false);
        builder.setPriority2(10);
        builder.setHandlerAndCallback(callBackHandler, callback);
        builder.setCheckLocalFile(true);
        builder.setSource2("dynamic_res");
        return builder.build();
    }

    //    2.querySoJsonInfo --> check
    private QueryResInfoResult queryResJsonInfoSync() {
        // Makes the asynchronous query blocking: the latch of two is counted down by onQueryStart
        // and onQueryDone, and the caller waits for both. If the wait is interrupted, the holder
        // is returned as filled so far, which starts as a failed, empty result.
        final QueryResInfoResult resInfoResult = new QueryResInfoResult();
        final CountDownLatch countDownLatch = new CountDownLatch(2);
        querySoJsonInfoAsync(new OnQueryListener() {
            @Override
            public void onQueryStart() {
                countDownLatch.countDown();
            }

            @Override
            public void onQueryDone(QueryResInfoResult res) {
                MTPApi.LOGGER.info(TAG, "queryResJsonInfoSync onQueryDone:res = %s", res);
                // The callback's result is copied into the holder that the waiting thread returns.
                QueryResInfoResult.copyVal(res, resInfoResult);
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            MTPApi.LOGGER.warn(TAG, "querySoJsonInfo, await E:" + e, e);
        }
        return resInfoResult;
    }

    private void doQueryResJsonInfo(final OnQueryListener onQueryListener) {
        // Sends the UA string, project code and build number, and maps every outcome to a single
        // onQueryDone call.
        MTPApi.LOGGER.info(TAG, "doQuerySoJsonInfo, curVersion: %s, pjId:%s", mVersionCode, mProjectCode);
        if (onQueryListener != null) {
            onQueryListener.onQueryStart();
        }
        GetDynamicResourceReq req = new GetDynamicResourceReq();
        UserId uid = new UserId();
        uid.sHuYaUA = mHuyaUa;
        req.setTId(uid);
        req.setSProjectCode(mProjectCode);
        req.setLBuildNum(mVersionCode);
        MTPApi.LOGGER.info(TAG, "doQueryResJsonInfo, start, req:" + req);
        NS.get(getDynamicResource.class).getDynamicResource(req)
                .enqueue(new NSCallback<GetDynamicResourceRsp>() {
                    @Override
                    public void onResponse(NSResponse<GetDynamicResourceRsp> response) {
                        QueryResInfoResult result;
                        // An absent response gives empty info, which is treated as failed data.
                        String info = (response == null) ? "" : response.getData().sResource;
                        boolean isDateBad = TextUtils.isEmpty(info);
                        if (isDateBad) {
                            MTPApi.LOGGER.error(TAG, "doQueryResJsonInfo, onResponse() Error: sResource is Empty!");
                        }
                        boolean isOk = !isDateBad;
                        MTPApi.LOGGER.info(TAG, "doQueryResJsonInfo, onResponse() response:%s | isOk:%s", response, isOk);
                        if (onQueryListener != null) {
                            // The message field of the response is passed along whether or not the
                            // query succeeded.
                            String errMsg = (response == null) ? null : response.getData().sMessage;
                            result = new QueryResInfoResult(isOk, errMsg, info);
                            onQueryListener.onQueryDone(result);
                        }
                    }

                    @Override
                    public void onError(NSException nsException) {
                        MTPApi.LOGGER.warn(TAG, "getDynamicSoInfo.onError() err:%s", nsException);
                        if (onQueryListener != null) {
                            // A transport error yields a failed result carrying the exception
                            // message.
                            String errMsg = (nsException == null) ? null : nsException.getMessage();
                            QueryResInfoResult result = new QueryResInfoResult(false, errMsg, null);
                            onQueryListener.onQueryDone(result);
                        }
                    }

                    // A cancelled call is reported as a failed query.
                    @Override
                    public void onCancelled() {
                        if (onQueryListener != null) {
                            onQueryListener.onQueryDone(new QueryResInfoResult(false, "cancelled", null));
                        }
                    }

                });
    }

    //3、check DyResInfo
    public ResMissMatchInfo checkIsJsonMatchResFile(@NotNull List<String> mBusinessIdList, String mGroupName, File mWorkDir) {

        //1、check
        if (mDyResInfo == null || ListEx.empty(mDyResInfo.groupList) ||
                mDyResInfo.groupDetailMap == null || MapEx.keySet(mDyResInfo.groupDetailMap).isEmpty()) {
            // No JSON, an empty groupList or an empty groupDetailMap all count as unusable JSON;
            // nothing on disk is touched in that case.
            return new ResMissMatchInfo(DyResLoadErrCode.ERR_JSON_DATA, null, null);
        }
        // json 的 versionCode 和当前 versionCode 不一致
        if (mDyResInfo.versionCode != mVersionCode) {
            // JSON written for another build must be fetched again before its files are trusted.
            return new ResMissMatchInfo(DyResLoadErrCode.ERR_VERSION, null, null);
        }


        // A group missing from the JSON, or one without zips, is also reported as ERR_JSON_DATA,
        // which makes loadRes fetch the JSON again.
        DyResInfo.GroupDetailBean oneResGroupInfo = MapEx.get(mDyResInfo.groupDetailMap, mGroupName, null);
        if (oneResGroupInfo == null || ListEx.empty(oneResGroupInfo.groupZipList)) {
            return new ResMissMatchInfo(DyResLoadErrCode.ERR_JSON_DATA, null, null);
        }

        Map<String, List<DyResInfo.GroupDetailBean.GroupZipListBean>> mGroupZipNameListMap = new HashMap<>();
        // An empty business id list selects every id in the group; otherwise only entries with a
        // listed id are checked.
        for (DyResInfo.GroupDetailBean.GroupZipListBean oneResDetailBean : oneResGroupInfo.groupZipList) {
            if (ListEx.empty(mBusinessIdList) || ListEx.contains(mBusinessIdList, oneResDetailBean.businessId)) {
                List<DyResInfo.GroupDetailBean.GroupZipListBean> groupZipNameList = MapEx.get(mGroupZipNameListMap, oneResDetailBean.businessId, new ArrayList<DyResInfo.GroupDetailBean.GroupZipListBean>());
                ListEx.add(groupZipNameList, oneResDetailBean);
                MapEx.put(mGroupZipNameListMap, oneResDetailBean.businessId, groupZipNameList);
            }
        }

        // Each checked id ends up in exactly one map: if any of its zips is missing it goes into
        // the miss map and its valid paths are dropped; otherwise all its paths go into the match
        // map.
        Map<String, List<String>> mMissResZipNameMap = new HashMap<>();
        Map<String, List<String>> mMatchResPathListMap = new HashMap<>();
        //start check
        for (Map.Entry<String, List<DyResInfo.GroupDetailBean.GroupZipListBean>> statInfoEntry : MapEx.entrySet(mGroupZipNameListMap)) {
            List<DyResInfo.GroupDetailBean.GroupZipListBean> zipNameIndexList = statInfoEntry.getValue();
            String mBusinessId = statInfoEntry.getKey();
            MTPApi.LOGGER.info(TAG, "checkIsJsonMatchResFile prepare check group:%s | businessId:%s | mWorkDir：%s", mGroupName, mBusinessId, mWorkDir.getAbsolutePath());
            if (ListEx.empty(zipNameIndexList)) {
                continue;
            }
            List<String> mMissZipNameList = new ArrayList<>();
            List<String> mLegalFiles = new ArrayList<>();
            for (DyResInfo.GroupDetailBean.GroupZipListBean oldVersionBean : zipNameIndexList) {
                //去掉 .zip 后缀得到文件名
                String zipName = oldVersionBean.zipName;
                // zipName must contain ".zip"; otherwise indexOf returns -1 and substring throws.
                String fileName = zipName.substring(0, zipName.indexOf(".zip"));
                // checkType "checkZipMd5", or no checkType at all, compares the zip file against
                // zipMd5. Any other value compares the extracted file against the MD5 stored in
                // ItemExtraInfo under the zip name.
                CheckType mCheckType = "checkZipMd5".equals(MapEx.get(oldVersionBean.ItemExtraInfo, "checkType", "checkZipMd5")) ? CheckType.TYPE_ZIP_FILE_MD5 : CheckType.TYPE_RES_FILE_MD5;

                switch (mCheckType) {
                    case TYPE_RES_FILE_MD5:
                        String resMd5 = MapEx.get(oldVersionBean.ItemExtraInfo, zipName, "");
                        // The extracted file sits in the work directory under the zip name without
                        // ".zip"; a mismatch deletes it and marks the zip for download.
                        String path = mWorkDir.getAbsolutePath() + File.separator + fileName;
                        File file = new File(path);
                        String mFileMd5 = Utils.calcMd5(file);
                        MTPApi.LOGGER.info(TAG, "checkIsJsonMatchResFile check FILE FILE FILE check zipName:%s | fileName：%s | md5 recordMd5:%s | realFileMd5:%s", zipName, fileName, resMd5, mFileMd5);
                        // The comparison ignores case, so upper- and lower-case hex digests match.
                        if (!mFileMd5.equalsIgnoreCase(resMd5)) {
                            ListEx.add(mMissZipNameList, zipName);
                            Utils.deleteFile(file);
                        } else {
                            ListEx.add(mLegalFiles, path);
                        }
                        break;
                    case TYPE_ZIP_FILE_MD5:
                        String zipMd5 = oldVersionBean.getZipMd5();
                        // The zip itself is checked in place; a mismatch deletes it and marks it
                        // for download.
                        String realZipPath = mWorkDir.getAbsolutePath() + File.separator + zipName;
                        File realFile = new File(realZipPath);
                        String realZipMd5 = Utils.calcMd5(realFile);
                        MTPApi.LOGGER.info(TAG, "checkIsJsonMatchResFile check ZIP ZIP ZIP check zipName:%s | fileName：%s | md5 recordMd5:%s | realFileMd5:%s", zipName, fileName, zipMd5, realZipMd5);
                        if (!realZipMd5.equalsIgnoreCase(zipMd5)) {
                            ListEx.add(mMissZipNameList, zipName);
                            Utils.deleteFile(realFile);
                        } else {
                            ListEx.add(mLegalFiles, realZipPath);
                        }
                        break;
                    default:
                        break;
                }
            }

            if (!ListEx.empty(mMissZipNameList)) {
                MapEx.put(mMissResZipNameMap, mBusinessId, mMissZipNameList);
            } else {
                MapEx.put(mMatchResPathListMap, mBusinessId, mLegalFiles);
            }
        }

        // Any missing zip gives ERR_RES_FILE with both maps. Otherwise the result is ALL_OK,
        // including when no JSON entry matched the requested ids and both maps are empty.
        if (!mMissResZipNameMap.isEmpty()) {
            //missMatch Server but resFile had changed to unZipFile or be broken
            return new ResMissMatchInfo(DyResLoadErrCode.ERR_RES_FILE, mMatchResPathListMap, mMissResZipNameMap);
        } else {
            return new ResMissMatchInfo(DyResLoadErrCode.ALL_OK, mMatchResPathListMap);
        }
    }

    public synchronized void loadJsonInfoByCacheUnCheck() {
        // Does nothing once mDyResInfo is set, so a later call keeps JSON loaded earlier,
        // including JSON fetched from the network. The bundled asset is tried first and the local
        // file only when the asset gives no result.
        if (mDyResInfo != null) {
            return;
        }
        MTPApi.LOGGER.info(TAG, "loadJsonInfoByCacheUnCheck");
        do {
            try (InputStreamReader fileReader = new InputStreamReader(mApplication.getAssets().open(DY_RES_JSON_FILE_PATH))) {
                mDyResInfo = new Gson().fromJson(fileReader, DyResInfo.class);
            } catch (Throwable e) {
                MTPApi.LOGGER.error(TAG, "genResInfoFromAssets, Exception", e);
            }
            if (mDyResInfo != null) {
                break;
            }
            File file = new File(mResJsonPathName);
            //本地文件可能为空
            mDyResInfo = genResInfoFromFile(file);
            MTPApi.LOGGER.info(TAG, "cur loadJsonInfo from filePath:%s | fileIsExists: %s | result: %s", mResJsonPathName, file.exists(), mDyResInfo);
        }
        while (false);
    }

    private String getResJsonInfoPathName() {
        return mResJsonPathName;
    }

    public synchronized boolean loadJsonInfoByNetUncheck() {
        // Each attempt blocks until its query finishes. The first usable response replaces
        // mDyResInfo and is written to mResJsonPathName on a separate thread, so this call does
        // not wait for the disk.
        if (isLoadJsonFromNet) {
            return true;
        }
        int cnt = 0;
        while (cnt < QUERY_JSON_BY_NET_LIMIT) {
            QueryResInfoResult result = queryResJsonInfoSync();
            if (result.isOk()) {
                // The parsed JSON takes effect at once, before the file write finishes.
                mDyResInfo = genResInfoFromString(result.getInfo());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.writeStr2File(result.getInfo(), mResJsonPathName);
                    }
                }, "writeFile_" + TAG).start();
                MTPApi.LOGGER.info(TAG, "loadJsonInfoByNet : %s", mDyResInfo);
                isLoadJsonFromNet = true;
                return true;
            }
            // The log shows the JSON still in use, which this failed attempt left unchanged.
            MTPApi.LOGGER.error(TAG, "loadJsonInfoByNet failed!!!: %s", mDyResInfo);
            cnt++;
        }
        return false;
    }

    /**
     * Each call starts a new thread for the request; onQueryStart runs on that thread.
     */
    public void querySoJsonInfoAsync(final OnQueryListener onQueryListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                doQueryResJsonInfo(onQueryListener);
            }
        }, "queryRes_" + TAG).start();
    }

    /**
     * 清理目录下 json 中不存在的文件
     *
     * @param mGroupName 当前组名
     * @param dir
     */
    private void clearUnusedCache(String mGroupName, File dir) {
        // The same guards as checkIsJsonMatchResFile, so nothing is deleted when the JSON is
        // missing, for another build or has no entry for the group.
        if (mDyResInfo == null || ListEx.empty(mDyResInfo.groupList) ||
                mDyResInfo.groupDetailMap == null || MapEx.keySet(mDyResInfo.groupDetailMap).isEmpty()) {
            return;
        }
        // json 的 versionCode 和当前 versionCode 不一致
        if (mDyResInfo.versionCode != mVersionCode) {
            return;
        }
        DyResInfo.GroupDetailBean oneResGroupInfo = MapEx.get(mDyResInfo.groupDetailMap, mGroupName, null);
        if (oneResGroupInfo == null || ListEx.empty(oneResGroupInfo.groupZipList)) {
            return;
        }

        MTPApi.LOGGER.info(TAG, "loadRes clearUnusedCache start mGroupName:%s mWorkDir:%s", mGroupName, dir);
        List<String> mZipNameList = new ArrayList<>();
        // Builds the names allowed in the directory from every zip in the group, whatever business
        // id was requested: the zip name for zip-MD5 entries and the name without ".zip" for
        // extracted-file entries. With voice1.zip (zip check) and voice2.zip (file check),
        // "voice1.zip" and "voice2" are kept.
        for (DyResInfo.GroupDetailBean.GroupZipListBean oneResDetailBean : oneResGroupInfo.groupZipList) {
            //去掉 .zip 后缀得到文件名
            String zipName = oneResDetailBean.zipName;
            String fileName = zipName.substring(0, zipName.indexOf(".zip"));

            CheckType mCheckType = "checkZipMd5".equals(MapEx.get(oneResDetailBean.ItemExtraInfo, "checkType", "checkZipMd5")) ? CheckType.TYPE_ZIP_FILE_MD5 : CheckType.TYPE_RES_FILE_MD5;

            switch (mCheckType) {
                case TYPE_RES_FILE_MD5:
                    ListEx.add(mZipNameList, fileName);
                    break;
                case TYPE_ZIP_FILE_MD5:
                    ListEx.add(mZipNameList, zipName);
                    break;
            }
        }
        //check zipName
        if (dir != null) {
            // listFiles returns null when dir is not a readable directory, in which case nothing
            // is deleted.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    String fileName = file.getName();
                    // Any other entry, file or folder, is passed to Utils.deleteFile.
                    if (!ListEx.contains(mZipNameList, fileName)) {
                        Utils.deleteFile(file);
                        MTPApi.LOGGER.info(TAG, "clearUnusedCache fileName:%s", fileName);
                    }
                }
            }
        }
        MTPApi.LOGGER.info(TAG, "loadRes clearUnusedCache end end end");
    }

    /**
     * Implemented inside loadRes; downloadRes, its retries and the timeout watcher report each
     * business id through it.
     */
    public interface DownloadResCallBack {
        void onFailed(String mGroupName, String mBusinessId, String errMsg);

        void onSuccess(String mGroupName, String mBusinessId);

        void onProgress(String mGroupName, String mBusinessId, int curProgress);
    }

    /**
     * The caller's side of loadRes. onSuccess carries, per business id, the paths that passed
     * their check, and may arrive several times for one group.
     */
    public interface LoadResCallBack {
        void onFailed(String groupName, String mBusinessId, String errMsg);

        void onSuccess(boolean isSyn, String groupName, Map<String, List<String>> mMatchResPathListMap);

        void onProgress(String groupName, String mBusinessId, int curProgress);
    }

    /**
     * Chosen per zip from the "checkType" extra info; it decides both what the MD5 check reads and
     * which name clearUnusedCache keeps.
     */
    public enum CheckType {
        TYPE_RES_FILE_MD5,
        TYPE_ZIP_FILE_MD5
    }
}
