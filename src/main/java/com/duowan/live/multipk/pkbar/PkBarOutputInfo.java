/*
 * Holds the output rectangle (left, top, width, height) and a scale factor for the PK bar and
 * serializes them as a flat JSON object with those five keys. The no-argument constructor yields a
 * zero-sized rectangle at the origin with scale 1.
 */
package com.duowan.live.multipk.pkbar;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class PkBarOutputInfo {
    public int left;
    public int top;
    public int width;
    public int height;
    public double scale;

    public PkBarOutputInfo(int left, int top, int width, int height, double scale) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public @Nullable JSONObject toJson() {
        try {
            final JSONObject json = new JSONObject();
            json.put("left", left);
            json.put("top", top);
            json.put("width", width);
            json.put("height", height);
            json.put("scale", scale);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null is returned only if a put throws JSONException.
        return null;
    }

    public PkBarOutputInfo() {
        this(0, 0, 0, 0, 1);
    }
}
