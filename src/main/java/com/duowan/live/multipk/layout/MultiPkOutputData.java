/*
 * Holds the description of a multi-PK mixed output (canvas size, optional margin, low-latency
 * bitrate type, per-stream layout items and overlay resources) and serializes it into one JSON
 * object. toJson writes width, height and bitrate type, and adds the margin only when it is set.
 * It then builds one input_stream_list array: each layout item's JSON without volume comes first,
 * followed by each resource's JSON, and entries that return null are skipped. A JSONException
 * makes the whole result null.
 */
package com.duowan.live.multipk.layout;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.dallevex.mtp.utils.FP;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.OverlayItem;
import app.core.RectJson;

@Keep
public final class MultiPkOutputData {
    public Point outputSize;     //输出宽高

    public Rect previewMargin;   //画面对齐

    public int lowLatencyBitrateType; //低延时码率类型

    public List<MultiPkOutputItem> outputItems;  //布局

    public List<OverlayItem> resources;//资源信息

    public String seiData; //SEI数据

    public boolean isPortSinglePk; //是否竖版的单人赛

    public MultiPkOutputData(Point outputSize, Rect previewMargin, int lowLatencyBitrateType, List<MultiPkOutputItem> outputItems) {
        // Short form for plain layouts: no overlay resources and not a portrait single-PK.
        this(outputSize, previewMargin, lowLatencyBitrateType, outputItems, null, false);
    }

    /**
     * seiData is not assigned by either constructor, so it stays null until set directly.
     */
    public MultiPkOutputData(Point outputSize, Rect previewMargin, int lowLatencyBitrateType, List<MultiPkOutputItem> outputItems, List<OverlayItem> resources, boolean isPortSinglePk) {
        this.outputSize = outputSize;
        this.previewMargin = previewMargin;
        this.lowLatencyBitrateType = lowLatencyBitrateType;
        this.outputItems = outputItems;
        this.resources = resources;
        this.isPortSinglePk = isPortSinglePk;
    }

    /**
     * 生成Json
     */
    @Nullable
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // outputSize is read without a null check, so it must be set before toJson is called.
            json.put("width", outputSize.x);
            json.put("height", outputSize.y);
            if (previewMargin != null) {
                json.put("preview_margin", RectJson.rectToJson(previewMargin));
            }
            json.put("bitrate_type", lowLatencyBitrateType);
            JSONArray inputItemArray = new JSONArray();
            if (!FP.empty(outputItems)) {
                for (MultiPkOutputItem item : outputItems) {
                    // false keeps the per-stream volume field out of the output.
                    JSONObject inputObject = item.toJson(false);
                    if (inputObject != null) {
                        inputItemArray.put(inputObject);
                    }
                }
            }
            // Resources share the layout items' array, so the array holds every layout item before
            // any resource.
            if (!FP.empty(resources)) {
                //贴图等资源信息
                for (OverlayItem overlayItem : resources) {
                    JSONObject inputObject = overlayItem.toJson();
                    if (inputObject != null) {
                        inputItemArray.put(inputObject);
                    }
                }
            }
            json.put("input_stream_list", inputItemArray);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
