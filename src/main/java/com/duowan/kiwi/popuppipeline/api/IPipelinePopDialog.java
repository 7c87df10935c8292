/*
 * A dialog bound to one PopupItem that builds its view and receives show and dismiss callbacks.
 */
package com.duowan.kiwi.popuppipeline.api;

import android.content.Context;
import android.view.View;

public interface IPipelinePopDialog {
    PopupItem getPopupItem();

    View onCreatePopupView(Context context);

    void onPopupDismiss();

    void onPopupShow();
}
