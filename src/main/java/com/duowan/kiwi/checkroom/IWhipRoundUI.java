package com.duowan.kiwi.checkroom;

import android.app.Fragment;
import android.app.FragmentManager;

import ryxq.NonNull3;

public interface IWhipRoundUI {
    /**
     * Supplies and shows the whip-round fragment inside a given layout.
     */
    Fragment getFragment();

    void showFragment(@NonNull3 int layoutId, @NonNull3 FragmentManager fragmentManager);

    void dismiss();
}
