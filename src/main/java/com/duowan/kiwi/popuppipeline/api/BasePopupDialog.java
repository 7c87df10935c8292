/*
 * Base for pipeline dialogs that hands showing and closing of its PopupItem to the
 * IPopupPipelineModule service, and tracks a showing flag that only the module's show and dismiss
 * callbacks change.
 */
package com.duowan.kiwi.popuppipeline.api;

import app.core.ServiceCenter2;

public abstract class BasePopupDialog implements IPipelinePopDialog {
    public final PopupItem mPopupItem;
    /**
     * Changed only by onPopupShow and onPopupDismiss, not by show or dismiss themselves.
     */
    public boolean mShowing;

    public BasePopupDialog(PopupItem popupItem) {
        this.mPopupItem = popupItem;
    }

    /**
     * Registers this dialog before asking to show its item; dismiss uses the reverse order,
     * closing first and unregistering last.
     */
    public void show() {
        ServiceCenter2.getService(IPopupPipelineModule.class).registerPipelinePopDialog(this);
        ServiceCenter2.getService(IPopupPipelineModule.class).tryShowPopup(this.mPopupItem);
    }

    public void dismiss() {
        ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(this.mPopupItem);
        ServiceCenter2.getService(IPopupPipelineModule.class).unRegisterPipelinePopDialog(this);
    }

    @Override
    public PopupItem getPopupItem() {
        return this.mPopupItem;
    }

    public boolean isShowing() {
        return this.mShowing;
    }

    @Override
    public void onPopupShow() {
        this.mShowing = true;
    }

    @Override
    public void onPopupDismiss() {
        this.mShowing = false;
    }
}
