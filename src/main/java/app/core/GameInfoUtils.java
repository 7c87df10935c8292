package app.core;

import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.LocalGameInfo;

/**
 * Matching of the game download list's entries against download infos.
 */
public class GameInfoUtils {
    private static final String TAG = "GameInfoUtils";

    /**
     * 同一游戏：见 GameDownloadUtils.isSameGame
     */
    public static boolean isSameGame(LocalGameInfo info, LocalGameInfo other) {
        return GameDownloadUtils.isSameGame(info, other);
    }

    /**
     * 同一下载任务：下载 tag 相同，或是同一游戏
     */
    public static boolean isSameDownload(LocalGameInfo info, AppDownloadInfo other) {
        if (info == null || other == null) {
            return false;
        }
        String tag = info.getDownloadTag();
        return (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, other.getDownloadTag()))
                || GameDownloadUtils.isSameGame(info, other);
    }

    /**
     * 安装的是列表里的游戏：包名相同，或是同一游戏
     */
    public static boolean isSameInstall(LocalGameInfo info, AppDownloadInfo other) {
        if (info == null || other == null) {
            return false;
        }
        return (!TextUtils.isEmpty(info.packageName) && TextUtils.equals(info.packageName, other.getPackageName()))
                || GameDownloadUtils.isSameGame(info, other);
    }

    /**
     * 两个下载信息是同一应用：同一下载地址，或包名与版本相同
     */
    public static boolean isSameApp(AppDownloadInfo info, AppDownloadInfo other) {
        if (info == null || other == null) {
            return false;
        }
        return (!TextUtils.isEmpty(info.getUrl()) && TextUtils.equals(info.getUrl(), other.getUrl()))
                || (!TextUtils.isEmpty(info.getPackageName()) && TextUtils.equals(info.getPackageName(), other.getPackageName())
                && info.getVersionCode() == other.getVersionCode());
    }

    /**
     * 有游戏id（或基础游戏id）且有下载地址的才算游戏下载
     */
    public static boolean isEffectiveGame(AppDownloadInfo info) {
        return info != null && (info.getGameId() > 0 || info.getBaseGameId() > 0) && !TextUtils.isEmpty(info.getUrl());
    }

    /**
     * 上报的 mark：没有界面在前台时（进程被系统拉起）为 "1"
     */
    public static String getReportMark() {
        return BaseApp.gStack.getCurrentActivity() == null ? "1" : "0";
    }

    /**
     * 游戏名为空时记一条日志
     */
    public static boolean checkGameName(String gameName) {
        if (TextUtils.isEmpty(gameName)) {
            KLog.info(TAG, "checkGameName: empty game name");
            return false;
        }
        return true;
    }
}
