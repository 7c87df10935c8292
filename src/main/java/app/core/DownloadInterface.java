/*
 * Sends commands to DownloadService as explicit intents through Context.startService, and per-task
 * commands pick their task with an "extra_tag" string (cancel also sends "extra_url").
 * startDownload chooses one of four start actions from the notification and auto-install flags of
 * an AppDownloadInfo. It stores the caller's listener in DownloadService.pendingInfos under the
 * download URL, then sends the info itself as an extra. When the file is already complete and the
 * caller asks to keep the install window, the service is skipped and completion is reported at
 * once through AppDownloadCallback. Running-state checks call static DownloadService methods
 * directly, and each intent send catches any exception instead of throwing.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.services.downloadservice.DownloadService;

/**
 * It is required while connecting downloadService
 */
public class DownloadInterface {

    private static final String TAG = "DownloadInterface";

    public static void startDownload(Context context, AppDownloadInfo downloadInfo, boolean needRetainInstallWindow, DownloadListener3 listener) {
        // Both conditions are needed: a finished file whose caller does not ask to retain the
        // install window still goes through the service path below, as does any unfinished file.
        if (DownloadUtils.isDownloadFinished(context, downloadInfo.getDownloadFolderDir(), downloadInfo.getDownloadName()) && needRetainInstallWindow) {
            startDownloadTask(context, downloadInfo, listener);
        } else {
            // The four branches below cover every combination of the notification and auto-install
            // flags, and each combination maps to its own service action.
            String intentConstant = "";
            if (downloadInfo.isNeedNotification() && downloadInfo.isNeedAutoInstall()) {
                intentConstant = "com.duowan.kiwi.services.downloadservice:action_download_notification_install";
            } else if (downloadInfo.isNeedNotification() && !downloadInfo.isNeedAutoInstall()) {
                intentConstant = "com.duowan.kiwi.services.downloadservice:action_download_notification_no_install";
            } else if (!downloadInfo.isNeedNotification() && downloadInfo.isNeedAutoInstall()) {
                intentConstant = "com.duowan.kiwi.services.downloadservice:action_download_no_notification_install";
            } else if (!downloadInfo.isNeedNotification() && !downloadInfo.isNeedAutoInstall()) {
                intentConstant = "com.duowan.kiwi.services.downloadservice:action_download_no_notification_no_install";
            }
            if (!TextUtils.isEmpty(intentConstant)) {
                sendDownloadAction(context, intentConstant, downloadInfo, listener);
            }
        }
    }

    // The file is already on disk: report completion directly instead of starting the service.
    public static void startDownloadTask(Context context, AppDownloadInfo downloadInfo, DownloadListener3 listener) {
        // The callback gets the same notification and auto-install flags that would have chosen
        // the service action; onCompleted is then invoked directly on the calling thread and no
        // intent is sent.
        AppDownloadCallback.Builder builder = new AppDownloadCallback.Builder();
        builder.setContext(context);
        builder.setInfo(downloadInfo);
        builder.setNotifyEnabled(downloadInfo.isNeedNotification());
        builder.setAutoInstall(downloadInfo.isNeedAutoInstall());
        builder.setListener(listener);
        AppDownloadCallback downloadCallback = builder.build();
        downloadCallback.onCompleted();
    }

    /**
     * Matches a running task by the urlMD5Str key, whereas isFileDownloading below matches by
     * destination folder and file name.
     */
    public static boolean isTaskDownloading(String urlMD5Str) {
        return DownloadService.isTaskRunning(urlMD5Str);
    }

    public static boolean isFileDownloading(String folder, String name) {
        return DownloadService.isTaskRunning(folder, name);
    }

    public static void pauseAllDownloads(Context context) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_pause_all");
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "intentPauseAll excpetion");
        }
    }

    public static void pauseDownload(Context context, String url) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_pause");
            // The task to pause is identified by the URL placed under "extra_tag".
            intent.putExtra("extra_tag", url);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "intentPause excpetion");
        }
    }

    public static void cancelAllDownloads(Context context) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_cancel_all");
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "intentAllCancel excpetion");
        }
    }

    public static void cancelDownload(Context context, String tag, String despath) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_cancel");
            // Here the tag argument travels under "extra_url" and despath under "extra_tag".
            intent.putExtra("extra_url", tag);
            intent.putExtra("extra_tag", despath);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "intentCancel excpetion");
        }
    }

    public static void setSpeedLimit(Context context, String url, long value) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_set_task_speed_limit");
            // The limit is sent as a long extra, and this method does not check its range.
            intent.putExtra("extra_speed_limit", value);
            intent.putExtra("extra_tag", url);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "setTaskSpeedLimit excpetion");
        }
    }

    public static void stopSpeedLimit(Context context, String url) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_stop_task_speed_limit");
            intent.putExtra("extra_tag", url);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "stopTaskSpeedLimit excpetion");
        }
    }

    public static void sendDownloadAction(Context context, String intentConstant, AppDownloadInfo downloadInfo, DownloadListener3 listener) {
        try {
            // The listener is keyed by the download URL and put in the map before startService is
            // called, so the entry already exists when the intent is dispatched.
            MapUtils.put(DownloadService.pendingInfos, downloadInfo.getUrl(), listener);
            Intent intent = new Intent(context, DownloadService.class);
            intent.setAction(intentConstant);
            // The whole AppDownloadInfo travels as an intent extra, so it must be Parcelable or
            // Serializable for putExtra to accept it.
            intent.putExtra("extra_app_info", downloadInfo);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "realDownload Exception");
        }
    }

}
