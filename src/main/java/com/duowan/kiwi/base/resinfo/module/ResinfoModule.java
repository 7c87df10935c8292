/*
 * Resource-item service: finds downloaded and unzipped resource folders on disk and records each
 * lookup, use or finished download as a visit in the LFU disk-cache service. It also decodes local
 * bitmaps off the main thread and turns resource items into requests for the new download
 * component. Lookups get paths from ResItemFileUtil, then tag the visit EXISTS or USE through
 * incrementVisitCount. Downloads filter the items, wrap the caller's listener so unzipped
 * successes count as DOWNLOAD, and build one NewDownloadInfo per item. Beyond its TAG constant the
 * module keeps no state; counts and queues live in services reached through ServiceCenter2.
 */
package com.duowan.kiwi.base.resinfo.module;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.INewDownloadComponent;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.common.cache.lfu.IKiwiDiskCacheLFUService;
import com.duowan.kiwi.common.cache.lfu.KiwiDiskCacheLFUUseType;
import com.duowan.kiwi.common.preload.BizType;
import com.duowan.kiwi.common.preload.LowPerformanceConfig;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.AnimationDrawableUtils;
import app.core.ResItemFileUtil;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@Service
public class ResinfoModule extends AbsXService implements IResinfoModule {
    public static final String TAG = "ResinfoModule";

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public <T extends ResDownloadItem> void downloadResItem(T resDownloadItem, IResDownLoader.DownloadResListener<T> listener) {
        useNewDownloadComponent(resDownloadItem, listener);
    }

    @Override
    public <T extends ResDownloadItem> void downloadResItem(Collection<T> resDownloadItems, IResDownLoader.DownloadResListener<T> listener) {
        useNewDownloadComponent(resDownloadItems, listener);
    }

    @Override
    public boolean isResItemExist(ResDownloadItem resDownloadItem) {
        // Non-null only when the unzipped folder is ready. A hit is counted as EXISTS, not USE, so
        // a check for presence is recorded apart from actually reading files.
        File fileDir = ResItemFileUtil.getUnzippedFileDirIfReady(resDownloadItem);
        if (fileDir != null) {
            incrementVisitCount(resDownloadItem, fileDir, KiwiDiskCacheLFUUseType.EXISTS);
            return true;
        }

        return false;
    }

    /**
     * The unzipped folder when it is ready; finding it counts as a use of the resource. The item
     * carries no hash of the unzipped files, so isCheckHash has nothing to check against.
     */
    @Nullable
    @Override
    public File isResItemExistAndUseFollow(ResDownloadItem resDownloadItem, boolean isCheckHash) {
        // Unlike isResItemExist, a hit is recorded as USE; a null result records nothing.
        File fileDir = ResItemFileUtil.getUnzippedFileDirIfReady(resDownloadItem);
        if (fileDir != null) {
            incrementVisitCount(resDownloadItem, fileDir, KiwiDiskCacheLFUUseType.USE);
        }
        return fileDir;
    }

    @NonNull
    @Override
    public Pair<Boolean, File> isNormalResItemExist(ResDownloadItem resDownloadItem) {
        Pair<Boolean, File> pair = ResItemFileUtil.isResItemExist(resDownloadItem);

        // The visit is counted against pair.second's parent folder, so this relies on pair.second
        // being non-null whenever pair.first is true, or getParentFile would throw.
        if (pair.first) {
            File fileDir = pair.second.getParentFile();
            incrementVisitCount(resDownloadItem, fileDir, KiwiDiskCacheLFUUseType.EXISTS);
        }

        return pair;
    }

    @NonNull
    @Override
    public File getResItemUnzipFileDir(ResDownloadItem resDownloadItem, boolean checkExist) {
        File unzipFileDir = ResItemFileUtil.getResItemUnzipFileDir(resDownloadItem);

        // With checkExist, a missing or empty folder gets its path returned without a count.
        // Without checkExist, the path is always counted as USE, even when nothing is on disk.
        if (checkExist && !ResItemFileUtil.isNonEmptyDir(unzipFileDir)) {
            return unzipFileDir;
        }

        incrementVisitCount(resDownloadItem, unzipFileDir, KiwiDiskCacheLFUUseType.USE);

        return unzipFileDir;
    }

