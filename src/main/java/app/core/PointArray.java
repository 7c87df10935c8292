/*
 * Stores points as a flat int array of x,y pairs, copied from the constructor arguments. update
 * overwrites in place only when the new array has the same length. toJson turns each pair into an
 * {"x", "y"} object and returns null for fewer than four values or on a JSON error.
 */
package app.core;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointArray {
	@Nullable
	public int[] coordinates = null;

	public PointArray(int... points) {
		if (points != null) {
			coordinates = new int[points.length];
			System.arraycopy(points, 0, coordinates, 0, points.length);
		}
	}

	public void update(int... points) {
		if (points != null && coordinates != null) {
			if (coordinates.length == points.length) {
				System.arraycopy(points, 0, coordinates, 0, points.length);
			}
		}
	}

	@Nullable
	public JSONArray toJson() {
		if (coordinates != null && coordinates.length >= 4) {
			try {
				JSONArray jsonArray = new JSONArray();
				int i = 0;
				while (i < coordinates.length) {
					JSONObject point = new JSONObject();
					point.put("x", SafeArrays.getInt(coordinates, i, 0));
					point.put("y", SafeArrays.getInt(coordinates, i + 1, 0));
					jsonArray.put(point);
					i += 2;
				}
				return jsonArray;
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
}
