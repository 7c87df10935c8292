/*
 * Gson-mapped splash ad display settings. They cover wide and narrow screen sizes kept as strings,
 * the splash image and url, a display strategy type and a native flag. The STRATEGY_* constants
 * name the values of type and are grouped in the source-only DisplayStrategy annotation.
 * isFullScreenType and the static isNativeDisplay provide the derived checks, while the getters
 * and setters expose the raw fields.
 */
package com.duowan.kiwi.adsplash.entity;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import com.dallevex.mtp.utils.FP;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdDisplayConfig {

    /**
     * 默认的展示广告的逻辑，有广告展示就展示，自动消失
     */
    public static final int STRATEGY_DEFAULT = 1;
    /**
     * 展示广告，没有广告展示关于图
     */
    public static final int STRATEGY_SHOW = 1;
    /**
     * 自动跳过
     */
    public static final int STRATEGY_SKIP = 2;
    /**
     * 等待视频播放完成再消失
     */
    public static final int STRATEGY_WAIT = 3;
    /**
     * 需要点击才会消失
     */
    public static final int STRATEGY_CLICK = 4;
    /**
     * 启动页广告
     */
    public static final int STRATEGY_FULL_SCREEN_AD = 6;
    /**
     * 全屏视频
     */
    public static final int STRATEGY_VIDEO = 7;
    /**
     * 不展示广告
     */
    public static final int STRATEGY_NONE = 0;

    /**
     * The four size fields stay as the received strings; nothing in this class parses them into
     * numbers.
     */
    @SerializedName("widescreenW")
    private String wideScreenW;

    @SerializedName("widescreenH")
    private String wideScreenH;

    @SerializedName("narrowscreenW")
    private String narrowScreenW;

    @SerializedName("narrowscreenH")
    private String narrowScreenH;

    /**
     * isSplashImageEmpty checks this field.
     */
    @SerializedName("splashimg")
    private String splashImage;

    @SerializedName("splashurl")
    private String splashUrl;

    /**
     * Holds one of the STRATEGY_* values. STRATEGY_DEFAULT and STRATEGY_SHOW share 1, so a type of
     * 1 matches both.
     */
    @SerializedName("type")
    private int type;

    /**
     * Only the value 1 counts as native in isNativeDisplay. A missing key leaves the int default
     * of 0, which reads as not native.
     */
    @SerializedName("native")
    private int useNative;

    /**
     * A null config is treated as not native rather than throwing.
     */
    public static boolean isNativeDisplay(@Nullable AdDisplayConfig config) {
        if (config == null) {
            return false;
        }
        return config.useNative == 1;
    }

    public String getWideScreenW() {
        return wideScreenW;
    }

    public void setWideScreenW(String wideScreenW) {
        this.wideScreenW = wideScreenW;
    }

    public String getWideScreenH() {
        return wideScreenH;
    }

    public void setWideScreenH(String wideScreenH) {
        this.wideScreenH = wideScreenH;
    }

    public String getNarrowScreenW() {
        return narrowScreenW;
    }

    public void setNarrowScreenW(String narrowScreenW) {
        this.narrowScreenW = narrowScreenW;
    }

    public String getNarrowScreenH() {
        return narrowScreenH;
    }

    public void setNarrowScreenH(String narrowScreenH) {
        this.narrowScreenH = narrowScreenH;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public String getSplashUrl() {
        return splashUrl;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUseNative() {
        return useNative;
    }

    public void setUseNative(int useNative) {
        this.useNative = useNative;
    }

    /**
     * Delegates the emptiness test of splashImage to FP.empty.
     */
    public boolean isSplashImageEmpty() {
        return FP.empty(splashImage);
    }

    /**
     * True only for 6 and 7. For example, a type of 3 (STRATEGY_WAIT) gives false, as does 0.
     */
    public boolean isFullScreenType() {
        return type == STRATEGY_FULL_SCREEN_AD || type == STRATEGY_VIDEO;
    }

    @Override
    public String toString() {
        return "AdDisplayConfig{" +
                "wideScreenW='" + wideScreenW + '\'' +
                ", wideScreenH='" + wideScreenH + '\'' +
                ", narrowScreenW='" + narrowScreenW + '\'' +
                ", narrowScreenH='" + narrowScreenH + '\'' +
                ", splashImage='" + splashImage + '\'' +
                ", splashUrl='" + splashUrl + '\'' +
                ", type=" + type +
                ", useNative=" + useNative +
                '}';
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time and serves only for source
     * checks on int values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {STRATEGY_NONE, STRATEGY_DEFAULT, STRATEGY_SHOW,
            STRATEGY_SKIP, STRATEGY_WAIT, STRATEGY_CLICK, STRATEGY_FULL_SCREEN_AD, STRATEGY_VIDEO})
    public @interface DisplayStrategy {

    }
}
