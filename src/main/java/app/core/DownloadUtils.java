/*
 * Static helpers for app downloads: they build task tags and APK file names, locate downloaded APK
 * files, read package names and version codes through PackageManager, format sizes, speeds and
 * remaining time as text, and launch the system installer. updateAppDownloadState ties these
 * together. It first checks whether the package is installed, then whether a downloaded archive
 * parses with a positive version code, and only then asks the download component whether a task
 * exists, whether it is running, and how far it has got. The size and speed strings built here
 * ("…M/…M", "…Kb/s", "…Mb/s") are the formats calcRemainingMinutes parses back, so changing one
 * side changes the other.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.dallevex.mtp.utils.StringUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 下载相关的工具类
 */
public class DownloadUtils {

    private static final String TAG = "\u3010Download\u3011DownloadUtils";

    /**
     * Shared by formatSizeProgress, calcDownloadSpeed and formatSpeed for one-decimal output;
     * DecimalFormat rounds half-even by default, so 1.25 prints as "1.2".
     */
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    /**
     * Used for megabyte-per-second speeds, always with two fraction digits, so 1.0 prints as
     * "1.00".
     */
    public static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

    /**
     * 构建下载标签，用于标记下载任务
     */
    public static String buildDownloadTag(int gameId, String packageName) {
        // A non-positive id or a missing package name yields "" rather than null.
        if (gameId <= 0 || StringUtils.isNullOrEmpty(packageName)) {
            return "";
        }
        // Example: gameId 12 and packageName "a.b" give "downloadTag=packageName:a.b|gameId:12".
        return "downloadTag=packageName:" + packageName + "|gameId:" + gameId;
    }

