/*
 * Appends an icon after a piece of text by adding one placeholder character and covering it with a
 * CenteredImageSpan2 that draws the drawable.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

public final class IconSpanBuilder {
    public static SpannableString createIconSpan(Context context, String text) {

        Drawable drawable = ContextCompat.getDrawable(context, 2131234754);
        if (drawable == null) {
            // Without the drawable, the text comes back unchanged and without the placeholder
            // character.
            return new SpannableString(text);
        }

        //末尾补一个字符 t，图标的 span 放在这个字符上
        SpannableString spannableString = new SpannableString(text + "t");
        int iconWidth = drawable.getIntrinsicWidth();//图标宽
        int iconHeight = drawable.getIntrinsicHeight();//图标高
        int paddingLeft = context.getResources().getDimensionPixelOffset(2131166026);//图标的左边距,这里用的是dimens写死
        int paddingRight = 0;//图标的右边距
        // The bounds shift the image right by paddingLeft and keep its size; e.g. a 40 px wide
        // icon with 8 px padding gets left 8 and right 48.
        drawable.setBounds(paddingLeft, 0, iconWidth + paddingLeft + paddingRight, iconHeight);
        CenteredImageSpan2 span = new CenteredImageSpan2(drawable);
        spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
