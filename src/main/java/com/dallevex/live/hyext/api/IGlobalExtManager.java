package com.dallevex.live.hyext.api;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtQuery.ExtMain;

import java.util.List;
import java.util.Map;

/**
 * 全局插件管理器
 */
public interface  IGlobalExtManager {

    /**
     * 获取全局插件列表
     */
    void request();

    /**
     * 获取全局插件列表 ，添加监听器
     * @param listener 回调
     */
    void request(OnLoadExtListListener listener);

    /**
     * 获取全局插件列表ExtMain
     * @return 全局插件列表ExtMain
     */
    @Nullable
    List<ExtMain> getExtMainList();

    /**
     * 根据AppName获取ExtMain
     * @param appName 插件的AppName
     * @return ExtMain
     */
    @Nullable
    ExtMain getExtMain(String appName);

    /**
     * Replaces or adds the cached entry for this ExtMain in the global list.
     */
    void updateExtList(ExtMain extMain);

    /**
     * Closes the global extension whose app name matches; the name is the unique key.
     */
    void closeGobalExt(String appName);

    /**
     * 全局插件打开相关方法
     * @param manager mAct.getSupportFragmentManager()
     * @param appName 插件名称 unique key
     * @param isChangeLocation 是否改变了位置
     */
    void openGlobalExt(FragmentManager manager, String appName, boolean isChangeLocation, boolean isObs, boolean reOpenTransparent);

    /**
     *  全局插件关闭相关方法
     * @param appName 插件名称 unique key
     */
    void closeGlobalExtDialog(String appName);


    /**
     * 自动启动插件
     */
    void autoStartGlobalExt(FragmentManager fragmentManager);
    /**
     * 全局插件透明弹窗相关方法
     * @param manager mAct.getSupportFragmentManager()
     * @param appName 插件名称 unique key
     *
     */
    void openGlobalExtTransparent(FragmentManager manager, String appName, boolean isWebEvent, boolean isChangeLocation, boolean isObs, boolean showToast);
    /**
     * 全局插件透明弹窗相关方法
     * @param manager mAct.getSupportFragmentManager()
     * @param appName 插件名称 unique key
     * @param reserveInfoMap, 预约时保留信息的内容
     */
    void openGlobalExtTransparent(FragmentManager manager, String appName, Map<String, String> reserveInfoMap, boolean isWebEvent, boolean isChangeLocation, boolean isObs, boolean showToast);
    /**
     * 关闭全局插件弹窗
     */
    void closeAllGlobalDialog();

    /**
     * 关闭自动登陆的全局插件弹窗
     */
    void closeAllAutoGlobalDialog(List<String> list);


    /**
     * 设置全局活动版本号
     * @param autoActVersion String
     */
    void setGlobalActivityVer(String autoActVersion);

    /**
     * 插件是否存活
     */
    boolean isExtAlive(String extName);
}
