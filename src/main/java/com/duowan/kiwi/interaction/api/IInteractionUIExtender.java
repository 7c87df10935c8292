/*
 * Extends IUIExtender with interaction-panel control. attach binds it to an activity UI, a living
 * room and a veto callback, and the setters register visibility listeners for the single and
 * all-interaction panels.
 */
package com.duowan.kiwi.interaction.api;

import android.app.Activity;

import com.duowan.kiwi.liveroom.api.IBaseLiving;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.liveui.IUIExtender;

public interface IInteractionUIExtender extends IUIExtender {
    void setInteractionMgr(int sourceLiveFragment);

    void removeOnAllInteractionPanelVisibleChangeListener();

    void setOnAllInteractionPanelVisibleChangeListener(IAllInteractionMgr.OnVisibleChangeListener callback);

    void setOnVisibleChangeListener(IInteractionMgr.OnVisibleChangeListener callback);

    /**
     * Lets the host block the panel: a true result from isInteractPanelShowDisable disables
     * showing it.
     */
    interface IInteractionUIExtenderCallBack {
        boolean isInteractPanelShowDisable();
    }

    void attach(IActivityUI ui, IBaseLiving living, IInteractionUIExtenderCallBack callBack);

    boolean onBackPressed();

    @Override
    void attach(IActivityUI ui);

    @Override
    void detach(IActivityUI ui);

    @Override
    Activity getActivity();

    public void hideInteractionPanel(boolean immediately);

    public boolean isInteractionFragmentVisible();

    public boolean isAllInteractionFragmentVisible();
}
