/*
 * Connects a page's lifecycle to the shared DanmakuManager. onCreate sets up the danmaku view
 * taken from the option, and onDestroy, onPause and onResume are forwarded to the singleton after
 * the superclass handling. Context and view are held weakly, so once they are collected,
 * initialization and visibility changes do nothing. Because the manager is a singleton, destroying
 * one instance tears down the view state for every caller.
 */
package com.dallevex.ciku.danmaku.api;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.dallevex.ciku.danmaku.DanmakuManager;
import com.dallevex.ciku.danmaku.stuffer.LiveViewCacheStuffer;
import com.dallevex.live.service.IManager;

import java.lang.ref.WeakReference;

public class DanmakuLivingManager extends IManager implements IDanmaku {

    public boolean                          mIsLandscape;   // 是否是横屏

    public DanmakuOption                    mOption;        // 选项

    public WeakReference<Context>           mContext;       // 上下文

    public DanmakuLivingManager(Context context, boolean isLandScreen, DanmakuOption option) {
        mContext = new WeakReference<>(context);
        mIsLandscape = isLandScreen;
        mOption = option;
    }

    public DanmakuLivingManager(LifecycleOwner owner, Context context, boolean isLandScreen, DanmakuOption option) {
        super(owner);
        mContext = new WeakReference<>(context);
        mIsLandscape = isLandScreen;
        mOption = option;
    }

    /**
     * 初始化弹幕视图
     */
    public void initDanmakuView() {
        // Requires setDanmakuView to have been called on the option. If the view or the context
        // has been collected, nothing is initialized, and the manager later drops added items.
        if (mOption.mDanmakuView.get() == null ||
                mContext.get() == null) {
            return;
        }

        LiveViewCacheStuffer cacheStuffer = new LiveViewCacheStuffer(mContext.get());
        // Each call rebuilds the manager's context and parser for this view, using the orientation
        // given at construction.
        DanmakuManager.getInstance().initDanmakuView(mOption.mDanmakuView.get(), cacheStuffer, mIsLandscape);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initDanmakuView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DanmakuManager.getInstance().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        DanmakuManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        DanmakuManager.getInstance().onResume();
    }

    @Override
    public void setDanmakuViewVisibility(int visibility) {
        if (mOption.mDanmakuView.get() != null) {
            mOption.mDanmakuView.get().setVisibility(visibility);
        }
    }
}
