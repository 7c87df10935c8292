/*
 * Reports a successful unzip to the monitor service, using package name and version id taken from
 * the unzip path.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;

import java.io.File;

public class UnzipReportHelper {
    public static void reportUnzipSuccess(String bundleName,boolean isSoTbsCore, String version, String unzipPath, String fileMd5, boolean isPatch) {
        try{
            // Segments are counted from the end: "/x/pkg/vid/out" splits into five parts, so
            // third-from-last is pkg and second-from-last is vid. Empty strings are the fallback,
            // and any exception goes to crashIfDebug.
            String paths[] = unzipPath.split(File.separator);
            String pkgName = SafeArrays.getString(paths,paths.length - 3,"");
            String vid = SafeArrays.getString(paths,paths.length - 2,"");
            ServiceCenter2.getService(IMonitorCenter.class).reportUnZipInfo(true, 0L, 0L, bundleName, pkgName, vid, isSoTbsCore,version, fileMd5, isPatch);
        }catch (Exception e) {
            ArkUtils.crashIfDebug("reportUnZipSuc", e.getMessage());
        }
    }
}
