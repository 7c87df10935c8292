/*
 * Turns a React Native ReadableMap into a layer description and builds the maps sent back the
 * other way. fromMap reads the layer-level keys, then fills exactly one of videoInfo, textInfo or
 * imageInfo from the nested param map, chosen by type. fromTest and addSelf build PK video layers
 * by hand and register them in the shared LayerManager singleton, which holds the layers this
 * class creates. ExtLayerInfoKey supplies every key name.
 */
package com.dallevex.live.hyext.data;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ChannelInfoCache;
import app.core.LayerManager;
import app.core.StreamNames;

public class ExtLayerInfo implements NoProguard {
    public static final String LAYER_PK = "PK";
    public static final String LAYER_TEXT = "TEXT";
    public static final String LAYER_IMAGE = "IMAGE";
    public static final String LAYER_VIDEO = "VIDEO";
    public String layerId;
    public String layerName;
    public int offsetX;
    public int offsetY;
    public int canvasWidth;
    public int canvasHeight;
    /**
     * Defaults to PK only for layers built directly; fromMap always overwrites it with the map's
     * type or the extension id.
     */
    public String type = LAYER_PK;
    public int weight;
    public boolean force;

    public ExtLayerVideoInfo videoInfo;
    public ExtLayerImageInfo imageInfo;
    public ExtLayerTextInfo textInfo;

