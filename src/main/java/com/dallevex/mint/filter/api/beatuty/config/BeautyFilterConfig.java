/*
 * Setup bundle passed to IBKRenderWrapper.initBKBeauty, carrying output size, log and mode
 * switches, mirroring, the thin-face key, BeautyNewConfig tuning and two config file paths.
 */
package com.dallevex.mint.filter.api.beatuty.config;

import com.dallevex.mint.filter.api.beatuty.bean.BeautyNewConfig;

public class BeautyFilterConfig {
    public int outWidth;
    public int outHeight;
    public boolean openBeautyLog;
    public boolean isNewBeautyMode;
    public boolean isMirror; //前置摄像头情况下，需要传入true
    public BeautyKey thinFaceTypeKey;
    public BeautyNewConfig beautyNewConfig;
    public String beautyHdConfigPath;
    public String beautyConfigPath;
    public int skinSeg = -1; //0:关闭 1:skin segmentation
    public boolean enableBeautyResearch;// 美颜研究工装，默认为false
    public boolean showFacePoint = false; // 显示指定的关键点
    public int faceUSize; // 检测的人脸数
    public boolean isOpenDefaultEffect = true;

    public BeautyFilterConfig() {
    }

    /**
     * Leaves showFacePoint false, faceUSize 0 and isOpenDefaultEffect true. The no-argument form
     * also keeps skinSeg at -1, which is neither of the 0 and 1 values its comment lists.
     */
    public BeautyFilterConfig(int outWidth, int outHeight, boolean openBeautyLog, boolean isNewBeautyMode, boolean isMirror, BeautyKey thinFaceTypeKey, BeautyNewConfig beautyNewConfig, boolean enableBeautyResearch,String beautyHdConfigPath, String beautyConfigPath, int skinSeg) {
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.openBeautyLog = openBeautyLog;
        this.isNewBeautyMode = isNewBeautyMode;
        this.isMirror = isMirror;
        this.thinFaceTypeKey = thinFaceTypeKey;
        this.beautyNewConfig = beautyNewConfig;
        this.enableBeautyResearch = enableBeautyResearch;
        this.beautyHdConfigPath = beautyHdConfigPath;
        this.beautyConfigPath = beautyConfigPath;
        this.skinSeg = skinSeg;
    }

}
