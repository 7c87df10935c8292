/*
 * Wraps a Flutter engine with a name, an initial route and a Dart entrypoint, plus a reference
 * count and a running flag that callers share through synchronized accessors. The constructors
 * fill in the route "/" and the default entrypoint when none is given. runFlutter starts Dart
 * once, sending the initial route before the entrypoint, and seeds the renderer with the size of
 * the given activity. Callers pair register and unregister to learn when the first user arrives
 * and the last one leaves, and destroy clears the running flag.
 */
package com.dallevex.hybrid.flutter.engine;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.utils.DisplayHelper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class HYFlutterEngine extends FlutterEngine {

    /**
     * Number of current users, changed only by register and unregister; it starts at 0.
     */
    public final AtomicInteger mRefCount = new AtomicInteger(0);
    /**
     * Set only through markRunning, including the reset to false in destroy.
     */
    public final AtomicBoolean mIsRunning = new AtomicBoolean(false);

    public String mEngineName;
    public String mInitialRoute;
    public DartExecutor.DartEntrypoint mDartEntrypoint;

    public HYFlutterEngine(@NonNull final Context context, String engineName) {
        this(context, engineName, null, null);
    }

    /**
     * A null initialRoute becomes "/" and a null dartEntrypoint becomes the default entrypoint, so
     * runFlutter never passes null for either.
     */
    public HYFlutterEngine(@NonNull Context context, String engineName, String initialRoute, DartExecutor.DartEntrypoint dartEntrypoint) {
        super(context);
        mEngineName = engineName;
        if (initialRoute != null) {
            mInitialRoute = initialRoute;
        } else {
            mInitialRoute = defaultInitialRoute();
        }

        if (dartEntrypoint != null) {
            mDartEntrypoint = dartEntrypoint;
        } else {
            mDartEntrypoint = defaultDartEntrypoint();
        }
    }

    /**
     * The initial route used when none is given.
     */
    private String defaultInitialRoute() {
        return "/";
    }

    /**
     * The Dart entrypoint used when none is given: the default {@code "main"} entrypoint.
     */
    private DartExecutor.DartEntrypoint defaultDartEntrypoint() {
        return DartExecutor.DartEntrypoint.createDefault();
    }

    /**
     * The running flag is cleared after the engine is torn down, so isRunning reads false from
     * then on.
     */
    @Override
    public void destroy() {
        super.destroy();
        markRunning(false);
    }

    public String getEngineName() {
        return mEngineName;
    }

    public synchronized boolean isRunning() {
        return mIsRunning.get();
    }

    public synchronized void markRunning(boolean isRunning) {
        mIsRunning.set(isRunning);
    }

    /**
     * Returns true only for the call that moves the count from 0 to 1; for example, a third
     * register sees 2 and returns false.
     */
    public synchronized boolean register() {
        return mRefCount.getAndIncrement() == 0;
    }


    /**
     * Does nothing when Dart is already executing, so a second call never restarts the entrypoint
     * or resets the viewport.
     */
    public void runFlutter(@Nullable Activity activity) {
        if (!getDartExecutor().isExecutingDart()) {
            // The route is sent before the entrypoint runs so Dart can read it as its starting
            // route.
            getNavigationChannel().setInitialRoute(mInitialRoute);
            getDartExecutor().executeDartEntrypoint(mDartEntrypoint);
            if (activity != null) {
                FlutterRenderer.ViewportMetrics dartViewport = new FlutterRenderer.ViewportMetrics();
                dartViewport.devicePixelRatio = activity.getResources().getDisplayMetrics().density;
                final View viewTarget = activity.getWindow().getDecorView();
                if (viewTarget != null) {
                    dartViewport.width = viewTarget.getWidth();
                    dartViewport.height = viewTarget.getHeight();
                }
                // The decor view reports 0 until it has been laid out; in that case the size comes
                // from DisplayHelper instead.
                if (dartViewport.width <= 0 || dartViewport.height <= 0) {
                    dartViewport.width = DisplayHelper.getMetriceWidth(activity);
                    dartViewport.height = DisplayHelper.getMetriceHeight(activity);
                }

                // Padding and insets are all set to 0, so only the size and pixel density come
                // from the activity.
                dartViewport.paddingTop = 0;
                dartViewport.paddingBottom = 0;
                dartViewport.paddingLeft = 0;
                dartViewport.paddingRight = 0;
                dartViewport.viewInsetTop =0;
                dartViewport.viewInsetBottom = 0;
                dartViewport.viewInsetLeft = 0;
                dartViewport.viewInsetRight = 0;

                getRenderer().setViewportMetrics(dartViewport);
            }
        }
    }

    /**
     * Returns true when the count falls to 0; with two users, the first unregister returns false
     * and the second true.
     */
    public synchronized boolean unregister() {
        return mRefCount.decrementAndGet() == 0;
    }
}
