/*
 * Contract for the interaction-component data module. It keeps panel counts, a status map,
 * countdown and update times per component id, a pager list per InteractionType, and lists of
 * removed components and mini apps. Views attach to values through bind/unbind pairs keyed by the
 * view object, and observe methods tie an Observer to a LifecycleOwner. Clear and reset methods
 * exist for returning the state to a starting point.
 */
package com.duowan.kiwi.interaction.api;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.duowan.HUYA.InteractionComKeyInfo;
import com.duowan.HUYA.interactiveComInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.data.MiniAppEntryData;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;
import java.util.Map;

/**
 * 管理互动组件的属性
 *
 */
public interface IComponentModule {

    /**
     * 80 * 1000L is 80,000 milliseconds, or 80 seconds, and the L keeps the product a long.
     */
    long MINI_APP_COMPONENT_ENTRANCE_ICON_SHOW_TIME = 80 * 1000L;

    /**
     * These are two distinct show-type codes, 1 for open and 2 for close, and any other int
     * matches neither.
     */
    int SHOW_TYPE_OPEN = 1;
    int SHOW_TYPE_CLOSE = 2;

    /**
     * 手机横屏时默认侧边栏可点可见入口的最大数量
     */
    int DEFAULT_LANDSCAPE_COMPONENT_SIDER_NUMBER = 3;

    /**
     * 手机竖屏时默认竖边栏可点可见入口的最小数量
     */
    int DEFAULT_COMPONENT_VERTICAL_MIN_NUMBER = 1;

    /**
     * 手机竖屏时默认竖边栏可点可见入口的最大数量
     */
    int DEFAULT_COMPONENT_VERTICAL_MAX_NUMBER = 3;

    /**
     * 默认可点可见的互动组件的最小数量
     */
    int DEFAULT_COMPONENT_MIN_NUMBER = 1;

    /**
     * 自定义scheme——原生组件类型
     */
    public String SCHEME_NATIVE_COMPONENT = "kiwinative://";

    /**
     * The current component id, read by getComId and replaced by setComId.
     */
    int getComId();

    void setComId(int comId);

    String getTreasureSource();

    void setTreasureSource(String treasureSource);

    // 横屏面板数量
    void updateLandscapePresetCount(int count);

    <V> void bindLandscapePresetCount(V v, ViewBinder<V, Integer> viewBinder);

    <V> void unbindLandscapePresetCount(V v);

    // 竖屏面板数量
    void updatePresetCount(int count);

    <V> void bindPresetCount(V v, ViewBinder<V, Integer> viewBinder);

    <V> void unBindPresetCount(V v);

    // 默认组件对应的状态数据
    void setStatus(Map<String, String> stringStringMap);

    /**
     * Read side of the string-to-string status map that setStatus takes.
     */
    Map<String, String> getStatus();

    /**
     * 开始倒计时
     *
     * @param comId       组件id
     * @param countDownMs 倒计时的毫秒数
     */
    void startCountDown(int comId, long countDownMs);

    /**
     * 组件不可见时是否需要释放
     *
     * @param comId 组件id
     */
    boolean needReleaseWhenInVisible(int comId);

    /**
     * 结束倒计时
     *
     * @param comId 组件id
     */
    void stopCountDown(int comId);

    /**
     * Countdown start and last update times are kept per component id, and
     * resetComponentUpdateTime sets the latter to the given value.
     */
    long getComponentCountDownStartTime(int comId);

    long getComponentLastUpdateTime(int comId);

    void resetComponentUpdateTime(int comId, long updateTime);

    /**
     * 获取互动组件的创建数据信息
     *
     * @return 互动组件的创建信息
     */
    InteractionComKeyInfo getKeyInfo();

    /**
     * 直播开始或结束状态
     */
    InteractionComponentType getBeginOrEndActivityType();

    /**
     * 获取当前观众看到的第一个组件信息
     *
     * @param interactionType
     * @return
     */
    ComponentPanelItemInfo getCurrentVisibleComponentInfo(InteractionType interactionType);

    /**
     * 绑定当前观众看到的第一个组件信息
     *
     * @param component
     * @param viewBinder
     * @param <V>
     */
    <V> void bindVisibleToUserComponentInfo(V component, InteractionType interactionType, ViewBinder<V, List<ComponentPanelItemInfo>> viewBinder);

    /**
     * 解绑当前观众看到的第一个组件信息
     *
     * @param component
     * @param <V>
     */
    <V> void unbindVisibleToUserComponentInfo(V component, InteractionType interactionType);

    /**
     * 新系统状态
     */
    boolean useNewComponent();

    /**
     * 绑定直播开始或结束状态
     *
     * @param view
     * @param viewBinder
     */
    <V> void bindBeginOrEndActivity(V view, ViewBinder<V, InteractionComponentType> viewBinder);

    <V> void unbindBeginOrEndActivity(V view);

    /**
     * 重置直播开始或结束状态
     */
    void resetBeginOrEndActivity();

