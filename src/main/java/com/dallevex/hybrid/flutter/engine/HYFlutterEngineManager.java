/*
 * Keeps one process-wide map from engine name to HYFlutterEngine behind the singleton() holder.
 * getFlutterEngine looks a name up and, on a miss, completes Flutter initialization with shell
 * arguments from the registry, then creates and stores a new engine under that name.
 * removeFlutterEngine takes the engine out of the map before tearing down its platform views and
 * destroying it. The private map helpers are synchronized on the manager and log any exception
 * instead of throwing it.
 */
package com.dallevex.hybrid.flutter.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.IFlutterShellArgsRegistry;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.view.FlutterMain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HYFlutterEngineManager {
    public static final String TAG = "HYFlutterEngineManager";

    public static HYFlutterEngine createEngine(@NonNull final Context context, @NonNull final String engineName) {
        return new HYFlutterEngine(context, engineName);
    }

    /**
     * FlutterMain.ensureInitializationComplete waits until Flutter's native setup has finished;
     * the arguments come from the shell-args registry, or an empty array when no registry is set.
     */
    private void ensureFlutterInitializationComplete(@NonNull final Context context) {
        IFlutterShellArgsRegistry flutterShellArgsRegistry = HYFlutter.getFlutterShellArgsRegistry();
        final FlutterShellArgs flutterShellArgs;
        if (flutterShellArgsRegistry != null) {
            flutterShellArgs = new FlutterShellArgs(flutterShellArgsRegistry.args());
        } else {
            flutterShellArgs = new FlutterShellArgs(new String[0]);
        }
        FlutterMain.ensureInitializationComplete(context.getApplicationContext(), flutterShellArgs.toArray());
    }

    /**
     * Keys are engine names; a name maps to at most one engine, and a later put under the same
     * name replaces the earlier entry.
     */
    public final Map<String, HYFlutterEngine> mEngineMap = Collections.synchronizedMap(new HashMap<>());

    private synchronized HYFlutterEngine findEngine(@NonNull String name) {
        try {
            HYFlutterEngine engine = mEngineMap.get(name);
            return engine;
        } catch (Exception e) {
            HYFLog.error(TAG, "findEngine[%s] = null\nerror=%s", name, e);
        }
        return null;
    }

    private synchronized void putEngine(@NonNull String name, HYFlutterEngine engine) {
        try {
            mEngineMap.put(name, engine);
        } catch (Exception e) {
            HYFLog.error(TAG, "putEngine[%s]\nerror=%s", name, e);
        }
    }

    private synchronized HYFlutterEngine removeEngine(@NonNull String name) {
        try {
            HYFlutterEngine removedEngine = mEngineMap.remove(name);
            return removedEngine;
        } catch (Exception e) {
            HYFLog.error(TAG, "removeEngine[%s]\nerror=%s", name, e);
        }
        return null;
    }


    public static class Holder {
        public static final HYFlutterEngineManager INSTANCE = new HYFlutterEngineManager();
    }

    public static HYFlutterEngineManager singleton() {
        return Holder.INSTANCE;
    }

    /**
     * On a hit the stored engine is returned as is and the context is not used; initialization
     * runs only on a miss, before the engine is built.
     */
    public HYFlutterEngine getFlutterEngine(@NonNull Context context, @NonNull String engineName) {
        HYFlutterEngine engine = findEngine(engineName);
        if (engine == null) {
            ensureFlutterInitializationComplete(context);
            // The engine is built with the application context, not the caller's context.
            engine = createEngine(context.getApplicationContext(), engineName);
            putEngine(engineName, engine);
        }
        return engine;
    }

    public void removeFlutterEngine(@NonNull String engineName) {
        HYFlutterEngine engine = removeEngine(engineName);
        if (engine != null) {
            // Platform views are told their view is gone before the engine is destroyed; the
            // removed engine's running flag is cleared by destroy.
            engine.getPlatformViewsController().onFlutterViewDestroyed();
            engine.destroy();
        }
    }

}
