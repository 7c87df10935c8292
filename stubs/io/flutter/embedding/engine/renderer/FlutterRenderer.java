// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: the renderer keeps the last viewport metrics and draws nothing.
package io.flutter.embedding.engine.renderer;

import io.flutter.view.TextureRegistry;

public class FlutterRenderer implements TextureRegistry {
    private ViewportMetrics viewportMetrics;

    public void setViewportMetrics(ViewportMetrics viewportMetrics) {
        this.viewportMetrics = viewportMetrics;
    }

    public static final class ViewportMetrics {
        public float devicePixelRatio = 1.0f;
        public int width = 0;
        public int height = 0;
        public int paddingTop = 0;
        public int paddingRight = 0;
        public int paddingBottom = 0;
        public int paddingLeft = 0;
        public int viewInsetTop = 0;
        public int viewInsetRight = 0;
        public int viewInsetBottom = 0;
        public int viewInsetLeft = 0;
    }
}
