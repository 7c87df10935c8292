/*
 * Declares the fragment operations for the DIY gift and virtual live room UI. Most panels come as
 * add/remove pairs on a caller-supplied FragmentManager, and the container ids name where added
 * fragments go.
 */
package com.duowan.kiwi.ar.api;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;

public interface IDIYGiftUI {
    void addPugcVipFragment(FragmentManager fragmentManager, int containerId);
    
    void removePugcVipFragment(FragmentManager fragmentManager);

    /**
     * Returns a BaseSlideUpFragment instead of attaching it, so showing it is left to the caller.
     */
    BaseSlideUpFragment createUnityPanelInstance(boolean isLandscape, int unityPanelType, String bizInfo);

    void addUnityFragment(FragmentManager fragmentManager, @IdRes int containerId, String from, IUnityCallback unityCallback);

    void removeUnityFragment(FragmentManager fragmentManager);

    void addAnchorInfoFragment(FragmentManager fragmentManager, int containerId);

    void removeAnchorInfoFragment(FragmentManager fragmentManager);

    void removeDiyGiftFragment(FragmentManager fragmentManager, @IdRes int containerId);

    void addVirtualLivePreviewListFragment(FragmentManager fragmentManager, int containerId);

    void removeVirtualLivePreviewListFragment(FragmentManager fragmentManager);

    void showMessageBoardFragment(FragmentManager fragmentManager, int containerId);

    void removeMessageBoardFragment(FragmentManager fragmentManager);

    void addVirtualSuperWoldPanelFragment(FragmentManager fragmentManager, int containerId, int state);

    void hideMessageBoard(FragmentManager fragmentManager);

    void addVirtualLiveRoomExitFragment(FragmentManager fragmentManager, int viewId);

    void removeVirtualLiveRoomExitFragment(FragmentManager fragmentManager);

    /**
     * Lets callers check the exit fragment through the same FragmentManager before adding or
     * removing it.
     */
    boolean isVirtualLiveRoomExitShown(FragmentManager fragmentManager);

    BaseSlideUpFragment createVirtualLiveRoomGuideInstance();
}
