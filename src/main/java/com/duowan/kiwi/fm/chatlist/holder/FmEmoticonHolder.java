/*
 * Holds two views in the same slot for emoticon rows: a static image view and an animated webp
 * view. Each show method hides the other view before showing its own, so only one is visible at a
 * time.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;

import java.io.File;

public class FmEmoticonHolder extends AbsInfoHolder {
    public FrescoFileWebpView webpView;
    public ImageView imageView;

    public FmEmoticonHolder(View itemView) {
        super(itemView);
        webpView = (FrescoFileWebpView) findViewById(R.id.fmWebpView);
        imageView = (ImageView) findViewById(R.id.iv_image);
    }

    public void showBitmap(Bitmap bitmap) {
        webpView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // A null bitmap falls back to a placeholder drawable, so a recycled row does not keep the
        // previous message's image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.bg_none);
        }
    }

    public void showWebp(String uri) {
        imageView.setVisibility(View.GONE);
        webpView.setVisibility(View.VISIBLE);
        // The argument is a local file path, which is turned into a file-scheme URI string; null
        // is passed to the view as is.
        if (uri != null) {
            webpView.start(Uri.fromFile(new File(uri)).toString());
        } else {
            webpView.start(null);
        }
    }

}
