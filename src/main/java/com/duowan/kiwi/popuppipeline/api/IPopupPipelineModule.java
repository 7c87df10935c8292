/*
 * Service entry point for the popup pipelines: looks up a pipeline by id, shows and closes popups,
 * registers dialogs against their items, and reports public-screen popup show, click and close.
 */
package com.duowan.kiwi.popuppipeline.api;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public interface IPopupPipelineModule {
    void clickPubScreenPopupReport(PopupItem popupItem, @Nullable HashMap<String, String> hashMap);

    void closePubScreenPopupReport(PopupItem popupItem, @Nullable HashMap<String, String> hashMap);

    void dismissAllPopDialog();

    /**
     * pipelineId is one of the IPopupPipeline.PipelineId values, 10 to 13.
     */
    IPopupPipeline getPipeline(@IPopupPipeline.PipelineId int pipelineId);

    String getPipelineStateArg();

    IPipelinePopDialog getPopDialogByPopItem(PopupItem popupItem);

    IPopUpUI getPopupUI();

    Map<String, String> getPubScreenPopupReportParams(PopupItem popupItem);

    boolean hasLowPriorityPipeWaiting(@IPopupPipeline.PipelineId int pipelineId);

    void notifyPipelineStatusChanged();

    void registerPipelinePopDialog(IPipelinePopDialog iPipelinePopDialog);

    void showPubScreenPopupReport(PopupItem popupItem, @Nullable HashMap<String, String> hashMap);

    void tryClosePopup(PopupItem popupItem);

    /**
     * Besides the plain close, this overload carries whether the user closed the popup.
     */
    void tryClosePopup(PopupItem popupItem, boolean byUser);

    void tryClosePopupIgnoreReport(PopupItem popupItem);

    boolean tryShowPopup(PopupItem popupItem);

    void unRegisterPipelinePopDialog(IPipelinePopDialog iPipelinePopDialog);

    boolean usingNewFeatureForPubScreen();
}
