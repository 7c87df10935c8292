/*
 * Downloads an AI model zip described by an ItemInfo through the shared download API and reports
 * the outcome through the base loader's handler. doJob registers this loader with InstanceHolder,
 * deletes any file already at the model's target path, and then starts the download into that
 * file's parent directory under the same name. The download callbacks send success to
 * doActionAfterSuccess, which unregisters the loader, send failure to handleError, and send
 * progress to handleProgress. moduleInfo must be set before doJob runs, because doJob reads both
 * the target path and the download URL from it.
 */
package app.core;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.downloader.AbstractLoader;

import java.io.File;

/**
 * AI模型文件下载任务
 */
public class AiModuleDownloader extends AbstractLoader {
    /**
     * Supplies the target path through AiModuleFileUtils and the download URL through getContent;
     * the LoaderTask constructor leaves it null.
     */
    public ItemInfo moduleInfo;

    public AiModuleDownloader(LoaderTask task) {
        super(task);
    }

    @Override
    public void doJob() {
        super.doJob();
        isRunning = true;
        //开始下载
        InstanceHolder.getInstance().addLoader(this);
        String filePath = AiModuleFileUtils.getModuleFilePath(moduleInfo);
        File file = new File(filePath);
        // Clears an earlier copy at the target path so the new download starts from a missing
        // file.
        if (file.exists()) {
            file.delete();
        }
        downloadZipFile(moduleInfo.getContent(), file.getParent(), file.getName());
    }

    /**
     * 下载zip文件
     */
    public final void downloadZipFile(String url, String dir, String fileName) {
        L.info("AiModuleDownloader", "url:%s,dir:%s,fileName:%s", url, dir, fileName);
        BaseApi.getDownloadApi().downloadZip(url, dir, fileName, 300, "aimodule", new DownloadCallback() {
            @Override
            public void onSuccess(String url, String filePath, String baseDir) {
                doActionAfterSuccess();
            }

            @Override
            public void onFailed(String url, String filePath, String baseDir, Throwable th) {
                handleError();
                L.error("AiModuleDownloader", "download zip fail " + moduleInfo.getContent());
            }

            @Override
            public void onProgress(String url, String filePath, String baseDir, int fileLength, long downloadedSize, long speed) {
                // Stores fileLength, the total size the callback reports, rather than
                // downloadedSize, then posts the progress runnable.
                mProgress = fileLength;
                handleProgress();
            }
        });
    }

    public void handleError() {
        isRunning = false;
        // Clears isRunning and posts the error runnable to mHandler instead of running it on the
        // callback's thread.
        mHandler.post(mErrorRunnable);
    }

    public final void handleProgress() {
        mHandler.post(mProgressRunnable);
    }

    /**
     * Builds its own LoaderTask from the content URL, so the base class receives null and
     * mTaskEntity is assigned afterwards.
     */
    public AiModuleDownloader(ItemInfo moduleInfo) {
        super(null);
        this.moduleInfo = moduleInfo;
        LoaderTask.Builder builder = new LoaderTask.Builder();
        builder.setUrl(moduleInfo.getContent());
        mTaskEntity = builder.build();
    }

    @Override
    public void doActionAfterSuccess() {
        super.doActionAfterSuccess();
        updateItemStatus();
    }

    public void updateItemStatus() {
        doActionAfterUpdateStatus();
    }


    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        InstanceHolder.getInstance().removeLoader(this);
    }

    /**
     * Shared by the success path, so a finished download no longer stays registered in
     * InstanceHolder.
     */
    public final void doActionAfterUpdateStatus() {
        InstanceHolder.getInstance().removeLoader(this);
    }
}
