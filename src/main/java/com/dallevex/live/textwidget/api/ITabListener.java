/*
 * Receives save and hide actions from the dialog opened by showStickerDialog.
 */
package com.dallevex.live.textwidget.api;

public interface ITabListener {
    void onSave();
    void onHide();
}
