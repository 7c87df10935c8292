/*
 * A popup view that lives inside an IPopupHostWidget: it is told when it is attached or detached,
 * when the host moves or resizes, when configuration changes, and when the popup shows or is
 * dismissed.
 */
package com.duowan.kiwi.popuppipeline.api;

import android.content.res.Configuration;

public interface IPopupChildView {
    int getHeight();

    IPopupHostWidget getHostView();

    PopupItem getPopupItem();

    int getWidth();

    void onAttachToHost(IPopupHostWidget iPopupHostWidget);

    void onConfigurationChange(Configuration configuration);

    void onDetachFromHost();

    void onHostPosChange(float x, float y);

    void onHostSizeChange(int width, int height);

    void onPopupDismiss();

    void onPopupShow();

    void setVisible(boolean visible);
}
