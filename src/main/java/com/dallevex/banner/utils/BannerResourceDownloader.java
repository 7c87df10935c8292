/*
 * Downloads a banner resource archive into its cache location, verifies it and unpacks it.
 * download clears the old cache entry for the banner id, then fetches the zip from the resource's
 * base URL into the cache file. On success it compares the file MD5 with the expected one, when
 * one is given, and then unzips into the banner's folder. Every outcome is reported once through
 * the optional listener with a success flag.
 */
package com.dallevex.banner.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.HUYA.BannerResource;
import com.duowan.auk.http.downloader.DownLoader;
import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.Utils;

import java.io.File;

import app.core.ActivityBannerCache;
import app.core.PropResUtil;

public class BannerResourceDownloader {

    /**
     * Receives the result on whatever thread DownLoader invokes its callbacks.
     */
    public interface Listener {

        void onDownloadResult(BannerResource resource, boolean success);

    }

    public BannerResource resource;

    @Nullable
    public Listener listener = null;

    public BannerResourceDownloader(BannerResource resource) {
        this(resource, null);
    }

    public BannerResourceDownloader(BannerResource resource, @Nullable Listener listener) {
        this.resource = resource;
        this.listener = listener;
    }

    public void download() {
        //更新缓存前 先删除旧的缓存
        ActivityBannerCache.removeBanner(resource.lBannerId);
        // The zip path is derived from the banner id, and its parent directories are created so
        // the downloader can write the file.
        File file = ActivityBannerCache.getBannerZip(resource.lBannerId);
        file.getParentFile().mkdirs();

        DownLoader.downLoad(resource.tBase.sUrl, file, new DownLoader.DownLoaderListener() {
            @Override
            public void onProgress(int progress, int total) {

            }

            @Override
            public void onFailed(int status, File file, String error) {
                // A failed download deletes the partial file so a later attempt starts fresh.
                PropResUtil.deleteRecursive(file);
                L.info("BannerResourceDownloader", "download failed for %s, status code = %d", resource, status);
                if (listener != null) {
                    listener.onDownloadResult(resource, false);
                }
            }

            @Override
            public void onSuccess(File file) {
                String fileMd5 = Utils.fileMd5(file);

                // The check runs only when an expected MD5 is present. It compares
                // case-insensitively, so a lowercase file hash matches an uppercase expected
                // value.
                if (resource.tBase != null && !TextUtils.isEmpty(resource.tBase.sMd5)
                        && !resource.tBase.sMd5.equalsIgnoreCase(fileMd5)) {
                    L.info("BannerResourceDownloader", "download md5 is not the same smd5=%s, file MD5=%s",
                            resource.tBase.sMd5, fileMd5);
                    PropResUtil.deleteRecursive(file);
                    ActivityBannerCache.removeBanner(resource.lBannerId);
                    if (listener != null) {
                        listener.onDownloadResult(resource, false);
                    }
                    return;
                }

                File unzipFolder = ActivityBannerCache.getBannerFolder(resource.lBannerId);
                boolean unzipSuc = true;
                // The target folder is deleted and recreated so files from an earlier unzip cannot
                // mix with the new contents.
                PropResUtil.deleteRecursive(unzipFolder);
                unzipFolder.mkdir();
                L.info("BannerResourceDownloader", "start unzip file:%s", unzipFolder.getPath());
                String errorMsg = PropResUtil.unzipResFile(file, unzipFolder.getPath());
                // unzipResFile returns an empty string on success; any other text means failure,
                // and the cache entry is removed.
                if (!errorMsg.isEmpty()) {
                    ActivityBannerCache.removeBanner(resource.lBannerId);
                    unzipSuc = false;
                }
                L.info("BannerResourceDownloader", "download succeed for %s, unzipped = %b", resource, unzipSuc);
                // After a verified download, the reported flag reflects the unzip result, not the
                // download alone.
                if (listener != null) {
                    listener.onDownloadResult(resource, unzipSuc);
                }

            }
        });
    }
}
