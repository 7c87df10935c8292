/*
 * Wraps the whip-round fragment, which is shown into a given layout through a FragmentManager and
 * dismissed.
 */
package com.duowan.kiwi.checkroom;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.annotation.NonNull;

public interface IWhipRoundUI {
    Fragment getFragment();

    void showFragment(@NonNull int layoutId, @NonNull FragmentManager fragmentManager);

    void dismiss();
}
