/*
 * Holds an ordered list of click ids and an insertion-ordered map from id to integer state,
 * reachable both as public fields and through getters and setters.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ClickTracker {
	public List<String> clickIds = new LinkedList<String>();
	public Map<String, Integer> clickStateMap = new LinkedHashMap<String, Integer>();

	public List<String> getClickIds() {
		return clickIds;
	}

	public Map<String, Integer> getClickStateMap() {
		return clickStateMap;
	}

	/**
	 * Replaces the list reference instead of copying entries, so the caller's list becomes the one
	 * this tracker shares.
	 */
	public void setClickIds(List<String> clickIds) {
		this.clickIds = clickIds;
	}

	public void setClickStateMap(Map<String, Integer> clickStateMap) {
		this.clickStateMap = clickStateMap;
	}

}
