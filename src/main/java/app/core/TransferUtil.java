/*
 * Helpers for downloading and installing APKs. They check that a downloaded file parses as a
 * package, initialize the TaskManager2 downloader once, start installation through
 * PermissionFacade, and format transfer speed and memory for display.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.text.DecimalFormat;

public class TransferUtil {
    public static final DecimalFormat ONE_DECIMAL = new DecimalFormat("0.0");
    public static final DecimalFormat TWO_DECIMAL = new DecimalFormat("0.00");

    /**
     * 判断目录下是否存在有效的apk文件
     */
    public static boolean isApkDownloaded(Context context, String apkDirPath,
            String apkName) {
        // Looks for <apkDirPath>/<apkName>.apk; the file must exist, be a regular file and parse
        // as a package.
        File apkFile = new File(apkDirPath, apkName + ".apk");
        return apkFile.exists() && apkFile.isFile() && isValidApk(context, apkFile.getAbsolutePath());
    }

    public static boolean isValidApk(Context context, String filePath) {
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo returns null for a file that cannot be parsed as a package. A
            // null result and any exception both count as invalid.
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            return info != null;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void initDownloader(Context context) {
        // Returns early once the downloader is initialized, so repeated calls keep the first
        // context and paging settings.
        if (TaskManager2.getInstance().isInitialized()) {
            return;
        }
        PageParams params = new PageParams();
        params.setPageSize(10);
        params.setPageNum(1);
        TaskManager2.getInstance().init(context, params);
    }

    public static void installApk(Context context, File apkFile) {
        PackageInstallRequest installRequest = PermissionFacade.with(context).install()
                .request();
        installRequest.setFile(apkFile);
        installRequest.executeRequest();
    }

    /**
     * 格式化速度，小于1024按Kb计保留1位小数，否则按Mb计保留2位小数
     *
     * @param kbPerSec kbps
     */
    public static String formatSpeed(float kbPerSec) {
        // Below 1024, the input is shown with one decimal, e.g. 512 gives 512.0Kb/s. From 1024 up,
        // it is divided by 1024 and shown with two decimals, e.g. 2048 gives 2.00Mb/s.
        if (kbPerSec < 1024) {
            return ONE_DECIMAL.format(kbPerSec) + "Kb/s";
        } else {
            return TWO_DECIMAL.format(kbPerSec / 1024) + "Mb/s";
        }
    }

    /**
     * 计算迭代增量 下载速度-指定时间
     *
     * @param lastSize      上一次 下载大小
     * @param lastTimeMs    上一次
     * @param currSize      当前下载大小
     * @param currTimeMs    当前时间ms
     */
    public static String formatSpeedDelta(long lastSize, long currSize, long lastTimeMs,
            long currTimeMs) {
        // If the size or the time went backwards, the method reports 0Kb/s and never a negative
        // speed.
        if (lastSize > currSize || lastTimeMs > currTimeMs) {
            return "0Kb/s";
        }
        // Sizes are bytes divided by 1024 and times are ms divided by 1000, so 1048576 bytes over
        // 2000 ms gives 1024 / 2 = 512, shown as 512.0Kb/s. A zero change in size or time returns
        // 0Kb/s first, so the division never sees a zero time.
        float deltaSizeKb = (currSize - lastSize) / 1024F;
        float deltaTimeSec = (currTimeMs - lastTimeMs) / 1000F;
        if (deltaSizeKb == 0 || deltaTimeSec == 0) {
            return "0Kb/s";
        }
        return formatSpeed(deltaSizeKb / FallbackValues.orDefaultFloat(deltaTimeSec, 1F));
    }

    public static String formatMemory(long usedBytes, long totalBytes) {
        // Bytes are divided by 1048576, e.g. 52428800 used of 104857600 gives 50.0M/100.0M.
        return ONE_DECIMAL.format(usedBytes / (1024 * 1024F)) + "M" + "/" + ONE_DECIMAL.format(
                totalBytes / (1024 * 1024F)) + "M";
    }
}
