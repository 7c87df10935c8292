/*
 * Wraps a single mutable string that the constructor sets.
 */
package app.core;

public class NamedText {
	public String text;

	public NamedText(String text) {
		this.text = text;
	}
}
