package app.core;

import com.velvator.android.comet.downloader.DownloadException;

import java.io.File;

/**
 * 文件下载监听器
 */
public interface FileDownloadListener {

    /**
     *
     * @param progress  进度
     * @param total     总计
     */
    void onProgress(int progress,int total);

    /**
     * 成功
     * @param file  下载到本地的文件
     */
    void onSuccess(File file);

    /**
     * 失败
     * @param file  下载到本地的文件
     * @param e         异常
     */
    void onFailed(File file, DownloadException e);
}
