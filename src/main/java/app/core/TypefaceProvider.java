package app.core;

import android.graphics.Typeface;

public class TypefaceProvider {
	/**
	 * Both methods return null for every name. A subclass has to override them to supply fonts.
	 */
	public Typeface loadTypeface(String fontName) { return null; }

	/**
	 * Maps a font file name to its full path; returns null by default.
	 * @param fontName Font file name.
	 * @return Font file full path, or null.
	 */
	public String getFontPath(String fontName) {
		return null;
	}
}
