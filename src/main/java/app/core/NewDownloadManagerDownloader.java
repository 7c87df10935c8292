/*
 * Turns a url and an optional id into a task tag, then forwards download, progress, existence,
 * running-state and speed-limit requests for that tag. Each call fetches the INewDownloadComponent
 * from ServiceCenter2. One shared instance comes from the nested holder class. The single-argument
 * overloads pass an empty id, so their tag is always derived from the url. Progress queries read a
 * two-element array from the component, current at index 0 and total at index 1, and fall back to
 * zero when the array is null or has another length.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.INewDownloadComponent;
import com.duowan.kiwi.services.downloadservice.downloader.IDownloader;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public class NewDownloadManagerDownloader implements IDownloader {

    public static NewDownloadManagerDownloader getInstance() {
       return  InstanceHolder.getShared();
    }

    public static class InstanceHolder {
        public static final NewDownloadManagerDownloader INSTANCE = new NewDownloadManagerDownloader();

        public static NewDownloadManagerDownloader getShared() { return INSTANCE; }

    }

    public static String getTagFromUrl(String url) {
        if (FP.empty(url)) {
            return "default_tag";
        }
        Uri mUri = Uri.parse(url);
        String id = mUri.getScheme() + mUri.getPath();
        if (FP.empty(id)) {
            id = url;
        }
        return id;
    }

    /**
     * A non-empty id wins; a null or empty id falls back to the url-derived tag, so every lookup
     * below uses the same key for the same pair.
     */
    public static String resolveTaskTag(String url, String id) {
        id = TextUtils.isEmpty(id) ? getTagFromUrl(url) : id;
        return id;
    }



    @Override
    public void startTask(String url, String id) {
        INewDownloadComponent newDownloadComponent = ServiceCenter2.getService(INewDownloadComponent.class);
        newDownloadComponent.pause(resolveTaskTag(url, id));
    }

    @Override
    public void startTaskWithCallback(String url, String id, AppDownloadCallback callback) {

        INewDownloadComponent newDownloadComponent = ServiceCenter2.getService(INewDownloadComponent.class);
        newDownloadComponent.cancel(resolveTaskTag(url, id));
    }


    @Override
    public void startAppDownload(AppDownloadInfo downloadInfo, String url, String id,AppDownloadCallback appDownloadCallback) {

        if (downloadInfo == null) {
            KLog.error("NewDownloadManagerDownloader", "");
            return;
        }
        Bundle extraBundle = new Bundle();
        int mGetRetyCount = appDownloadCallback.getErrorCode();
        extraBundle.putInt("key_app_retry_count", mGetRetyCount );


        // The target file name is the download name plus the suffix, so "game" and ".apk" give
        // "game.apk" inside the download folder dir.
        NewDownloadInfo.Builder builder = new NewDownloadInfo.Builder(downloadInfo.getUrl(), downloadInfo.getDownloadFolderDir(),
                downloadInfo.getDownloadName() + downloadInfo.getFileSuffix());

        // Setting the id to the resolved tag lets later progress, existence and speed-limit calls
        // with the same url and id find this task.
        builder.setId(resolveTaskTag(url, id));
        // The callback reaches the component only inside a DownloadListenerWrapper.
        builder.setMainThreadCallback(new DownloadListenerWrapper(appDownloadCallback));
        builder.setPriority2(downloadInfo.getDownloadPriority());
        builder.setFileMd5(downloadInfo.getFileMd5());
        builder.setExtraBundle(extraBundle);
        builder.setFileMd5(downloadInfo.getFileMd5());
        builder.setCleanFileWhenFail(downloadInfo.getCleanFileWhenFail());
        builder.setSource2("apk");
        NewDownloadInfo newDownloadInfo = builder.build();
        INewDownloadComponent newDownloadComponent = ServiceCenter2.getService(INewDownloadComponent.class);
        newDownloadComponent.download(newDownloadInfo);
    }

    /**
     * Not supported: the only action is ArkUtils.crashIfDebug with this message.
     */
    public void cancelAll(List<AppDownloadCallback> appDownloadCallbackList) {
        ArkUtils.crashIfDebug("NewDownloadManagerDownloader", "Not support cancel all command !!!");
    }


    @Override
    public void setCallback(String url, AppDownloadCallback callback) {
        startTaskWithCallback(url, "", callback);
    }


    @Override
    public void updateProgress(String url , long limit) {
        setSpeedLimit(url, "", limit);
    }
    @Override
    public float getProgress(String url) {
        return getCurrentProgress(url, "");
    }

    @Override
    public void cancelTask(String url) {
        stopSpeedLimit(url, "");
    }

    @Override
    public float getCurrentProgress(String url, String id) {
        INewDownloadComponent newDownloadComponent = ServiceCenter2.getService(INewDownloadComponent.class);
        // Example: current 1234 and total 5000 give 0.2468; times 10000 and truncated that is
        // 2468, and divided by 100 it is 24.68, a percentage truncated to two decimals.
        long[] totalAndCurrent = newDownloadComponent.getTaskProgress(resolveTaskTag(url, id));
        if (totalAndCurrent != null && totalAndCurrent.length == 2) {

            long current = ArrayUtils2.getLong(totalAndCurrent, 0, 0);
            long total = ArrayUtils2.getLong(totalAndCurrent, 1, 0);
            // Returns 0 for a zero total instead of dividing.
            if (total == 0) {
                return 0f;
            }
            float result = (float)(current) / (float)(MathUtils2.max(total, 1));
            return ((int)(result * 10000) / 100f);
        }
        return 0f;
    }

    @Override
    public Pair<Long, Long> getTaskCurrentAndTotal(String url) {

        return getTaskCurrentAndTotal(url, "");
    }

    @Override
    public boolean isTaskExist(String url) {

        return isTaskExist(url, "") ;
    }

    @Override
    public boolean isTaskRunning(String url) {
        return isTaskRunning(url, "");
    }


    /**
     * The limit is keyed by the resolved task tag.
     */
    public void setSpeedLimit(String url, String id, long customSpeedLimit) {
        INewDownloadComponent newDownloadComponent = ServiceCenter2.getService(INewDownloadComponent.class);
        newDownloadComponent.setIdSpeedLimit(resolveTaskTag(url, id), customSpeedLimit);
    }

    /**
     * Removes the limit for the same tag setSpeedLimit used, so both calls need the same url and
     * id.
     */
    public void stopSpeedLimit(String url, String id) {
        INewDownloadComponent newDownloadComponent = ServiceCenter2.getService(INewDownloadComponent.class);
        newDownloadComponent.stopIdSpeedLimit(resolveTaskTag(url, id));
    }


    @Override
    public void pause(String url) {
        startTask(url, "");

    }
    @Override
    public Pair<Long, Long> getTaskCurrentAndTotal(String url, String id) {

        INewDownloadComponent newDownloadComponent = ServiceCenter2.getService(INewDownloadComponent.class);
        // Reads the same array as getCurrentProgress but returns the raw pair (current, total), or
        // (0, 0) when the array is null or not two long.
        long[] totalAndCurrent = newDownloadComponent.getTaskProgress(resolveTaskTag(url, id));
        if (totalAndCurrent != null && totalAndCurrent.length == 2) {
            long current = ArrayUtils2.getLong(totalAndCurrent, 0, 0);
            long total = ArrayUtils2.getLong(totalAndCurrent, 1, 0);
            return new Pair(current, total);
        }
        return new Pair(0L, 0L);
    }

    @Override
    public boolean isTaskExist(String url, String id) {
        INewDownloadComponent newDownloadComponent = ServiceCenter2.getService(INewDownloadComponent.class);
        return newDownloadComponent.isTaskExist(resolveTaskTag(url, id));
    }


    @Override
    public boolean isTaskRunning(String url, String id) {
        INewDownloadComponent newDownloadComponent = ServiceCenter2.getService(INewDownloadComponent.class);
        return newDownloadComponent.isTaskRunning( resolveTaskTag(url, id) );
    }
}
