package com.dallevex.live.hyext.api;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.DEV.ExtSystemActionMessage;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.live.interact.game.api.IVoiceChatLiveReactApi;
import com.dallevex.live.rngame.api.IGameLiveApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Central service for React Native mini games and web extensions in the live room.
 */
public interface IReactService {
    void init(Application application);
    /**
     * 打开小游戏页面
     * @param activity 上下文
     * @param module 模块名称
     */
    void openReactActivity(Context activity, String module);
    /**
     * 打开小游戏页面
     * @param activity 上下文
     * @param module 模块名称
     * @param bundle 额外参数
     */
    void openReactActivity(Context activity, String module, Bundle bundle);

    /**
     * 检查是否是可调试的url
     * @param uri 需要检查的url
     * @return 是否是debugUri
     */
    boolean isReactDebugUri(String uri);

    /**
     * 用于打开需要调试的React游戏窗口
     * @param activity 上下文环境
     * @param uri 类似 http://192.168.200.233:3000
     */
    void openReactDebugUrl(Context activity, String uri);

    /**
     * PK流添加监听
     */
    void addStreamChangeCallback(PkStreamChange callback);

    /**
     * PK流移除监听
     */
    void removeStreamChangeCallback(PkStreamChange callback);

    /**
     * PK流开始
     */
    void onPkStreamChange(String pkStream);

    /**
     * 连麦流添加监听
     */
    void addLinkStreamChangeCallback(LinkStreamChange callback);

    /**
     * 连麦流移除监听
     */
    void removeLinkStreamChangeCallback(LinkStreamChange callback);

    /**
     * 连麦流开始
     */
    void onLinkStreamChange(String linkStreamName);

    /**
     * 清晰度切换添加监听
     */
    void addStreamResolutionChangeCallback(StreamResolutionChange callback);

    /**
     * 清晰度切换移除监听
     */
    void removeStreamResolutionChangeCallback(StreamResolutionChange callback);

    /**
     * 清晰度切换回调
     */
    void onStreamResolutionChange();

    /**
     * 刷新游戏时间信息
     * @param appName 插件名称 unique key
     * @param startRefreshTime 开始刷新时间
     */
    void updateReactExtTime(String appName, String startRefreshTime);

    /**
     * 刷新游戏时间信息
     * @param appName 插件名称 unique key
     * @param startRefreshTime 开始刷新时间
     * @param endRefreshTime 结束刷新时间
     */
    void updateReactExtTime(String appName, String startRefreshTime, String endRefreshTime);

    /**
     * 获取插件信息
     * @param appName 插件名称 unique key
     * @return ExtMain
     */
    ExtMain getExtInfo(String appName);

    /**
     * 获取插件信息
     * @param appName 插件名称 unique key
     * @param subId 子ID
     * @return ExtMain
     */
    ExtMain getExtInfo(String appName, String subId);

    /**
     * Invite message for an extension; it may be absent.
     */
    ExtSystemActionMessage getExtInviteMsg();

    /**
     * 加载在线插件游戏相关
     * @param fm FragmentManager
     * @param extName 插件名称 unique key
     * @param startMap 插件入参
     */
    void openHYInteractive(String extName, FragmentManager fm, Map startMap);

    /**
     * 打开指定的web插件
     * @param fragmentManager FragmentManager mAct.getSupportFragmentManager()
     * @param url webview使用的Url
     */
    void openPanelHYExtByUrl(FragmentManager fragmentManager, String url);

    /**
     * 关闭web插件
     * @param appName 插件名称 unique key
     */
    void closeExt(String appName);
    /**
     * Closes by instance uuid rather than app name, so one instance of an app can be closed alone.
     */
    void closeExtByUuid(String uuid);

    /**
     * 关闭RN小游戏dialog
     */
    void stopReactRNDialog(FragmentManager fm, ExtMain extMain);

    /**
     * 获取接口的相关配置项
     * @param key 接口需要的key
     * @param isRN 是否在RN中获取的
     * @return 字段
     */
    String getExtConfig(String key, boolean isRN);

    /**
     * 安装游戏
     * @param extName 插件包名
     */
    void installHYExtAndUpdateExtList(String extName, IHYExtInstallListener listener);

    /**
     * 获取开播详情
     */
    void getLiveInfo(OnNetDataListener<LiveInfoRsp> listener);

    /**
     * 刷新插件列表
     */
    void refreshExtListExt(String appName, OnWebExtRefreshListener listener);

    /**
     * The lifecycle owner ties the opened extension to that owner's lifecycle.
     */
    void openHYExt(String exName, FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, Map startMap);

    /**
     * Opens the extension dialog for the given menu entry.
     */
    void openHyextDialog(String menuName);

    /**
     * Landscape variant of the extension list dialog; openPortHyExtListDialog is the portrait one.
     */
    void openLandHyExtListDialog(FragmentManager fragmentManager);

    /**
     * True when a pop-up extension is present.
     */
    boolean hasPopUpExt();

    /**
     * Shows the extension as a pop view with the given parameters.
     */
    void openPopHYExt(ExtMain extInfo, Map params);
    
    void openPortHyExtListDialog(FragmentManager fragmentManager);

