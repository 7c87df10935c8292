/*
 * Callbacks for a popup shown, a popup dismissed and a pipeline status change.
 */
package com.duowan.kiwi.popuppipeline.api;

public interface IPipelineObserver {
    void onDismissPopup(PopupItem popupItem);

    void onPipelineStatusChange();

    void onShowPopup(PopupItem popupItem);
}
