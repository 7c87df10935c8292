/*
 * Decides whether a 2D virtual model or background is fully present in the local cache and up to
 * date. isDownloaded is the entry point, reached through isModelDownloaded (type 0) and
 * isBkgDownloaded (type 1). It reuses a positive result cached on the bean; otherwise it compares
 * the cached version file with the bean's version and then validates files on disk. For models it
 * fills the emotion list, checks every file referenced by the model3.json, and loads hair colours
 * once; for backgrounds it checks the JSON and two PNGs. The result is written back into the
 * bean's check flags.
 */
package app.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualBean2DBase;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.bean.emotion.VirtualMotionPathModel;
import com.dallevex.live.virtualbase.bean.emotion.VirtualMotionsModel;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.virtual2dsession.business.modelutil.VirtualModelHairColorUtil;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VirtualModelFileChecker {

    /**
     * modelDir is the path of an Emotion.json file, not a directory. A missing or empty file, or
     * one without a non-empty "Emotion" array, falls back to the common emotion list; otherwise
     * the array's strings pass through filterData. On a JSONException the list is left unchanged,
     * so a still-null list is loaded again on a later isDownloaded check.
     */
    public static void loadEmotionList(String modelDir, VirtualModel2DBean item) {
        if (TextUtils.isEmpty(modelDir) || item == null) {
            return;
        }
        String content = FileUtil.readText(modelDir);
        if (TextUtils.isEmpty(content)) {
            item.setmEmotionList(VirtualActorEmotionManager.getCommonEmotionList());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONArray array = jsonObject.optJSONArray("Emotion");
            if (array != null && array.length() != 0) {
                String[] expressions = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    expressions[i] = array.getString(i);
                }
                List<String> utilList = VirtualActorEmotionManager.filterData(expressions);
                item.setmEmotionList(utilList);
            } else {
                item.setmEmotionList(VirtualActorEmotionManager.getCommonEmotionList());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查虚拟人文件是否完整
     *
     * @return true完整
     */
    public static boolean checkModelFiles(String modelDir, VirtualModel2DBean item) {
        // modelDir is the path of the model3.json file. Checks run in the order Moc, Textures,
        // Physics, Motions and stop at the first failure; each referenced path is appended as-is
        // to the model directory of item.getName().
        if (TextUtils.isEmpty(modelDir)) {
            return false;
        }
        String content = FileUtil.readText(modelDir);
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            // If FileReferences is absent, refrences is null and the next call throws; the
            // Throwable catch turns that, and any parse error, into false.
            JSONObject refrences = jsonObject.optJSONObject("FileReferences");
            String moc = refrences.optString("Moc");
            if (TextUtils.isEmpty(moc) || !fileExists(ModelPathResolver.getModelDir(item.getName()) + moc)) {
                // 没有或者不存在Moc配置文件
                return false;
            }
            // 检测贴图文件
            JSONArray textures = refrences.optJSONArray("Textures");
            if (!checkTextureFiles(textures, item)) {
                return false;
            }
            String physics = refrences.optString("Physics");
            if (TextUtils.isEmpty(physics) || !fileExists(ModelPathResolver.getModelDir(item.getName()) + physics)) {
                // 没有或者不存在物理配置文件
                return false;
            }
            // 检测动作文件
            JSONObject motions = refrences.optJSONObject("Motions");
            if (!checkMotionFiles(motions, item)) {
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * bkgDir is the path of the background's JSON file, which only has to parse as a JSON object.
     * Completeness then means both <name>.png and <name>_land.png exist in the background
     * directory; for example, name "sky" needs sky.png and sky_land.png. Unlike fileExists,
     * zero-length PNGs pass here.
     */
    public static boolean checkBkgFiles(String bkgDir, VirtualBean2DBase item) {
        if (TextUtils.isEmpty(bkgDir)) {
            return false;
        }
        String content = FileUtil.readText(bkgDir);
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            jsonObject.optInt("dynamicBkg", 0);

            String mDir = ModelPathResolver.getBkgDir(item.getName());
            File file = new File(mDir, item.name + ".png");
            File landFile = new File(mDir, item.name + "_land" + ".png");

            if (!file.exists() || !landFile.exists()) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * A file counts as present only if it exists and is non-empty, so a zero-byte file fails the
     * check; each failing path is logged.
     */
    public static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File emotion = new File(filePath);
        boolean isExist = emotion.exists() && emotion.length() > 0;
        if (!isExist) {
            VirtualLog.info("VirtualModel2DDownSdk", "VirtualModel2DDownSdk file path =  " + filePath);
        }
        return isExist;
    }

    /**
     * 检查贴图是否存在
     *
     * @param textures 所有贴图
     */
    public static boolean checkTextureFiles(JSONArray textures, VirtualModel2DBean item) {
        // A missing Textures array fails, but an empty one passes because the loop never runs.
        if (textures == null) {
            return false;
        }
        final int textureCount = textures.length();
        for (int i = 0; i < textureCount; i++) {
            String texture = textures.optString(i);
            if (!fileExists(ModelPathResolver.getModelDir(item.getName()) + texture)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查动作是否存在
     *
     * @param motions 所有动作配置
     */
    public static boolean checkMotionFiles(JSONObject motions, VirtualModel2DBean item) {
        // Unlike textures, an empty Motions object fails. The object is turned back into JSON text
        // and mapped with Gson onto VirtualMotionsModel. Its getAllModel list must be non-empty,
        // and every entry's File must exist under the model directory.
        if (motions == null || motions.length() <= 0) {
            return false;
        }
        String motionListJson = motions.toString();
        if (TextUtils.isEmpty(motionListJson)) {
            return false;
        }
        VirtualMotionsModel motionsConfig = new Gson().fromJson(motionListJson, VirtualMotionsModel.class);
        if (motionsConfig == null) {
            return false;
        }
        List<VirtualMotionPathModel> motionPathModels = motionsConfig.getAllModel();
        if (motionPathModels == null || motionPathModels.size() <= 0) {
            return false;
        }
        for (int i = 0; i < motionPathModels.size(); i++) {
            VirtualMotionPathModel motionPathModel = motionPathModels.get(i);
            if (!fileExists(ModelPathResolver.getModelDir(item.getName()) + motionPathModel.File)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the version file under <cache>/<name>/, using the background cache for type 1 and the
     * 2D cache for any other type. No local version means a download is needed, so it returns
     * true. Otherwise both versions are parsed as ints: local "3" against item "5" gives true, and
     * "5" against "5" gives false. Any parse failure, including a null item.version, returns
     * false.
     */
    public static boolean hasNewVersion(VirtualBean2DBase item, int type) {
        if (item == null) {
            return false;
        }
        String localVersion = null;

        String basePath = VirtualResourceConstant.getVirtual2DCachePath();
        // type = 1 为背景
        if (type == 1) {
            basePath = VirtualResourceConstant.getVirtualBkgCachePath();
        }
        String path = basePath + File.separator + item.name + File.separator + VirtualResourceConstant.getVersion2DFileName();
        localVersion = FileUtil.readText(path);
        VirtualLog.info("VirtualModel2DDownSdk", "hasNewVersion name=" + item.name + "--versionLocal=" + localVersion + "--version=" + item.version);
        if (TextUtils.isEmpty(localVersion)) {
            return true;
        }
        try {
            int version = Integer.parseInt(item.version);
            int versionLocal = Integer.parseInt(localVersion);
            if (versionLocal < version) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Background check with the version test enabled.
     */
    public static boolean isBkgDownloaded(VirtualBKG2DBean bkg2DBean) {
        return isDownloaded(bkg2DBean, true, 1);
    }

    /**
     * Only a cached positive result is trusted; a cached false is recomputed on every call. Type 0
     * requires a VirtualModel2DBean because of the cast below, and any type other than 0 or 1
     * leaves exist false and caches that.
     */
    public static boolean isDownloaded(VirtualBean2DBase item, boolean checkNewVirsion, int type) {
        if (item == null) {
            return false;
        }

        boolean hasCheckAllFileExits = item.isHasCheckAllFileExits();
        boolean allFileExits = item.isAllFileExits();
        VirtualLog.info("VirtualModel2DDownSdk", "isDownloaded name=" + item.name + "-hasCheckAllFileExits=" + hasCheckAllFileExits + "--allFileExits=" + allFileExits);
        //模型资源已经判断过了，此处不再判断，有需要再删除判断flag即可
        if (hasCheckAllFileExits && allFileExits) {
            return true;
        } else {
            //资源地址为空的，则判定为未下载
            if (TextUtils.isEmpty(item.getResourceFileUrl())) {
                return false;
            }
            //判断版本号
            boolean hasNewVersion = hasNewVersion(item, type);
            VirtualLog.info("VirtualModel2DDownSdk", "isDownloaded item.name=" + item.name + "-hasNewVersion=" + hasNewVersion + "-checkNewVirsion=" + checkNewVirsion + "-checkType=" + type);
            // With checkNewVirsion false, an outdated copy is still judged by its files. When it
            // is true, the flags record a finished check with missing files, so the next call
            // falls through to a full recheck.
            if (hasNewVersion && checkNewVirsion) {
                item.setHasCheckAllFileExits(true);
                item.setAllFileExits(false);
                return false;
            }
            // This block only logs the directory listing and does not affect the result; it always
            // lists the 2D cache, even for backgrounds.
            String basePath = VirtualResourceConstant.getVirtual2DCachePath();
            String modelDir = basePath + File.separator + item.name;
            {
                File filesDir = new File(modelDir);
                if (filesDir.exists() && filesDir.isDirectory()) {
                    File[] files = filesDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file == null || !file.exists()) {
                                continue;
                            }
                            VirtualLog.info("VirtualModel2DDownSdk", "VirtualModel2DDownSdk  item name = " + item.name + "  file path = " + file.getAbsolutePath());
                        }
                    }
                }
            }
            boolean exist = false;
            //type = 0 模型
            if (type == 0) {
                VirtualModel2DBean model2DBean = (VirtualModel2DBean) item;
                if (model2DBean.getmEmotionList() == null) {
                    //更新表情动作到model上
                    String emotionPath = ModelPathResolver.getModelDir(item.getName()) + "Emotion.json";
                    loadEmotionList(emotionPath, model2DBean);
                }
                {
                    //判断模型文件是否正确
                    String modelPath = ModelPathResolver.getModelDir(item.getName()) + item.name + ".model3.json";
                    boolean modelExist = checkModelFiles(modelPath, model2DBean);
                    exist = modelExist;
                }

                // Hair colours load once per bean, whether or not the model files passed.
                if (!model2DBean.isHasCheckHairColor()) {
                    model2DBean.setmHairColorItemList(VirtualModelHairColorUtil.getVirtualImageHairColorItems(item.getName()));
                    model2DBean.setHasCheckHairColor(true);
                }
            } else if (type == 1){
                String bkgPath = ModelPathResolver.getBkgDir(item.getName()) + item.name + ".json";
                boolean modelExist = checkBkgFiles(bkgPath, item);
                exist = modelExist;
            }

            // Caching the outcome lets a later call, with both flags true, return at once without
            // touching the disk.
            item.setHasCheckAllFileExits(true);
            item.setAllFileExits(exist);
            return exist;
        }
    }


    /**
     * Model check with the version test enabled; the cast in isDownloaded relies on the
     * VirtualModel2DBean argument.
     */
    public static boolean isModelDownloaded(VirtualModel2DBean virtualModelDetailBean) {
        return isDownloaded(virtualModelDetailBean, true, 0);
    }
}
