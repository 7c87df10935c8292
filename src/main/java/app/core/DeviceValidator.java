/*
 * Static helpers that read and write per-device playback and TV-app flags in the channel config
 * store. It also has checks that classify a cast Device by its manufacturer, model name, friendly
 * name and version code. Getters and setters pair on the same string keys, so renaming a key on
 * one side orphans values saved under the other. Bitrate and definition getters return
 * Integer.MIN_VALUE when nothing has been stored, letting callers tell an unset value from any
 * real setting.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.cast.control.Device;

public final class DeviceValidator {

    /**
     * Brand-device and normal-device values live under separate keys, so switching device type
     * does not overwrite the other's last choice.
     */
    public static int getLastBitrateForBrandDevice() {
        return ChannelConfigHelper.getChannelConfig()
                .getInt("last_bitrate_for_huya_device", Integer.MIN_VALUE);
    }

    public static int getLastBitrateForNormalDevice() {
        return ChannelConfigHelper.getChannelConfig()
                .getInt("last_bitrate_for_normal_device", Integer.MIN_VALUE);
    }

    public static int getLastDefinitionForBrandDevice() {
        return ChannelConfigHelper.getChannelConfig()
                .getInt("last_definition_for_huya_device", Integer.MIN_VALUE);
    }

    public static int getLastDefinitionForNormalDevice() {
        return ChannelConfigHelper.getChannelConfig()
                .getInt("last_definition_for_normal_device", Integer.MIN_VALUE);
    }

    public static boolean isTvRecordTips() {
        return ChannelConfigHelper.getChannelConfig().getBoolean("tv_record_tips", false);
    }

    public static String getTvApkFileMd5() {
        return ChannelConfigHelper.getChannelConfig().getString("tv_apk_file_md5", "");
    }

    public static boolean isUserClickTvDownload() {
        return ChannelConfigHelper.getChannelConfig().getBoolean("user_click_tv_download", false);
    }

    public static boolean isBrandTv(Device device) {
        if (device == null) {
            return false;
        }
        // Both exact string matches are required; calling equals on the literal makes a null
        // manufacturer or model yield false rather than throw.
        return "HY".equals(device.getManufacturer()) && "HYTV".equals(device.getModelName());
    }

    public static boolean isBrandTvNotGameDevice(Device device) {
        if (device == null) {
            return false;
        }

        // Same match as isBrandTv, then excludes devices whose friendly name starts with the fixed
        // prefix; that prefix marks the variant isIgnoredDevice hides.
        return "HY".equals(device.getManufacturer()) &&
                "HYTV".equals(device.getModelName()) &&
                !device.getFriendlyName().startsWith("云视听虎电竞");
    }

    public static boolean isNftvAndCanSubscribeAction(@NonNull Device device) {
        // Strictly greater: a version code of 1361 passes, 1360 fails; the version test runs
        // first, so device must not be null here even though isBrandTv tolerates null.
        return device.getVersionCode() > 1360 && isBrandTv(device);
    }

    public static void setTvRecordTips(boolean isTvRecordTips) {
        ChannelConfigHelper.getChannelConfig().setBoolean("tv_record_tips", isTvRecordTips);
    }

    public static void setTvInstalled(boolean isInstalled) {
        ChannelConfigHelper.getChannelConfig().setBoolean("tv_installed", isInstalled);
    }

    public static void setLastBitrateForBrandDevice(int lastBitrateForBrandDevice) {
        ChannelConfigHelper.getChannelConfig().setInt("last_bitrate_for_huya_device",
                lastBitrateForBrandDevice);
    }

    public static void setLastBitrateForNormalDevice(int lastBitrateForNormalDevice) {
        ChannelConfigHelper.getChannelConfig().setInt("last_bitrate_for_normal_device",
                lastBitrateForNormalDevice);
    }

    public static void setLastDefinitionForBrandDevice(int lastDefinitionForBrandDevice) {
        ChannelConfigHelper.getChannelConfig().setInt("last_definition_for_huya_device",
                lastDefinitionForBrandDevice);
    }

    public static void setLastDefinitionForNormalDevice(int lastDefinitionForNormalDevice) {
        ChannelConfigHelper.getChannelConfig().setInt("last_definition_for_normal_device",
                lastDefinitionForNormalDevice);
    }

    public static void setUserClickTvDownload(boolean isUserClickTvDownload) {
        ChannelConfigHelper.getChannelConfig()
                .setBoolean("user_click_tv_download", isUserClickTvDownload);
    }

    /**
     * 品牌电视中的电竞版（云视听虎电竞）不在投屏列表中展示
     */
    public static boolean isIgnoredDevice(Device device) {
        // Trace: a brand TV whose friendly name begins with the prefix makes
        // isBrandTvNotGameDevice false, so this returns true; a non-brand device fails the first
        // test and returns false.
        return isBrandTv(device) && !isBrandTvNotGameDevice(device);
    }

    public static void setMultiDeviceDialogShown(boolean shown) {
        ChannelConfigHelper.getChannelConfig().setBoolean("multi_device_dialog_shown", shown);
    }

    public static void setMyTabClicked(boolean clicked) {
        ChannelConfigHelper.getChannelConfig().setBoolean("my_tab_clicked", clicked);
    }

    public static void setVerified(boolean verified) {
        ChannelConfigHelper.getChannelConfig().setBoolean("tv_verified", verified);
    }

    /**
     * 电视端安装包下载文件的后缀
     */
    public static String getDownloadFileSuffix() {
        return ".apk";
    }

}
