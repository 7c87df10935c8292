package com.dallevex.hybrid.react.core;

/**
 * Host-tunable switches; DefaultGeneralHandler gives the baseline values.
 */
public interface IReactGeneralHandler {

    /**
     * 获取一级缓存销毁延迟时间
     *
     * @return 时间（毫秒）
     */
    int destroyDelayTime();

    /**
     * 是否开启统计RN bundle文件下载完成后的处理工作，比如校验，压缩等等
     *
     * @return true开启，false关闭
     */
    boolean enableCheckEntry();

    /**
     * 本地bundle解压后是否使用assets进行操作。
     *
     * @return true使用assets，false不使用，走原有解压流程
     */
    boolean extUseAssetsWithGray();

    /**
     * 是否在销毁intance时，一直finish这个Activity，直到RN_Activity销毁为止
     *
     * @return true 一直finish，false 只finish一次。
     */
    boolean isAlwaysFinishActivity();
}
