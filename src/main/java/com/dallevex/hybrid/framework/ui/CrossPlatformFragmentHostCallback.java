package com.dallevex.hybrid.framework.ui;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Controller 访问宿主的入口：宿主 Activity、放 Fragment 的容器 id 以及宿主本身
 */
public abstract class CrossPlatformFragmentHostCallback {

    @Nullable
    private final FragmentActivity mActivity;

    public CrossPlatformFragmentHostCallback(@Nullable FragmentActivity activity) {
        mActivity = activity;
    }

    @Nullable
    public FragmentActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public Context getContext() {
        return mActivity;
    }

    @Nullable
    public Intent getIntent() {
        return mActivity == null ? null : mActivity.getIntent();
    }

    @IdRes
    public abstract int getFragmentContainer();

    public abstract CrossPlatformFragmentHost onGetHost();
}
