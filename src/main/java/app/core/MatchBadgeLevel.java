/*
 * Holds a single badge level number, set when the object is constructed.
 */
package app.core;

public class MatchBadgeLevel {
	public int level;

	public MatchBadgeLevel(int level, boolean flag) {
		this.level = level;
	}
}
