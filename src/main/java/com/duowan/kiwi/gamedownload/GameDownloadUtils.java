package com.duowan.kiwi.gamedownload;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.AppDownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import app.core.DeviceIdManager;
import app.core.DownloadUtils;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.download.IGameCenterDownload;
import com.duowan.kiwi.download.IGameDownloadHelper;
import app.core.ServiceCenter2;

public class GameDownloadUtils {

    /**
     * 基础游戏id -> 游戏社区uid，由 wifi 预下载列表登记
     */
    private static final HashMap<Integer, Long> sGameBaseIdUUid = new HashMap<>();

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

    /**
     * 只有 http/https 地址可以下载
     */
    public static boolean isValidDownloadUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * 新下载器按 downloadFileName + downloadFolderDir 定位安装包，缺少时按下载时的规则补齐
     */
    public static void tryWrapApkInNewFormatIfNeed(Context context, AppDownloadInfo info) {
        if (TextUtils.isEmpty(info.getDownloadFileName())) {
            info.setDownloadFileName(DownloadUtils.buildDownloadFileName(info.getGameId(), info.getName(), info.getPackageName(), info.getVersionCode(), info.getUrl()));
        }
        if (TextUtils.isEmpty(info.getDownloadFolderDir())) {
            info.setDownloadFolderDir(DownloadUtils.getFilesDirPath(context));
        }
    }

    /**
     * 已安装且版本不低于 versionCode
     */
    public static boolean isAppInstalled(Context context, String packageName, long versionCode) {
        return !TextUtils.isEmpty(packageName) && DownloadUtils.getInstalledVersionCode(context, packageName) >= Math.max(versionCode, 0);
    }

    /**
     * 安装包已下载完整（文件存在且能解析）
     */
    public static boolean isApkDownloadComplete(int gameId, String name, String packageName, long versionCode, String url) {
        return DownloadUtils.isDownloadFinished(BaseApp.gContext, getDownloadDir(), DownloadUtils.buildDownloadFileName(gameId, name, packageName, versionCode, url));
    }

    /**
     * 按本机状态刷新：已安装为 5，安装包已下载完整为 3，否则保持原状态
     */
    public static void refreshDownloadStatus(Context context, AppDownloadInfo info) {
        if (isAppInstalled(context, info.getPackageName(), info.getVersionCode())) {
            info.setStatus(5);
        } else if (isApkDownloadComplete(info.getGameId(), info.getName(), info.getPackageName(), info.getVersionCode(), info.getUrl())) {
            info.setStatus(3);
        }
    }

    public static String getDownloadDir() {
        return DownloadUtils.getFilesDirPath(BaseApp.gContext);
    }

    /**
     * 游戏id、基础游戏id（均大于0时）或下载地址相同即为同一游戏
     */
    public static boolean isSameGame(int gameId, int otherGameId, int baseGameId, int otherBaseGameId, String url, String otherUrl) {
        return (gameId > 0 && gameId == otherGameId)
            || (baseGameId > 0 && baseGameId == otherBaseGameId)
            || (!TextUtils.isEmpty(url) && TextUtils.equals(url, otherUrl));
    }

    /**
     * 在上面的基础上，包名相同且版本相同也算同一游戏
     */
    public static boolean isSameGame(int gameId, int otherGameId, int baseGameId, int otherBaseGameId, String packageName, String otherPackageName,
                                     String url, String otherUrl, long versionCode, long otherVersionCode) {
        return isSameGame(gameId, otherGameId, baseGameId, otherBaseGameId, url, otherUrl)
            || (!TextUtils.isEmpty(packageName) && TextUtils.equals(packageName, otherPackageName) && versionCode == otherVersionCode);
    }

    public static boolean isSameGame(LocalGameInfo info, LocalGameInfo other) {
        return isSameGame(info.gameId, other.gameId, info.baseGameId, other.baseGameId, info.packageName, other.packageName, info.url, other.url, info.versionCode, other.versionCode);
    }

    public static boolean isSameGame(LocalGameInfo info, AppDownloadInfo other) {
        return isSameGame(info.gameId, other.getGameId(), info.baseGameId, other.getBaseGameId(), info.packageName, other.getPackageName(), info.url, other.getUrl(), info.versionCode, other.getVersionCode());
    }

