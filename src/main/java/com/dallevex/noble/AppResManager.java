/*
 * Keeps the app-wide cache of gift resource metadata and loads the files behind it. The request
 * methods fetch three lists over WUP on io threads, bound to a LifecycleOwner: activity special
 * resources, noble resources keyed by id, and mounts. Each response replaces the matching field
 * through a static setter, and the noble and mount responses immediately prefetch their zips. The
 * load methods first look for a local copy through AppResourceHelper and otherwise start an
 * AppResourceDownloader, reporting through IAppResLoadCallback. Fans badge zips are walked
 * recursively into fansResources, which getFansResource2 reads by key; one shared instance is held
 * by InstanceHolder.
 */
package com.dallevex.noble;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.ActivitySpecialResource;
import com.duowan.HUYA.ActivitySpecialResourceReq;
import com.duowan.HUYA.ActivitySpecialResourceRsp;
import com.duowan.HUYA.CommonBadgeBaseInfo;
import com.duowan.HUYA.GetAppNobleResourceItem;
import com.duowan.HUYA.GetAppNobleResourceListReq;
import com.duowan.HUYA.GetAppNobleResourceListRsp;
import com.duowan.HUYA.GetMountsListReq;
import com.duowan.HUYA.GetMountsListRsp;
import com.duowan.HUYA.MountsInfo;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.data.FansResItem;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.diy.DIYMountUtils;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.FileUtil3;
import app.core.StringPair3;
import app.core.SafeArrays;
import app.core.MapUtils2;

public class AppResManager {

    private static final String TAG = "AppResManager";

    /**
     * Called with the resolved file or directory and a success flag. On failure the file is null,
     * and some success paths also pass null, so callers such as loadAnchorTask look the path up
     * again.
     */
    public interface IAppResLoadCallback {
        void onLoaded(File dir, boolean success);
    }

    //坐骑
    public ArrayList<MountsInfo> mountsInfos;

    //活动特效
    public List<ActivitySpecialResource> activitySpecialResources = new ArrayList<>();

    //贵族资源
    public Map<String, GetAppNobleResourceItem> nobleResources = new HashMap<>();

    /**
     * Synchronized because getFansResource fills it on a ThreadUtils.runAsync worker while
     * getFansResource2 may read it from other threads.
     */
    public Map<String, FansResItem> fansResources = Collections.synchronizedMap(new HashMap<>());

    /**
     * Absolute path of the hyNoble directory, or null when the constructor could not create it.
     */
    public String cacheDir;

    /**
     * Each static setter replaces the whole field in one assignment and returns the value passed
     * in; the WUP observers call them from io threads with AppResManager.this.
     */
    public static Map<String, GetAppNobleResourceItem> setNobleResources(AppResManager manager,
                                                                        Map<String, GetAppNobleResourceItem> resources) {
        manager.nobleResources = resources;
        return resources;
    }

    public static ArrayList<MountsInfo> setMountsInfos(AppResManager manager, ArrayList<MountsInfo> infos) {
        manager.mountsInfos = infos;
        return infos;
    }

    public static List<ActivitySpecialResource> setActivityResources(AppResManager manager,
                                                                     List<ActivitySpecialResource> resources) {
        manager.activitySpecialResources = resources;
        return resources;
    }

    /**
     * Static bridge to the private recursive walk, called from the background block in
     * loadFansBadge.
     */
    public static void loadFansResource(AppResManager manager, File file, String key) {
        manager.getFansResource(file, key);
    }

    /**
     * 删掉旧的宠物资源
     */
    public void deleteOldPetFiles() {
        // Removes the resource directories for these three fixed names; a line is logged only for
        // directories that deleteFile reports as removed.
        String[] ids = {"bigbigpet", "petinfo", "custom_pet"};
        for (int i = 0; i < ids.length; i++) {
            File file = new File(AppResourceHelper.getResourceDir(SafeArrays.get(ids, i, "")));
            if (FileUtil3.deleteFile(file)) {
                L.info(TAG, "delete file: " + SafeArrays.get(ids, i, ""));
            }
        }
    }

