/*
 * Carries initialisation settings that name model, config and tracker paths alongside an
 * AssetManager. Callers fill the public fields after construction; the strings and the asset
 * manager stay null until they are set.
 */
package com.dallevex.ai.huyadriver;

import android.content.res.AssetManager;

public class HYDInitParamAsset {
    //AI模型初始化并行线程数
    public int intNumThread;
    //AI module 控制屏蔽
    public int intModuleConfig;
    //AI 计算后端
    public int intBackendType;
    //AI推理方案选择
    public int intInferenceType;
    //AI模型路径
    public String strAssetModelPath;
    //AI功能配置文件路径
    public String strAssetConfigPath;
    //AI跟踪器路径
    public String strAssetTrackerPath;

    //AIassets信息
    public AssetManager objAssetManager;

    //功能库文件路径
    public String strLibraryPath;
    //模型参数字符串
    public String paramBuffer;
    /**
     * The explicit zeros match Java's defaults, so intNumThread = 1 is the only value that differs
     * from a bare object.
     */
    public HYDInitParamAsset(){
        intNumThread = 1;
        intModuleConfig = 0;
        intBackendType = 0;
        intInferenceType = 0;
    }
};