    /**
     * 一次下载流程的追踪id：游戏名 + 时间戳
     */
    public static String generateTraceId(String gameName) {
        return (gameName == null ? "" : gameName) + "_" + System.currentTimeMillis();
    }

    /**
     * 下载任务的 key，与下载时设置的 downloadTag 一致；没有包名或游戏id时用下载地址
     */
    public static String getDownloadKey(int gameId, int baseGameId, String packageName, String url) {
        int id = gameId > 0 ? gameId : baseGameId;
        if (id > 0 && !TextUtils.isEmpty(packageName)) {
            return DownloadUtils.buildDownloadTag(id, packageName);
        }
        return url;
    }

    /**
     * 安装已下载的安装包，文件不存在返回 false
     */
    public static boolean installApk(Context context, AppDownloadInfo info) {
        File file = getDownloadApkFile(info.getGameId(), info.getName(), info.getPackageName(), info.getVersionCode(), info.getUrl());
        if (context == null || file == null || !file.exists()) {
            return false;
        }
        DownloadUtils.installApkFile(context, file, info);
        return true;
    }

    /**
     * 下载地址里的渠道参数 channel，没有时为空串
     */
    public static String getChannelFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            String channel = Uri.parse(url).getQueryParameter("channel");
            return channel == null ? "" : channel;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 监控上报用的设备标识
     */
    public static String getMonitorId() {
        return DeviceIdManager.getInstance().getDeviceId();
    }

    public static synchronized void putGameBaseIdUUid(int baseGameId, long uid) {
        if (baseGameId > 0 && uid > 0) {
            sGameBaseIdUUid.put(baseGameId, uid);
        }
    }

    public static synchronized HashMap<Integer, Long> getGameBaseIdUUidFromConfig() {
        return new HashMap<>(sGameBaseIdUUid);
    }

    /**
     * 下载目录里的全部文件，目录不存在时为空
     */
    public static List<File> getGameDownloadFiles() {
        List<File> files = new ArrayList<>();
        File[] listed = new File(getDownloadDir()).listFiles();
        if (listed != null) {
            Collections.addAll(files, listed);
        }
        return files;
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteFileByName(String fileName) {
        return !TextUtils.isEmpty(fileName) && deleteFile(new File(getDownloadDir(), fileName));
    }

    /**
     * 下载信息对应的安装包文件
     */
    public static File getApkFile(AppDownloadInfo info) {
        return DownloadUtils.getDownloadFile(info.getDownloadFolderDir(), info.getDownloadName());
    }

    public static boolean isApkFile(String fileName) {
        return fileName != null && fileName.endsWith(".apk");
    }

    /**
     * 安装包文件名（见 DownloadUtils.buildDownloadFileName）末尾 "_v版本号" 里的版本号，没有时为 0
     */
    public static int getVersionCodeFromName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return 0;
        }
        String name = isApkFile(fileName) ? fileName.substring(0, fileName.length() - 4) : fileName;
        int index = name.lastIndexOf("_v");
        if (index < 0) {
            return 0;
        }
        try {
            return Integer.parseInt(name.substring(index + 2));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 当前没有可承载弹窗的页面（应用无页面或顶部页面正在关闭）
     */
    public static boolean isDialogBlocked() {
        Activity activity = PermissionUtils.getTopActivity();
        return activity == null || activity.isFinishing();
    }

    /**
     * 顶部页面可以弹出下载提示
     */
    public static boolean isDialogShowable() {
        return !isDialogBlocked();
    }

    /**
     * 用户在页面上手动暂停了下载：告诉 wifi 自动下载不要再替用户恢复（同下载服务里的手动暂停）
     */
    public static void onPauseDownload(int gameId, String packageName, String url) {
        AppDownloadInfo info = ServiceCenter2.getService(IGameDownloadHelper.class).getAppDownloadInfo(gameId, 0, packageName, 0L, url);
        if (info != null) {
            ServiceCenter2.getService(IGameCenterDownload.class).downloadPausedManually(info);
        }
    }
}
