/*
 * Binds a TreasureMap view to the Activity it lives in, handing that Activity to ViewAnimReceiver
 * through getActivity and keeping the inherited animation and visibility handling unchanged.
 */
package com.duowan.kiwi.treasuremap.impl.treasure.controller;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.kiwi.treasuremap.impl.treasure.TreasureMap;
import com.duowan.kiwi.treasuremap.impl.treasure.animation.ViewAnimReceiver;

import org.jetbrains.annotations.NotNull;

public class TreasureHolderManipulator extends ViewAnimReceiver<TreasureMap> {

    /**
     * Public and mutable, so getActivity returns whatever was last assigned here.
     */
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
