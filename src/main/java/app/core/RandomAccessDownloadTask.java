/*
 * A range download task that writes into a file opened for random access at offset 0. It sends no
 * extra HTTP headers, does nothing in onPrepared, and returns false from canInterrupted.
 */
package app.core;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.architecture.DownloadTask;
import com.dallevex.downloadmanager.config.DownloadConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 使用随机访问文件文件下载
 *
 */

public class RandomAccessDownloadTask extends RangeDownloadTask {

    public RandomAccessDownloadTask(DownloadTask2 owner, ChannelInfo channel, DownloadTask.OnDownloadListener l,
                             int threadId, PriorityExecutorWrapper executor, int taskId, NewDownloadInfo info, DownloadConfiguration configuration) {
        super(owner, channel, l, threadId, executor, taskId, info, configuration);
    }

    @Override
    public void onPrepared(ChannelInfo info) {
    }

    @Override
    public Map<String, String> getHttpHeaders(ChannelInfo channel) {
        // A new empty map is returned on each call, so a caller that adds to it does not affect
        // other calls.
        return new HashMap<>(  );
    }

    @Override
    public DownloadRandomAccessFile getFile(File dir, String tempFileName, long fileSize) throws IOException {
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories of the target folder.
            dir.mkdirs();
        }
        File loadFile = new File(dir, tempFileName);
        DownloadRandomAccessFile randomAccessFile = new DownloadRandomAccessFile(loadFile, "rwd");
        // Places the file position at the start, so writing begins at the head of the file.
        randomAccessFile.seek(0);
        return randomAccessFile;
    }

    @Override
    public boolean canInterrupted() {
        return false;
    }
}
