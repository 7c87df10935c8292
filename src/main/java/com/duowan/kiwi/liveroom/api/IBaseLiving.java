/*
 * Contract a live-room screen implements so helpers such as BaseLiveExtender can reach its
 * activity, fragment manager, intent, view and resources without depending on a concrete class.
 * Through it callers also drive channel joining and the living or not-living state, forward back
 * presses, new intents and activity results, adjust the root view's top padding, and open or close
 * the in-room web fragment.
 */
package com.duowan.kiwi.liveroom.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.common.event.IWebPageEvents;

public interface IBaseLiving {

    FragmentManager getCompatFragmentManager();

    Activity getActivity();

    View getView();

    Intent getIntent();

    int getRootLayoutId();

    boolean needHandleKeyBoard();

    boolean isUseTranslucentStatus();

    void tryJoinChannel(boolean isManual,boolean autoLivingMode);

    boolean isFinishing();

    boolean isResumed();

    void setLiving();

    void setNotLiving(boolean isManual);

    boolean onBackPressed();

    void onNewIntent(Intent intent);

    void onActivityForResult(int requestCode, int resultCode, Intent data);

    void setViewRootPaddingTop();

    void clearViewRootPaddingTop();

    Resources getResources();

    int getViewRootPaddingTop();

    String getLiveName();

    boolean isSwitchAllLiveTemplateMode();

    boolean isEnableScroll();

    boolean isInteractionFragmentVisible();

    boolean isGuideViewShowing();

    /**
     * BaseLiveExtender calls this only once the URL has passed its hyaction and FragmentActivity
     * checks, and any required login prompt has returned true.
     */
    void openWebFragment(IWebPageEvents.OpenWebPageEvent webParams);

    void closeWebFragment(IWebPageEvents.CloseWebPageEvent closeParams);

    void onWebFragmentVisibilityChange(boolean isVisible);
}
