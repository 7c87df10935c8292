/*
 * Contract for a floating ad view. It attaches to and detaches from an int argument, and reports
 * and receives visibility. It asks a container-visibility listener whether its container is shown.
 * The nested listener interfaces deliver visibility changes for the ad and for its elements.
 */
package com.duowan.kiwi.livead.api.adfloat.view;

public interface IAdFloatView {

    void onAttach(int vg);

    boolean isShown();

    void onVisibleToUser();

    void onDetach(int vg);

    void setOnContainerVisibleListener(OnContainerVisibleListener onContainerVisibleListener);

    interface OnContainerVisibleListener {
        boolean isContainerVisible();
    }

    interface OnAdvertiseVisibleListener {
        void onVisibleChanged(boolean visible);
    }

    interface OnAdvertiseElementVisibleListener {
        void onVisibleChanged(boolean visible );
    }

}
