/*
 * Contract for a two-button row: the root view to embed, the ids of the negative and positive
 * buttons, one shared click listener and the button labels.
 */
package com.duowan.kiwi.ui;

import android.view.View;

import androidx.annotation.IdRes;

public interface IPrivacyButtonContainer {

    View getButtonContainerRootView();

    @IdRes
    int acquireBtnNegativeId();

    @IdRes
    int acquireBtnPositiveId();

    void initListener(View.OnClickListener listener);

    void setBtnNegative(CharSequence negative);

    void setBtnPositive(CharSequence positive);
}