    /**
     * Missing numeric keys become 0 and a missing name becomes an empty string; only a non-empty
     * layerId is copied, otherwise layerId stays null.
     */
    public static ExtLayerInfo fromMap(ReadableMap readableMap, String extId) {
        ExtLayerInfo layerInfo = new ExtLayerInfo();
        if (readableMap.hasKey(ExtLayerInfoKey.layerId) && !TextUtils.isEmpty(readableMap.getString(ExtLayerInfoKey.layerId))) {
            layerInfo.layerId = readableMap.getString(ExtLayerInfoKey.layerId);
        }

        // Without a type, the extension id becomes the type, so a sub-info object is built only if
        // that id equals PK, TEXT or IMAGE ignoring case; any other id leaves all three sub-info
        // fields null.
        if (readableMap.hasKey(ExtLayerInfoKey.type) && !TextUtils.isEmpty(readableMap.getString(ExtLayerInfoKey.type))) {
            layerInfo.type = readableMap.getString(ExtLayerInfoKey.type);
        } else {
            layerInfo.type = extId;
        }

        layerInfo.layerName = readableMap.hasKey(ExtLayerInfoKey.layerName) ? readableMap.getString(ExtLayerInfoKey.layerName) : "";
        layerInfo.offsetX = readableMap.hasKey(ExtLayerInfoKey.offsetX) ? readableMap.getInt(ExtLayerInfoKey.offsetX) : 0;
        layerInfo.offsetY = readableMap.hasKey(ExtLayerInfoKey.offsetY) ? readableMap.getInt(ExtLayerInfoKey.offsetY) : 0;
        layerInfo.canvasWidth = readableMap.hasKey(ExtLayerInfoKey.canvasWidth) ? readableMap.getInt(ExtLayerInfoKey.canvasWidth) : 0;
        layerInfo.canvasHeight = readableMap.hasKey(ExtLayerInfoKey.canvasHeight) ? readableMap.getInt(ExtLayerInfoKey.canvasHeight) : 0;
        layerInfo.weight = readableMap.hasKey(ExtLayerInfoKey.weight) ? readableMap.getInt(ExtLayerInfoKey.weight) : 0;
        // With no param map, the layer keeps its geometry but videoInfo, textInfo and imageInfo
        // all stay null.
        ReadableMap param = readableMap.hasKey(ExtLayerInfoKey.param) ? readableMap.getMap(ExtLayerInfoKey.param) : null;
        if (param != null) {
            // Comparison ignores case, so "pk" or "Pk" also picks the video branch; a VIDEO type
            // matches no branch here and gets no sub-info.
            if (layerInfo.type.equalsIgnoreCase(LAYER_PK)) {
                ExtLayerVideoInfo videoInfo = new ExtLayerVideoInfo();
                videoInfo.url = param.hasKey(ExtLayerInfoKey.url) ? param.getString(ExtLayerInfoKey.url) : "";
                // Both a missing url and an empty one fall back to the LayerManager default video
                // url.
                if (TextUtils.isEmpty(videoInfo.url)) {
                    videoInfo.url = LayerManager.getInstance().getDefaultVideoUrl();
                }
                videoInfo.x = param.hasKey(ExtLayerInfoKey.x) ? param.getInt(ExtLayerInfoKey.x) : 0;
                videoInfo.y = param.hasKey(ExtLayerInfoKey.y) ? param.getInt(ExtLayerInfoKey.y) : 0;
                videoInfo.width = param.hasKey(ExtLayerInfoKey.width) ? param.getInt(ExtLayerInfoKey.width) : 0;
                videoInfo.height = param.hasKey(ExtLayerInfoKey.height) ? param.getInt(ExtLayerInfoKey.height) : 0;
                //由于RN传过来了可能是个String也可能是个Number
                if (param.hasKey(ExtLayerInfoKey.uid) && param.getType(ExtLayerInfoKey.uid) == ReadableType.Number) {
                    videoInfo.uid = Double.valueOf(param.getDouble(ExtLayerInfoKey.uid)).longValue();
                }
                videoInfo.nick = param.hasKey(ExtLayerInfoKey.nick) ? param.getString(ExtLayerInfoKey.nick) : "";
                layerInfo.videoInfo = videoInfo;
            } else if (layerInfo.type.equalsIgnoreCase(LAYER_TEXT)) {
                ExtLayerTextInfo textInfo = new ExtLayerTextInfo();
                textInfo.text = param.hasKey(ExtLayerInfoKey.text) ? param.getString(ExtLayerInfoKey.text) : "";
                // Only debuggable builds replace empty text with a placeholder; release builds
                // keep the empty string.
                if (ArkValue.debuggable()) {
                    if (TextUtils.isEmpty(textInfo.text)) {
                        textInfo.text = "testtesttesttest";
                    }
                }
                textInfo.fontFamily = param.hasKey(ExtLayerInfoKey.fontFamily) ? param.getString(ExtLayerInfoKey.fontFamily) : "";
                // Unset style keys fall back to a 25 size, white "#FFFFFF" colour, empty font
                // family and background colour, and full opacity 1.
                textInfo.fontSize = param.hasKey(ExtLayerInfoKey.fontSize) ? param.getInt(ExtLayerInfoKey.fontSize) : 25;
                textInfo.fontColor = param.hasKey(ExtLayerInfoKey.fontColor) ? param.getString(ExtLayerInfoKey.fontColor) : "#FFFFFF";
                // Each flag is true only when its key is present and set to true; a missing key
                // gives false.
                textInfo.useBackground = param.hasKey(ExtLayerInfoKey.useBackground) && param.getBoolean(ExtLayerInfoKey.useBackground);
                textInfo.backgroundColor = param.hasKey(ExtLayerInfoKey.backgroundColor) ? param.getString(ExtLayerInfoKey.backgroundColor) : "";
                textInfo.alpha = param.hasKey(ExtLayerInfoKey.alpha) ? param.getDouble(ExtLayerInfoKey.alpha) : 1f;
                textInfo.bold = param.hasKey(ExtLayerInfoKey.bold) && param.getBoolean(ExtLayerInfoKey.bold);
                textInfo.italic = param.hasKey(ExtLayerInfoKey.italic) && param.getBoolean(ExtLayerInfoKey.italic);
                textInfo.underline = param.hasKey(ExtLayerInfoKey.underline) && param.getBoolean(ExtLayerInfoKey.underline);
                textInfo.scroll = param.hasKey(ExtLayerInfoKey.scroll) ? param.getBoolean(ExtLayerInfoKey.scroll) : false;
                layerInfo.textInfo = textInfo;

            } else if (layerInfo.type.equalsIgnoreCase(LAYER_IMAGE)) {
                ExtLayerImageInfo imageInfo = new ExtLayerImageInfo();
                imageInfo.url = param.hasKey(ExtLayerInfoKey.url) ? param.getString(ExtLayerInfoKey.url) : "";
                imageInfo.md5 = param.hasKey(ExtLayerInfoKey.md5) ? param.getString(ExtLayerInfoKey.md5) : "";
                layerInfo.imageInfo = imageInfo;
            }
        }
        return layerInfo;
    }

    /**
     * Returns null rather than an empty array when FP.empty reports the list empty. Each non-empty
     * id becomes a one-entry map keyed layerId, so ["a", "", "b"] gives [{layerId:"a"},
     * {layerId:"b"}].
     */
    public static WritableArray fromList(List<String> layers) {
        if (FP.empty(layers)) {
            return null;
        }

        WritableArray writableArray = Arguments.createArray();
        for (String layer : layers) {
            if (TextUtils.isEmpty(layer)) {
                continue;
            }
            WritableMap map = Arguments.createMap();
            map.putString(ExtLayerInfoKey.layerId, layer);
            writableArray.pushMap(map);
        }

        return writableArray;
    }

    /**
     * Wraps the resource url as the layerId of a single map, the same shape fromList uses for each
     * entry.
     */
    public static WritableMap fromResource(String resourceUrl) {
        WritableMap map = Arguments.createMap();
        map.putString(ExtLayerInfoKey.layerId, resourceUrl);
        return map;
    }

