/*
 * Routes events in both directions between native code and Dart. Dart-side listeners are tracked
 * by name in a set, and dispatchEventToDart delivers only names in that set through the
 * DartEventCenter module of the handler. Events coming from Dart go to the global event registry
 * when one is set. register builds BaseFlutterEvent subclasses by reflection, starts them and
 * keeps them until unregister stops them all.
 */
package com.dallevex.hybrid.flutter.event;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;
import com.dallevex.hybrid.flutter.modules.dart.DartEventCenter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HYFlutterEventCenter {
    public static final String TAG = "HYFlutterEventCenter";

    /**
     * Event names Dart has subscribed to; empty names are never added, and adding a name twice
     * keeps a single entry.
     */
    public Set<String> mDartEventSet = new HashSet<>();

    public IFlutterModuleHandler mFlutterModuleHandler;
    public List<BaseFlutterEvent> mDartEventList = new ArrayList<>();

    public HYFlutterEventCenter(IFlutterModuleHandler flutterModuleHandler) {
        mFlutterModuleHandler = flutterModuleHandler;
    }

    public synchronized void addListener(String eventName) {
        if (TextUtils.isEmpty(eventName)) return;
        if (mDartEventSet == null) {
            mDartEventSet = new HashSet<String>();
        }

        mDartEventSet.add(eventName);
    }

    public synchronized void removeListener(String eventName) {
        if (TextUtils.isEmpty(eventName)) return;
        if (mDartEventSet == null) {
            return;
        }

        mDartEventSet.remove(eventName);
    }


    /**
     * Names not in the listener set are dropped silently, before anything is logged.
     */
    public synchronized void dispatchEventToDart(String eventName, HashMap map) {
        if (mDartEventSet == null || !mDartEventSet.contains(eventName)) {
            return;
        }
        HYFLog.info(TAG, "dispatchEventToDart [%s]", eventName);
        if (mFlutterModuleHandler != null) {
            mFlutterModuleHandler.getDartModule(DartEventCenter.class).postEventToDart(eventName, map);
        }
    }

    public synchronized void dispatchEventToNative(String eventName, Object data) {
        HYFLog.info(TAG, "dispatchEventToNative [%s]", eventName);
        IFlutterEventRegistry flutterEventRegistry = HYFlutter.getFlutterEventRegistry();
        if (flutterEventRegistry != null) {
            flutterEventRegistry.receiveEvent(eventName, data);
        }
    }

    /**
     * Unlike the instance method, this skips the listener check and delivers any name as long as
     * the handler has a DartEventCenter module.
     */
    public static void dispatchEventToDart(IFlutterModuleHandler methodChannel, String eventName, HashMap<String, Object> map) {
        if (methodChannel != null) {
            DartEventCenter eventCenter = methodChannel.getDartModule(DartEventCenter.class);
            if (eventCenter != null) {
                eventCenter.postEventToDart(eventName, map);
            }
        }
    }

    /**
     * Each class must have a public constructor that takes an HYFlutterEventCenter; instances are
     * started in list order and added only after onStart returns.
     */
    public void register(@Nullable List<Class<? extends BaseFlutterEvent>> modules) {
        if (modules == null) {
            return;
        }
        try {
            for (Class<? extends BaseFlutterEvent> clazz : modules) {
                Constructor<?> constructor = clazz.getConstructor(new Class[]{HYFlutterEventCenter.class});
                BaseFlutterEvent controller = (BaseFlutterEvent) constructor.newInstance(this);
                controller.onStart();
                this.mDartEventList.add(controller);
            }
        } catch (Exception e) {
            // One failure ends the loop: classes already started stay registered and the later
            // ones are skipped.
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Calls onStop on each registered event in order, then empties the list so a second call does
     * nothing.
     */
    public void unregister() {
        for (BaseFlutterEvent controller : this.mDartEventList) {
            controller.onStop();
        }
        this.mDartEventList.clear();
    }
}