    /**
     * A cached animation is reported at once. Otherwise only the first activitySpecialResources
     * entry with this iResourceId is downloaded. When no entry matches, nothing downloads and the
     * callback is never invoked, so requestActivityEffect must have filled the list first.
     */
    public void loadActivityAnim(int resourceId, LifecycleOwner lifecycleOwner, IAppResLoadCallback
            appResLoadCallback) {
        File file = AppResourceHelper.getActivityAnimFile(resourceId);
        if (file != null) {
            //有缓存
            if (appResLoadCallback != null) {
                appResLoadCallback.onLoaded(file, true);
            }
        } else {
            boolean res = false;
            for (ActivitySpecialResource stData : activitySpecialResources) {
                if (stData.iResourceId != resourceId) {
                    continue;
                }
                // 下载资源


                StringPair3 pair = new StringPair3();
                pair.setFirst(String.valueOf(stData.iResourceId));
                pair.setSecond(stData.sZsZipUrl);
                AppResourceDownloader downloader = new AppResourceDownloader(pair, lifecycleOwner, new
                        DownloadCallback() {
                            @Override
                            public void onSuccess(String dirName, String fileName, String path) {
                                L.info(TAG, "getActivityAnim onSuccess resourceId: " + resourceId + ",callback:" +
                                        (appResLoadCallback == null));
                                if (appResLoadCallback != null) {
                                    // The file is looked up again after the download instead of
                                    // being taken from the callback arguments.
                                    appResLoadCallback.onLoaded(AppResourceHelper.getActivityAnimFile(resourceId), true);
                                } else {
                                    L.error(TAG, "getActivityAnim appResLoadCallback is null! ");
                                }

                            }

                            @Override
                            public void onProgress(String dirName, String fileName, String path, int progress,
                                                   long downloadSize, long totalSize) {

                            }

                            @Override
                            public void onFailed(String dirName, String fileName, String path, Throwable t) {
                                L.error(TAG, "getActivityAnim fail resourceId: " + resourceId);
                                if (appResLoadCallback != null) {
                                    appResLoadCallback.onLoaded(null, false);
                                } else {
                                    L.error(TAG, "getActivityAnim appResLoadCallback is null! ");
                                }
                            }
                        });
                downloader.startDownload();
                res = true;
                break;
            }
            // res is true only when a matching entry started a download.
            L.info(TAG, "getActivityAnim download " + resourceId + ",res:" + res);
        }
    }

    /**
     * 主播同框
     *
     * @param lifecycleOwner
     * @param appResLoadCallback
     */
    public void loadAnchorTask(LifecycleOwner lifecycleOwner, IAppResLoadCallback appResLoadCallback) {
        // Uses the noble resource with id zs_anchor_task as the download source. The lambda
        // ignores the file it receives, because loadNobleResource passes null on success, and
        // re-reads the cached path, which can still be null.
        final File file = AppResourceHelper.getAnchorTaskAnimFile();
        if (file != null) {
            if (appResLoadCallback != null) {
                appResLoadCallback.onLoaded(file, true);
            }
        } else {
            loadNobleResource("zs_anchor_task", lifecycleOwner, (tmpFile, success) -> {
                if (appResLoadCallback != null) {
                    File cachedFile = AppResourceHelper.getAnchorTaskAnimFile();
                    appResLoadCallback.onLoaded(cachedFile, success);
                }
            });
        }
    }

    public void loadNobleResource(String id, LifecycleOwner lifecycleOwner, IAppResLoadCallback
            appResLoadCallback) {
        final File file = AppResourceHelper.getAnchorTaskAnimFile();
        if (file != null) {
            if (appResLoadCallback != null) {
                appResLoadCallback.onLoaded(file, true);
            }
        } else {
            // Downloads at most one item: the entry whose key equals id, using its sFileURL. If
            // nobleResources holds no such key, the callback is never invoked.
            for (String key : MapUtils2.keySet(nobleResources)) {
                if (StringUtils.equal(key, id)) {
                    StringPair3 pair = new StringPair3();
                    pair.setFirst(id);
                    pair.setSecond(MapUtils2.get(nobleResources, id, null).sFileURL);
                    AppResourceDownloader downloader = new AppResourceDownloader(pair, lifecycleOwner, new
                            DownloadCallback() {
                                @Override
                                public void onSuccess(String dirName, String fileName, String path) {
                                    if (appResLoadCallback != null) {
                                        appResLoadCallback.onLoaded(null, true);
                                    }
                                }

                                @Override
                                public void onProgress(String dirName, String fileName, String path, int progress,
                                                       long downloadSize, long totalSize) {

                                }

                                @Override
                                public void onFailed(String dirName, String fileName, String path, Throwable t) {
                                    if (appResLoadCallback != null) {
                                        appResLoadCallback.onLoaded(null, false);
                                    }
                                }
                            });
                    downloader.startDownload();
                    break;
                }
            }
        }
    }

