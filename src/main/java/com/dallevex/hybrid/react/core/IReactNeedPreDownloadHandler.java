package com.dallevex.hybrid.react.core;

import java.util.List;

/**
 * Preload policy; globalMiniAppPreDownloadCheck must return one of -1, 0, 1 or 2 as described.
 */
public interface IReactNeedPreDownloadHandler {

    /**
     * 各种环境下的预下载功能开关
     *
     * @return 是否有必要预下载
     * -1 表示：不保存到本地，直接下载到内存中，并且禁用预下载机制
     * 0 表示：禁用预下载机制，仅在用户点进页面后才下载执行（并且保存下载在本地，如果用户在异常页面点击重试，需要从本地读取）
     * 1 表示：启用预下载机制，根据特征匹配等机制，在用户点进页面前预下载预加载（强烈反对！）
     * 2 表示：启用预下载预加载机制，在对应app生命周期中进行预下载预加载（建议使用，参考销毁app时）
     */
    int globalMiniAppPreDownloadCheck();

    /**
     * 执行小程序 miniApp 预加载的开关
     *
     * @return 是否有必要预下载小程序 miniApp
     */
    boolean miniAppPreDownloadCheck();

    /**
     * 执行 RN 包业务级别预加载的开关
     *
     * @return 是否有必要预下载 RN 包
     */
    boolean reactPreDownloadCheck();

    /***
     * @return 业务级别预加载白名单，miniApp 未来支持，其他业务尽量走外层 app 生命周期进行预下载 RN 包的统一管理
     */
    List<String> getWhiteList();

    /***
     * @return 业务级别预加载黑名单，miniApp 未来支持，其他业务尽量走外层 app 生命周期进行预下载 RN 包的统一管理
     */
    List<String> getBlackList();

    /***
     * @return 预加载阈值，如果 now() 时间与上次ip变化的时间差超过阈值，则调用预加载机制
     */
    long getPreDownloadThreshold();

    /**
     * 是否需要使用 patch 下载
     */
    boolean enableDownloadPatchFile();
}
