/*
 * Renders a message-board pendant as text covered entirely by one image span, with the image
 * loaded by resource id and scaled for the target view's context.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import com.dallevex.messageboard.pendant.IPendant;

public class ImagePendant implements IPendant {

    public String text = "";
    public int resId = -1;

    public ImagePendant(String text, int resId) {
        this.text = text;
        this.resId = resId;
    }

    @Override
    public SpannableString buildText(TextView widget) {
        SpannableString spannableString = new SpannableString(text);
        Bitmap bitmap = BitmapCache2.getInstance().loadBitmap(resId);
        Drawable drawable = BitmapDrawables.createScaledDrawable(widget.getContext(), bitmap);
        ImageSpanWithOffset imageSpanWithOffset = new ImageSpanWithOffset(drawable, 0);
        // The span runs from 0 to text.length(), so the text is a placeholder that the image draws
        // over. Inclusive-exclusive means text inserted at the start joins the span, while text
        // inserted at the end does not.
        spannableString.setSpan(imageSpanWithOffset, 0, text.length(),SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
