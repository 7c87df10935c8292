/*
 * Base for native modules that Flutter calls into. A handler must be injected through
 * setModuleHandler before getModuleHandler, getViewController or getCurrentActivity is used;
 * otherwise an IllegalStateException is thrown. getViewController only logs a warning when the
 * handler has no controller. getCurrentActivity walks from the handler to its controller, then to
 * the current fragment, then to that fragment's activity, and returns null at any missing link.
 * onCreate and onDestroy are empty hooks for subclasses.
 */
package com.dallevex.hybrid.flutter.core;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.hybrid.flutter.HYFLog;

public abstract class BaseFlutterNativeModule {

    public IFlutterModuleHandler mModuleHandler;

    public void setModuleHandler(final IFlutterModuleHandler handler) {
        mModuleHandler = handler;
    }

    private void ensureModuleHandler() {
        if (mModuleHandler == null) {
            throw new IllegalStateException("module handler can not be null");
        }
    }

    public IFlutterModuleHandler getModuleHandler() {
        ensureModuleHandler();
        return mModuleHandler;
    }

    /**
     * Used as the log tag in warnings, and by FlutterModuleHolder as the module's name.
     */
    public abstract String getName();

    public void onCreate() {

    }

    public void onDestroy() {

    }

    private void ensureViewController() {
        if (getModuleHandler().getViewController() == null) {
            HYFLog.print(Log.WARN, getName(), "view controller is null");
        }
    }

    public @Nullable
    IFlutterViewController getViewController() {
        ensureViewController();
        return getModuleHandler().getViewController();
    }

    public @Nullable
    Activity getCurrentActivity() {
        IFlutterViewController controller = getViewController();
        if (controller != null) {
            Fragment fragment = controller.getCurrentFragment();
            if (fragment != null) {
                return fragment.getActivity();
            }
        }
        return null;
    }
}
