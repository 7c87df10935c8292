/*
 * Builds a snapshot of the current beauty and camera settings as a BeautyParam, and can write that
 * snapshot out as a JSON file. Most beauty entries read a stored percent from ChannelBeautyConfig
 * and turn it into a float through BeautyConfigManager, pairing it with a fixed id, a display
 * label and a config key. createBeautyParam gathers sixteen beauty entries and four camera entries
 * along with platform, lowercased device model and version, and getBeautyParamFile serializes that
 * result with Gson. Every call reads the settings afresh, so the output reflects whatever the
 * config classes hold at that moment.
 */
package com.duowan.live.beauty.data;

import android.os.Environment;

import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.networkmars.wup.WupHelper;
import com.google.gson.Gson;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BeautyParamConfigFactory {

    /**
     * Reads the stored percent under the name "white" and converts it under that same name; each
     * name-based entry below follows this read-then-convert pattern with one name used for both
     * calls.
     */
    public static BeautyParam.BeautyConfig createWhite() {
        return new BeautyParam.BeautyConfig("0", "美白", "beauty-config-white",
                beautyConfigPercentToValue("white", ChannelBeautyConfig.getBeautyPercent("white")));
    }

    /**
     * Delegates the percent-to-float conversion for a setting name to the BeautyConfigManager
     * singleton.
     */
    public static float beautyConfigPercentToValue(String type, int percent) {
        return BeautyConfigManager.getInstance().getBeautyFloatByName(type, percent);
    }

    /**
     * Same conversion, keyed by a LiveBeautyKey instead of a string name.
     */
    public static float beautyConfigPercentToValue(LiveBeautyKey key, int percent) {
        return BeautyConfigManager.getInstance().getBeautyFloatByKey(key, percent);
    }

    public static BeautyParam.BeautyConfig createMoPi() {
        return new BeautyParam.BeautyConfig("1", "磨皮", "beauty-config-grind",
                beautyConfigPercentToValue("dermabrasion", ChannelBeautyConfig.getBeautyPercent("dermabrasion")));
    }

    /**
     * The fourth argument here is the filter id string rather than a float; with no last filter
     * recorded the entry carries "filter_none".
     */
    public static BeautyParam.BeautyConfig createFilterType() {
        LiveBeautyFilterConfigBean filter = ChannelBeautyConfig.getLastFilter();
        String id = filter == null ? "filter_none" : filter.getId();

        return new BeautyParam.BeautyConfig("2", "滤镜类型", "beauty-config-filterstye", id);
    }

    /**
     * Resolves the filter id the same way as createFilterType, then takes ChannelBeautyConfig's
     * default percent for that id and converts it with toFloatPercent, so with no last filter it
     * reports the default for "filter_none".
     */
    public static BeautyParam.BeautyConfig createFilterValue() {
        LiveBeautyFilterConfigBean filter = ChannelBeautyConfig.getLastFilter();
        String id = filter == null ? "filter_none" : filter.getId();
        return new BeautyParam.BeautyConfig("3", "滤镜强度", "beauty-config-filterintensity",
                BeautyConfigManager.getInstance().toFloatPercent(ChannelBeautyConfig.getDefaultFilterPercent(id)));

    }

    public static BeautyParam.BeautyConfig createShaveFace() {
        return new BeautyParam.BeautyConfig("6", "削脸", "beauty-config-cutface",
                beautyConfigPercentToValue("shaved_face", ChannelBeautyConfig.getBeautyPercent("shaved_face")));
    }

    public static BeautyParam.BeautyConfig createSmallFace() {
        return new BeautyParam.BeautyConfig("7", "小脸", "beauty-config-smallface",
                beautyConfigPercentToValue("small_face", ChannelBeautyConfig.getBeautyPercent("small_face")));

    }

    public static BeautyParam.BeautyConfig createThinFace() {
        return new BeautyParam.BeautyConfig("5", "瘦脸", "beauty-config-face",
                beautyConfigPercentToValue("thin_face", ChannelBeautyConfig.getBeautyPercent("thin_face")));

    }

    public static BeautyParam.BeautyConfig createThinNose() {
        return new BeautyParam.BeautyConfig("9", "瘦鼻", "beauty-config-thinnose",
                beautyConfigPercentToValue("thin_nose", ChannelBeautyConfig.getBeautyPercent("thin_nose")));

    }

    public static BeautyParam.BeautyConfig createBigEyes() {
        return new BeautyParam.BeautyConfig("4", "大眼", "beauty-config-bigeye",
                beautyConfigPercentToValue("big_eye", ChannelBeautyConfig.getBeautyPercent("big_eye")));
    }

    public static BeautyParam.BeautyConfig createBrightEyes() {
        return new BeautyParam.BeautyConfig("10", "亮眼", "beauty-config-brighteye",
                beautyConfigPercentToValue("bright_eye", ChannelBeautyConfig.getBeautyPercent("bright_eye")));
    }

    public static BeautyParam.BeautyConfig createThinChin() {
        return new BeautyParam.BeautyConfig("8", "下巴", "beauty-config-chin",
                beautyConfigPercentToValue("face_chin", ChannelBeautyConfig.getBeautyPercent("face_chin")));
    }

    public static BeautyParam.BeautyConfig createEyeDistance() {
        return new BeautyParam.BeautyConfig("11", "眼距", "beauty-config-eyedistance",
                beautyConfigPercentToValue("eye_distance", ChannelBeautyConfig.getBeautyPercent("eye_distance")));
    }

    public static BeautyParam.BeautyConfig createEyeAngle() {
        return new BeautyParam.BeautyConfig("12", "眼角", "beauty-config-eyeangle",
                beautyConfigPercentToValue("eye_angle", ChannelBeautyConfig.getBeautyPercent("eye_angle")));
    }

    /**
     * The setting name is spelled "month_frame" both when reading and when converting, the same
     * spelling as the month_frame key in BeautyStyleBean.
     */
    public static BeautyParam.BeautyConfig createMouthFrame() {
        return new BeautyParam.BeautyConfig("13", "嘴型", "beauty-config-mouthframe",
                beautyConfigPercentToValue("month_frame", ChannelBeautyConfig.getBeautyPercent("month_frame")));
    }

    /**
     * The value is converted under the "long_nose" name, the same name the percent is read from, so
     * the long-nose percent goes through the long-nose conversion.
     */
    public static BeautyParam.BeautyConfig createNoseScale() {
        return new BeautyParam.BeautyConfig("14", "长鼻", "beauty-config-nosescale",
                beautyConfigPercentToValue("long_nose", ChannelBeautyConfig.getBeautyPercent("long_nose")));
    }

    public static BeautyParam.BeautyConfig createCheekBone() {
        return new BeautyParam.BeautyConfig("15", "颧骨", "beauty-config-cheekbone",
                beautyConfigPercentToValue("cheekbone", ChannelBeautyConfig.getBeautyPercent("cheekbone")));
    }


    /**
     * Entry ids are fixed strings that do not follow list order: thin face ("5") is added after
     * small face ("7"), and big eyes ("4") after thin nose ("9"), so list position does not give
     * the id.
     */
    public static BeautyParam createBeautyParam() {
        BeautyParam beautyParam = new BeautyParam();
        beautyParam.setPlatform("android");
        // The model string is lowercased with the default locale before it is stored as the
        // device.
        beautyParam.setDevice(SystemInfoUtils.getModel().toLowerCase());
        beautyParam.setVersion(WupHelper.getVersion());
        List<BeautyParam.BeautyConfig> beautyConfigs = new ArrayList<>();
        beautyConfigs.add(createWhite());
        beautyConfigs.add(createMoPi());
        // Filter type and filter value each call getLastFilter on their own, so they describe the
        // same filter only if it does not change between these two calls.
        beautyConfigs.add(createFilterType());
        beautyConfigs.add(createFilterValue());
        beautyConfigs.add(createShaveFace());
        beautyConfigs.add(createSmallFace());
        beautyConfigs.add(createThinFace());
        beautyConfigs.add(createThinNose());
        beautyConfigs.add(createBigEyes());
        beautyConfigs.add(createBrightEyes());
        beautyConfigs.add(createThinChin());
        beautyConfigs.add(createEyeDistance());
        beautyConfigs.add(createEyeAngle());
        beautyConfigs.add(createMouthFrame());
        beautyConfigs.add(createNoseScale());
        beautyConfigs.add(createCheekBone());

        beautyParam.setBeautyConfig(beautyConfigs);

        // Every camera entry is built with id "0" and value 0, so this part of the snapshot
        // carries labels and keys but no camera readings.
        List<BeautyParam.CameraConfig> cameraConfigs = new ArrayList<>();
        cameraConfigs.add(createISO());
        cameraConfigs.add(createLenDis());
        cameraConfigs.add(createWhiteBalance());
        cameraConfigs.add(createExposure());
        beautyParam.setCameraConfig(cameraConfigs);

        return beautyParam;
    }

    public static BeautyParam.CameraConfig createISO() {
        return new BeautyParam.CameraConfig("0", "iso", "camera-config-isoe", 0);
    }


    public static BeautyParam.CameraConfig createLenDis() {
        return new BeautyParam.CameraConfig("0", "焦距", "camera-config-len-dis", 0);
    }

    public static BeautyParam.CameraConfig createWhiteBalance() {
        return new BeautyParam.CameraConfig("0", "白平衡", "camera-config-bw", 0);
    }

    public static BeautyParam.CameraConfig createExposure() {
        return new BeautyParam.CameraConfig("0", "曝光速度", "camera-config-exposure-pos", 0);
    }

    /**
     * Returns the written file, or null if serializing, creating or writing throws; on failure the
     * partly written file is deleted.
     */
    public static File getBeautyParamFile() {
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        File file = null;
        try {
            Gson gson = new Gson();
            String beautyParamJson = gson.toJson(BeautyParamConfigFactory.createBeautyParam());

            // The path joins the external storage root with the log path from L; no parent folders
            // are created here, so createNewFile throws when that folder is missing and the method
            // returns null.
            String path = Environment.getExternalStorageDirectory().getPath() + L.getLogPath() + "/beautyParam.json";
            file = new File(path);
            // Any earlier snapshot is removed first, so the file holds only this call's JSON.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            fileWriter = new FileWriter(file);

            bufferedWriter = new BufferedWriter(fileWriter);
            int off = 0;

            // Writes the whole string starting at offset 0; the off local only names that start
            // offset.
            bufferedWriter.write(beautyParamJson, off, beautyParamJson.length());
            // Closing the BufferedWriter flushes it and closes the FileWriter it wraps; without
            // this close the buffered JSON might never reach the file.
            bufferedWriter.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // file stays null until the path is built, so a failure during Gson serialization
            // leaves any earlier snapshot in place.
            if (file != null && file.exists()) {
                file.delete();
            }
        }
        return null;
    }
}
