/*
 * Toast strategy for text with an icon: it finds the icon and content views inside the inflated
 * layout and fills them from a TextImageItem.
 */
package com.duowan.biz.util.toaststrategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.duowan.ark.ArkUtils;

import app.core.TextImageItem;

public class WithIconStrategy extends IShowToastStrategy.BaseStrategy<TextImageItem> {

    public static final String TAG = WithIconStrategy.class.getSimpleName();

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.lay_global_with_icon_tip;
    }

    @Override
    public void fillView(View view, TextImageItem toast) {
        if (view == null || toast == null) {
            ArkUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s" , view, toast);
            return;
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.tip_iv_icon);
        TextView content = (TextView) view.findViewById(R.id.tip_tv_content);

        // A bitmap wins over a resource index, and an index of -1 means no resource; with neither
        // set, the icon keeps whatever the layout or an earlier fill put there.
        if (toast.image != null) {
            imageView.setImageBitmap(toast.image);
        }
        else if (toast.index != -1) {
            imageView.setImageResource(toast.index);
        }
        content.setText(toast.text);
    }
}