    /**
     * 从APK文件中读取包名
     *
     * @param context Android上下文，用于获取PackageManager
     * @param apkFile APK文件
     * @return 包名，如果读取失败则返回空字符串
     */
    public static String readApkPackageName(Context context, File apkFile) {
        // A missing reference, an absent file or a directory all return "" without touching
        // PackageManager.
        if (apkFile == null || !apkFile.exists() || !apkFile.isFile()) {
            KLog.info(TAG, "getApkFilePackage apkFile is null or not exists " + apkFile);
            return "";
        }
        
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo parses the archive without installing it and returns null for
            // a file it cannot parse; a thrown error is caught below and also ends in "".
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return packageInfo.applicationInfo.packageName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            KLog.info(TAG, "getApkFilePackage error " + e.getMessage());
        }
        return "";
    }

    /**
     * 获取已安装应用的版本号
     *
     * @param context Android上下文，用于获取PackageManager
     * @param packageName 要查询的包名
     * @return 版本号，如果应用未安装则返回-1
     */
    public static int getInstalledVersionCode(Context context, String packageName) {
        // A package that is not installed maps to -1, whereas getApkArchiveVersionCode reports an
        // unreadable archive as 0.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignore) {
            return -1;
        }
    }

    /**
     * 获取应用文件目录路径
     *
     * @param context Android上下文，用于获取应用文件目录
     * @return 文件目录的绝对路径
     */
    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 获取下载文件
     *
     * @param downloadDirectory 下载目录
     * @param name 文件名
     * @return 下载文件对象，如果参数无效则返回null
     */
    public static File getDownloadFile(String downloadDirectory, String name) {
        // A missing name gives null, but a missing directory falls back to the app's internal
        // files directory; ".apk" is always appended, so ("/d", "abc") gives /d/abc.apk.
        if (StringUtils.isNullOrEmpty(name)) {
            return null;
        }
        
        String filesDir;
        if (StringUtils.isNullOrEmpty(downloadDirectory)) {
            filesDir = getFilesDirPath(BaseApp.gContext);
        } else {
            filesDir = downloadDirectory;
        }
        
        return new File(filesDir, name + ".apk");
    }

    /**
     * 构建下载文件名
     * 
     * 根据游戏信息构建下载文件名，优先使用包名，如果包名不可用则使用游戏名称，
     * 如果游戏名称也不可用则使用URL作为标识。支持版本号区分不同版本的文件。
     *
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     * @param packageName 游戏包名
     * @param versionCode 版本号
     * @param downloadUrl 下载URL（作为备用标识）
     * @return 构建的下载文件名（不包含扩展名）
     */
    public static String buildDownloadFileName(int gameId, String gameName, String packageName, long versionCode, String downloadUrl) {
        KLog.info(TAG, "getDownloadFileName, gameId: %s, gameName: %s, packageName: %s, versionCode: %s",
                gameId, gameName, packageName, versionCode);
        
        // 如果包名是当前应用包名，则忽略
        if (TextUtils.equals(packageName, BaseApp.gContext.getPackageName())) {
            packageName = null;
        }
        
        String fileName;
        // Negative version codes are clamped to 0 so the suffix carries no minus sign, e.g. -3
        // becomes "_v0".
        if (versionCode < 0) {
            versionCode = 0;
        }
        
        // 优先使用包名构建文件名
        if (!TextUtils.isEmpty(packageName)) {
            // The package path joins its parts with single underscores, while the game-name and
            // URL paths use double underscores, so names from different sources take different
            // shapes. Example: gameId 7 and versionCode 2 give "<digest>_7_v2".
            String md5PackageName = Md5Utils.md5(packageName);
            fileName = md5PackageName + "_" + gameId + "_v" + versionCode;
            return fileName;
        } else {
            // 包名不可用，使用游戏名称
            if (TextUtils.isEmpty(gameName)) {
                // 游戏名称也不可用，使用URL
                if (TextUtils.isEmpty(gameName)) {
                    KLog.info(TAG, "没有获取到游戏名称,使用url作为key:" + gameId);
                    // With no package, no game name and no URL, the literal string "null" is
                    // returned, so all such games share one file name.
                    if (TextUtils.isEmpty(downloadUrl)) {
                        fileName = "null";
                    } else {
                        String keyUrl = Md5Utils.md5(downloadUrl);
                        // Example: a URL digest d, gameId 7 and versionCode 0 give "d__7__v0".
                        fileName = keyUrl + "__" + gameId + "__v" + versionCode;
                    }
                } else {
                    KLog.info(TAG, "使用gameName: " + gameName);
                    String keyGameName = Md5Utils.md5(gameName);
                    fileName = keyGameName + "__" + gameId + "__v" + versionCode;
                }
            } else {
                // The game name goes through Md5Utils.md5 rather than into the file name as it is.
                KLog.info(TAG, "使用gameName: " + gameName);
                String keyGameName = Md5Utils.md5(gameName);
                fileName = keyGameName + "__" + gameId + "__v" + versionCode;
            }
        }
        
        return fileName;
    }

    /**
     * 格式化进度文本
     * 
     * 将文件大小从字节转换为MB并格式化为进度文本，格式为"当前/总大小"。
     *
     * @param current 当前下载大小（字节）
     * @param total 总大小（字节）
     * @return 格式化的进度文本，格式为"XXM/YYM"
     */
    public static String formatSizeProgress(long current, long total) {
        StringBuilder stringBuilder = new StringBuilder();
        // Bytes become megabytes by dividing by 1024 twice in float; e.g. current 1572864 and
        // total 10485760 give "1.5M/10.0M".
        stringBuilder.append(oneDecimalFormat.format(current / 1024.0f / 1024.0f))
                .append("M")
                .append("/")
                .append(oneDecimalFormat.format(total / 1024.0f / 1024.0f))
                .append("M");
        return stringBuilder.toString();
    }

    /**
     * 获取APK文件中保存的包名
     *
     * @param appDownloadInfo 应用下载信息
     * @return APK文件中的包名，如果参数无效或文件不存在则返回空字符串
     */
    public static String getApkFilePackage(@NonNull AppDownloadInfo appDownloadInfo) {
        // The null check stays despite @NonNull because the annotation is not enforced at runtime.
        if (appDownloadInfo == null) {
            return "";
        }
        // The path is rebuilt with getDownloadFile, so an empty folder means the app files
        // directory and an empty name returns null here.
        File apkFile = getDownloadFile(appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getDownloadName());
        if (apkFile == null || !apkFile.exists() || !apkFile.isFile()) {
            return "";
        }
        return readApkPackageName(BaseApp.gContext, apkFile);
    }

    /**
     * 计算下载速度
     * 
     * 根据起始和结束时的字节数以及时间差计算平均下载速度，
     * 返回格式化的速度文本（KB/s或MB/s）。
     *
     * @param startBytes 起始字节数
     * @param endBytes 结束字节数
     * @param deltaStart 起始时间（毫秒）
     * @param deltaEnd 结束时间（毫秒）
     * @return 格式化的下载速度文本
     */
    public static String calcDownloadSpeed(long startBytes, long endBytes, long deltaStart, long deltaEnd) {
        float bytes = endBytes - startBytes;
        float times = deltaEnd - deltaStart;
        
        // 没有数据或无效参数，返回零速度记录
        if (bytes < 0 || times < 0 || bytes == 0 || times == 0) {
            return "0Kb/s";
        }
        
        // 下载速度单位改为秒
        times /= 1000;
        // Bytes become kilobytes, so after the next division the value is kilobytes per second.
        bytes /= 1024;
        
        // Example: 2097152 bytes over 2000 ms is 2048 KB over 2 s, i.e. 1024 KB/s, which is not
        // below 1024 and prints "1.00Mb/s"; 512000 bytes over 1000 ms prints "500.0Kb/s".
        bytes /= MathUtils2.safeDivisor(times, 1f);
        
        if (bytes < 1024) {
            return oneDecimalFormat.format(bytes) + "Kb/s";
        } else {
            float m = bytes / 1024;
            return twoDecimalFormat.format(m) + "Mb/s";
        }
    }

    /**
     * 计算剩余下载时间
     * 
     * 根据当前下载大小、总大小和下载速度计算预计剩余下载时间（分钟）。
     * 如果下载大小为空或计算异常，则直接返回remainTimeMax对应的分钟数。
     *
     * @param downloadSize 当前下载大小文本，格式为"XXM/YYM"
     * @param downloadSpeed 下载速度文本，格式为"XXMb/s"
     * @param defaultSpeed 默认速度值，当downloadSpeed无效时使用
     * @param remainTimeMax 最大剩余时间（秒），超过此值将被限制
     * @return 估算的剩余下载时间（分钟）
     */
    public static int calcRemainingMinutes(String downloadSize, String downloadSpeed, float defaultSpeed, float remainTimeMax) {
        // The result is in minutes, but remainTimeMax is in seconds. Every path converts seconds
        // to minutes by dividing by 60.
        float remainedTime = 0;
        
        try {
            if (TextUtils.isEmpty(downloadSize)) {
                remainedTime = remainTimeMax;
                return (int) (remainedTime / 60);
            }
            
            // The size text is read in the formatSizeProgress layout: the part before "/" is the
            // downloaded size and the part after it is the total, each with its "M" removed.
            final String[] item = downloadSize.split("/");
            
            // 当前大小
            final String curSizeString = ArrayUtils2.getString(item, 0, "").replace("M", "");
            final float curSize = ParseUtil2.parseFloat(curSizeString, 0);
            
            // 剩余大小
            final String remainSizeString = ArrayUtils2.getString(item, 1, "").replace("M", "");
            // Despite its name this is total minus current megabytes, so "20.0M/80.0M" gives 60.
            final float remainSize = ParseUtil2.parseFloat(remainSizeString, 0f) - curSize;
            
            if (TextUtils.isEmpty(downloadSpeed)) {
                // When no speed text is given, defaultSpeed is the divisor and the seconds are
                // capped at remainTimeMax before the /60.
                remainedTime = Math.min(remainSize / MathUtils2.safeDivisor(defaultSpeed, 1), remainTimeMax);
                return (int) (remainedTime / 60);
            }
            
            // 下载速率(Mb/s)
            final String aveSpeed = downloadSpeed.replace("Mb/s", "");

            // A "Kb/s" speed is divided by 1024 to give megabytes per second, matching the
            // megabyte sizes; any other text is parsed after stripping "Mb/s". So "512.0Kb/s"
            // gives 0.5 and "2.00Mb/s" gives 2.
            float tempSpeed = downloadSpeed.endsWith("Kb/s")
                    ? ParseUtil2.parseFloat(downloadSpeed.replace("Kb/s", ""), 0f) / 1024
                    : ParseUtil2.parseFloat(aveSpeed, 0f);
            if (tempSpeed == 0) {
                // 没有取到速率，使用默认速率估算
                tempSpeed = defaultSpeed;
            }
            // Example: "10.0M/610.0M" at "1.00Mb/s" leaves 600 seconds; with remainTimeMax 300 the
            // cap gives 300, and the final division returns 5.
            remainedTime = remainSize / MathUtils2.safeDivisor(tempSpeed, 1);
            if (remainedTime > remainTimeMax) {
                remainedTime = remainTimeMax;
            }
        } catch (Exception ex) {
            // Any exception during parsing or division falls back to the maximum, converted to
            // minutes.
            return (int) (remainTimeMax / 60);
        }
        return (int) (remainedTime / 60);
    }

    /**
     * 获取已下载APK的版本号
     *
     * @param context Android上下文，用于获取PackageManager
     * @param appDownloadInfo 应用下载信息
     * @return 下载的APK版本号，如果文件不存在或无法读取则返回-1
     */
    public static int getDownloadedApkVersionCode(Context context, AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return -1;
        }
        // A non-positive game id falls back to the base game id before the file is located.
        int gameId = appDownloadInfo.getGameId();
        if (gameId <= 0) {
            gameId = appDownloadInfo.getBaseGameId();
        }
        // The APK is found through GameDownloadUtils.getDownloadApkFile from the name, package,
        // version and URL, not from the info's own folder and download name as getApkFilePackage
        // does.
        File downloadFile = GameDownloadUtils.getDownloadApkFile(gameId, appDownloadInfo.getName(),
                appDownloadInfo.getPackageName(), appDownloadInfo.getVersionCode(), appDownloadInfo.getUrl());
        if (downloadFile == null || !downloadFile.exists() || !downloadFile.isFile()) {
            return -1;
        }
        // An archive that cannot be parsed reports 0 here, so callers that compare with > 0, as
        // updateAppDownloadState does, treat it like a missing file.
        return getApkArchiveVersionCode(context, downloadFile.getAbsolutePath());
    }

    /**
     * 判断未安装的安装包是否有效
     *
     * @param context Android上下文，用于获取PackageManager
     * @param filePath APK文件路径
     * @return 如果APK文件有效（可以被解析）则返回true，否则返回false
     */
    public static boolean isApkArchiveValid(Context context, String filePath) {
        // A file is valid exactly when PackageManager can parse it as an archive; both a null
        // result and an exception give false, each with a log line.
        boolean apkValid = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo arciveInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (arciveInfo != null) {
                apkValid = true;
            } else {
                KLog.info(TAG, "getUninstallApkInfo info is null filePath " + filePath);
            }
        } catch (Exception e) {
            KLog.info(TAG, "getUninstallApkInfo exception filePath " + filePath + " msg: " + e.getMessage());
        }
        return apkValid;
    }

    /**
     * 获取未安装APK的版本号
     *
     * @param context Android上下文，用于获取PackageManager
     * @param filePath APK文件路径
     * @return APK文件的版本号，如果读取失败则返回0
     */
    public static int getApkArchiveVersionCode(Context context, String filePath) {
        // Unreadable or unparseable archives give 0 without logging, unlike the -1 that
        // getDownloadedApkVersionCode uses for missing files.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo arciveInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (arciveInfo != null) {
                versionCode = arciveInfo.versionCode;
            }
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * 安装应用程序
     *
     * @param context Android上下文，用于启动安装Intent
     * @param apkFile APK文件对象
     */
    public static void installApp(Context context, File apkFile) {
        // No download info is passed, so the download helper is not notified of this install.
        installApkFile(context, apkFile, null);
    }

    /**
     * 安装APK文件
     * 
     * 启动系统安装界面安装指定的APK文件。如果提供了下载信息，
     * 同时通知下载管理器开始安装过程。
     *
     * @param context Android上下文，用于启动安装Intent
     * @param apkFile APK文件对象
     * @param appDownloadInfo 应用下载信息，用于通知管理器
     */
    public static void installApkFile(Context context, File apkFile, AppDownloadInfo appDownloadInfo) {
        KLog.info(TAG, "@@@###installApp");
        if (context == null || apkFile == null) {
            return;
        }
        
        // The download helper is told about the install before the installer activity starts, and
        // it stays told even if that start then fails.
        if (appDownloadInfo != null) {
            ServiceCenter2.getService(IGameDownloadHelper.class).startInstallApp(appDownloadInfo, apkFile);
        }
        
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces all flags, so the read grant is set first and NEW_TASK is
                // added on top; NEW_TASK lets a non-activity context start the installer.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = FileProvider.getUriForFile(context, BaseApp.gContext.getPackageName() + ".fileprovider", apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            KLog.error(TAG, "install app exception");
        }
    }

    /**
     * 判断应用是否已安装
     *
     * @param context Android上下文，用于获取PackageManager
     * @param packageName 要检查的应用包名
     * @return 如果应用已安装则返回true，否则返回false
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // context must not be null; any package that PackageManager resolves counts as installed,
        // and only NameNotFoundException turns into false.
        PackageManager pm = context.getPackageManager();
        boolean appInstalled = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        KLog.info(TAG, " isAppInstalled packageName " + packageName + " app_installed" + appInstalled);
        return appInstalled;
    }

    /**
     * 判断是否下载完成
     * 
     * 检查指定目录中是否存在完整的APK文件。不仅检查文件是否存在，
     * 还会验证APK文件是否可以被正确解析。
     *
     * @param context Android上下文，用于获取PackageManager
     * @param downloadDir 下载目录路径
     * @param name 文件名（不包含扩展名）
     * @return 如果文件存在且是有效的APK则返回true，否则返回false
     */
    public static boolean isDownloadFinished(Context context, String downloadDir, String name) {
        // Unlike getDownloadFile, an empty directory is not replaced with the files directory
        // here; it just means the download is not finished.
        if (StringUtils.isNullOrEmpty(downloadDir) || StringUtils.isNullOrEmpty(name)) {
            KLog.info(TAG, "isFinishedDownloadFile params is null downloadDir" + downloadDir + " name " + name);
            return false;
        }
        File downloadFile = new File(downloadDir, name + ".apk");
        KLog.info(TAG, "isFinishedDownloadFile file " + downloadFile);
        // Existence alone is not enough: a file that fails to parse as an archive counts as
        // unfinished.
        return downloadFile.exists() && downloadFile.isFile() && isApkArchiveValid(context, downloadFile.getAbsolutePath());
    }

    /**
     * 将下载速度转成string形式的信息
     * 
     * 根据速度大小自动选择KB/s或MB/s单位，并进行适当的小数位数格式化。
     *
     * @param intSpeed 下载速度（KB/s）
     * @return 格式化的下载速度文本
     */
    public static String formatSpeed(float intSpeed) {
        // The input is in kilobytes per second. Rounding happens after the unit is chosen, so
        // 1023.96 prints "1024.0Kb/s", while 2048 prints "2.00Mb/s".
        if (intSpeed < 1024) {
            float r = intSpeed;
            return oneDecimalFormat.format(r) + "Kb/s";
        } else {
            float m = intSpeed / 1024;
            return twoDecimalFormat.format(m) + "Mb/s";
        }
    }

    /**
     * 更新应用下载状态
     * 
     * 根据当前下载管理器中的状态更新应用的下载状态信息，
     * 包括安装状态、下载状态、进度等信息的全面更新。
     *
     * @param context Android上下文，用于获取PackageManager
     * @param appDownloadInfo 应用下载信息对象，将被更新
     */
    public static void updateAppDownloadState(final Context context, AppDownloadInfo appDownloadInfo) {
        // The download component is initialised on every call, before any task is queried.
        ServiceCenter2.getService(IDownloadComponent.class).init(BaseApp.gContext);
        String packageName = appDownloadInfo.getPackageName();
        String downloadUrl = appDownloadInfo.getUrl() == null ? "" : appDownloadInfo.getUrl();
        String downloadTag = "";
        // The tag stays empty unless there is both a package name and a positive game id, the same
        // rule buildDownloadTag applies.
        if (!TextUtils.isEmpty(appDownloadInfo.getPackageName()) && appDownloadInfo.getGameId() > 0) {
            downloadTag = buildDownloadTag(appDownloadInfo.getGameId(), appDownloadInfo.getPackageName());
        }
        // The host app's own package is never reported as installed here; only other packages are
        // checked.
        boolean checkGame = StringUtils.equal(packageName, context.getPackageName()) ? false : isAppInstalled(context, packageName);
        if (checkGame) { //只有游戏检查已安装状态
            // Order matters: installed wins over downloaded, which wins over any task state, so an
            // installed game gets 6 even if an APK or a task still exists.
            appDownloadInfo.setStatus(6);
        } else if (getDownloadedApkVersionCode(context, appDownloadInfo) > 0) {//下载好但还未安装状态
            appDownloadInfo.setStatus(5);
            appDownloadInfo.setProgress(100);
        } else {
            // With no task for this URL and tag the status is 0; otherwise it is 2 if the task is
            // running and 3 if not, followed by a progress refresh.
            if (!ServiceCenter2.getService(IDownloadComponent.class).isTaskExist(downloadUrl, downloadTag)) {
                appDownloadInfo.setStatus(0);
            } else {
                if (ServiceCenter2.getService(IDownloadComponent.class).isTaskRunning(downloadUrl, downloadTag)) {
                    appDownloadInfo.setStatus(2);
                } else {
                    appDownloadInfo.setStatus(3);
                }
                updateDownloadProgress(appDownloadInfo, downloadUrl, downloadTag);
                // A task whose progress reads exactly 100, but whose file failed the version check
                // above, is reset to status 0 with its progress and size text cleared.
                if (appDownloadInfo.getIntProgress() == 100) {
                    appDownloadInfo.setStatus(0);
                    appDownloadInfo.setProgress(0);
                    appDownloadInfo.setDownloadPerSize(null);
                }
            }
        }

        KLog.info(TAG, "updateAppDownloadStateOld final " + appDownloadInfo);
    }

    /**
     * 更新下载进度信息
     * 
     * 从下载管理器获取特定下载任务的进度信息，并更新到应用下载信息中。
     * 包括当前下载进度、已下载大小和总大小等信息。
     *
     * @param appDownloadInfo 应用下载信息对象，将被更新
     * @param downloadUrl 下载URL
     * @param downloadTag 下载标签，用于标识下载任务
     */
    public static void updateDownloadProgress(AppDownloadInfo appDownloadInfo, String downloadUrl, String downloadTag) {
        // The component is queried twice, once for byte counts and once for a percentage.
        Pair<Long, Long> currentAndTotal = ServiceCenter2.getService(IDownloadComponent.class).getTaskCurrentAndTotal(downloadUrl, downloadTag);
        long currentValue = currentAndTotal.first;
        long totalValue = currentAndTotal.second;
        float progress = ServiceCenter2.getService(IDownloadComponent.class).getCurrentProgress(downloadUrl, downloadTag);
        // A reported progress of 0 is recomputed from bytes when the total is known, e.g. 25 of
        // 200 bytes gives 12.5; a zero total leaves 0 and avoids dividing by zero.
        if (progress == 0 && totalValue > 0) {
            progress = currentValue * 100f / totalValue;
        }
        appDownloadInfo.setProgress(progress);
        // The size text comes from formatSizeProgress, the same format calcRemainingMinutes
        // parses.
        appDownloadInfo.setDownloadPerSize(formatSizeProgress(currentValue, totalValue));
        appDownloadInfo.setFinished(currentValue);
        appDownloadInfo.setTotal(totalValue);
    }

}
