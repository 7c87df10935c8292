// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: the engine holds its executor, renderer, system channels and
// platform-views controller, and destroy() only marks the executor as stopped.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.embedding.engine.systemchannels.SystemChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterRenderer renderer = new FlutterRenderer();
    private final NavigationChannel navigationChannel = new NavigationChannel();
    private final SystemChannel systemChannel = new SystemChannel();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public void destroy() {
        dartExecutor.stop();
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public FlutterRenderer getRenderer() {
        return renderer;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public SystemChannel getSystemChannel() {
        return systemChannel;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }
}
