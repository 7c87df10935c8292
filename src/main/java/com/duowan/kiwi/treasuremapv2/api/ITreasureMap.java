/*
 * Contract for a treasure map widget. onCreate attaches it to a parent ViewGroup with the given
 * layout params and an optional visibility listener, and onDestroy tears it down. The other
 * methods query or change visibility, height and side margins, or dismiss it.
 */
package com.duowan.kiwi.treasuremapv2.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ITreasureMap {

    void onCreate(boolean fullscreen, @NonNull ViewGroup parent,
                  @NonNull ViewGroup.LayoutParams layoutParams,
                  @Nullable OnVisibleChangeListener listener);

    void onDestroy();

    boolean isShown();

    void setViewVisible(boolean visible);

    boolean isVisible();

    void dismiss();

    int getHeight();

    void setSideMargin(int leftMargin, int rightMargin);

    void setVisibleListener(OnVisibleChangeListener listener);

    interface OnVisibleChangeListener {
        void onVisibleChanged(boolean visible);
    }
}
