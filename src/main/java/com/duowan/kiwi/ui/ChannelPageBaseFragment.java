package com.duowan.kiwi.ui;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

import com.duowan.biz.ui.KiwiBaseFragment;

/**
 * 直播间 (频道页) 内各面板与浮层 Fragment 的基类: 生命周期、可见性回调与浮窗静音上报都来自 KiwiBaseFragment,
 * 子类只补充各自的界面。
 */
public class ChannelPageBaseFragment extends KiwiBaseFragment {

    /**
     * 面板内嵌的 Fragment 用子 FragmentManager; 未 attach 时返回 null
     */
    public FragmentManager getCompatFragmentManager() {
        if (!isAdded()) {
            return null;
        }
        return getChildFragmentManager();
    }

    /**
     * 没有 activity 时也当作正在结束
     */
    public boolean isFinishing() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    /**
     * 拿不到 configuration 时返回 0, 既不是横屏也不是竖屏
     */
    public int getOrientationSafely() {
        Configuration configuration = getResourceSafely().getConfiguration();
        return configuration != null ? configuration.orientation : 0;
    }
}
