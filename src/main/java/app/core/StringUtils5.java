/*
 * Null-tolerant emptiness check: true for null or zero length, so a whitespace-only string counts
 * as non-empty.
 */
package app.core;

public final class StringUtils5 {
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}
}
