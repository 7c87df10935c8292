package app.core;

/**
 * 下载通知的 id：同一下载地址总是得到同一个 id，通知和它的 PendingIntent 共用
 */
public class DownloadIds {

    public static int idOf(String downloadUrl) {
        return downloadUrl == null ? 0 : downloadUrl.hashCode();
    }
}
