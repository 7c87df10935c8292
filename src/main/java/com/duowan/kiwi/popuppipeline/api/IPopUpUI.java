/*
 * Factory for popup containers per pipeline, most taking a pipeline id and a pop type, plus a
 * registry of listeners told when the public-screen popup shows or hides and at what height.
 */
package com.duowan.kiwi.popuppipeline.api;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.ui.channelpage.unity.NodeFragment;

import app.core.BaseWidget;

public interface IPopUpUI {

    public interface OnPubScreenPopupStateChangedListener {
        void onPubScreenPopupStateChanged(boolean showing, int height);
    }

    IPopupContainer createPopupContainer(IPopupContainerHost iPopupContainerHost);

    NodeFragment createLandscapeContainerForP2(int pipelineId, int popType);

    /**
     * The only factory here that takes neither a pipeline id nor a pop type.
     */
    Fragment createPopupBannerForP2();

    Fragment createPopupContainerForP0(int pipelineId, int popType);

    Fragment createPopupContainerForP1(int pipelineId, int popType);

    /**
     * Unlike the other factory methods, this one also takes a business key and returns a
     * BaseWidget rather than a Fragment.
     */
    BaseWidget createPopupWidgetForP2(String businessKey, int pipelineId, int popType);

    Fragment createPortraitContainerForP2(int pipelineId, int popType);

    void notifyPubScreenPopupStateChangedListener(boolean showing, int height);

    void registerPubScreenPopupStateChangedListener(OnPubScreenPopupStateChangedListener onPubScreenPopupStateChangedListener);

    void unRegisterPubScreenPopupStateChangedListener(OnPubScreenPopupStateChangedListener onPubScreenPopupStateChangedListener);
}
