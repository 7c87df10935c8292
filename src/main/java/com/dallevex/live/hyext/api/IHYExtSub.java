/*
 * Launched extension handle with open and close hooks, a uid, a FragmentManager setter and text or
 * tip display.
 */
package com.dallevex.live.hyext.api;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.hyext.common.module.HYExtUI;

public interface IHYExtSub {
    void onOpenExt();

    void onExtClose();

    String getExtUid();

    void setFragmentManager(FragmentManager fragmentManager);

    void showText(String text);

    void showTip(String normId, String title, FragmentActivity activity);

    /**
     * Adds body text, a second text and a ToastActionCallback to the shorter overload.
     */
    void showTip(String normId, String text, String title, HYExtUI.ToastActionCallback callback, String text2, FragmentActivity activity);
}
