/*
 * Fills a toast view with an optional image and a line of text taken from a TextImageItem, using
 * the layout returned by getLayoutId().
 */
package com.duowan.kiwi.livecommonbiz.impl.bitrate.toast;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.toaststrategy.IShowToastStrategy;

import app.core.TextImageItem;

public class BitrateToastStrategy extends IShowToastStrategy.BaseStrategy<TextImageItem> {
    public static final String TAG = "BitrateToastStrategy";

    @Override
    public int getLayoutId() {
        return 2131495495;
    }

    @Override
    public void fillView(View view, TextImageItem info) {
        // A null view or item is passed to crashIfDebug with both values, and the view is left
        // unfilled.
        if (view == null || info == null) {
            ArkUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s", view, info);
            return;
        }

        ImageView imageView = (ImageView) view.findViewById(2131303077);
        TextView textView = (TextView) view.findViewById(2131303076);

        // The image is chosen in order: a bitmap first, then the resource id in index; an index of
        // -1 with no bitmap hides the image view.
        Bitmap toastBma = info.image;
        if (toastBma != null) {
            imageView.setImageBitmap(toastBma);
        } else {
            if (info.index != -1) {
                imageView.setImageResource(info.index);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        textView.setText(info.text);
    };
}
