/*
 * Describes one generic input layer of a PK bar (its type, content string, z-order, rectangles,
 * optional text property and optional clip polygon) and serializes it to JSON. Only type, content
 * and z_order are always written; every other key appears only when its value is present and its
 * own conversion returns non-null.
 */
package com.duowan.live.multipk.pkbar;

import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.core.PointArray;
import app.core.RectJson;
import app.core.VideoLayoutSpec;

import com.duowan.live.multipk.TextProperty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class PkBarInputItem extends VideoLayoutSpec {
    public String type;
    public String content = "";
    public String default_image;
    public int id;
    public @Nullable TextProperty property;
    public @Nullable PointArray clipPolygon;

    public PkBarInputItem(String type) {
        // Delegates to the full constructor with empty content, zOrder 0 and no rectangles or text
        // property.
        this(type, "", 0, null, null, null);
    }

    /**
     * Stores the given rectangles and property as references; nothing is copied or validated here.
     */
    public PkBarInputItem(String type, String content, int zOrder, Rect putRect, Rect cropRect, @Nullable TextProperty property) {
        this.type = type;
        this.content = content;
        this.zOrder = zOrder;
        this.putRect = putRect;
        this.cropRect = cropRect;
        this.property = property;
    }
    
    @Nullable
    public JSONObject toJson() {
        try {
            final JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("content", content);
            json.put("z_order", zOrder);
            // Omits default_image when it is null or empty.
            if (!TextUtils.isEmpty(default_image)) {
                json.put("default_image", default_image);
            }
            if (putRect != null) {
                // A rectangle whose conversion yields null is skipped rather than written as null,
                // leaving the key absent.
                JSONObject rectJson = RectJson.rectToJson(putRect);
                if (rectJson != null) {
                    json.put("put_rect", rectJson);
                }
            }
            if (cropRect != null) {
                JSONObject rectJson = RectJson.rectToJson(cropRect);
                if (rectJson != null) {
                    json.put("crop_rect", rectJson);
                }
            }

            // The nested property and polygon follow the same rule: present and convertible, or
            // omitted.
            if (property != null) {
                JSONObject propJson = property.toJson();
                if (propJson != null) {
                    json.put("property", propJson);
                }
            }

            if (clipPolygon != null) {
                JSONArray clipPolygonJson = clipPolygon.toJson();
                if (clipPolygonJson != null) {
                    json.put("clip_polygon", clipPolygonJson);
                }
            }

            return json;
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Null signals that a JSONException interrupted building the object.
        return null;
    }

    public PkBarInputItem() {
        // Gives an empty type string, so an item built this way needs type set before toJson is
        // meaningful.
        this("");
    }
}
