/*
 * Fetches React Native bundle files into a file the caller supplies, and prefers a binary patch
 * against a bundle already on the device over a full download. downloadWithDiffTry picks a local
 * base bundle and requestIncrement asks PatchFileUtil for a patch URL. downloadAndPatch then
 * downloads that patch, merges it with BSDiff, copies the result into the target file and checks
 * its MD5. A failure at any point on that path drops back to the plain download. Every network
 * transfer goes through the IHYRNDownloader that HYReact returns, and the target config's
 * downloadType field records which path was taken or at which stage the patch failed.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.download.IHYRNDownloader;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.velvator.android.bsdiff.BSDiff;
import com.velvator.android.comet.downloader.DownloadException;

import java.io.File;
import java.util.List;

import app.core.DownloadFileUtils;
import app.core.ScopedTimeCost;

public class BundleDownloadManagerWithRetry {

    public static final String TAG = "BundleDownloadManagerWithRetry";

    /**
     * 全量下载
     */
    public static void download(
            String downloadUrl,
            File tempFile,
            boolean reqHigherPriorityForStress,
            DownloadListener downloadListener) {

        // Full download with zero passed for both the retry count and the retry interval.
        download(
                downloadUrl,
                tempFile,
                reqHigherPriorityForStress,
                downloadListener,
                0,
                0);
    }

    /**
     * 优先尝试增量补丁，无法使用补丁时走全量下载
     */
    public static void downloadWithDiffTry(HYRNAppBundleConfig downloadingConfig,
                                           File tempFile,
                                           boolean reqHigherPriorityForStress,
                                           DownloadListener downloadListener) {
        // A patch is tried only when the pre-download handler of the default base module allows
        // it; otherwise this goes straight to a full download with downloadType set to 1.
        final boolean enableDownloadPatchFile =
                HYReactIsolation.getImpl(HYReact.getDefaultBaseModuleName()).getNeedPreDownloadHandler().enableDownloadPatchFile();
        if (enableDownloadPatchFile) {
            // A null base means no stored bundle matched the module with its JS file present, so
            // there is nothing to patch against.
            final HYRNAppBundleConfig baseConfig = getLocalLatestBundle(downloadingConfig);
            if (baseConfig != null) {
                PatchFileCallback.RequestDownloadAndPatchCallback downloadAndPatchCallback = new PatchFileCallback.RequestDownloadAndPatchCallback() {
                    @Override
                    public void onSuccess(File file) {
                        // downloadType is set before the listener runs, so the listener already
                        // sees 2 for a patched result.
                        downloadingConfig.downloadType = 2;
                        downloadListener.onSuccess(file);
                        ReactLog.info(TAG, "patch file success, dstUrl: %s, baseUrl: %s", downloadingConfig.downloadUrl, baseConfig.downloadUrl);
                    }

                    // Every patch failure lands here: the request, the patch download, the merge,
                    // the copy or the MD5 check. Each restarts as a full download into the same
                    // tempFile with the original listener. The file argument is ignored, and
                    // downloadType keeps the failure code from 3 to 6 that the failing step set.
                    @Override
                    public void onFailed(File file, DownloadException e) {
                        // 走到 onFailed 就降级到全量下载
                        download(downloadingConfig.downloadUrl, tempFile, reqHigherPriorityForStress, downloadListener);
                        ReactLog.error(TAG, "patch file failed, dstUrl: %s, baseUrl: %s, reason:%s", downloadingConfig.downloadUrl, baseConfig.downloadUrl, e.getMessage());
                    }

                    @Override
                    public void onProgress(int current, int total) {
                        // Progress during the patch attempt describes the patch transfer, not the
                        // full bundle.
                        downloadListener.onProgress(current, total);
                    }
                };
                ReactLog.info(TAG, "patch file start, dstUrl: %s, baseUrl: %s", downloadingConfig.downloadUrl, baseConfig.downloadUrl);
                requestDownloadAndPatch(downloadingConfig, baseConfig, tempFile, reqHigherPriorityForStress, downloadAndPatchCallback);
            } else {
                downloadingConfig.downloadType = 1;
                download(downloadingConfig.downloadUrl, tempFile, reqHigherPriorityForStress, downloadListener);
            }
        } else {
            downloadingConfig.downloadType = 1;
            download(downloadingConfig.downloadUrl, tempFile, reqHigherPriorityForStress, downloadListener);
        }
    }

    /**
     * Every transfer in this class ends here; the retry settings are handed to the downloader
     * unchanged.
     */
    public static void download(
            String downloadUrl,
            File tempFile,
            boolean reqHigherPriorityForStress,
            DownloadListener downloadListener,
            int retryCount,
            int retryFailedRequestTimerInterval) {

        // With no downloader registered the call returns without notifying the listener, so it
        // gets neither success nor failure.
        IHYRNDownloader downloader = HYReact.getDownloader();
        if (downloader != null) {
            downloader.download(
                    downloadUrl,
                    tempFile,
                    reqHigherPriorityForStress,
                    downloadListener,
                    retryCount,
                    retryFailedRequestTimerInterval);
        }
    }


    /**
     * Asks the downloader to raise the priority of the task identified by URL and destination
     * file; does nothing when no downloader is set.
     */
    public static void upgradeTaskPriority(String dstUrl,final File dst) {
        IHYRNDownloader downloader = HYReact.getDownloader();
        if (downloader != null) {
            downloader.upgradeTaskPriority(dstUrl, dst);
        }
    }

    public static String getDiffKey(HYRNAppBundleConfig downloadingConfig) {
        // Example: business key "foo" and module name "bar" give "foo_adr_bar-view". This key is
        // sent with each patch request.
        return BusiKeyHelper.getKey(downloadingConfig) + "_adr" + "_" + downloadingConfig.moduleName + "-view";
    }

    /**
     * 获取本地最新已下载的 bundle
     */
    public static HYRNAppBundleConfig getLocalLatestBundle(HYRNAppBundleConfig bundleConfig) {
        String appKey = BusiKeyHelper.getKey(bundleConfig);
        // The first entry that is non-null, matches the requested module and has its JS bundle on
        // disk is returned, so which bundle counts as latest depends on the order
        // storedAppConfigWithModule returns. The result is null when the list is null or empty, or
        // when no entry qualifies.
        List<HYRNAppBundleConfig> configList = HYRNBundleManager.getInstance()
                .storedAppConfigWithModule(appKey, bundleConfig.moduleName, true, true);
        if (configList != null && configList.size() > 0) {
            for (HYRNAppBundleConfig config : configList) {
                if (config == null) continue;
                if (!HYRNAppBundleConfig.isConfigModuleMatch(bundleConfig, config)) continue;
                if (!config.isJsBundleExists()) continue;
                // 最新本地包存在，则获取

                return config;
            }
        }
        return null;
    }

    /**
     * 获取 base bundle 的文件路径
     */
    public static String getBaseFilePath(HYRNAppBundleConfig baseConfig) {
        try {
            // A bundle shipped in assets has no real file path, so the asset is copied to a new
            // temp file that BSDiff can read. downloadAndPatch deletes that copy in onEndInternal.
            if (baseConfig.filePath.startsWith("assets://")) {
                // asset 文件，需要复制到临时文件中
                File tempFile = DownloadFileUtils.createTempFile();
                String assetFileName = baseConfig.filePath.replaceFirst("assets://", "");
                if (!ReactIoUtils.copyAssetsFile(HYReact.getApplication(), assetFileName, tempFile.getAbsolutePath())) {
                    ReactLog.error(TAG, "copyAssetsFile failed:%s", baseConfig.filePath);
                }
                return tempFile.getAbsolutePath();
            }
            return baseConfig.filePath;
        } catch (Exception ignore) {
            // An exception yields an empty path. downloadAndPatch then builds a File from it,
            // checkFileState fails and the merge reports code -2.
            return "";
        }
    }

    /**
     * 请求补丁包，并下载和合并
     */
    public static void requestDownloadAndPatch(HYRNAppBundleConfig dstConfig, HYRNAppBundleConfig baseConfig,
                                                final File dstFile, final boolean toUpdate,
                                                PatchFileCallback.RequestDownloadAndPatchCallback callback) {
        ReactLog.info(TAG, "requestDownloadAndPatch, targetUrl:%s, baseUrl:%s", dstConfig.downloadUrl, baseConfig.downloadUrl);
        // 请求补丁包
        requestIncrement(dstConfig, baseConfig, new PatchFileCallback.RequestPatchFileCallback() {
            @Override
            public void onSuccess(String patchUrl, String newVersion) {
                // An empty patch URL counts as no usable patch. It is reported as a failure with
                // downloadType 3 so that downloadWithDiffTry falls back to a full download.
                if (TextUtils.isEmpty(patchUrl)) {
                    dstConfig.downloadType = 3;

                    if (callback != null) {
                        callback.onFailed(null, new DownloadException("requestIncrementEmpty"));
                    }
                    ReactLog.error(TAG, "requestIncrement empty, targetUrl:%s, baseUrl:%s", dstConfig.downloadUrl, baseConfig.downloadUrl);
                    return;
                }

                // 下载补丁包并且合成新包
                File patchFile = new File(ReactCommon.getTempBundleDownloadFile(BusiKeyHelper.getKey(dstConfig), dstConfig.moduleName, newVersion));
                downloadAndPatch(dstConfig, baseConfig, dstFile, patchUrl, patchFile, toUpdate, callback);
            }

            @Override
            public void onFailed(Exception e) {
                if (callback != null) {
                    // downloadType 4 marks a failed patch request; the cause is wrapped in the
                    // DownloadException.
                    dstConfig.downloadType = 4;
                    callback.onFailed(null, new DownloadException("requestIncrementFailed", e));
                }
                ReactLog.error(TAG, "requestDownloadAndPatch failed, targetUrl:%s, baseUrl:%s, e:%s", dstConfig.downloadUrl, baseConfig.downloadUrl, e);
            }
        });
    }

    /**
     * 1，下载补丁文件 2，bs_patch，然后拷贝到 dstFile，然后校验
     * 3，删除临时文件
     */
    public static void downloadAndPatch(final HYRNAppBundleConfig dstConfig,
                                         final HYRNAppBundleConfig baseConfig,
                                         final File dstFile, String patchUrl,
                                         final File tempFile,
                                         final boolean toUpdate,
                                         final PatchFileCallback.RequestDownloadAndPatchCallback callback) {
        // For an asset base this copies the asset right away, before the patch download starts.
        // needRemove marks that copy for deletion once the attempt ends.
        final String oldFilePath = getBaseFilePath(baseConfig);

        final boolean needRemove = baseConfig.filePath.startsWith("assets://");
        final File oldFile = new File(oldFilePath);
        // The merged file is checked against the MD5 in the target config.
        final String targetMd5 = dstConfig.md5;
        download(
                patchUrl,
                tempFile,
                toUpdate,
                new DownloadListener() {
                    @Override
                    public void onProgress(int current, int total) {
                        onProgressInternal(current, total);
                    }

                    @Override
                    public void onSuccess(final File patchFile) {
                        // The merge, copy and check run as a Runnable on the handler from
                        // ThreadCenter.postHandler(), not inside the downloader's success
                        // callback.
                        ThreadCenter.postHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                File patchResultFile = DownloadFileUtils.createTempFile();
                                // Result codes: 0 from BSDiff means success and -2 means the base
                                // or patch file is missing. -1 remains when BSDiff threw, and
                                // patchError then holds the cause. Any non-zero value fails the
                                // patch with downloadType 6.
                                int patchResult = -1;
                                Throwable patchError = null;
                                // 进行合并动作
                                try (ScopedTimeCost ignore = ScopedTimeCost.start("BSDiff#patch")) {
                                    if (!checkFileState(oldFile, patchFile)) {
                                        patchResult = -2;
                                    } else {
                                        patchResult = BSDiff.patch(oldFile.getAbsolutePath(), patchResultFile.getAbsolutePath(), patchFile.getAbsolutePath());
                                    }
                                } catch (Throwable e) {
                                    patchError = e;
                                }
                                // 合并结果
                                if (patchResult != 0) {
                                    dstConfig.downloadType = 6;
                                    if (patchError == null) {
                                        onFailureInternal(patchFile, new DownloadException("bs_patch failed with code " + patchResult));
                                    } else {
                                        onFailureInternal(patchFile, new DownloadException("bs_patch failed with code " + patchResult, patchError));
                                    }
                                    ReactLog.error(TAG, "downloadAndPatch bs_patch failed targetUrl:%s, baseUrl:%s, patchUrl:%s, code:%d", dstConfig.downloadUrl, baseConfig.downloadUrl, patchUrl, patchResult);
                                } else if (!DownloadFileUtils.copyFile(patchResultFile, dstFile)) {
                                    // 拷贝合并之后的文件失败
                                    dstConfig.downloadType = 6;
                                    // If copying into dstFile fails, whatever reached dstFile is
                                    // removed so that no incomplete bundle is left there.
                                    if (dstFile.exists() && !dstFile.delete()) {
                                        ReactLog.error(TAG, "[MD5CheckFailed]delete dstFile failed=" + dstFile.getAbsolutePath());
                                    }
                                    onFailureInternal(patchResultFile, new DownloadException("copy patch result patchFile failed"));
                                    ReactLog.error(TAG, "downloadAndPatch copy patch result patchFile failed, targetUrl:%s, baseUrl:%s, patchUrl:%s", dstConfig.downloadUrl, baseConfig.downloadUrl, patchUrl);
                                } else if (!DownloadFileUtils.checkMd5(dstFile, targetMd5)) {
                                    // 检查合并之后的文件失败
                                    dstConfig.downloadType = 6;
                                    // A merged bundle whose MD5 does not match is deleted from
                                    // dstFile before the failure is reported.
                                    if (dstFile.exists() && !dstFile.delete()) {
                                        ReactLog.error(TAG, "[MD5CheckFailed]delete dstFile failed=" + dstFile.getAbsolutePath());
                                    }
                                    onFailureInternal(patchResultFile, new DownloadException("check patch result patchFile md5 failed"));
                                    ReactLog.error(TAG, "downloadAndPatch check patch result patchFile md5 failed, targetUrl:%s, baseUrl:%s, patchUrl:%s", dstConfig.downloadUrl, baseConfig.downloadUrl, patchUrl);
                                } else {
                                    // On success dstFile holds the verified bundle, and that file
                                    // is what the callback receives.
                                    onSuccessInternal(dstFile);
                                }

                                // 删除临时文件
                                if (patchFile.exists() && !patchFile.delete()) {
                                    ReactLog.error(TAG, "delete tempFile failed=" + patchFile.getAbsolutePath());
                                }
                                // The downloaded patch and the merge output are deleted after the
                                // callback has run, whatever the outcome. After a merge failure
                                // the callback was handed patchFile, so it must not rely on that
                                // file afterwards.
                                if (patchResultFile.exists() && !patchResultFile.delete()) {
                                    ReactLog.error(TAG, "delete patchResultFile failed=" + patchResultFile.getAbsolutePath());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(int nRetCode, File file, int nHttpCode, String strErrMsg) {
                        // downloadType 5 marks a failed patch download; the error message from the
                        // downloader becomes the exception message.
                        dstConfig.downloadType = 5;
                        onFailureInternal(file, new DownloadException(strErrMsg));
                        ReactLog.error(TAG, "download patch failed, targetUrl:%s, baseUrl:%s, patchUrl:%s", dstConfig.downloadUrl, baseConfig.downloadUrl, patchUrl);
                    }

                    // onSuccessInternal and onFailureInternal both call the callback first and
                    // onEndInternal second, so the asset copy is removed only after the callback
                    // returns. On failure, that is after the full-download fallback has been
                    // started.
                    private void onSuccessInternal(File file) {
                        if (callback != null) {
                            callback.onSuccess(file);
                        }
                        onEndInternal();
                    }

                    private void onFailureInternal(File file, DownloadException e) {
                        if (callback != null) {
                            callback.onFailed(file, e);
                        }
                        onEndInternal();
                    }

                    private void onProgressInternal(int current, int total) {
                        if (callback != null) {
                            callback.onProgress(current, total);
                        }
                    }

                    private void onEndInternal() {
                        // 删除从 asset 复制出的文件
                        if (needRemove) {
                            ReactIoUtils.removeFileOrDir(oldFile);
                        }
                    }
                });
    }

    /**
     * BSDiff runs only when both files are non-null and HYRNAppBundleConfig.isFileExists reports
     * both paths present.
     */
    public static boolean checkFileState(File oldFile, File patchFile) {
        return oldFile != null && patchFile != null
                && HYRNAppBundleConfig.isFileExists(oldFile.getAbsolutePath())
                && HYRNAppBundleConfig.isFileExists(patchFile.getAbsolutePath());
    }

    /**
     * 请求补丁包信息
     */
    public static void requestIncrement(HYRNAppBundleConfig dstConfig,
                                         HYRNAppBundleConfig baseConfig,
                                         PatchFileCallback.RequestPatchFileCallback callback) {
        // The request carries the diff key with the target's version, URL and MD5, plus the base
        // version.
        PatchFileUtil.getDiffRsp(getDiffKey(dstConfig), dstConfig.version, dstConfig.downloadUrl, dstConfig.md5, baseConfig.version, callback);
    }
}
