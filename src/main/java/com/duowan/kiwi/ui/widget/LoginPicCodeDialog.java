/*
 * A KiwiAlert that shows a bitmap in an ImageView the caller supplies through setImageView.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class LoginPicCodeDialog extends KiwiAlert {

    public ImageView mImageView;

    public LoginPicCodeDialog(Context context) {
        super(context);
    }

    public LoginPicCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    public void changeImage(Bitmap bitmap) {
        // Does nothing when the bitmap is null or before an ImageView has been set.
        if (bitmap != null && mImageView != null) {
            mImageView.setImageBitmap(bitmap);
        }
    }

    public void setImageView(ImageView imageView) {
        mImageView = imageView;
    }
}
