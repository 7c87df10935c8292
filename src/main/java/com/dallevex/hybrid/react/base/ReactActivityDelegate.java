/*
 * Holds an Activity that may be null, fixed once at construction. onCreate is an empty hook that
 * subclasses can override to add behaviour.
 */
package com.dallevex.hybrid.react.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 用于子类以代理的方式，增加事件
 */
@Deprecated
public class ReactActivityDelegate {

    @Nullable
    public final Activity mActivity;

    public ReactActivityDelegate(@Nullable Activity activity) {
        this.mActivity = activity;
    }

    @Nullable
    public final Activity getActivity() {
        return this.mActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}
