/*
 * Serializes a Rect's four edge coordinates into a JSONObject keyed left, top, right and bottom.
 */
package app.core;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

public class RectJson {
    public static JSONObject rectToJson(Rect rect) {
        try {
            JSONObject json = new JSONObject();
            json.put("left", rect.left);
            json.put("top", rect.top);
            json.put("right", rect.right);
            json.put("bottom", rect.bottom);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException, so callers receive null.
        return null;
    }
}
