/*
 * Turns a PkBarData layout and its InputItem entries into org.json objects for a mixed live-stream
 * overlay. parse writes the container's type, name, z_order and output box, then calls
 * inputItemObject for each listed item that has content, collecting them under input_list in list
 * order. Optional parts of an item, such as its rectangles, text property and alignment, are
 * written only when present. A JSONException from either method is printed and turned into a null
 * result.
 */
package com.dallevex.live.link.media.pkbar;

import android.text.TextUtils;

import com.duowan.auk.NoProguard;
import com.dallevex.live.link.media.pkbar.model.InputItem;
import com.dallevex.live.link.media.pkbar.model.PkBarData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class PkBarToJson implements NoProguard {
    public static JSONObject inputItemObject(InputItem input) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", input.type);
            object.put("content", input.content);
            object.put("z_order", input.zOrder);
            // The put_rect and crop_rect keys are left out entirely when the matching rectangle is
            // null, rather than written as null.
            if (input.putRect != null) {
                JSONObject putRect = new JSONObject();
                putRect.put("left", input.putRect.left);
                putRect.put("top", input.putRect.top);
                putRect.put("right", input.putRect.right);
                putRect.put("bottom", input.putRect.bottom);
                object.put("put_rect", putRect);
            }
            if (input.cropRect != null) {
                JSONObject cropRect = new JSONObject();
                cropRect.put("left", input.cropRect.left);
                cropRect.put("top", input.cropRect.top);
                cropRect.put("right", input.cropRect.right);
                cropRect.put("bottom", input.cropRect.bottom);
                object.put("crop_rect", cropRect);
            }
            if (input.property != null) {
                JSONObject property = new JSONObject();
                property.put("size", input.property.size);
                // Masks off the alpha byte and writes six uppercase hex digits, so 0x00FFFFFF and
                // 0xFF123456 become "#FFFFFF" and "#123456".
                property.put("color", String.format("#%06X", 0x00FFFFFF & input.property.color));
                // Alignment is written only when non-empty, so Property's two-argument constructor
                // yields no text_alignment key.
                if (!TextUtils.isEmpty(input.property.textAlignment)) {
                    property.put("text_alignment", input.property.textAlignment);
                }
                object.put("property", property);
            }
            return object;
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        // Reached only when a put above threw JSONException.
        return null;
    }

    public static JSONObject parse(PkBarData data) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", data.type);
            object.put("name", data.name);
            object.put("z_order", data.zOrder);
            JSONObject output = new JSONObject();
            output.put("left", data.output.left);
            output.put("top", data.output.top);
            output.put("width", data.output.width);
            output.put("height", data.output.height);
            output.put("scale", data.output.scale);
            object.put("output", output);
            JSONArray array =  new JSONArray();
            List<InputItem> toJsonInputItem = data.inputItemList();
            for (InputItem bean : toJsonInputItem) {
                // Null items and items with null or empty content are skipped. This is how
                // PkBarData hides a part: clearing its content leaves it out of input_list.
                if (bean != null && !TextUtils.isEmpty(bean.content)) {
                    array.put(PkBarToJson.inputItemObject(bean));
                }
            }
            object.put("input_list", array);
            return object;
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }
}
