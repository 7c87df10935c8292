/*
 * Builds the directories and file paths for downloaded beauty filters, creating each directory
 * when it is first needed, and checks whether filters can be used with the active AI widget. Paths
 * nest as files dir, then filter root, then the user id for user filters, then the filter id, then
 * the MD5 of the file URL, so each download URL maps to one fixed file name. Each directory getter
 * creates its own level with mkdir and gets its parent path from the getter one level up, which
 * creates that parent first.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.live.bean.FileCons;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.common.api.BaseApi;

import java.io.File;
import java.security.NoSuchAlgorithmException;

public class BeautyFilterPaths {
    /**
     * With no control service or no widget in use, filters are allowed. Otherwise the current
     * widget type decides, based on the widget's file path.
     */
    public static boolean isFilterUsable() {
        IAiWidgetControl control = ServiceCenter.getInstance().getService(IAiWidgetControl.class);
        AiWidget aiWidget = control != null ? control.getUsingAIWidget() : null;
        if (aiWidget == null) {
            return true;
        }
        return AiWidgetHolder.getInstance().getWidgetType().canUseFliter(aiWidget.filePath);
    }

    public static String getRmFilterRootDir() {
        // Debuggable builds put the root under the external files dir, and other builds put it
        // under the internal files dir.
        String filesDir = ArkValue.debuggable() ? FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File dir = new File(filesDir, "rm_beautyfilter");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    public static String getRmFilterDir(String id) {
        // A plain mkdir is enough here because getRmFilterRootDir has just made sure the parent
        // exists.
        String dir = getRmFilterRootDir() + File.separator + id;
        File filterDir = new File(dir);
        if (!filterDir.exists()) {
            filterDir.mkdir();
        }

        return dir;
    }
    public static String getRmFilterFilePath(LiveBeautyFilterConfigBean info) {
        String dir = getRmFilterDir(info.getId());

        try {
            // Hashing the URL gives a fixed-length file name that changes whenever the URL
            // changes.
            String fileName = Md5Utils2.getMD5(info.getFileUrl().getBytes());

            return dir + File.separator + fileName;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when MD5 is not available. The caller then gets null instead of a path.
        return null;
    }
    
    public static String getBeautyFilterRootDir() {
        String filesDir = ArkValue.debuggable() ? FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File dir = new File(filesDir, "beautyfilter");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    public static String getBeautyFilterDir(String id) {
        // These filter directories sit under the per-user root, not directly under beautyfilter,
        // so each user id gets its own set.
        String dir = getUserFilterRootDir() + File.separator + id;
        File filterDir = new File(dir);
        if (!filterDir.exists()) {
            filterDir.mkdir();
        }
        return dir;
    }

    public static String getFilterFilePath(LiveBeautyFilterConfigBean info) {
        String dir = getBeautyFilterDir(info.getId());
        String filePath;
        try {
            String fileName = Md5Utils2.getMD5(info.getFileUrl().getBytes());
            filePath = dir + File.separator + fileName;
            return filePath;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getUserFilterRootDir() {
        // The numeric uid becomes the folder name as decimal text. For example, uid 12345 gives
        // beautyfilter/12345.
        File dir = new File(getBeautyFilterRootDir(), BaseApi.getUserId().lUid + "");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }
}
