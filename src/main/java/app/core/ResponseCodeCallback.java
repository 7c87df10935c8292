/*
 * Callback that takes a status code, a string-list map and a payload object, and returns a
 * boolean.
 */
package app.core;

import java.util.List;
import java.util.Map;

public interface ResponseCodeCallback extends EmptyMarker4 {
	/**
	 * response status code (e.g. 200)
	 */
	boolean onResponseCode(int code, Map<String,List<String>> info, Object bytes);
}
