/*
 * Overrides the BaseDownloadTask hooks for saving a download into one file. The output file is
 * opened at offset 0 in synchronous-write mode, and up to 200 connections are allowed. No extra
 * HTTP headers or prepare and finish steps are added.
 */
package app.core;

import com.dallevex.mtp.multithreaddownload.architecture.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class FileDownloadTask extends BaseDownloadTask {

    public FileDownloadTask(DownloadInfo downloadInfo, DownloadThreadInfo downloadInfoStorage, ExecutorService executorService, DownloadTask.OnDownloadListener listener) {
        super(downloadInfo, downloadInfoStorage, executorService, listener);
    }

    @Override
    public String getName() {
        return FileDownloadTask.class.getSimpleName();
    }

    @Override
    public void onPrepare(DownloadThreadInfo downloadInfoStorage) {
    }

    @Override
    public DownloadRandomAccessFile getFile(File savePath, String saveName, long fileSize) throws IOException {
        // If the directories cannot be made, opening the file below throws an IOException.
        if (!savePath.exists()) {
            savePath.mkdirs();
        }
        File fp = new File(savePath, saveName);
        // Mode "rwd" makes each write of file content reach the storage device before the call
        // returns.
        DownloadRandomAccessFile raf = new DownloadRandomAccessFile(fp, "rwd");
        // Writing always starts from the beginning of the file.
        raf.seek(0);
        return raf;
    }

    @Override
    public void onFinish(DownloadThreadInfo downloadInfoStorage) {

    }

    @Override
    public int getMaxConnections() {
        return 200;
    }

    @Override
    public Map<String, String> getHttpHeaders(DownloadThreadInfo downloadInfoStorage) {
        return null;
    }
}
