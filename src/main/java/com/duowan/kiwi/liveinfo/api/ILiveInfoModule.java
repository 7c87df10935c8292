/*
 * Declares the live-room module. It joins and leaves the channel, queries living info with retry
 * callbacks and heartbeat tasks, and sends each GetLivingInfoEvent to the registered
 * ILiveInfoDispatcher listeners. It also holds per-room flags such as the 4K HDR auto-switch
 * state, hint texts, the message-area fold flag and the mini-program banner parameters. Rooms are
 * passed in as ILiveTicket objects to join, queryLiveInfo and fillLiveInfo. Line and bitrate
 * handling goes through the ILiveStreamInfoDispatcher returned by getLiveStreamInfoDispatcher.
 * Observers attach through binding methods that take a view object and detach through the matching
 * unbinding method given that same object.
 */
package com.duowan.kiwi.liveinfo.api;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.duowan.HUYA.EndLiveNotice;
import com.duowan.HUYA.GetLiveImmersionConfigBatchRsp;
import com.duowan.HUYA.SimpleStreamInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;

import java.util.ArrayList;
import java.util.Map;

/**
 * Access to gamelive info, with all heart-beat tasks
 *
 * for channel kindly use {@link ILiveStreamInfoDispatcher}
 */
public interface ILiveInfoModule {

    int AI_BARRAGE_KEY = 1;
    String MINI_PROGRAM_ACTION = "mini_program_action";
    String MINI_PROGRAM_UUID = "mini_program_uuid";
    String MINI_PROGRAM_TYPE = "mini_program_type";

    /**
     * Listener for the module's living-info dispatch, registered through addLiveInfoDispatcher or
     * its one-shot variant; onLivingInfoDispatched receives the event together with a Priority,
     * and both are marked non-null.
     */
    interface ILiveInfoDispatcher {
        /**
         * 主要是用来化少功能需求对直播间信息的依赖
         */
        enum WorkThread {
            /**
             * 主线程会阻塞UI，不能做太多工作，只允许简单分发
             */
            Main,
            /**
             * 不用创建处理器单线程，工作线程池分发, 轻量级的可以
             */
            Child,
            /**
             * 异步任务需要比较的处理的
             */
            Async,
        }

        /**
         * Constants are declared from most to least urgent, so the ordinal grows as priority
         * falls: SuperHigh is 0 and Low is 4.
         */
        enum Priority {
            SuperHigh, //优先级最大的，一般用于核心播放功能
            High, //次等
            Middle,
            Normal,
            Low
        }

