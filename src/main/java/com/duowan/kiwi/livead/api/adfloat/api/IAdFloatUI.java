/*
 * Declares the calls that set up float ad views. Each takes the host activity and a container
 * layout; two of them return a video ad logic handle, and one returns the float view wired to an
 * int scene and two visibility listeners.
 */
package com.duowan.kiwi.livead.api.adfloat.api;

import android.app.Activity;
import android.widget.FrameLayout;

import com.duowan.kiwi.livead.api.adfloat.view.IAdFloatView;

public interface IAdFloatUI {

    IPubVideoAdLogic initVideoAdView(Activity activity, IVideoAdHost videoAdHost, FrameLayout container);

    IPubVideoAdLogic initVideoAdFloatView(Activity activity, IVideoAdHost videoAdHost, FrameLayout container);

    IAdFloatView initAdFloatView(Activity activity, FrameLayout container, int scene, IAdFloatView.OnAdvertiseVisibleListener advertiseVisibleListener, IAdFloatView.OnContainerVisibleListener containerVisibleListener);
}
