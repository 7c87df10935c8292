package app.core;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.architecture.DownloadTask;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.db.DataBaseManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 多线程下载中的一段: 用 Range 请求下载自己的区间, 进度存入数据库以便续传
 */
public class MultiThreadDownloadTask extends RangeDownloadTask {

    public final DataBaseManager dbManager;

    public MultiThreadDownloadTask(DownloadTask2 owner, ChannelInfo channel, DataBaseManager dbManager, DownloadTask.OnDownloadListener l,
                                   int priority, PriorityExecutorWrapper executor, int retryTimes, NewDownloadInfo info, DownloadConfiguration configuration) {
        super(owner, channel, l, priority, executor, retryTimes, info, configuration);
        this.dbManager = dbManager;
    }

    @Override
    public void onPrepared(ChannelInfo channel) {
        dbManager.update(channel.getCode(), channel.getName(), channel.getOffset());
    }

    @Override
    public Map<String, String> getHttpHeaders(ChannelInfo channel) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Range", "bytes=" + (channel.getStartTime() + channel.getOffset()) + "-" + channel.getEndTime());
        return headers;
    }

    @Override
    public DownloadRandomAccessFile getFile(File dir, String tempFileName, long offset) throws IOException {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        DownloadRandomAccessFile randomAccessFile = new DownloadRandomAccessFile(new File(dir, tempFileName), "rwd");
        randomAccessFile.seek(offset);
        return randomAccessFile;
    }

    @Override
    public boolean canInterrupted() {
        // Progress is saved, so the range resumes where it stopped.
        return true;
    }
}
