package app.core;

import android.graphics.Point;
import android.text.TextUtils;

import com.dallevex.live.hyext.data.ExtLayerInfo;
import com.dallevex.liveconfig.api.LiveConfigUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stream canvas layers the mini-apps add: PK (video) layers in the layer map, text and image
 * layers in the resource map, both in insertion order. A put stores the layer as given and notes
 * whether it was valid (an id, a canvas size and the detail of its type); hasError reports the last
 * single put, hasBatchError every batch put since the last check. Also holds the stream resolution
 * a mini-app asked for (the encode size until one is set).
 */
public class LayerManager {

    private static final LayerManager INSTANCE = new LayerManager();

    private final Map<String, ExtLayerInfo> layerMap = new LinkedHashMap<>();
    private final Map<String, ExtLayerInfo> resourceMap = new LinkedHashMap<>();
    private final AtomicInteger idCount = new AtomicInteger(0);
    private boolean error;
    private boolean batchError;
    private Point streamResolution;

    public static LayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new layer id for the extension: its uuid, the time and a running count.
     */
    public String generateLayerId(String extUuid) {
        return extUuid + "_" + System.currentTimeMillis() + "_" + idCount.incrementAndGet();
    }

    public synchronized void putLayer(String layerId, ExtLayerInfo info) {
        error = !isValid(layerId, info);
        if (layerId == null) {
            return;
        }
        if (info != null && ExtLayerInfo.LAYER_PK.equalsIgnoreCase(info.type)) {
            layerMap.put(layerId, info);
        } else {
            resourceMap.put(layerId, info);
        }
    }

    public synchronized void putPkLayer(String layerId, ExtLayerInfo info) {
        if (!isValid(layerId, info)) {
            batchError = true;
        }
        if (layerId != null) {
            layerMap.put(layerId, info);
        }
    }

    public synchronized boolean hasError() {
        boolean result = error;
        error = false;
        return result;
    }

    public synchronized boolean hasBatchError() {
        boolean result = batchError;
        batchError = false;
        return result;
    }

    public synchronized Map<String, ExtLayerInfo> getLayerMap() {
        return new LinkedHashMap<>(layerMap);
    }

    public synchronized Map<String, ExtLayerInfo> getResourceMap() {
        return new LinkedHashMap<>(resourceMap);
    }

    public synchronized void removeLayer(String layerId) {
        layerMap.remove(layerId);
    }

    public synchronized void removeResourceLayer(String layerId) {
        resourceMap.remove(layerId);
    }

    public synchronized void clear() {
        layerMap.clear();
        resourceMap.clear();
        error = false;
        batchError = false;
    }

    /**
     * The video a PK layer shows when the mini-app names none: the anchor's own stream.
     */
    public String getDefaultVideoUrl() {
        return StreamNames.getPlaybackStreamName();
    }

    public synchronized void setStreamResolution(int width, int height) {
        streamResolution = new Point(width, height);
    }

    public synchronized Point getStreamResolution() {
        return streamResolution != null ? new Point(streamResolution) : LiveConfigUtils.encodeSize();
    }

    private static boolean isValid(String layerId, ExtLayerInfo info) {
        if (TextUtils.isEmpty(layerId) || info == null || info.type == null
                || info.canvasWidth <= 0 || info.canvasHeight <= 0) {
            return false;
        }
        if (ExtLayerInfo.LAYER_PK.equalsIgnoreCase(info.type)) {
            return info.videoInfo != null;
        } else if (ExtLayerInfo.LAYER_TEXT.equalsIgnoreCase(info.type)) {
            return info.textInfo != null;
        } else if (ExtLayerInfo.LAYER_IMAGE.equalsIgnoreCase(info.type)) {
            return info.imageInfo != null;
        }
        return false;
    }
}
