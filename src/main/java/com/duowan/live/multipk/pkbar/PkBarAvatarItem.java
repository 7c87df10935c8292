/*
 * Serializes one avatar image layer of a PK bar into a JSON object, combining the image URL,
 * circle clipping and border style with the placement, crop and z-order fields inherited from
 * VideoLayoutSpec. Items are ordered by ascending z-order, so sorting a list puts lower layers
 * first.
 */
package com.duowan.live.multipk.pkbar;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.RectJson;
import app.core.VideoLayoutSpec;

import org.json.JSONException;
import org.json.JSONObject;

public class PkBarAvatarItem extends VideoLayoutSpec implements Comparable<PkBarAvatarItem> {
    /**
     * Written as the "type" value of every avatar item, so the consumer treats content as an image
     * URL.
     */
    public static final String TYPE = "image_url";

    @NonNull
    public final String content;

    public String default_image;
    public boolean clipCircle;
    public int borderWidth;
    public int borderColor;

    public PkBarAvatarItem(@NonNull String content) {
        this.content = content;
    }

    public @Nullable JSONObject toJson() {
        try {
            final JSONObject json = new JSONObject();
            json.put("type", TYPE);
            json.put("content", content);
            json.put("clip_circle", clipCircle);
            json.put("border_width", borderWidth);
            // Masks off the alpha byte and writes six uppercase hex digits, e.g. 0xFF00FF00
            // becomes "#00FF00", so border transparency is never sent.
            json.put("border_color", String.format("#%06X", 0xFFFFFF & borderColor));
            if (putRect != null) {
                json.put("put_rect", RectJson.rectToJson(putRect));
            }
            if (cropRect != null) {
                json.put("crop_rect", RectJson.rectToJson(cropRect));
            }
            json.put("z_order", zOrder);
            // The fallback image key is left out entirely when it is null or empty rather than
            // sent as an empty string.
            if (!TextUtils.isEmpty(default_image)) {
                json.put("default_image", default_image);
            }
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only when a put throws JSONException, so callers must handle a null result.
        return null;
    }

    @Override
    public int compareTo(@NonNull PkBarAvatarItem pkBarAvatarItem) {
        // Negative when this item has the lower zOrder, e.g. 1 against 3 gives -2.
        return zOrder - pkBarAvatarItem.zOrder;
    }
}
