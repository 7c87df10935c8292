package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.view.Surface;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the Unity engine's player view (the engine is not rebuilt): an empty view that
 * follows the host's lifecycle calls; no scene runs and messages to scene objects reach no one.
 */
public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private boolean mMainDisplayOverride;
    private boolean mDestroyed;

    public UnityPlayer(Context context) {
        this(context, null);
    }

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public boolean displayChanged(int display, Surface surface) {
        return !mDestroyed && (surface == null || surface.isValid());
    }

    public boolean injectEvent(InputEvent event) {
        return false;
    }

    public void newIntent(Intent intent) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void destroy() {
        mDestroyed = true;
    }

    protected void reportSoftInputSelection(int start, int length) {
    }

    protected void reportSoftInputStr(String text, int length, boolean complete) {
    }
}
