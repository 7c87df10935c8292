package app.core;

import com.duowan.kiwi.AppDownloadInfo;

/**
 * 游戏安装完成事件：GameDownloadHelper 收到系统安装广播后发出，GameDownloadModule 订阅
 */
public class AppInstalledEvent {
    public final AppDownloadInfo appDownloadInfo;

    public AppInstalledEvent(AppDownloadInfo appDownloadInfo) {
        this.appDownloadInfo = appDownloadInfo;
    }
}
