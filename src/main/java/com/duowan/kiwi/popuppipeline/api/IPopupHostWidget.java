/*
 * Widget that attaches, detaches and dismisses an IPopupChildView and relays its size, position
 * and visibility.
 */
package com.duowan.kiwi.popuppipeline.api;

public interface IPopupHostWidget {
    void attachChild(IPopupChildView iPopupChildView);

    void detachChild();

    void dismissChild();

    IPopupChildView getAttachChild();

    void notifyPosChanged();

    void onChildSizeChange(int width, int height);

    void setChildVisibility(boolean visible);
}
