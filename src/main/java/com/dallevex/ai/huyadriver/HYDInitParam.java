package com.dallevex.ai.huyadriver;

public class HYDInitParam {
    //AI模型初始化并行线程数
    public int intNumThread;
    //AI module 控制屏蔽
    public int intModuleConfig;
    //AI 计算后端
    public int intBackendType;
    //AI推理方案选择
    public int intInferenceType;
    //AI模型路径
    public String strModelPath;
    //AI功能配置文件路径
    public String strConfigPath;
    //AI跟踪器路径
    public String strTrackerPath;
    //功能库文件路径
    public String strLibraryPath;
    //模型参数字符串
    public String paramBuffer;

    /**
     * Defaults to one thread and zero for the module, backend and inference settings; the path and
     * parameter strings stay null until set.
     */
    public HYDInitParam(){
        intNumThread = 1;
        intModuleConfig = 0;
        intBackendType = 0;
        intInferenceType = 0;
    }

};
