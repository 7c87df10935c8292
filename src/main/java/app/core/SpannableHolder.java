/*
 * Holds one mutable SpannableStringBuilder, created empty, and returns that same instance.
 */
package app.core;

import android.text.SpannableStringBuilder;

public class SpannableHolder {
    public SpannableStringBuilder text = new SpannableStringBuilder();

    public SpannableStringBuilder getText() {
        return text;
    }
}
