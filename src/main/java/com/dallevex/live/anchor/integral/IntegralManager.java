/*
 * Drives the integral entry area for a host, following the host's lifecycle. onCreate builds the
 * task presenter and, after a delay, requests the function entry list with this object as
 * callback. When component data arrives, the manager requests the anchor task list and the
 * entrance list. Each of those results restarts a timer that requests the same list again, so the
 * lists keep refreshing until destroy. All results feed one shared scrolling container. That
 * container is handed to the callback only once, on the first non-empty list, and its updates run
 * on the main thread. Pause and resume are passed to the container and both timers.
 */
package com.dallevex.live.anchor.integral;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.one.util.EasyTimer;
import com.dallevex.live.anchor.integral.api.IIntegral;
import com.dallevex.live.anchor.integral.data.IntegralInfo;
import com.dallevex.live.anchor.integral.data.IntegralProperties;
import com.dallevex.live.anchor.integral.presenter.IntegralTaskPresenter;
import com.dallevex.live.anchor.integral.view.IntegralFlipperContainer;
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.core.ChannelTypeUtils;
import app.core.CrashSafeListUtil;

/**
 * NOTE:主播积分相关入口管理
 */
public class IntegralManager extends IIntegral implements IntegralTaskPresenter.MessageInfoListCallBack, IntegralTaskPresenter.MessageListReceiveCallBack {
    
    /**
     * onCreate casts this to FragmentActivity, so it must be one; it is also used to build the
     * scrolling container.
     */
    public Context context;
    
    /**
     * Receives the scrolling container once, when the first non-empty list arrives from any
     * source.
     */
    public IIntegral.IntegralCallback callback;
    
    //主播任务
    public EasyTimer anchorTaskTimer = null;
    //互亿任务
    public EasyTimer huyiTimer = null;
    //滚动容器
    public IntegralFlipperContainer flipperContainer = null;
    //数据任务请求器
    public IntegralTaskPresenter taskPresenter = null;
    //第一次添加到消息区域
    public boolean msgBoardAdded = false;
    
    /**
     * 构造函数
     *
     * @param context 注入context
     * @param callback 用来处理回调数据
     */
    public IntegralManager(Context context, IntegralCallback callback) {
        // Stores its arguments only; the presenter and timers are created later, in onCreate and
        // the result callbacks.
        this.context = context;
        this.callback = callback;
    }
    
    @Override
    public boolean hasIntegralEntrance() {
        //判断积分活动入口
        return IntegralHelper.isLivePreEntryExist();
    }

    /**
     * 获取互亿任务
     */
    public final void requestHuYiEntranceInfo() {
        // Does nothing before onCreate has created the presenter; the timers call this to refresh
        // the list.
        if (taskPresenter != null) {
            taskPresenter.getHuYiEntranceInfo(this);
        }
    }

    /**
     * 获取主播任务
     */
    public final void requestUserTaskList() {
        if (taskPresenter != null) {
            taskPresenter.getUserTaskListInfo(this);
        }
    }
    
    //生命周期回调
    @Override
    public void onCreate() {
        super.onCreate();
        
        // The null check lets a repeated onCreate reuse the existing presenter.
        if (taskPresenter == null) {
            taskPresenter = new IntegralTaskPresenter((FragmentActivity) context);
            taskPresenter.onCreate();
        }
        //延迟请求运营位
        runOnMainThreadDelay(() -> {
            // Runs 3000 ms after onCreate, by which point taskPresenter has been set above.
            taskPresenter.getFunctionEntryList(
                ChannelInfoConfig.getLastLabelId(),
                ChannelTypeUtils.getDefaultChannelType(),
                "task_channel",this
                );
        },3000L);
    }
    
    @Override
    public void onDataUpdate(@Nullable ArrayList<BaseComponentInfo> extComponentInfoList) {
        // The container is created lazily here and in each result callback, whichever runs first,
        // so no call order is required.
        if (flipperContainer == null) { //数据区域提前加载
            flipperContainer = new IntegralFlipperContainer(context);
        }
        //优先请求用户任务
        requestUserTaskList();
        requestHuYiEntranceInfo();
        
        flipperContainer.setComponentInfoList(extComponentInfoList);
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        //停止计时
        if (huyiTimer != null) {
            huyiTimer.stop();
            huyiTimer = null;
        }
        if (anchorTaskTimer != null) {
            anchorTaskTimer.stop();
            anchorTaskTimer = null;
        }
        if (taskPresenter != null) {
            taskPresenter.onDestroy();
        }
        if (flipperContainer != null) {
            flipperContainer.onDestroy();
            flipperContainer.realseFlipper();
            flipperContainer = null;
        }
    }
    
