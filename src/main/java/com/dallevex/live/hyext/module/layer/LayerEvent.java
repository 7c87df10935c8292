/*
 * Holds the layer type codes, callback marker interfaces and request classes for layer operations.
 * The request classes take bounds, a stream-canvas callback, a layer type with a uid list, or a
 * resource id with a callback.
 */
package com.dallevex.live.hyext.module.layer;

import java.util.List;

public class LayerEvent {
    /**
     * These codes are static but not final, so any code can reassign them at runtime.
     */
    public static int TYPE_LAYER = 2;
    public static int TYPE_RESOURCE_LAYER = 3;
    public static int TYPE_STREAM_CANVAS = 1;

    public interface GetStreamCanvasCallback {
    }

    public interface RefreshLayerCallback {
    }

    public interface RefreshResourceLayerCallback {
    }

    public static class LayerBounds {
        public LayerBounds(int left, int top, int width, int height) {
        }
    }

    public static class StreamCanvasRequest {
        public StreamCanvasRequest(GetStreamCanvasCallback callback) {
        }
    }

    public static class LayerRefreshRequest {
        public LayerRefreshRequest(int layerType, List<String> uids, RefreshLayerCallback callback) {
        }
    }

    public static class ResourceLayerRequest {
        public ResourceLayerRequest(int resourceId, RefreshResourceLayerCallback callback) {
        }
    }
}
