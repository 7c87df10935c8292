/*
 * Maps AI widgets to files on local storage and reads and writes the per-user JSON records of
 * owned widgets and of the widget in use. Paths are built as base folder, then "aiwidget", then
 * the login uid, then the widget id, then the MD5 of an asset URL; each directory getter creates
 * its own folder if it is missing. Many public calls first read the disk V2 flag from
 * AiWidgetConfigStore and, when it is set, hand the whole call to AiwidgetFileUtilV2, so the
 * legacy layout here is used only when the flag is off. Readers parse with Gson and fall back to
 * null or an empty list on any failure, while writers replace the whole file. A parallel
 * "reactaiwidget" tree stores React widgets, and several predicates ask AiWidgetHolder's widget
 * type about a widget's filePath.
 */
package com.duowan.live.aiwidget.util;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.R;
import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.bean.FileCons;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.base.bean.UpdateGiftListFirstInfo;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.AiWidgetConfigStore;
import app.core.AiWidgetHolder;
import app.core.Md5Utils2;
public class AIWidgetFileUtil {

    /**
     * 判断是否正在使用AIWidget
     *
     * @param aiWidget
     * @return
     */
    public static boolean isUsingAIWidget(AiWidget aiWidget) {
        // The in-use widget is read back from disk on every call, so this reflects the last save,
        // not any in-memory state.
        AiWidget usingAIWidget = getUsingAIWidget();
        // Only ids are compared; a null argument throws when a widget is in use, and gives false
        // when none is.
        return usingAIWidget != null && usingAIWidget.id == aiWidget.id;
    }

