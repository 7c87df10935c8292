/*
 * Reads an ArrayMap without letting failures escape: size returns 0 for a null map, and both
 * methods return 0 or the given default when the call throws, after ArkUtils.crashIfDebug reports
 * it.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.duowan.ark.ArkUtils;

public class ArrayMapUtil {

	public static <K, V, M extends ArrayMap<K, V>> int size(M map) {
		if (map == null) {
			return 0;
		}
		int size = 0;
		try {
			size = map.size();
		} catch (Exception e) {
			ArkUtils.crashIfDebug(e, "ArrayMapEx");
		}
		return size;
	}

	public static <K, V, M extends ArrayMap<K, V>> V valueAt(@NonNull M map, int index, V defaultValue) {
		V val = defaultValue;
		try {
			val = map.valueAt(index);
		} catch (Exception e) {
			ArkUtils.crashIfDebug(e, "ArrayMapEx");
		}
		return val;
	}
}
