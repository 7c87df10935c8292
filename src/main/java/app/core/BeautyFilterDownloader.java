/*
 * Downloads the beauty-filter zip for one LiveBeautyFilterConfigBean to the file path that
 * BeautyFilterPaths derives from that config. doJob registers the loader with InstanceHolder,
 * deletes any file already at that path and starts DownloadApi.downloadZip. The anonymous
 * DownloadCallback then sends progress, success and failure into the AbstractLoader hooks. On
 * success, doActionAfterSuccess calls updateItemStatus, which removes the loader from
 * InstanceHolder. On failure, the removal happens in doActionAfterFailure.
 */
package app.core;

import com.duowan.auk.util.L;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.downloader.AbstractLoader;

import java.io.File;

public class BeautyFilterDownloader extends AbstractLoader {
    private static final String TAG = "BeautyFilter/BeautyFilterDownloader";

    public LiveBeautyFilterConfigBean config;

    /**
     * The task entity is built here with only the file path set, because the superclass receives
     * null instead of a task.
     */
    public BeautyFilterDownloader(LiveBeautyFilterConfigBean config) {
        super(null);
        this.config = config;
        final String fileDir = BeautyFilterPaths.getRmFilterFilePath(config);
        LoaderTask.Builder builder = new LoaderTask.Builder();
        builder.setFilePath(fileDir);
        mTaskEntity = builder.build();
    }

    public BeautyFilterDownloader(LoaderTask builder) {
        super(builder);
    }

    @Override
    public void doJob() {
        super.doJob();
        isRunning = true;
        InstanceHolder.getInstance().addLoader(this);
        // The path is derived from config again, exactly as in the first constructor, so the file
        // deleted here is the one the download will write.
        String fileDir = BeautyFilterPaths.getRmFilterFilePath(config);
        File file = new File(fileDir);
        if (file.exists()) {
            file.delete();
        }
        L.info(TAG, "start download zip " + config.getFileUrl());
        // getParent and getName split the full path into the directory and file name that
        // downloadZip takes separately.
        downloadZipFile(config.getFileUrl(), file.getParent(), file.getName());
    }

    public final void downloadZipFile(String url, String saveDir, String fileName) {
        final DownloadApi downloadApi = BaseApi.getDownloadApi();
        // When BaseApi returns no DownloadApi, no download starts and none of the callbacks below
        // ever run.
        if (downloadApi != null) {
            downloadApi.downloadZip(url, saveDir, fileName, 400, "beauty_filter", new DownloadCallback() {
                @Override
                public void onSuccess(String url, String storeKey, String localPath) {
                    doActionAfterSuccess();
                }

                @Override
                public void onFailed(String url, String apiName, String errorMsg, Throwable throwable) {
                    handleError();
                    L.error(TAG, "download zip fail " + config.getFileUrl());
                }

                @Override
                public void onProgress(String url, String storeKey, String localPath, int progress, long currentSize, long totalSize) {
                    // mProgressRunnable runs later on mHandler's thread, so it sees whatever
                    // mProgress holds when it runs, which may already be a newer value.
                    mProgress = progress;
                    handleProgress();
                }
            });
        }
    }

    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        InstanceHolder.getInstance().removeLoader(this);
    }

    @Override
    public void doActionAfterSuccess() {
        super.doActionAfterSuccess();
        updateItemStatus();
    }

    public final void doActionAfterUpdateStatus() {
        InstanceHolder.getInstance().removeLoader(this);
    }

    public void handleError() {
        // isRunning is cleared before the error runnable is posted, so the flag is already false
        // when that runnable executes.
        isRunning = false;
        mHandler.post(mErrorRunnable);
    }

    public final void handleProgress() {
        mHandler.post(mProgressRunnable);
    }

    /**
     * This is reached from doActionAfterSuccess, and all it does is unregister the loader through
     * doActionAfterUpdateStatus.
     */
    public void updateItemStatus() {
        doActionAfterUpdateStatus();
    }
}