    public static final String getAIWidgetDir() {
        // Debuggable builds keep widgets under the external files dir, release builds under the
        // internal files dir, so the two build types never share downloads.
        String path = ArkValue.debuggable() ? FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File dir = new File(path, "aiwidget");
        if (!dir.exists()) {
            // mkdir creates only this last level, so the base files directory has to exist
            // already; its boolean result is ignored.
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * @return user/$uid/
     */
    public static final String getUserDir() {
        // Every legacy per-user path goes through this folder, named after the current login uid,
        // so switching accounts switches to a separate set of files.
        File dir = new File(getAIWidgetDir(), "" + LoginApi.getUid());
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    public static final String getUserDirV2() {
        // The V2 tree sits beside the legacy one as "<uid>-v2" under the same "aiwidget" folder,
        // so both layouts can live on disk at once.
        File dir = new File(getAIWidgetDir(), LoginApi.getUid() + "-v2");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * @return user/$uid/$widgetId/
     */
    public static final String getWidgetDir(int aiWidgetId) {
        // For uid 34 and widget id 12 this yields "<base>/aiwidget/34/12".
        String widgetPath = getUserDir() + File.separator + aiWidgetId;
        File file = new File(widgetPath);
        if (!file.exists()) {
            file.mkdir();
        }
        return widgetPath;
    }

    /**
     * @return user/$uid/$widgetId/，uid由参数指定
     */
    public static final String getWidgetDirByUid(long uid, int aiWidgetId) {
        // Unlike getWidgetDir, the uid comes from the caller and getUserDir is not called, so the
        // uid folder itself is not created here.
        String widgetPath = getAIWidgetDir() + File.separator + uid + File.separator + aiWidgetId;
        File file = new File(widgetPath);
        if (!file.exists()) {
            file.mkdir();
        }
        return widgetPath;
    }

    public static final String getWidgetDirV2(int aiWidgetId){
        String widgetPath = getUserDirV2() + File.separator + aiWidgetId;
        File file = new File(widgetPath);
        if (!file.exists()) {
            file.mkdir();
        }
        return widgetPath;
    }

    /**
     * @return user/$uid/$widgetId/$md5(widgetFileName)
     */
    public static String getAIWidgetFilePath(AiWidget aiWidget) {
        // With the V2 flag on, the layout is decided entirely by AiwidgetFileUtilV2 and none of
        // the legacy folders below are touched.
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            return AiwidgetFileUtilV2.Companion.getAIWidgetFilePath(aiWidget);
        }
        String aiWidgetDir = getWidgetDir(aiWidget.id);
        try {
            // The file name is the MD5 of the URL bytes in the platform charset, so the same URL
            // always maps to the same name and a changed URL gives a new file beside the old one.
            String url = Md5Utils2.getMD5(aiWidget.fileUrl.getBytes());

            return aiWidgetDir + File.separator + url;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable; callers then get a null path.
        return null;
    }

    /**
     * Always uses the V2 folders and ignores the V2 flag.
     */
    public static String getAIWidgetV2FilePath(AiWidget aiWidget) {
        String aiWidgetDir = getWidgetDirV2(aiWidget.id);
        try {
            String url = Md5Utils2.getMD5(aiWidget.fileUrl.getBytes());

            return aiWidgetDir + File.separator + url;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as getAIWidgetV2FilePath but keyed on iconUrl, so icon and widget file sit side by side
     * in the V2 widget folder.
     */
    public static String getAIWidgetV2IconPath(AiWidget aiWidget) {
        String aiWidgetDir = getWidgetDirV2(aiWidget.id);
        try {
            String url = Md5Utils2.getMD5(aiWidget.iconUrl.getBytes());

            return aiWidgetDir + File.separator + url;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * user/$uid/$widgetId/$md5(iconFileName)
     *
     * @return
     */
    public static String getAIWidgetIconPath(AiWidget aiWidget) {
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            return AiwidgetFileUtilV2.Companion.getAIWidgetIconPath(aiWidget);
        }
        String aiWidgetDir = getWidgetDir(aiWidget.id);
        try {
            String url = Md5Utils2.getMD5(aiWidget.iconUrl.getBytes());

            return aiWidgetDir + File.separator + url;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void deleteAIWidgetFiles(AiWidget aiWidget) {
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            AiwidgetFileUtilV2.Companion.deleteMyAiWidget(aiWidget);
            return;
        }
        try {
            // removeDir is given the widget file path, which getAIWidgetText also treats as a
            // folder holding textConfig.json.
            FileUtils.removeDir(getAIWidgetFilePath(aiWidget));
            FileUtils.removeDir(getAIWidgetIconPath(aiWidget));
            if (aiWidget.aiWidgetExtensionBeans != null) {
                // Extensions live in the same widget folder, each named by the MD5 of its own URL,
                // so each is removed separately.
                for (int i = 0; i < aiWidget.aiWidgetExtensionBeans.size(); i++) {
                    final String aiWidgetExtensionFilePath = getAIWidgetExtensionFilePath(aiWidget, aiWidget.aiWidgetExtensionBeans.get(i));
                    if (aiWidgetExtensionFilePath != null) {
                        FileUtils.removeDir(aiWidgetExtensionFilePath);
                        // 对应删除下载配置
                        AiWidgetConfigStore.setAiWidgetExtension(String.valueOf(aiWidget.id), null);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during deletion is logged and swallowed, so some files may remain while
            // later ones are skipped.
            L.error("AIWidget/AIWidgetUtil", e);
        }
    }

    /**
     * @description 判断是否下载
     */
    public static boolean hasDownloaded(AiWidget aiWidget) {
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            return AiwidgetFileUtilV2.Companion.hasDowned(aiWidget);
        }
        // getWidgetDir creates the folder, so the existence check below normally passes and the
        // real test is on the two files.
        String aiWidgetDir = getWidgetDir(aiWidget.id);
        if (FileUtils.isFileExisted(aiWidgetDir)) {
            try {
                String widgetPath = aiWidgetDir + File.separator + Md5Utils2.getMD5(aiWidget.fileUrl.getBytes());
                String iconPath = aiWidgetDir + File.separator + Md5Utils2.getMD5(aiWidget.iconUrl.getBytes());
                // A widget counts as downloaded only when both the main file and the icon exist;
                // either one alone gives false.
                return FileUtils.isFileExisted(widgetPath) && FileUtils.isFileExisted(iconPath);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * user/$uid/my/config.json
     *
     * @return
     */
    public static List<AiWidget> getMyAIWidget() {
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            return AiwidgetFileUtilV2.Companion.getMyAIWidget();
        }
        // Ownership list for the current uid lives at "<user>/my/config.json" and is a JSON array
        // of AiWidget.
        File myConfig = new File(getMyConfigPath());
        try {

            if (myConfig.exists()) {
                byte[] data = FileUtils.fileToByteArray(myConfig);
                //FileUtils.fileToByteArray(myConfig), 会返回null
                return data != null ? new Gson().fromJson(new String(data), new TypeToken<List<AiWidget>>() {
                }.getType()) : new ArrayList<>();
            }
        } catch (Exception e) {
            L.error("AIWidget/AIWidgetUtil", e);
        }
        // A missing file, a read failure or bad JSON all end here, so callers always get a list
        // rather than null.
        return new ArrayList<>();
    }

    public static void saveMyAIWidget(List<AiWidget> list) {
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            AiwidgetFileUtilV2.Companion.saveMyAIWidget(list);
            return;
        }
        // The whole list is serialized and written over the old file, so callers must pass the
        // full list, not only the changes.
        String json = new Gson().toJson(list);
        FileOutputStream outputStream = null;
        try {
            // FileOutputStream truncates the existing file; errors are printed and not rethrown,
            // so a failed save is silent to the caller.
            outputStream = new FileOutputStream(new File(getMyConfigPath()));
            outputStream.write(json.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Reads another uid's in-use record straight from the legacy layout, without checking the V2
     * flag and without creating any folder.
     */
    public static AiWidget getUsingAIWidgetByUid(long uid) {
        File usingConfig = new File(getAIWidgetDir() + File.separator + uid + File.separator + "use" + File.separator + "config.json");
        try {
            if (usingConfig.exists()) {
                byte[] data = FileUtils.fileToByteArray(usingConfig);
                if (data != null)
                    return new Gson().fromJson(new String(data), AiWidget.class);
            }
        } catch (Exception e) {
            L.error("AIWidget/AIWidgetUtil", e);
        }
        // Null means no record, unreadable data or a parse error.
        return null;
    }

    /**
     * 返回正在使用的AIWidget
     *
     * @return
     */
    public static AiWidget getUsingAIWidget() {
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            return AiwidgetFileUtilV2.Companion.getUsingAIWidget();
        }
        // Legacy in-use record is a single AiWidget object at "<user>/use/config.json".
        File usingConfig = new File(getUsingConfigPath());
        try {
            if (usingConfig.exists()) {
                byte[] data = FileUtils.fileToByteArray(usingConfig);
                if (data != null)
                    return new Gson().fromJson(new String(data), AiWidget.class);
            }
        } catch (Exception e) {
            L.error("AIWidget/AIWidgetUtil", e);
        }
        return null;
    }

    public static void saveUsingAIWidget(AiWidget aiWidget) {
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            // The V2 path is passed the current uid explicitly and also receives a null widget
            // unchanged.
            AiwidgetFileUtilV2.Companion.saveUsingAIWidget(LoginApi.getUid(),aiWidget);
            return;
        }
        // Null clears the selection by deleting the record, so getUsingAIWidget then returns null.
        if (aiWidget == null) {
            File usingConfigPath = new File(getUsingConfigPath());
            usingConfigPath.delete();
            return;
        }
        String json = new Gson().toJson(aiWidget);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(getUsingConfigPath()));
            outputStream.write(json.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static String getAIWidgetExtensionFilePath(AiWidget aiWidget, AiWidgetExtensionBean aiWidgetExtensionBeans) {
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            return AiwidgetFileUtilV2.Companion.getAIWidgetExtensionFilePath(aiWidget,aiWidgetExtensionBeans);
        }
        // Extension files are placed in the legacy widget folder next to the main file, named by
        // the MD5 of the extension URL.
        String aiWidgetDir = getWidgetDir(aiWidget.id);
        String extFileUrl = aiWidgetExtensionBeans.getExtFileUrl();
        try {
            String url = Md5Utils2.getMD5(extFileUrl.getBytes());
            return aiWidgetDir + File.separator + url;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Checks only the file for this one extension; the main widget file and icon are not
     * considered.
     */
    public static boolean hasExtensionDownloaded(AiWidget aiWidget, AiWidgetExtensionBean aiWidgetExtensionBeans) {
        if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
            return AiwidgetFileUtilV2.Companion.hasExtensionDowned(aiWidget,aiWidgetExtensionBeans);
        }
        String aiWidgetDir = getWidgetDir(aiWidget.id);
        String extFileUrl = aiWidgetExtensionBeans.getExtFileUrl();
        if (FileUtils.isFileExisted(aiWidgetDir)) {
            try {
                String url = aiWidgetDir + File.separator + Md5Utils2.getMD5(extFileUrl.getBytes());
                return FileUtils.isFileExisted(url);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 使用中的特效需要启用美颜滤镜
     */
    public static boolean isUsingEffectBeautyFilter() {
        AiWidget widget = getUsingAIWidget();
        // The decision depends on the in-use widget's filePath; with no widget in use the filter
        // is not required.
        return null == widget ? false : AiWidgetHolder.getInstance().getWidgetType().isUseEffectBeautyFilter(widget.filePath);
    }

    /**
     * 使用中的特效需要启用美颜妆
     */
    public static boolean isUsingEffectBeautyMakeup() {
        AiWidget widget = getUsingAIWidget();
        return null == widget ? false : AiWidgetHolder.getInstance().getWidgetType().isUseEffectBeautyMakeup(widget.filePath);
    }

    public static String getAIWidgetText(AiWidget aiWidget) {
        if (aiWidget == null) {
            // The default prompt string is the fallback for every path that finds no text.
            return ArkValue.gContext.getString(R.string.ys_qg_input_content);
        }

        // 判断动态配置
        int styleId = AiWidgetConfigStore.getTextEffectExtension();

        String path = getAIWidgetFilePath(aiWidget);

        //如果是自定义，优先返回自定义
        if (styleId == 100 && !TextUtils.isEmpty(AiWidgetConfigStore.getCustomText())) {
            return AiWidgetConfigStore.getCustomText();
        }

        if (styleId == 101) {
            // Style 101 posts an UpdateGiftListFirstInfo event and then still continues with the
            // file lookup, so the event is a side effect, not the result.
            ArkUtils.send(new UpdateGiftListFirstInfo());
        }

        try {
            // The widget file path is used as a folder here, holding textConfig.json.
            File textFileConfig = new File(path + File.separator + "textConfig.json");
            if (!textFileConfig.exists()) {
                return ArkValue.gContext.getString(R.string.ys_qg_input_content);
            }

            FileInputStream in = new FileInputStream(textFileConfig);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined without separators before parsing, which JSON whitespace rules
            // allow.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();

            // 解析json数据
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            if (jsonObject.has("textList")) {
                JSONArray jsonArray = jsonObject.getJSONArray("textList");
                // The first entry whose id equals styleId wins; for styleId 3 and textList
                // [{"id":1,"text":"A"},{"id":3,"text":"B"}] the loop returns "B".
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject textConfig = jsonArray.getJSONObject(i);
                    int id = textConfig.getInt("id");
                    if (id == styleId) {
                        return textConfig.getString("text");
                    }
                }
            }

        } catch (Exception e) {
            // Unreadable files, bad JSON or an entry missing "id" or "text" are logged and lead to
            // the default prompt below.
            L.error("AIWidget/AIWidgetUtil", Log.getStackTraceString(e));
        }

        return ArkValue.gContext.getString(R.string.ys_qg_input_content);
    }

    /**
     * react配置路径
     *
     * @return
     */
    public static final String getReactAiWidgetDir() {
        // Same base folder choice as getAIWidgetDir, but under "reactaiwidget" so React widgets
        // have a tree of their own.
        String path = ArkValue.debuggable() ? FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File dir = new File(path, "reactaiwidget");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * react配置路径
     *
     * @return
     */
    public static final String getReactUserDir() {
        File dir = new File(getReactAiWidgetDir(), "" + LoginApi.getUid());
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * react user/$uid/$widgetId/
     */
    public static final String getReactWidgetDir(String aiWidgetId) {
        // React widget ids are strings, so the folder name is the id exactly as given.
        String widgetPath = getReactUserDir() + File.separator + aiWidgetId;
        File file = new File(widgetPath);
        if (!file.exists()) {
            file.mkdir();
        }
        return widgetPath;
    }

    public static String getReactWidgetFilePath(ReactAiWidget reactAiWidget) {
        String aiWidgetDir = getReactWidgetDir(reactAiWidget.id);
        // The content path repeats the id, for example "<react user>/abc/abc", a folder one level
        // below the widget folder.
        return aiWidgetDir + File.separator + reactAiWidget.id;
    }

    public static final String getMyConfigPath() {
        // Creates "<user>/my" as needed but not the config file, which appears only after
        // saveMyAIWidget writes it.
        File dir = new File(getUserDir(), "my");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new File(dir, "config.json").getAbsolutePath();
    }

    public static final String getUsingConfigPath() {
        // Same pattern as getMyConfigPath but for the single in-use record.
        File dir = new File(getUserDir(), "use");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new File(dir, "config.json").getAbsolutePath();
    }

    public static final String getReactUsingConfigPath() {
        // React in-use record is kept apart from the legacy one, under the React user folder.
        File dir = new File(getReactUserDir(), "use");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new File(dir, "config.json").getAbsolutePath();
    }

    public static ReactAiWidget getUsingReactAiWidget() {
        // Mirrors getUsingAIWidget for React widgets, with no V2 branch; null means no readable
        // record.
        File usingConfig = new File(getReactUsingConfigPath());
        try {
            if (usingConfig.exists()) {
                byte[] data = FileUtils.fileToByteArray(usingConfig);
                if (data != null)
                    return new Gson().fromJson(new String(data), ReactAiWidget.class);
            }
        } catch (Exception e) {
            L.error("AIWidget/AIWidgetUtil", e);
        }
        return null;
    }

    public static boolean hasReactWidgetDownloaded(String reactAiWidgetId) {
        String aiWidgetDir = getReactWidgetDir(reactAiWidgetId);
        if (FileUtils.isFileExisted(aiWidgetDir)) {
            // Downloaded means the inner "<id>/<id>" folder exists and lists at least one entry;
            // its contents are not checked further.
            String widgetPath = aiWidgetDir + File.separator + reactAiWidgetId;
            return isDirNonEmpty(widgetPath);
        }
        return false;
    }

    public static boolean isDirNonEmpty(String path) {
        // Null or empty paths count as empty without touching the file system.
        if (StringUtils.isNullOrEmpty(path)) {
            return false;
        }
        try {
            File dir = new File(path);
            // A folder counts as non-empty when it lists at least one entry. dir.list() is called
            // twice, so it can change between the two calls.
            if (dir.exists() && dir.list() != null && dir.list().length > 0) {
                return true;
            }
        } catch (Exception e) {
            //nothing todo
        }
        return false;
    }

    public static boolean isAIGame2(AiWidget aiWidget) {
        if (aiWidget == null) {
            return false;
        }
        // Null widgets are never games; otherwise the widget type decides from filePath, and a
        // null filePath is passed through as is.
        return AiWidgetHolder.getInstance().getWidgetType().isAIGame(aiWidget.filePath);
    }

    public static boolean isAIGameSupportHorizontal2(AiWidget aiWidget) {
        if (aiWidget == null) {
            return false;
        }
        return AiWidgetHolder.getInstance().getWidgetType().isAIGameSupportHorizontal(aiWidget.filePath);
    }

    public static boolean isSupportTextEdit2(AiWidget aiWidget) {
        // Unlike the two game checks, a null filePath is also treated as not editable before the
        // widget type is consulted.
        if (aiWidget == null || aiWidget.filePath == null) {
            return false;
        }
        return AiWidgetHolder.getInstance().getWidgetType().isSupportTextEdit(aiWidget.filePath);
    }

    /**
     * 空实现
     */
    public static void updateFlag(boolean flag) {
    }

}
