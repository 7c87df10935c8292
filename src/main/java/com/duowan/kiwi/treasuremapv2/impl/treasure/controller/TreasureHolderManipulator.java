/*
 * Binds the animation receiver to a TreasureMap view and to an activity given at construction;
 * getActivity returns that stored activity, so animation callers reach it through this object.
 */
package com.duowan.kiwi.treasuremapv2.impl.treasure.controller;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.kiwi.treasuremapv2.impl.treasure.TreasureMap;
import com.duowan.kiwi.treasuremapv2.impl.treasure.animation.ViewAnimReceiver;

import org.jetbrains.annotations.NotNull;

/**
 * @描述 宝箱操作者
 */
public class TreasureHolderManipulator extends ViewAnimReceiver<TreasureMap> {

    public Activity mActivity;

    public TreasureHolderManipulator(@NonNull Activity activity, @NotNull TreasureMap view) {
        super(view);
        mActivity = activity;
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }
}