    /**
     * Clears every layer in LayerManager first, then registers two PK layers whose ids are both
     * generated from "test". The first is fixed sample data; the second uses the logged-in uid,
     * cached nickname and playback stream name. Only the first layer is returned; the second is
     * reachable only through LayerManager.
     */
    public static ExtLayerInfo fromTest() {
        LayerManager.getInstance().clear();
        ExtLayerInfo extLayerInfo1 = new ExtLayerInfo();
        extLayerInfo1.type = LAYER_PK;
        extLayerInfo1.layerName = "test";
        extLayerInfo1.offsetX = 0;
        extLayerInfo1.offsetY = 0;
        extLayerInfo1.canvasWidth = 150;
        extLayerInfo1.canvasHeight = 200;
        extLayerInfo1.weight = 1;
        ExtLayerVideoInfo videoInfo1 = new ExtLayerVideoInfo();
        videoInfo1.uid = 1099531701110l;
        videoInfo1.nick = "jalfjalfjafjaslfja";
        videoInfo1.url = "1099531701110-1099531701110-86214313051684864-2199063525676-10060-A-0-1-src";
        videoInfo1.width = 704;
        videoInfo1.height = 640;
        videoInfo1.x = 0;
        videoInfo1.y = 0;
        extLayerInfo1.layerId = LayerManager.getInstance().generateLayerId("test");
        extLayerInfo1.videoInfo = videoInfo1;

        ExtLayerInfo extLayerInfo2 = new ExtLayerInfo();
        extLayerInfo2.type = LAYER_PK;
        extLayerInfo2.layerName = "test2";
        extLayerInfo2.offsetX = 130;
        extLayerInfo2.offsetY = 150;
        extLayerInfo2.canvasWidth = 200;
        extLayerInfo2.canvasHeight = 200;
        extLayerInfo2.weight = 2;
        ExtLayerVideoInfo videoInfo2 = new ExtLayerVideoInfo();
        videoInfo2.uid = LoginApi.getUid();
        videoInfo2.nick = ChannelInfoCache.nickName.get();
        videoInfo2.url = StreamNames.getPlaybackStreamName();
        videoInfo2.width = 704;
        videoInfo2.height = 396;
        videoInfo2.x = 50;
        videoInfo2.y = 50;
        // Each generateLayerId call happens before any putLayer, so both ids are generated while
        // the manager is still empty after clear.
        extLayerInfo2.layerId = LayerManager.getInstance().generateLayerId("test");
        extLayerInfo2.videoInfo = videoInfo2;

        LayerManager.getInstance().putLayer(extLayerInfo1.layerId, extLayerInfo1);
        LayerManager.getInstance().putLayer(extLayerInfo2.layerId, extLayerInfo2);
        return extLayerInfo1;
    }

    /**
     * Builds the same layer as the second one in fromTest, using the current user's uid, nickname
     * and playback stream. Its id comes from the given extension id instead of "test". Unlike
     * fromTest it does not clear the manager, so earlier layers stay registered alongside it.
     */
    public static ExtLayerInfo addSelf(String currentExtId) {
        ExtLayerInfo layerInfo = new ExtLayerInfo();
        layerInfo.type = LAYER_PK;
        layerInfo.layerName = "test2";
        // Fixed geometry: a 200x200 canvas at offset (130, 150) with weight 2, holding a 704x396
        // video placed at (50, 50).
        layerInfo.offsetX = 130;
        layerInfo.offsetY = 150;
        layerInfo.canvasWidth = 200;
        layerInfo.canvasHeight = 200;
        layerInfo.weight = 2;
        ExtLayerVideoInfo videoInfo = new ExtLayerVideoInfo();
        videoInfo.uid = LoginApi.getUid();
        videoInfo.nick = ChannelInfoCache.nickName.get();
        videoInfo.url = StreamNames.getPlaybackStreamName();
        videoInfo.width = 704;
        videoInfo.height = 396;
        videoInfo.x = 50;
        videoInfo.y = 50;
        layerInfo.layerId = LayerManager.getInstance().generateLayerId(currentExtId);
        layerInfo.videoInfo = videoInfo;

        LayerManager.getInstance().putLayer(layerInfo.layerId, layerInfo);
        return layerInfo;
    }

    /**
     * Video source for a PK layer: stream url, placement rectangle and the uid and nickname of the
     * streamer shown.
     */
    public static class ExtLayerVideoInfo implements NoProguard {
        public String url;
        public int x;
        public int y;
        public int width;
        public int height;
        public long uid;
        public String nick;
    }

    /**
     * Image source for an IMAGE layer, given as a url plus an md5 string read from param.
     */
    public static class ExtLayerImageInfo implements NoProguard {
        public String url;
        public String md5;
    }

    /**
     * Text style for a TEXT layer; fromMap fills every field and supplies defaults for any key
     * that is missing.
     */
    public static class ExtLayerTextInfo implements NoProguard {
        public String text;
        public String fontFamily;
        public int fontSize;
        public String fontColor;
        public boolean useBackground;
        public String backgroundColor;
        public double alpha;
        public boolean bold;
        public boolean italic;
        public boolean underline;
        public boolean scroll;
    }
}