    /**
     * 进入游戏类型直播间
     */
    void enterGameTypeRoom(boolean isGestureGameRoom);

    /**
     * Ids of components that should never be shown, as boxed Integers.
     */
    List<Integer> getNeverShowComIdList();

    /**
     * The getter and setter read and replace the removed-component list, and
     * observeRemovedComInfoList reports its changes to an Observer tied to the given
     * LifecycleOwner.
     */
    List<interactiveComInfo> getRemovedComInfoList();

    void setRemovedComInfoList(List<interactiveComInfo> itemList);

    void observeRemovedComInfoList(LifecycleOwner lifecycleOwner, Observer<List<interactiveComInfo>> observer);

    <V> void bindMiniAppEntranceRedPoint(V v, ViewBinder<V, MiniAppEntranceRedPoint> viewBinder);

    <V> void unbindMiniAppEntranceRedPoint(V v);

    /**
     * Clears the current red-point value that bindMiniAppEntranceRedPoint delivers.
     */
    void clearMiniAppEntranceRedPoint();

    void clear();

    /**
     * Feeds the fetched MiniAppInfo list into the module after a successful request.
     */
    void onGetMiniAppInfoSuccess(List<MiniAppInfo> miniAppInfos);

    /**
     * tab页数据着一次变化，界面跟着变
     *
     * @param componentListInViewPager
     */
    void setComponentListInViewPager(InteractionType interactionType, List<ComponentPanelItemInfo> componentListInViewPager);

    /**
     * Each InteractionType has its own pager list, so ORIGIN and MINI_APP lists are set and read
     * separately.
     */
    List<ComponentPanelItemInfo> getComponentListInViewPager(InteractionType interactionType);

    /**
     * Records the current page index and the fragment visibility, again per InteractionType.
     */
    void updateIndexInViewPager(InteractionType interactionType, int index);

    void updateInteractionFragmentVisibleState(InteractionType interactionType, boolean isVisible);

    /**
     * 根据组件id获取在viewPager中的index
     * 用于React互动和Web互动的页面中，如果recycled了则显示不对
     *
     * @param componentId
     * @return index
     */
    int getIndexInPageByComponentId(int componentId, InteractionType interactionType);

    /**
     * 根据组件类型获取所在页的index及互动类型
     *
     * @param interactionType
     */
    Pair<Integer, InteractionType> getPageIndexByComponentType(@NonNull InteractionComponentType interactionType);


    /**
     * Returns a page index paired with the InteractionType of the pager that holds it, found from
     * orientation and an interactive id string.
     */
    Pair<Integer, InteractionType> getPageIndexByInteractiveId(boolean isPortrait, String interactiveId);

    /**
     * Stores an interactive id to open automatically, with a total time in seconds and a
     * full-screen flag, and clearAutoOpenInteractiveId drops it.
     */
    void setAutoOpenInteractiveId(int totalSeconds, String interactiveId, boolean isFullScreen);

    /**
     * Tests one component info against an interactive id for the given orientation.
     */
    boolean isMatched(interactiveComInfo com, boolean isPortrait, String interactiveId);

    /**
     * 用于记录此id的组件进行替换
     *
     * @param comId
     */
    void setReplaceFlagAfterTime(int comId, long timeInterval);

    /**
     * Reports whether comId was flagged through setReplaceFlagAfterTime.
     */
    boolean isReplaceComponent(int comId);

    /**
     * 获取当前可展示的组件最大数量
     *
     * @return
     */
    int getComponentVerticalMaxNumber();

    /**
     * 获取当前可展示的组件最小数量
     *
     * @return
     */
    int getComponentVerticalMinNumber();

    /**
     * 待删除的小程序数据列表
     *
     * @return
     */
    List<MiniAppEntryData> getRemoveMiniAppList();

    /**
     * 设置待删除的小程序数据列表
     *
     * @param removeMiniAppList 待删除的小程序数据列表
     */
    void setRemoveMiniAppList(List<MiniAppEntryData> removeMiniAppList);

    /**
     * Uses the same LifecycleOwner and Observer pattern as observeRemovedComInfoList, here for the
     * mini-app removal list.
     */
    void observeRemoveMiniAppList(LifecycleOwner lifecycleOwner, Observer<List<MiniAppEntryData>> observer);

    /**
     * 清除小程序红点
     *
     * @param offlineComIdList
     */
    void clearMiniAppRedPoint(String offlineComIdList);

    /**
     * 返回是否为原生组件
     *
     * @param interactionComponentType 组件类型
     * @return true：是原生组件，false：不是原生组件
     */
    boolean isNativeComponentVisible(@NonNull InteractionComponentType interactionComponentType);

    // 设置、获取、清空本地小程序数据缓存
    void setLocalMiniAppInfoDataList(Map<Integer, MiniAppInfo> miniAppInfoMap);
    /**
     * The local mini-app cache is keyed by Integer, with one MiniAppInfo per key.
     */
    Map<Integer, MiniAppInfo> getLocalMiniAppInfoDataList();
    void clearAutoOpenInteractiveId();
}
