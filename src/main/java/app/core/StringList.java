package app.core;

import java.util.Vector;

/**
 * Wraps a public, mutable Vector of strings, initially empty.
 */
public class StringList {
	public Vector<String> items = new Vector<>();
}
