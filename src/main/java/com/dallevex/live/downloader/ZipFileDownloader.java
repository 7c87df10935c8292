/*
 * Downloads a zip with OkGo and unpacks it. downloadZipFile saves <name>.zip into the target
 * directory, and DownloadFileCallback receives it. dispatchDownloadSuccess then reaches the
 * private handleDownloadSuccess, which unzips into that same directory and deletes the archive.
 * DownloadCallback gets onUnzipStart then onSuccess, or onError when either the download or the
 * unzip fails.
 */
package com.dallevex.live.downloader;

import com.duowan.auk.util.L;
import com.lzy.okgo.model.Response;

import java.io.File;

import app.core.OkGoClient;
import app.core.ZipUtil2;

public class ZipFileDownloader {
    public static final String TAG = ZipFileDownloader.class.getSimpleName();

    public interface DownloadCallback {
        void onUnzipStart(String url);
        void downloadProgress(com.lzy.okgo.model.Progress progress);
        void onError(com.lzy.okgo.model.Response<File> response);
        void onSuccess(String url);
    }

    /**
     * 下载zip文件并且解压
     * @param url 下载的url
     * @param zipFileSavePath zip文件存放目录，也是解压目录
     * @param zipFileName zip文件名
     * @param callback 回调接口
     */
    public void downloadZipFile(String url, String zipFileSavePath, String zipFileName, DownloadCallback callback) {

        final String unZipFileSavePath = zipFileSavePath;
        final String requestUrl = url;
        // For example, zipFileName "pack" is saved as pack.zip in zipFileSavePath.
        String fullName = zipFileName + ".zip";
        // The request is tagged with this downloader, the tag OkGo uses to cancel requests by tag.
        OkGoClient.<File>get(url)
                .tag(this)
                .execute(new DownloadFileCallback(this, zipFileSavePath, fullName, requestUrl,
                        unZipFileSavePath, callback));
    }

    private void handleDownloadSuccess(String url, String unZipFileSavePath, Response<File> response, DownloadCallback callback) {
        try {
            //解压操作
            if(null != callback) {
                callback.onUnzipStart(url);
            }
            // Any exception here, including from a null body, is caught below and reported through
            // onError with the same response.
            File file =  response.body();
            String zipFilePath = file.getAbsolutePath();
            ZipUtil2.unZipFolder(unZipFileSavePath, zipFilePath);
            // The archive is removed only after unzipping returns without throwing; the result of
            // delete is ignored.
            file.delete(); //删除zip文件
            if(null != callback) {
                callback.onSuccess(url);
            }
        } catch (Exception ex) {
            L.error(TAG, "downloadZipFile->Exception:%s ", ex.getMessage());
            if(null != callback) {
                callback.onError(response);
            }
        }
    }

    // 供下载回调类调用下载成功的处理
    public static void dispatchDownloadSuccess(ZipFileDownloader downloader, String url, String unZipFileSavePath,
            Response response, DownloadCallback callback) {
        downloader.handleDownloadSuccess(url, unZipFileSavePath, response, callback);
    }

    public static String getTag() {
        return TAG;
    }

}
