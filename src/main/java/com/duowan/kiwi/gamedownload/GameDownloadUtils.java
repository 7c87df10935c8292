package com.duowan.kiwi.gamedownload;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.AppDownloadInfo;

import java.io.File;
import java.util.Map;

import app.core.DownloadUtils;

public class GameDownloadUtils {

    /**
     * 创建游戏下载信息
     * extra carries the optional keys "fromid", "joint", "gamedownloadextra", "webid", "adconfig" and
     * "extra"; a game already installed at versionCode or newer gets status 6 instead of the given one.
     */
    public static AppDownloadInfo createAppDownloadInfo(int gameId, int baseGameId, String packageName, long versionCode,
                                                        String url, String fileMd5, String name, String iconUrl,
                                                        int downloadArea, int downloadType, int appId, String extFromId,
                                                        String curFromId, int status, Map<String, ?> extra) {
        AppDownloadInfo info = new AppDownloadInfo();
        info.setGameId(gameId);
        info.setBaseGameId(baseGameId);
        info.setPackageName(packageName);
        info.setVersionCode(versionCode);
        info.setUrl(url);
        info.setFileMd5(fileMd5);
        info.setName(name);
        info.setIconUrl(iconUrl);
        info.setDownloadArea(downloadArea);
        info.setDownloadType(downloadType);
        info.setAppId(appId);
        info.setExtFromId(extFromId);
        info.setCurFromId(curFromId);
        info.setStatus(status);
        if (extra != null) {
            if (extra.get("fromid") != null) {
                info.setFromId(String.valueOf(extra.get("fromid")));
            }
            if (extra.get("joint") instanceof Integer) {
                info.setJoint((Integer) extra.get("joint"));
            }
            info.setGameDownloadExtra((String) extra.get("gamedownloadextra"));
            info.setWebId((String) extra.get("webid"));
            info.setAdConfig((String) extra.get("adconfig"));
            info.setExtra((String) extra.get("extra"));
        }
        try {
            if (BaseApp.gContext.getPackageManager().getPackageInfo(packageName, 0).versionCode >= versionCode) {
                info.setStatus(AppDownloadInfo.STATUS_INSTALLED);
            }
        } catch (Exception ignore) {
        }
        return info;
    }

    /**
     * 已下载的安装包文件：文件名规则与下载时 DownloadUtils.buildDownloadFileName 一致，目录为应用 files 目录
     */
    public static File getDownloadApkFile(int gameId, String name, String packageName, long versionCode, String url) {
        return DownloadUtils.getDownloadFile("", DownloadUtils.buildDownloadFileName(gameId, name, packageName, versionCode, url));
    }
}
