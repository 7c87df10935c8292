/*
 * Contract for a skill popup that is shown from the bottom, reacts to orientation changes and can
 * be dismissed.
 */
package com.duowan.kiwi.accompany.api.entity;

import android.view.ViewGroup;

public interface ISkillPopupWindow {

    void dismiss();

    void onOrientationChanged(int orientation);

    void showFromBottom(ViewGroup parent);
}
