/*
 * Overlay entry whose fields are fixed except content. It serializes itself to a JSONObject
 * holding type, content, z order, rectangle and an optional text property.
 */
package app.core;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.duowan.live.multipk.TextProperty;

import org.json.JSONException;
import org.json.JSONObject;

public final class OverlayItem {
    public final String type;
    public String content;
    public final int zOrder;
    public final Rect rect;
    @Nullable
    public final TextProperty property;

    public OverlayItem(String type, String content, int zOrder, Rect rect, @Nullable TextProperty textProperty) {
        this.type = type;
        this.content = content;
        this.zOrder = zOrder;
        this.rect = rect;
        this.property = textProperty;
    }

    /**
     * Returns null if any put throws JSONException. The rectangle and the property are added only
     * when their own JSON conversion returns non-null, so readers must treat put_rect and property
     * as optional keys.
     */
    @Nullable
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("content", content);
            json.put("z_order", zOrder);
            JSONObject rectJson = RectJson.rectToJson(rect);
            if (rectJson != null) {
                json.put("put_rect", rectJson);
            }

            if (property != null) {
                JSONObject propertyJson = property.toJson();
                if (propertyJson != null) {
                    json.put("property", propertyJson);
                }
            }

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
