// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: the view shows nothing; it only tracks the engine it is attached
// to and the first-frame listeners (which never fire, as no frame is drawn).
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.HashSet;
import java.util.Set;

public class FlutterView extends FrameLayout {
    private final RenderMode renderMode;
    private final Set<FlutterUiDisplayListener> flutterUiDisplayListeners = new HashSet<>();
    private FlutterEngine flutterEngine;

    public FlutterView(Context context, RenderMode renderMode) {
        super(context);
        this.renderMode = renderMode;
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    public void detachFromFlutterEngine() {
        flutterEngine = null;
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        flutterUiDisplayListeners.add(listener);
    }

    public void removeOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        flutterUiDisplayListeners.remove(listener);
    }

    public enum RenderMode {
        surface,
        texture
    }
}
