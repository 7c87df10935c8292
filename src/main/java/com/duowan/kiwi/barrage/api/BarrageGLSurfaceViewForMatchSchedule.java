/*
 * Match-schedule barrage view that fixes the barrage model at MATCH_BARRAGE_MODE and turns off
 * stencil, live-chat barrage and clear-screen support. Both constructors set full alpha. Observers
 * follow the same cycle as the live-room view: register when added, then unregister and clear.
 * switchRender moves the GL view between continuous and on-demand rendering and passes the
 * visibility on to the renderer.
 */
package com.duowan.kiwi.barrage.api;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;
import com.dallevex.mtp.utils.FP;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ListUtils;

/**
 * View implement of threaded barrage render engine.
 *
 * 比赛专用的普通弹幕
 */
public class BarrageGLSurfaceViewForMatchSchedule extends BarrageGLSurfaceWithHuyaFace implements IBarrageForLiveRoom {

    public static final String TAG = BarrageGLSurfaceViewForMatchSchedule.class.getSimpleName();

    public static final int MATCH_BARRAGE_MODE = 1;


    public List<IBarrageObserver<ByteBuffer>> mObservers = new ArrayList<>();

    public BarrageGLSurfaceViewForMatchSchedule(Context context) {
        super(context);
        init();
    }

    public BarrageGLSurfaceViewForMatchSchedule(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBarrageAlpha(1.0f);
    }

    /**
     * 添加任意的观察者对象
     */
    @Override
    public void addObserver(IBarrageObserver observer) {
        if (observer != null) {
            observer.register();
            ListUtils.add(mObservers, observer);
        }
    }

    /**
     * 初始化弹幕模式，比赛弹幕固定为 MATCH_BARRAGE_MODE
     */
    @Override
    public void initBarrageModel() {
        // Replaces mModel with a new AtomicInteger, so any earlier instance is discarded rather
        // than updated.
        mModel = new AtomicInteger(MATCH_BARRAGE_MODE);
    }

    @Override
    public boolean isStencilEnable() {
        return false;
    }


    @Override
    public boolean isShowLiveChatBarrage() {
        return false;
    }

    /**
     * 弹幕是否需要清屏设置，比赛弹幕不支持
     */
    @Override
    public boolean isNeedClearEnable() {
        return false;
    }

    @Override
    public synchronized void switchRender(boolean visible) {
        KLog.info(TAG, "switchRender %b", visible);
        if (visible) {//持续渲染
            getRender().resetSmooth();
            setRenderMode(RENDERMODE_CONTINUOUSLY);
        } else {//按需渲染，并刷新一次
            setRenderMode(RENDERMODE_WHEN_DIRTY);
            // In RENDERMODE_WHEN_DIRTY nothing is drawn until requested, so this asks for one
            // frame right after leaving continuous mode.
            requestRender();
        }

        // Set in both branches after the mode change; because the method is synchronized,
        // concurrent toggles apply the mode and this flag together.
        getRender().setBarrageRenderOn(visible);
    }

    @Override
    public int getBarrageConfigModel() {
        // Returns the same constant that initBarrageModel stores, so config lookups see the same
        // fixed mode.
        return MATCH_BARRAGE_MODE;
    }

    //解除绑定所有的观察者对象
    public void unregisterObservers() {
        // Unregisters every observer and then clears the list so none remain referenced.
        if (!FP.empty(mObservers)) {
            for (IBarrageObserver<ByteBuffer> observer : mObservers) {
                if (observer != null) {
                    observer.unregister();
                }
            }
            mObservers.clear();
        }
    }

}
