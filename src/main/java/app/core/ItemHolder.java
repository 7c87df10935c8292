/*
 * Groups a count, a label and an index in one mutable record.
 */
package app.core;

public class ItemHolder {
	public static class Entry {
		public int count;
		public String label;
		public int index;
	}
}
