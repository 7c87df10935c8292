/*
 * Maps Android lifecycle events of the observed owner onto LifeCycleModule calls on a method
 * channel, tagging each with the page name, launch properties and identifier of a view controller.
 * The order is ON_CREATE to didInit, ON_START to willAppear, ON_RESUME to didAppear, ON_PAUSE to
 * willDisappear, ON_STOP to didDisappear and ON_DESTROY to dealloc. The method channel and view
 * controller are both held weakly, and every handler does nothing once either has been collected.
 * onCreate and Destroy satisfy the interface and do nothing.
 */
package com.dallevex.hybrid.flutter.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.channel.HYFlutterMethodChannel;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.modules.dart.LifeCycleModule;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class DartLifecycleObserver implements LifecycleObserver, FragmentLifecycle {
    public final static String TAG = "DartLifecycleObserver";

    /**
     * Both references are weak, so this observer keeps neither the channel nor the page alive.
     */
    public final WeakReference<HYFlutterMethodChannel> mMethodChannelRef;
    public final WeakReference<IFlutterViewController> mViewControllerRef;

    public DartLifecycleObserver(HYFlutterMethodChannel methodChannel, IFlutterViewController viewController) {
        mMethodChannelRef = new WeakReference<HYFlutterMethodChannel>(methodChannel);
        mViewControllerRef = new WeakReference<IFlutterViewController>(viewController);
    }

    /**
     * Carries no lifecycle annotation; ON_CREATE is handled by onCreateView instead.
     */
    @Override
    public void onCreate() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreateView() {
        HYFLog.debug(TAG, "onCreateView");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        // Every handler checks this same pair, so a collected channel or controller turns each
        // later event into a log line only.
        if (methodChannel == null || viewController == null) {
            return;
        }
        methodChannel.getDartModule(LifeCycleModule.class)
                .didInit(new HashMap<>());
    }


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        HYFLog.debug(TAG, "onStart");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel == null || viewController == null) {
            return;
        }
        // The page details are read at each event, so changes to the controller's name or
        // properties show up in later calls.
        methodChannel.getDartModule(LifeCycleModule.class)
                .willAppear(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        HYFLog.debug(TAG, "onResume");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel == null || viewController == null) {
            return;
        }

        methodChannel.getDartModule(LifeCycleModule.class)
                .didAppear(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        HYFLog.debug(TAG, "onPause");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel == null || viewController == null) {
            return;
        }

        methodChannel.getDartModule(LifeCycleModule.class)
                .willDisappear(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        HYFLog.debug(TAG, "onStop");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel == null || viewController == null) {
            return;
        }

        methodChannel.getDartModule(LifeCycleModule.class)
                .didDisappear(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyView() {
        HYFLog.debug(TAG, "onDestroyView");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel == null || viewController == null) {
            return;
        }

        // Sent on ON_DESTROY, the last event the owner delivers, so dealloc comes after
        // didDisappear.
        methodChannel.getDartModule(LifeCycleModule.class)
                .dealloc(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
    }

    /**
     * Not tied to any lifecycle event and empty; teardown is reported through onDestroyView.
     */
    @Override
    public void Destroy() {

    }
}
