/*
 * Base for room guides that call showGuide on a schedule once live info arrives: first after
 * initDelay seconds, again secondDelay seconds later, then every period seconds. register
 * subscribes to the event bus and binds to live-info changes, and each change carrying live info
 * restarts the schedule. Leaving the channel or calling unRegister disposes it. The single timer
 * Disposable is the only shared state and is replaced on every restart.
 */
package com.duowan.kiwi.fm.module;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.core.ServiceCenter2;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.fm.module.api.IFMRoomGuide;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;

import de.greenrobot.event.Subscribe;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 电台房间内的各种引导 基类
 */
public abstract class FMRoomAbstractGuide implements IFMRoomGuide {

    public final long initDelay;
    public final long secondDelay;
    public final long period;
    public final String tag;

    @Nullable
    public Disposable timer;


    /**
     * 由子类调用完成类的初始化.
     * @param tag 使用类的TAG
     * @param initDelay 初始化后 显示命令引导的 初始 倒计时 单位：s
     * @param secondDelay 第一次显示 和 第二次显示 中间 所间隔的时间， 单位：s
     * @param period 后续每次显示命令引导 的间隔时间 单位： s
     */
    public FMRoomAbstractGuide(String tag, long initDelay, long secondDelay, long period) {
        this.initDelay = initDelay;
        this.secondDelay = secondDelay;
        this.period = period;
        this.tag = tag;
    }


    public FMRoomAbstractGuide(String tag) {
        // With these defaults the guide shows at 10 s, again at 60 s (10 + 50), then every 180 s,
        // so the third show comes at 240 s.
        this(tag, 10, 50, 180);
    }


    /**
     * 将 一些具体的 引导操作 放在 worker 线程中完成
     */
    @WorkerThread
    public abstract void showGuide();


    public void onGetLiveInfo() {
        if (ArkValue.debuggable()) {
            KLog.debug(tag, "onGetLivingInfo at FMRoomGuideOrder");
        }
        startTimer();
    }

    @Subscribe
    public void onLeaveLive(LiveChannelEvent.OnLeaveChannel channel) {
        stopTimer();
    }
    
    @Override
    public void register() {
        ArkUtils.register(this);
        ServiceCenter2.getService(ILiveInfoModule.class).bindingLiveInfoChange(this, new ViewBinder<FMRoomAbstractGuide, LiveChannelEvent.OnLiveInfoChange>() {
            @Override
            public boolean bindView(FMRoomAbstractGuide viewHolder, LiveChannelEvent.OnLiveInfoChange liveInfo) {
                // Only a change carrying non-null live info restarts the schedule.
                if (liveInfo != null && liveInfo.liveInfo != null) {
                    onGetLiveInfo();
                }
                return false;
            }
        });
    }

    public void startTimer() {
        // Disposing the previous chain first keeps at most one schedule running, so repeated
        // live-info changes restart the countdown instead of stacking guides.
        stopTimer();
        KLog.info(tag, "start show guide order delay = %d", initDelay);
        // Single.timer runs on RxJava's computation scheduler, so showGuide executes off the main
        // thread. An exception thrown by showGuide ends the chain, and no later shows follow.
        timer = Single.timer(initDelay, TimeUnit.SECONDS).flatMap(new Function<Long, Single<Long>>() {
            @Override
            public Single<Long> apply(Long aLong) throws Exception {
                showGuide();
                KLog.info(tag, "show guide at the first time = %d", initDelay);
                return Single.timer(secondDelay, TimeUnit.SECONDS);
            }
        }).flatMapObservable(new Function<Long, Observable<Long>>() {
            @Override
            public Observable<Long> apply(Long aLong) throws Exception {
                showGuide();
                KLog.info(tag, "show guide at the second time = %d", secondDelay);
                // interval first emits after one full period, so the third show comes period
                // seconds after the second.
                return Observable.interval(period, TimeUnit.SECONDS);
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                showGuide();
                KLog.info(tag, "contiguous show guide order delay = %d", period);
            }
        });
    }

    public void stopTimer() {
        if (timer != null) {
            // timer is not cleared here, and disposing an already disposed chain again has no
            // effect.
            timer.dispose();
        }
    }



    @Override
    public void unRegister() {
        ArkUtils.unregister(this);
        stopTimer();
        ServiceCenter2.getService(ILiveInfoModule.class).unbindLiveInfoChange(this);
    }
}