    @Override
    public void onGetAnchorTaskList(@Nullable ArrayList<IntegralInfo> lords) {
        // firstInit is true only for the first response, or the first after onDestroy has nulled
        // the timer. updateData receives it so it can treat the initial load differently.
        boolean firstInit = anchorTaskTimer == null;
        if (anchorTaskTimer == null) {
            anchorTaskTimer = new EasyTimer();
        }
        // The timer is stopped before it is reconfigured, so only one refresh stays scheduled when
        // responses arrive early.
        anchorTaskTimer.stop();
        
        // Each response schedules the next request, which forms a polling loop that lasts until
        // destroy.
        anchorTaskTimer.setRunnable(this::requestUserTaskList);
    
        // hasAnchorTask reads the stored task response through IntegralHelper, not the lords list.
        // The refresh interval therefore depends on what is stored: hasGetTaskDuration when tasks
        // exist, notGetTaskDuration otherwise. The same value is passed both as the duration and
        // to start.
        int minute = IntegralHelper.hasAnchorTask()? IntegralProperties.hasGetTaskDuration.get():IntegralProperties.notGetTaskDuration.get();
        
        anchorTaskTimer.setDuration(minute);
        anchorTaskTimer.start(minute);
        if (flipperContainer == null) {
            flipperContainer = new IntegralFlipperContainer(context);
        }
        //第一次添加到界面
        if (!CrashSafeListUtil.empty(lords) && !msgBoardAdded) {
                callback.addMsgBoardIntegralView(flipperContainer);
                msgBoardAdded = true;
        }
        
        boolean finalFirstInit = firstInit;
        // Data is applied on the main thread even for an empty list, but sliding starts only when
        // the list has items.
        runOnMainThread(() -> {
            flipperContainer.updateData(lords, finalFirstInit);
            if (!CrashSafeListUtil.empty(lords)) {
                flipperContainer.startSlide();
            }
        });
    }
    
    @Override
    public void onGetHuYiDataList(@Nullable ArrayList<IntegralInfo> lords) {
    
        // Same refresh pattern as the anchor task list, but with a fixed interval taken from
        // huyiGetDuration.
        boolean firstInit = huyiTimer == null;
        if (huyiTimer == null) {
            huyiTimer = new EasyTimer();
        }
        huyiTimer.stop();
    
        huyiTimer.setRunnable(this::requestHuYiEntranceInfo);
        int minute = IntegralProperties.huyiGetDuration.get();
        huyiTimer.setDuration(minute);
        huyiTimer.start(minute);
        if (flipperContainer == null) {
            flipperContainer = new IntegralFlipperContainer(context);
        }
        //第一次添加到界面
        if (!CrashSafeListUtil.empty(lords) && !msgBoardAdded) {
                callback.addMsgBoardIntegralView(flipperContainer);
                msgBoardAdded = true;
        }
    
        boolean finalFirstInit = firstInit;
        runOnMainThread(() -> {
            flipperContainer.updateData(lords, finalFirstInit);
            if (!CrashSafeListUtil.empty(lords)) {
                flipperContainer.startSlide();
            }
        });
    }
    
    @Override
    public void onH5DataList(@NotNull ArrayList<IntegralInfo> datas) {
        // Unlike the other two sources, H5 data starts no timer and always passes true as the
        // first-load flag.
        if (flipperContainer == null) {
            flipperContainer = new IntegralFlipperContainer(context);
        }
        //第一次添加到界面
        if (!CrashSafeListUtil.empty(datas) && !msgBoardAdded) {
            callback.addMsgBoardIntegralView(flipperContainer);
            msgBoardAdded = true;
        }
    
        runOnMainThread(() -> {
            flipperContainer.updateData(datas, true);
            if (!CrashSafeListUtil.empty(datas)) {
                flipperContainer.startSlide();
            }
        });
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (flipperContainer != null) {
            flipperContainer.onPause();
        }
        if (huyiTimer != null) {
            huyiTimer.pause();
        }
        if (anchorTaskTimer != null) {
            anchorTaskTimer.pause();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        if (taskPresenter != null) {
            taskPresenter.onResume();
        }
        
        if (flipperContainer != null) {
            flipperContainer.onResume();
        }
        // The timers exist only after their first response. Until then there is nothing to
        // restart, and the next response starts them instead.
        if (huyiTimer != null) {
            huyiTimer.start();
        }
        if (anchorTaskTimer != null) {
            anchorTaskTimer.start();
        }
    }
}