    /**
     * Loads the badge zip under the fans id. When an existing, non-null file is reported, it is
     * indexed on a background thread; otherwise the failure is only logged.
     */
    public void loadFansBadge(CommonBadgeBaseInfo commonBadgeBaseInfo, LifecycleOwner owner) {
        if (commonBadgeBaseInfo == null) {
            L.error("getCommonFansBadge", "CommonBadgeBaseInfo not null");
            return;
        }
        String sZSZipUrl = commonBadgeBaseInfo.sAppZipResourceUrl;
        L.error("getCommonFansBadge", "start download zip, zipUrl = " + sZSZipUrl);

        this.loadResource("fans", sZSZipUrl, owner, new IAppResLoadCallback() {
            @Override
            public void onLoaded(File file, boolean ret) {
                if (ret && file != null && file.exists()) {
                    ThreadUtils.runAsync(() -> {
                        long cur = System.currentTimeMillis();
                        loadFansResource(AppResManager.this, file, "");
                        L.info(TAG, "getFansResource TIME:" + (System.currentTimeMillis() - cur));
                    });
                } else {
                    L.info(TAG, "getFansResource FAIL");
                }
            }
        });
    }

    /**
     * 递归获取目录下的所有文件
     **/
    private void getFansResource(@NonNull File file, String key) {
        // Each key is built by appending every name below the root to key, with no separator, and
        // the final key is cut at its first dot. For example, starting with key "" on a directory
        // holding a/b.png gives "a" and then "ab.png", stored as "ab". A later file with the same
        // key replaces the earlier entry, and a directory whose listing returns null is skipped.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File fileTemp : files) {
                getFansResource(fileTemp, key + fileTemp.getName());
            }
        } else {
            FansResItem fansResItem = new FansResItem();
            fansResItem.set(file.getPath());
            int index = key.indexOf('.');
            if (-1 != index) {
                String finalKey = key.substring(0, index);
                fansResources.put(finalKey, fansResItem);
            } else {
                fansResources.put(key, fansResItem);
            }
        }
    }

    /**
     * get hyNoble dir path, do not cache dir
     */
    public static File createHyNobleDir(Context context) {
        // Builds <external storage>/Android/data/<package>/hyNoble and, when it is missing,
        // creates it together with an empty .nomedia file. Returns null only if mkdirs fails; a
        // failed .nomedia creation is just logged and the directory is still returned. An existing
        // directory is returned as it is.
        File cacheDir = null;
        File parentDir = new File(Environment.getExternalStorageDirectory(), "Android");
        File data = new File(parentDir, "data");
        File cacheDirf = new File(data, context.getPackageName());
        File appCacheDir = new File(cacheDirf, "hyNoble");
        if (appCacheDir != null) {
            if (!appCacheDir.exists()) {
                if (!appCacheDir.mkdirs()) {
                    L.warn("Unable to create external cache directory");
                    return null;
                }
                try {
                    File noMediaFile = new File(appCacheDir, ".nomedia");
                    if (!noMediaFile.createNewFile()) {
                        L.error("Can't create \".nomedia\" file in application external cache directory");
                    }
                } catch (IOException e) {
                    L.error("Can't create \".nomedia\" file in application external cache directory");
                }
            }
            cacheDir = appCacheDir;
        }
        return cacheDir;
    }


    public static AppResManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public FansResItem getFansResource2(String key) {
        return MapUtils2.get(fansResources, key, null);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first accessed, normally through getInstance, so the
         * constructor and its external storage access run on that caller's thread.
         */
        public static AppResManager instance = new AppResManager();

        public static AppResManager getInstance() {
            return instance;
        }
    }

    private AppResManager() {
        File cacheDir = AppResManager.createHyNobleDir(ArkValue.gContext);
        if (cacheDir != null) {
            this.cacheDir = cacheDir.getAbsolutePath();
        }
    }

    public final String getWupGuid() {
        // Falls back to an empty string when no wup_guid is stored.
        String guid = Config.getInstance(ArkValue.gContext).getString("wup_guid", "");
        return guid;
    }

    /**
     * 获取贵族背景动效
     *
     * @param lifecycleOwner
     * @param appResLoadCallback
     */
    public void loadFlowResources(LifecycleOwner lifecycleOwner, IAppResLoadCallback appResLoadCallback) {
        // Prefetches the five fixed noble ids below one by one. Missing ids are skipped, and the
        // callback can fire once for each item found.
        if (nobleResources == null) {
            return;
        }
        GetAppNobleResourceItem item = MapUtils2.get(nobleResources, "flowpet", null);
        if (item != null) {
            loadResource("flowpet", item.sFileURL, lifecycleOwner, appResLoadCallback);
        }
        item = MapUtils2.get(nobleResources, "flowbg", null);
        if (item != null) {
            loadResource("flowbg", item.sFileURL, lifecycleOwner, appResLoadCallback);
        }
        item = MapUtils2.get(nobleResources, "guard", null);
        if (item != null) {
            loadResource("guard", item.sFileURL, lifecycleOwner, appResLoadCallback);
        }
        item = MapUtils2.get(nobleResources, "hbk_effect_level", null);
        if (item != null) {
            loadResource("hbk_effect_level", item.sFileURL, lifecycleOwner, appResLoadCallback);
        }
        item = MapUtils2.get(nobleResources, "marquee", null);
        if (item != null) {
            loadResource("marquee", item.sFileURL, lifecycleOwner, appResLoadCallback);
        }
    }

    /**
     * Same as loadResourceOrDownload with force set to false.
     */
    public void loadResource(String id, String url, LifecycleOwner lifecycleOwner,
            IAppResLoadCallback appResLoadCallback) {
        this.loadResourceOrDownload(id, url, lifecycleOwner, appResLoadCallback, false);
    }

    /**
     * 加载资源，本地没有时下载zip包
     *
     * @param id                 资源包id
     * @param url
     * @param lifecycleOwner
     * @param appResLoadCallback
     */
    public void loadResourceOrDownload(String id, String url, LifecycleOwner lifecycleOwner,
            IAppResLoadCallback appResLoadCallback, boolean force) {
        // force is handed to getValidResourceFile; a non-null result counts as a cache hit, and no
        // download starts.
        final File file = AppResourceHelper.getValidResourceFile(id, url, force);
        if (file != null) {
            if (appResLoadCallback != null) {
                appResLoadCallback.onLoaded(file, true);
            }
        } else {
            StringPair3 pair = new StringPair3();
            pair.setFirst(id);
            pair.setSecond(url);

            // 下载资源
            AppResourceDownloader downloader = new AppResourceDownloader(pair, lifecycleOwner, new DownloadCallback() {
                @Override
                public void onSuccess(String url, String dirName, String fileName) {
                    if (appResLoadCallback != null) {
                        if (dirName != null && fileName != null) {
                            // The folder path joins the second and third callback arguments
                            // directly; if either is null, success is reported with a null file.
                            File apngFolder = new File(dirName + fileName);
                            appResLoadCallback.onLoaded(apngFolder, true);
                        } else {
                            appResLoadCallback.onLoaded(null, true);
                        }
                    }
                }

                @Override
                public void onProgress(String dirName, String fileName, String path, int progress, long downloadSize,
                                       long totalSize) {

                }

                @Override
                public void onFailed(String dirName, String fileName, String path, Throwable t) {
                    if (appResLoadCallback != null) {
                        appResLoadCallback.onLoaded(null, false);
                    }
                }
            });
            downloader.startDownload();
        }
    }

    /**
     * Assembles the request identity from the login uid, the stored guid, the UA and the default
     * token. Without a token it sends an empty token string with type 0 instead of failing.
     */
    public final UserId getUserId() {
        UserId userId = new UserId();
        userId.lUid = LoginProperties.uid.get();
        userId.sGuid = getWupGuid();
        userId.sHuYaUA = WupHelper.getHuyaUA();
        TokenInfo ResGetTicket = LoginApi.getDefaultToken();
        if (ResGetTicket == null) {
            L.error(TAG, "getUserId ResGetTicket == null...");
            userId.sToken = "";
            userId.iTokenType = 0;
        } else {
            userId.sToken = ResGetTicket.getToken();
            userId.iTokenType = ResGetTicket.getTokenType();
        }
        return userId;
    }

    /**
     * 活动同框资源
     *
     * @param lifecycleOwner
     */
    public void requestActivityEffect(LifecycleOwner lifecycleOwner) {
        ActivitySpecialResourceReq req = new ActivitySpecialResourceReq();
        req.tId = getUserId();
        // Both the request and the observer run on io threads, and RxLife ties the subscription to
        // lifecycleOwner.
        NS.get(IResourceWup.class).getActivitySpecialResource(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as(lifecycleOwner))
                .subscribe(new WupObserver<ActivitySpecialResourceRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, Log.getStackTraceString(e));
                    }

                    @Override
                    public void onNext(@NonNull ActivitySpecialResourceRsp rsp) {
                        // A missing or empty list leaves the previous activitySpecialResources in
                        // place.
                        if (rsp == null || rsp.vResource == null || rsp.vResource.size() == 0) {
                            L.error(TAG, "getActivitySpecialResource failed:response error");
                        } else {
                            L.debug(TAG, "requestActivityEffect rsp:" + rsp.vResource);
                            setActivityResources(AppResManager.this, rsp.vResource);
                        }
                    }
                });
    }

    /**
     * 贵族挂件资源
     *
     * @param lifecycleOwner
     */
    public void requestNobleResource(LifecycleOwner lifecycleOwner) {
        L.info(TAG, "requestNobleResource: ");
        GetAppNobleResourceListReq req = new GetAppNobleResourceListReq();
        req.tId = getUserId();
        NS.get(IResourceWup.class).getAppNobleResourceList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as(lifecycleOwner))
                .subscribe(new WupObserver<GetAppNobleResourceListRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(GetAppNobleResourceListRsp rsp) {
                        // A valid response replaces the whole map and then prefetches the flow
                        // resources with no callback, so the results show up only in the local
                        // cache.
                        if (rsp != null && rsp.mResourceList != null) {
                            L.debug(TAG, "requestNobleResource rsp:" + rsp.mResourceList);
                            setNobleResources(AppResManager.this, rsp.mResourceList);
                            loadFlowResources(lifecycleOwner, null);
                        }
                    }
                });
    }

    /**
     * 坐骑资源
     *
     * @param lifecycleOwner
     */
    public void requestPetResource(LifecycleOwner lifecycleOwner) {
        L.info(TAG, "requestPetResource");
        GetMountsListReq req = new GetMountsListReq();
        req.tUserId = getUserId();
        req.iMountsListType = 0;
        NS.get(IResourceWup.class).getMountsList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as(lifecycleOwner))
                .subscribe(new WupObserver<GetMountsListRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.error(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(GetMountsListRsp rsp) {
                        if (rsp == null || rsp.vMountsInfoList == null) {
                            return;
                        }
                        // The list is stored before the loop, so deleted mounts (status 0) stay in
                        // mountsInfos.
                        setMountsInfos(AppResManager.this, rsp.vMountsInfoList);
                        // The DIY domain is overwritten only with a non-empty value; an empty one
                        // keeps the previous domain.
                        if (!TextUtils.isEmpty(rsp.tExterInfo.sDIYDomain)) {
                            DIYMountUtils.sDIYDomain = rsp.tExterInfo.sDIYDomain;
                        }
                        for (MountsInfo info : rsp.vMountsInfoList) {
                            // Status 0 deletes the mount's local directory; any other status
                            // prefetches its zip with no callback.
                            if (info.iStatus == 0) {
                                //状态为0时删除本地资源
                                File petApngDir = new File(AppResourceHelper.getResourceDir(
                                        AppResourceHelper.getPetDirName(info.lMountsId)));
                                if (FileUtil3.deleteFile(petApngDir)) {
                                    L.info(TAG, "delete file: " + AppResourceHelper.getPetDirName(info
                                            .lMountsId));
                                }
                            } else {
                                loadResource(AppResourceHelper.getPetDirName(info.lMountsId), info.sZSZipUrl,
                                        lifecycleOwner, null);
                            }
                        }
                    }
                });
    }

}
