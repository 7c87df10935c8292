/*
 * Builds a SpannableString for a TextView from the stored text, with one TextBitmapSpan made from
 * the stored bitmap and the view's context laid over the text.
 */
package app.core;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.dallevex.messageboard.pendant.IPendant;

public class BitmapPendant implements IPendant {

    public final String text;
    public final Bitmap icon;

    public BitmapPendant(String text, Bitmap icon) {
        this.text = text;
        this.icon = icon;
    }

    @Override
    public SpannableString buildText(TextView textView) {
        final SpannableString span = new SpannableString(text);
        TextBitmapSpan bitmapSpan = new TextBitmapSpan(textView.getContext(), icon, textView);
        // The span runs from 0 to text.length(), so it covers every character, and an empty text
        // gives a zero-length span.
        span.setSpan(bitmapSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;

    }
}
