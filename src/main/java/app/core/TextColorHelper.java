package app.core;

import android.text.SpannableStringBuilder;

import com.duowan.pubscreen.api.util.ChatListHelper;

/**
 * Text with a coloured part.
 */
public class TextColorHelper {
    /**
     * The prefix as it is, then the text in the given colour.
     */
    public static CharSequence withColor(String prefix, String text, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix == null ? "" : prefix);
        builder.append(ChatListHelper.getSpannableText(color, text));
        return builder;
    }
}