    /**
     * Overloads of openHYExt differ only in which of extension name, ExtMain, fragment manager and
     * parameters they take.
     */
    void openHYExt(String extName, FragmentManager fm, Map startMap);
    /**
     * Refreshes the extension list first, so a newly added app can be found, then opens it.
     */
    void refreshExtListAndOpenExt(String appName, FragmentManager fragmentManager, Map startMap, OnWebExtRefreshListener listener);
    void openHYExt(String extName, FragmentManager fragmentManager);


    /**
     * Opens the extension as a panel; code carries its start parameters.
     */
    void openPanelHYExt(FragmentManager fm, ExtMain extMain, Map code);


    /**
     * Opens an extension already resolved to an ExtMain, with no lookup by name.
     */
    void openHYExt(ExtMain extInfo, FragmentManager manager, Map params);




    /**
     * The listener learns whether a running match was found and whether no extension was
     * available.
     */
    void openExtListByType(String productType, List<String> subTypeList, FragmentManager manager, Map params, OnOpenExtListListener listener);

    /**
     * 获取UsingExtList
     */
    String getUsingExtList();

    /**
     * 结束直播
     * @param fm FragmentManager
     */
    void onEndLive(FragmentManager fm);

    /**
     * 获取运行的插件列表
     */
    List<ExtMain> getRunningReactView();

    /**
     * 清除RN缓存
     */
    void clearRnCache();

    /**
     * Same role as IGlobalExtManager.updateExtList, for this service's own list.
     */
    void updateExtList(ExtMain extMain);

    /**
     * Drops the cached extension JWT, so a new one has to be fetched.
     */
    void cleanExtJwt();

    /**
     * Shows a URL in a dialog fragment; the bundle adds arguments.
     */
    void showUrlDialogFragment(FragmentManager fm, String url, Bundle bundle);

    /**
     * 获取内存数据
     */
    MemData getMemoryData();


    /**
     * 获取本地分享开关
     */
    boolean getLocalShare();

    /**
     * 设置本地分享开关
     */
    void setLocalShare(boolean localShare);
    /**
     * The voice chat and game live APIs are set from outside and read back by the getters; they
     * are null until set.
     */
    void setVoiceChatLiveReactApi(IVoiceChatLiveReactApi liveApi);
    IVoiceChatLiveReactApi getVoiceChatLiveReactApi();

    void setLiveReactApi(IGameLiveApi liveApi);
    IGameLiveApi getLiveReactApi();

    /**
     * 返回 RN main 节点的坐标偏移 与 光标偏移
     */
    void getNativeCompOffset(OnNativeCompOffsetChange listener);
    /**
     * Register and unregister in pairs so listeners do not pile up.
     */
    void addNativeCompOffsetChange(OnNativeCompOffsetChange listener);
    void removeNativeCompOffsetChange(OnNativeCompOffsetChange listener);
    /**
     * True while an offset listener is registered.
     */
    boolean isMonitorNativeCompOffsetChange();

    /**
     * 插件埋点
     */
    interface LeafMessage {
        /**
         * Carries the start event id and maxProcess of an extension event.
         */
        void onLeafMessage(String startEventID, String appName, int maxProcess, String behaviorType);
    }

    /**
     * 插件埋点
     */
    interface LeafEventName {
        void onStartEventName(String behaviorType, Map<String, String> dataInfo);
    }

    /**
     * Each map in the list holds float layout values for one stream.
     */
    interface StreamLayoutInfoChange {
        void onLayoutInfoChange(ArrayList<Map<String, Float>> params);
    }

    /**
     * Receives the new PK stream name.
     */
    interface PkStreamChange {
        void onStreamChange(String pkStreamName);
    }

    /**
     * Receives the new co-host (link) stream name.
     */
    interface LinkStreamChange {
        void onStreamChange(String linkStreamName);
    }

    interface StreamResolutionChange {
        // 清晰度切换
        void onClarityChange();
    }

    /**
     * 添加插件布局信息
     */
    void addHYExtLayoutInfoList(String extName, List<HYExtLayoutInfo> list);

    /**
     * Whether mini apps may be used at all.
     */
    boolean canUseMiniApp();

    /**
     * Current music volume.
     */
    int getMusicVolume();

    /**
     * Loads configuration only, without opening anything.
     */
    void onlyAddConfig();
    
    /**
     * Gives access to the global extension manager.
     */
    IGlobalExtManager getGlobalExtManager();

    IGameLiveApi.RNSendEvent getRNEventCallback();

    void setRNEventCallback(IGameLiveApi.RNSendEvent rnEventCallback);

    /**
     * Returns two flags for the extension; what each flag means is decided by the implementation.
     */
    Pair<Boolean, Boolean> isStartSilent(String extName);

    void autoStartGlobalExt(FragmentManager fm);

    void closeAllGlobalDialog();

    /**
     * Closes every auto-started global dialog at once, whereas IGlobalExtManager takes a list.
     */
    void closeAllAutoGlobalDialog();

    /**
     * True while the named extension is running.
     */
    boolean isRunIng(String extName);

    /**
     * Opens the React Native test page.
     */
    void startRNTestActivity(FragmentActivity mAct);

    /**
     * 添加/移除RN导航拦截器
     */
    void addIReactNavInterceptor(IReactNavInterceptor iReactNavInterceptor);
    /**
     * Pair each add with a remove so an interceptor does not outlive its screen.
     */
    void removeIReactNavInterceptor(IReactNavInterceptor iReactNavInterceptor);
}
