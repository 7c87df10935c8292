package com.dallevex.hybrid.framework.ui;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 在宿主里创建并管理跨平台页面的 Fragment；加载状态经宿主的 CrossPlatformFrameHost 展示。
 * 宿主把自己的生命周期事件转给它。
 */
public class CrossPlatformFragmentController {

    @NonNull
    private final CrossPlatformFragmentHostCallback mHost;

    public CrossPlatformFragmentController(@NonNull CrossPlatformFragmentHostCallback host) {
        mHost = host;
    }

    @NonNull
    public CrossPlatformFragmentHostCallback requireHost() {
        return mHost;
    }

    @Nullable
    public Intent getHostIntent() {
        return mHost.getIntent();
    }

    public void onCreate() {
    }

    public void onNewIntent(Intent intent) {
    }

    /**
     * 宿主的返回键交给页面处理；默认关闭宿主
     */
    public void onBackPressed() {
        if (mHost.getActivity() != null) {
            mHost.getActivity().finish();
        }
    }

    public void onUserLeaveHint() {
    }

    /**
     * 宿主用来展示加载状态的对象，宿主不展示时为 null
     */
    @Nullable
    public CrossPlatformFrameHost getFrameHost() {
        CrossPlatformFragmentHost host = mHost.onGetHost();
        return host == null ? null : host.onGetFrameHost();
    }

    @Nullable
    public CrossPlatformToolbarHost getToolbarHost() {
        CrossPlatformFragmentHost host = mHost.onGetHost();
        return host == null ? null : host.onGetToolbarHost();
    }

    /**
     * 宿主 Activity 的 FragmentManager，宿主没有 Activity 时为 null
     */
    @Nullable
    public FragmentManager getHostFragmentManager() {
        FragmentActivity activity = mHost.getActivity();
        return activity == null ? null : activity.getSupportFragmentManager();
    }

    /**
     * 当前放在宿主容器里的页面 Fragment
     */
    @Nullable
    public Fragment getFragment() {
        FragmentActivity activity = mHost.getActivity();
        if (activity == null) {
            return null;
        }
        return activity.getSupportFragmentManager().findFragmentById(mHost.getFragmentContainer());
    }
}