    @NonNull
    @Override
    public File getResItemUnzipFileDirNoCount(ResDownloadItem resDownloadItem) {
        // Same path as getResItemUnzipFileDir, but leaves the LFU counts untouched.
        return ResItemFileUtil.getResItemUnzipFileDir(resDownloadItem);
    }

    @NonNull
    @Override
    public File getResItemUnzipFileChild(ResDownloadItem resDownloadItem, @NonNull String filePath) {
        // Counts a USE only when the folder is non-empty. The child File is built whether or not
        // it exists, so callers still have to check it.
        File baseDir = getResItemUnzipFileDir(resDownloadItem, true);
        return new File(baseDir, filePath);
    }

    @Nullable
    @Override
    public File getResItemUnzipFileChildAndCheckExist(ResDownloadItem resDownloadItem, @NonNull String filePath) {
        // An item with an empty URL yields null before any count is touched.
        if (TextUtils.isEmpty(resDownloadItem.getUrl())) {
            return null;
        }

        File unzipFileDir = ResItemFileUtil.getResItemUnzipFileDir(resDownloadItem);

        if (!unzipFileDir.exists()) {
            return null;
        }

        // An existing folder is counted as EXISTS even if the requested child turns out to be
        // missing. Finding the child adds a second count as USE, so one successful call records
        // two visits.
        incrementVisitCount(resDownloadItem, unzipFileDir, KiwiDiskCacheLFUUseType.EXISTS);

        File file = new File(unzipFileDir, filePath);
        if (file.exists()) {
            incrementVisitCount(resDownloadItem, unzipFileDir, KiwiDiskCacheLFUUseType.USE);
            return file;
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public List<File> getResItemUnzipFileChildren(ResDownloadItem resDownloadItem, @NonNull List<String> filePaths, boolean allExistCheck) {
        File unzipFileDir = ResItemFileUtil.getResItemUnzipFileDir(resDownloadItem);

        // Counts are recorded only for a non-empty folder, but the File objects below are built
        // either way, and none of the children is checked for existence.
        if (ResItemFileUtil.isNonEmptyDir(unzipFileDir)) {

            // 调用 #getResItemUnzipFileChildAndCheckExist 的代码块需要将 allExistCheck 设置为 false 来避免重复追加
            if (allExistCheck) {
                incrementVisitCount(resDownloadItem, unzipFileDir, KiwiDiskCacheLFUUseType.EXISTS);
            }

            incrementVisitCount(resDownloadItem, unzipFileDir, KiwiDiskCacheLFUUseType.USE);
        }

        List<File> files = new ArrayList<>(filePaths.size());
        for (String filePath : filePaths) {
            File unzipFileChild = new File(unzipFileDir, filePath);
            ListUtils.add(files, unzipFileChild);
        }

        return files;
    }

    @Override
    public String getFileDirPath() {
        return ResItemFileUtil.getInternalFilesDirPath();
    }

    @Override
    public String getExternalDirPath(String type) {
        return ResItemFileUtil.getExternalFilesDirPath(type);
    }

    @Override
    @Deprecated
    public String getEncodeFileNameFromUrl(String url) {
        return ResItemFileUtil.getEncodeFileNameFromUrl(url);
    }

    @Override
    public String getEncodeFileNameFromUrlNew(String url) {
        return ResItemFileUtil.buildValidFileNameFromUrl(url);
    }

    @Override
    public void getDensityBitmap(File local, final int defaultResId, @NonNull final LoaderBitmapCallBack<Bitmap> callBack) {
        // A missing file is reported at once, with null and on the calling thread; the default
        // resource is not tried in this case.
        if (!local.exists()) {
            callBack.onResult(null);
            return;
        }
        final String path = local.getPath();
        // On the main thread the decode is moved into ThreadUtils.runAsync, and callBack then
        // fires from inside that task. Off the main thread the decode runs inline and callBack
        // fires on the caller's thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    parseLoaderBitmapResult(path, defaultResId, callBack);
                }
            });
        } else {
            parseLoaderBitmapResult(path, defaultResId, callBack);
        }
    }

    @Override
    public void getDensityBitmapList(List<File> localList, final int defaultResId, @NonNull final LoaderBitmapCallBack<List<Bitmap>> callBack) {
        // Files that do not exist are dropped here and get no default. The bitmap list can then be
        // shorter than localList, and its positions need not match the input.
        final List<String> paths = new ArrayList<>();
        for (File file : localList) {
            if (file.exists()) {
                ListUtils.add(paths, file.getPath());
            }
        }

        // Same thread rule as getDensityBitmap.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    parseLoaderBitmapResult(paths, defaultResId, callBack);
                }
            });
        } else {
            parseLoaderBitmapResult(paths, defaultResId, callBack);
        }
    }

    @Override
    public AnimationDrawable createResFrameDrawable(Bitmap bitmap) {
        return AnimationDrawableUtils.createSingleFrameDrawable(bitmap);
    }

    @Override
    public AnimationDrawable getFrameDrawable(ResDownloadItem resDownloadItem, String prefix, int num) {
        // The lookup with checkExist counts a USE only when the folder holds files.
        File unzipUrlDir = getResItemUnzipFileDir(resDownloadItem, true);

        // Devices flagged as low-performance for frame drawables ask for 1 frame instead of num,
        // for example 1 rather than 24 for a 24-frame animation.
        if (LowPerformanceConfig.INSTANCE.isLowPerformance(BizType.FrameDrawable)) {
            return AnimationDrawableUtils.loadFrameDrawable(unzipUrlDir, prefix, 1);
        }

        return AnimationDrawableUtils.loadFrameDrawable(unzipUrlDir, prefix, num);
    }

    /**
     * Every counting path in this class ends here. It passes the item's resType, the use type and
     * the folder to the LFU service's autoIncrementVisitCount, so two calls for one access record
     * two visits.
     */
    public static void incrementVisitCount(ResDownloadItem resDownloadItem, File fileDir, KiwiDiskCacheLFUUseType type) {
        ServiceCenter2.getService(IKiwiDiskCacheLFUService.class).autoIncrementVisitCount(resDownloadItem.resType(), type, fileDir);
    }

    private Bitmap loaderImageLocalSync(String path) {
        return ImageLoader.getInstance().loadImageLocalSync(BaseApp.gContext, path, ResItemFileUtil.displayConfig);
    }

    private List<Bitmap> loaderImageLocalSync(List<String> path) {
        return ImageLoader.getInstance().loadImageLocalSync(BaseApp.gContext, path, ResItemFileUtil.displayConfig);
    }

    private void parseLoaderBitmapResult(String path, int defaultResId, @NonNull LoaderBitmapCallBack<Bitmap> callBack) {
        Bitmap bitmap = loaderImageLocalSync(path);
        // The fallback is decoded only for a positive id, so passing 0 lets a failed load report
        // null.
        if (bitmap == null && defaultResId > 0) {
            bitmap = BitmapFactory.decodeResource(BaseApp.gContext.getResources(), defaultResId);
        }
        callBack.onResult(bitmap);
    }

    private void parseLoaderBitmapResult(List<String> paths, int defaultResId, @NonNull LoaderBitmapCallBack<List<Bitmap>> callBack) {
        List<Bitmap> bitmapList = loaderImageLocalSync(paths);
        List<Bitmap> tempBitmapList = new ArrayList<>();
        // Each null entry is replaced by the default resource when one is given. The default is
        // decoded again for every null, so three failed loads decode it three times.
        for (Bitmap bitmap : bitmapList) {
            if (bitmap == null && defaultResId > 0) {
                bitmap = BitmapFactory.decodeResource(BaseApp.gContext.getResources(), defaultResId);
            }
            ListUtils.add(tempBitmapList, bitmap);
        }
        callBack.onResult(tempBitmapList);
    }

    private <T extends ResDownloadItem> void useNewDownloadComponent(T item, IResDownLoader.DownloadResListener<T> callback) {
        // A null item ends with an empty queue-finished callback instead of an exception. Unlike
        // the batch path, this path never reads the key_use_new_download_component switch.
        if (item == null) {
            KLog.info(TAG, "download item is null ! just return !");
            if (callback != null) {
                callback.onQueueFinished(new ArrayList<>(), new ArrayList<>());
            }
            return;
        }
        // The item's download folder; the file is saved there under the name from
        // getDownloadFileName.
        String path = ResItemFileUtil.getResItemDir(item).getAbsolutePath();

        List<T> itemList = new ArrayList<>(1);
        ListUtils.add(itemList, item);
        // The one-item list lets interceptListener read this item's resType.
        IResDownLoader.DownloadResListener<T> listener = interceptListener(itemList, callback);

        String name = getDownloadFileName(item);
        // Splits the item URL into a main URL, which the request uses, and an optional backup URL,
        // which is set below when it is non-empty.
        CompressUrlInfo urlInfo = ResUrlUtilsKt.createCompressUrlInfo(item.getUrl());
        NewDownloadInfo.Builder builder = new NewDownloadInfo.Builder(urlInfo.getMainUrl(), path, name);
        // The id joins the original URL, the folder and the name, so the same item requested twice
        // always gets the same id.
        builder.setId(item.getUrl() + path + name);
        builder.setNeedClearOldFile(item.mNeedRemoveOldRes);
        builder.setPriority2(getNewDownloadInfoPriority(item));
        // Progress and completion from the component reach the listener through a
        // DownloadResListenerAdapter posted on its shared callback handler.
        builder.setHandlerAndCallback(DownloadResListenerAdapter.getCallbackHandler(), new DownloadResListenerAdapter<>(listener, item));
        builder.setSource2(item.getSource());
        if (!TextUtils.isEmpty(item.md5)) {
            builder.setFileMd5(item.md5);
        }
        if (!TextUtils.isEmpty(urlInfo.getBackupUrl())) {
            builder.setBackupUrl2(urlInfo.getBackupUrl());
        }
        NewDownloadInfo info;
        // Zip items also get the unzip folder, the same one the lookup methods read, so extraction
        // lands where getResItemUnzipFileDir points.
        if (item.isRequireZip()) {
            String unZipPath = ResItemFileUtil.getResItemUnzipFileDir(item).getAbsolutePath();
            builder.setUnZipFolderPath(unZipPath);
            info = builder.build();
        } else {
            info = builder.build();
        }
        ServiceCenter2.getService(INewDownloadComponent.class).download(info);
    }

    private <T extends ResDownloadItem> void useNewDownloadComponent(Collection<T> items, IResDownLoader.DownloadResListener<T> callback) {
        // When the dynamic config turns this switch off, nothing is downloaded and the callback is
        // told the queue finished with empty success and failure lists.
        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_use_new_download_component", true)) {
            if (callback != null) {
                callback.onQueueFinished(new ArrayList<>(), new ArrayList<>());
            }
            return;
        }
        if (items == null) {
            KLog.info(TAG, "items is null ! just return !");

            if (callback != null) {
                callback.onQueueFinished(new ArrayList<>(), new ArrayList<>());
            }
            return;
        }
        // The input is copied, so the filtering below never changes the caller's collection.
        List<T> propList = new ArrayList<T>(items);
        DownloadResListenerAdapter.filterNullItem(propList);
        DownloadResListenerAdapter.filterUrlRepeatItem(propList);
        // When filtering leaves nothing, the callback is still called once, with empty lists.
        if (propList.isEmpty()) {
            KLog.info(TAG, "propList is empty ! just return !");
            if (callback != null) {
                callback.onQueueFinished(new ArrayList<>(), new ArrayList<>());
            }
            return;
        }
        // Only the first remaining item's resType decides whether the whole batch is counted, so a
        // mixed batch follows its first item.
        IResDownLoader.DownloadResListener<T> listener = interceptListener(propList, callback);

        // One adapter holding the full list serves every request in the batch, while the
        // single-item path builds one adapter per item.
        DownloadResListenerAdapter<T> adapte = new DownloadResListenerAdapter<>(listener, propList);
        List<NewDownloadInfo> newDownloadInfoList = new ArrayList<>();
        for (T item : propList) {
            String path = ResItemFileUtil.getResItemDir(item).getAbsolutePath();
            String name = getDownloadFileName(item);
            CompressUrlInfo urlInfo = ResUrlUtilsKt.createCompressUrlInfo(item.getUrl());

            NewDownloadInfo.Builder builder = new NewDownloadInfo.Builder(urlInfo.getMainUrl(), path, name);
            builder.setId(item.getUrl() + path + name);
            builder.setNeedClearOldFile(item.mNeedRemoveOldRes);
            builder.setPriority2(getNewDownloadInfoPriority(item));
            builder.setHandlerAndCallback(DownloadResListenerAdapter.getCallbackHandler(), adapte);
            builder.setSource2(item.getSource());
            // As in the single-item path, md5 is set when present so the file checksum is verified.
            if (!TextUtils.isEmpty(item.md5)) {
                builder.setFileMd5(item.md5);
            }
            if (!TextUtils.isEmpty(urlInfo.getBackupUrl())) {
                builder.setBackupUrl2(urlInfo.getBackupUrl());
            }
            NewDownloadInfo info;
            if (item.isRequireZip()) {
                String unZipPath = ResItemFileUtil.getResItemUnzipFileDir(item).getAbsolutePath();
                builder.setUnZipFolderPath(unZipPath);
                info = builder.build();
            } else {
                info = builder.build();
            }
            ListUtils.add(newDownloadInfoList, info);
        }
        // All requests are handed to the component in one call after the loop.
        ServiceCenter2.getService(INewDownloadComponent.class).download(newDownloadInfoList);
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    private <T extends ResDownloadItem> IResDownLoader.DownloadResListener<T> interceptListener(List<T> list, IResDownLoader.DownloadResListener<T> listener) {
        // An empty list leaves t null, so the caller's listener comes back unchanged.
        T t = ListUtils.get(list, 0, null);
        if (t != null) {
            IKiwiDiskCacheLFUService service = ServiceCenter2.getService(IKiwiDiskCacheLFUService.class);
            // When the LFU service does not count this resType, the caller's listener is returned
            // as it is, which may be null.
            boolean haveDetails = service.needCount(t.resType());
            if (haveDetails) {
                return new IResDownLoader.DownloadResListener<T>() {
                    @Override
                    public void onDownloadProgress(String url, int current, int total) {
                        // Runs the base listener's own handling first, then forwards the progress
                        // to the caller's listener when there is one.
                        super.onDownloadProgress(url, current, total);
                        if (listener != null) {
                            listener.onDownloadProgress(url, current, total);
                        }
                    }

                    @Override
                    public void onQueueFinished(List<IResDownLoader.Success<T>> successes, List<IResDownLoader.Failure<T>> list) {
                        // The caller is told first. After that, each success whose unzip succeeded
                        // is counted as DOWNLOAD against its unzip folder; successes without
                        // mUnzipSucceed add no count, and failures never do.
                        if (listener != null) {
                            listener.onQueueFinished(successes, list);
                        }
                        for (IResDownLoader.Success<T> success : successes) {
                            if (success.mUnzipSucceed) {
                                File dir = ResItemFileUtil.getResItemUnzipFileDir(success.mItem);
                                incrementVisitCount(success.mItem, dir, KiwiDiskCacheLFUUseType.DOWNLOAD);
                            }
                        }
                    }
                };
            }
        }
        return listener;
    }


    /**
     * Zip items are saved as the encoded URL name plus ".zip". Other items keep the URL text from
     * its last dot on, so a URL ending in banner.png gives the encoded name plus ".png". With no
     * dot the index is -1, substring(0) runs, and the whole URL is appended.
     */
    private String getDownloadFileName(ResDownloadItem item) {
        if (item == null) {
            return "";
        }
        String encodeFileName = ResItemFileUtil.buildValidFileNameFromUrl(item.getUrl());
        String name;
        if (item.isRequireZip()) {
            name = encodeFileName + ".zip";
        } else {
            String url = item.getUrl();
            int index = url.lastIndexOf(".");
            name = encodeFileName + url.substring(index < 0 ? 0 : index);
        }
        return name;
    }

    /**
     * Maps the item priority 256 to 0 and 258 through 264 to 2 through 8, so 260 becomes 4. A null
     * item, 257 and any other value all give 1.
     */
    private int getNewDownloadInfoPriority(ResDownloadItem item) {
        if (item == null) {
            return 1;
        }
        switch (item.getPriority()) {
            case 256:
                return 0;
            case 258:
                return 2;
            case 259:
                return 3;
            case 260:
                return 4;
            case 261:
                return 5;
            case 262:
                return 6;
            case 263:
                return 7;
            case 264:
                return 8;
            default:
                return 1;
        }
    }
}
