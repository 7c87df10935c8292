/*
 * Supplies drawables for images in HTML text shown in a TextView. getDrawable returns an empty
 * HtmlDrawableWrapper at once and starts a Glide bitmap load; when the bitmap arrives the wrapper
 * gets its bounds and bitmap, and the TextView's text is set again so it redraws with the image.
 */
package com.dallevex.lizard.component.text;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallevex.lizard.log.LLog;

import java.lang.ref.WeakReference;

public class HtmlImageGetter implements Html.ImageGetter {

    public static final String TAG = "HtmlImageGetter";

    /**
     * Held weakly so pending loads do not keep the TextView alive; each use checks for null.
     */
    public final WeakReference<TextView> mTvRef;

    public HtmlImageGetter(TextView textView) {
        mTvRef = new WeakReference<>(textView);
    }

    @Override
    public Drawable getDrawable(String source) {

        final HtmlDrawableWrapper drawable = new HtmlDrawableWrapper();
        final TextView tv = mTvRef.get();
        if (tv == null) {
            return null;
        }
        final HtmlImageCallback callback = new HtmlImageCallback() {
            @Override
            public void onFinish(Bitmap bitmap) {
                final TextView tv = mTvRef.get();
                // A null bitmap, which BitmapTarget sends on clear, leaves the wrapper empty.
                if (tv != null && bitmap != null) {
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    drawable.setBitmap(bitmap);
                    // Setting the same text again makes the TextView lay out its spans anew with
                    // the wrapper's new bounds.
                    tv.setText(tv.getText());
                    tv.invalidate();
                    LLog.debug(TAG, "getDrawable, onFinish, width = %s, height = %s", bitmap.getWidth(), bitmap.getHeight());
                }
            }
        };
        Glide.with(tv.getContext()).asBitmap().load(source).into(new BitmapTarget(callback));
        LLog.debug(TAG, "getDrawable, source = %s", source);
        return drawable;
    }
}