        /**
         * 分发获取到的流信息
         *
         * @param rsp
         * @param priority
         */
        void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent rsp,
                                    @NonNull Priority priority);

    }


    /**
     * 报信息（主播在房间里）的情况下刷新数据
     */
    void requestVirtualRoomStream(Consumer<Long> requestListener);
    /**
     * The outcome of switching to presenterUid comes back through SwitchListener.onSwitchResult,
     * not through a return value.
     */
    void switchLiveInfo(long presenterUid, final SwitchListener switchListener);
    void setStreamInfoList(ILiveTicket liveInfo, ArrayList<SimpleStreamInfo> list);
    LiveChannelConstant.ChannelStatus getChannelStatus();
    void parseMaskInfo(String json, long presenterUid);
    String queryMaskInfo(long presenterUid);
    void querySupportBackgroundDetectInfo(ILiveTicket liveInfo);

    /**
     * Registers a dispatcher at a Priority and on a WorkThread; by the WorkThread notes, Main
     * should only do light distribution while Async suits heavier work, and desc is a free text
     * label.
     */
    void addLiveInfoDispatcher(final ILiveInfoDispatcher dispatcher,
                               final ILiveInfoDispatcher.Priority priority,
                               ILiveInfoDispatcher.WorkThread thread, final String desc);

    /**
     * Takes the same arguments as addLiveInfoDispatcher, for a listener that is to be removed once
     * it has been dispatched.
     */
    void addLiveInfoDispatcherAndRemoveAfterDispatched(final ILiveInfoDispatcher dispatcher,
                                                       final ILiveInfoDispatcher.Priority priority,
                                                       ILiveInfoDispatcher.WorkThread thread, final String desc);
    /**
     * Removal takes the priority as well as the dispatcher, so callers need to keep the priority
     * they registered with.
     */
    void removeLiveInfoDispatcher(final ILiveInfoDispatcher dispatcher, final ILiveInfoDispatcher.Priority priority);
    void fillLiveInfo(ILiveTicket liveInfo);
    /**
     * isSwitchRoom reads the flag that setSwitchRom writes.
     */
    boolean isSwitchRoom();
    void setSwitchRom(boolean isSwitchRoom);
    interface SwitchListener {
        /**
         * 主播播起
         */
        void onSwitchResult(boolean success);
    }

    /**
     * Join callbacks: onJoinStart as joining begins and onJoinSuccess when it completes; this
     * interface has no failure callback.
     */
    interface JoinListener {
        void onJoinSuccess();
        void onJoinStart();
    }

    /**
     * Joins the room described by liveTicket and reports through listener; isUserOperation marks
     * joins started by the user.
     */
    void join(ILiveTicket liveTicket, JoinListener listener, boolean isUserOperation);

    /**
     * Leaves the channel; the three flags say whether the leave comes from a channel switch, a
     * kick-off or the app going to the background.
     */
    void leave(boolean isSwitchChannel, boolean isKickOff, boolean isAppBg);
    /**
     * Groups are identified by string; lockGroup/unlockGroup and registerGroup/unRegisterGroup are
     * paired calls, and hasGroup checks whether a name is present.
     */
    void lockGroup(String group);
    void unlockGroup(String group);
    boolean hasGroup(String group);
    void registerGroup(String group);
    void unRegisterGroup(String group);
    /**
     * Registers an HTTP request among the module's heartbeat tasks; the single-argument overload
     * omits the interval.
     */
    void registerRequest(long interval, HttpFunction req);
    void registerRequest(HttpFunction req);
    /**
     * Result of queryLiveInfo: onSuccess says whether the data was refreshed, and onError passes
     * the retry count reached.
     */
    interface GetLivingInfoCallBack {
        void onSuccess(boolean isRefreshed);
        void onError(int retryCount);
    }

    /**
     * Callback form of queryLiveInfo; the single-argument overload takes no listener.
     */
    void queryLiveInfo(ILiveTicket liveInfo, GetLivingInfoCallBack listener);
    /**
     * startBgDetectHeartBeat and stopBgDetectHeartbeat form a start/stop pair.
     */
    void startBgDetectHeartBeat();
    void stopBgDetectHeartbeat();
    void queryLiveInfo(ILiveTicket liveInfo);
    /**
     * updateRecentLiveCount changes the value read by getRecentLiveCount, and clearRecentLiveCount
     * clears it.
     */
    void updateRecentLiveCount();
    void clearRecentLiveCount();
    long getRecentLiveCount();
    /**
     * @param autoSwitch 是否自动切换
     */
    void setAutoSwitch4KHdr(boolean autoSwitch);
    /**
     * @return 推荐的切换4K hdr流，是否要自动切换
     */
    boolean isAutoSwitch4KHdr();
    /**
     * Two markers for the 4K HDR recommendation, each with a setter: whether the auto-switch
     * already happened and whether its toast was shown.
     */
    boolean hasAutoSwitched4KHdr();
    void setHasAutoSwitched4KHdr(boolean hasAutoSwitched);
    boolean hasShown4KHdrToast();
    void setHasShown4KHdrToast(boolean hasShown);

    /**
     * 推荐4K Hdr码率切换后，获得显示的Toast
     * @return
     */
    String getToastAfterSwitch();

    /**
     * 推荐4K Hdr码率切换后，设置显示的Toast
     */
    void setToastAfterSwitch(String hintText);

    /**
     * 是否已经请求过“编辑版权声明”的面包屑提示。
     * @return
     */
    boolean hasRequestedBlackProductionHintText();

    /**
     * 标记当前是否已经请求过“编辑版权声明”的面包屑提示。
     * @param aHasRequestedBlackProductionHintText
     */
    void setHasRequestedBlackProductionHintText(boolean aHasRequestedBlackProductionHintText);

    /**
     * 获取“编辑版权声明”的面包屑提示。
     * @return
     */
    String getBlackProductionHintText();

    /**
     * 设置“编辑版权声明”的面包屑提示。
     * @param blackProductionHintText
     */
    void setBlackProductionHintText(String blackProductionHintText);

    /**
     * 清除“编辑版权声明”的面包屑提示。
     */
    void clearBlackProductionHintText();

    /**
     * 是否上报过进入栏目链接的打点
     * @return
     */
    boolean hasReportCommercialAdEntryShowEvent();

    /**
     * 设置是否上报过进入栏目链接的打点
     * @param hasReportCommercialAdEntryShowEvent
     */
    void setHasReportCommercialAdEntryShowEvent(boolean hasReportCommercialAdEntryShowEvent);

    /**
     * Clears the values stored by setUnlockHdrInfo; getUnlockHdrInfo returns those two strings as
     * an android.util.Pair.
     */
    void clearUnlockHdrInfo();
    /**
     * 设置【弹幕消息折叠】标志
     */
    void setMessageAreaContainerHideState(boolean isHide);

    /**
     * 【弹幕消息折叠】绑定监听
     * @param viewObject
     * @param observer
     * @param <V>
     */
    <V> void bindingOnMessageAreaContainerStateChange(V viewObject, ViewBinder<V, Boolean> observer);

    /**
     * 【弹幕消息折叠】解绑定监听
     * @param viewObject
     * @param <V>
     */
    <V> void unbindingOnMessageAreaContainerStateChange(V viewObject);

    /**
     * 设置解锁HDR的码率信息
     */
    void setUnlockHdrInfo(String permitBitRate, String selectedBitRate);

    Pair<String, String> getUnlockHdrInfo();

    /**
     * 获取【弹幕消息折叠】标志位置
     */
    Boolean isMessageAreaContainerHide();
    /**
     * getTraceIdForChannel takes no argument, while getTraceId looks a trace id up by presenter
     * uid.
     */
    String getTraceIdForChannel();
    /**
     * Changes the active ILiveStreamInfoDispatcher for a live id and presenter;
     * getLiveStreamInfoDispatcher returns the current one, and its sid overload looks one up by
     * sid.
     */
    void changeLiveStreamInfoDispatcher(long liveId, long presenterUid);
    ILiveStreamInfoDispatcher getLiveStreamInfoDispatcher();
    ILiveStreamInfoDispatcher getLiveStreamInfoDispatcher(long sid);
    /**
     * getLiveTicket returns the module's current ticket and createLiveTicket builds a new one, for
     * instance to pass to join.
     */
    ILiveTicket getLiveTicket();
    ILiveTicket createLiveTicket();
    void resetData();
    void endLive(EndLiveNotice rsp);
    /**
     * The returned ILiveInfo extends ILiveTicket, so it also carries every ticket field.
     */
    ILiveInfo getLiveInfo();
    <V> void bindingLiveInfoChange(V viewObject, ViewBinder<V, LiveChannelEvent.OnLiveInfoChange> observer);
    <V> void unbindLiveInfoChange(V viewObject);
    /**
     * 当前是否支持投屏模式
     * @param isCast
     */
    void setForcePullStream(boolean isCast);
    void changeDefaultLiveStreamInfoDispatcher(long liveId);
    String getTraceId(long presenterUid);
    boolean isForcePullStream();
    GetLiveImmersionConfigBatchRsp getLiveImmersionConfigBatchRsp();
    boolean dealAiBarrage(boolean noAiBarrageSet, boolean resultAiBarrage);
    boolean dynamicSupportAiBarrageSwitch();
    boolean canDynamicSupportAiBarrage();

    boolean hasGetLivingInfoArrived();

    /**
     * 更新码率时是否需要检查当前码率
     * @return
     */
    boolean isNeedCheckCurrentBitrateWhenUpdateBitrate();

    /**
     * 设置更新码率时是否需要检查当前码率
     * @param isNeedCheckCurrentBitrateWhenUpdateBitrate
     */
    void setNeedCheckCurrentBitrateWhenUpdateBitrate(boolean isNeedCheckCurrentBitrateWhenUpdateBitrate);
    boolean isSlideIntoLiveRoom();

    /**
     * 上次从流切换面板初始化切出时，最后一次选择的码率
     * @param lastSelectedDisplayName
     */
    void setLastSelectedDisplayName(String lastSelectedDisplayName);
    String getLastSelectedDisplayName();
    /**
     * Flag for whether the bitrate saved by setLastSelectedDisplayName should be switched back to.
     */
    void setNeedSwitchLastSelectedBitrate(boolean neeSwitchLastSelectedBitrate);
    boolean isNeedSwitchLastSelectedBitrate();

    /**
     * 补足“直播间加入耗时”在业务可用之前的字段
     */
    long getLoadBizDelay();

    /**
     * 当前是否在频道中
     */
    boolean isInChannel();

    /**
     * 是否支持 bgReplace 的依赖文件下载完成的判断
     * @param gameId
     */
    void setBgReplaceArray(int gameId);

    /**
     * 剧透吧灰条
     */
    void switchGodLie(ArrayList<String> urlList);

    /**
     * Multi-mic stream access: getMicSize returns a count, while pullMultiMicStream and
     * getLivingMultiStreamInfo fetch streams, the latter flagged for the first call.
     */
    int getMicSize();

    void pullMultiMicStream();

    void getLivingMultiStreamInfo(boolean first);

    /**
     * 【小玩法】设置小程序横幅参数
     * @param uuid
     * @param miniAction
     * @param type
     */
    void setMiniProgramInfo(String uuid, String miniAction, String type);

    /**
     * 【小玩法】清除小程序横幅参数
     */
    void clearMiniProgramInfo();

    /**
     * Reports whether banner parameters set by setMiniProgramInfo are currently held.
     */
    boolean hasMiniProgramInfo();

    /**
     * 【小玩法】查询小程序横幅参数
     * @return
     */
    Map<String, String> getMiniProgramInfo();
}
