/*
 * Describes one property animation layer and serializes it to a JSONObject through toJson. index,
 * animationType and content are fixed at construction; the other fields are public and set
 * afterward. Optional fields are written only when they hold a meaningful value. toJson also reads
 * zOrder, putRect and cropRect from VideoLayoutSpec.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.live.multipk.animation.IAnimation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PropertyAnimation extends VideoLayoutSpec implements IAnimation {
    public final String animationType;
    public final String content;
    public final long index;

    public String propertyModify;
    public long duration;
    public int stepSize;
    public long startTime;
    public long currentTime;
    @Nullable
    public JSONObject startValue;
    /**
     * -1 means unset: toJson writes alpha only within 0..1, so -1 or 1.5 are left out.
     */
    public float alpha = -1;
    @Nullable
    public JSONArray inputList;
    /**
     * 0 means unset; only a positive scale is written.
     */
    public float scale = 0;

    public int version;


    /**
     * Defaults to 0, and toJson writes it whenever it is at least 0, so it is omitted only when
     * set negative.
     */
    public long startModifyDelay;
    @Nullable
    public PointArray clipPolygon;

    @Override
    @Nullable
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "property_animation");
            jsonObject.put("animation_type", animationType);
            jsonObject.put("content", content);
            jsonObject.put("z_order", zOrder);
            jsonObject.put("index", index);

            // version, duration and stepSize are written only when positive, so their 0 defaults
            // leave the keys out; start_time and current_time are always written, even as 0.
            if (version > 0) {
                jsonObject.put("version", version);
            }

            if (!TextUtils.isEmpty(propertyModify)) {
                jsonObject.put("property_modify", propertyModify);
            }

            if (duration > 0) {
                jsonObject.put("duration", duration);
            }

            if (stepSize > 0) {
                jsonObject.put("step_size", stepSize);
            }

            jsonObject.put("start_time", startTime);
            jsonObject.put("current_time", currentTime);

            if (putRect != null) {
                jsonObject.put("put_rect", RectJson.rectToJson(putRect));
            }

            if (cropRect != null) {
                jsonObject.put("crop_rect", RectJson.rectToJson(cropRect));
            }

            if (startValue != null) {
                jsonObject.put("start_value", startValue);
            }

            if (alpha >= 0 && alpha <= 1f) {
                jsonObject.put("alpha", alpha);
            }

            if (inputList != null) {
                jsonObject.put("input_list", inputList);
            }

            if (scale > 0) {
                jsonObject.put("scale", scale);
            }

            if (startModifyDelay >= 0) {
                jsonObject.put("start_modify_delay", startModifyDelay);
            }

            // The polygon is added only when its own toJson returns a non-null array.
            if (clipPolygon != null) {
                JSONArray jsonArray = clipPolygon.toJson();
                if (jsonArray != null) {
                    jsonObject.put("clip_polygon", jsonArray);
                }
            }
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    public PropertyAnimation(long index, String animationType, String content, String propertyModify) {
        this.index = index;
        this.animationType = animationType;
        this.content = content;
        this.propertyModify = propertyModify;
        // Every instance starts with zOrder 11, which toJson writes as z_order.
        this.zOrder = 11;
    }

    public PropertyAnimation(String animationType, String content, String propertyModify) {
        // Takes the index from IdGenerator2.nextId() instead of from the caller.
        this(IdGenerator2.nextId(), animationType, content, propertyModify);
    }

}
