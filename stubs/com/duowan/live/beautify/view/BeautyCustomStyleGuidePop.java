// Stand-in for the beauty panel's custom-style guide popup (its package is not in the tree): a
// plain popup with the one-line tip that beauty changes are kept as the custom style, shown above
// the style list at the given x offset.
package com.duowan.live.beautify.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.live.beauty.R;

public class BeautyCustomStyleGuidePop extends PopupWindow {

    public BeautyCustomStyleGuidePop(Context context) {
        super(context);
        TextView tip = new TextView(context);
        tip.setText(R.string.beauty_custom_style_guide_tip);
        tip.setTextColor(Color.WHITE);
        setContentView(tip);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor, int xOffset) {
        if (anchor.getWindowToken() == null) {
            return;
        }
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, xOffset, -anchor.getHeight() - getContentView().getMeasuredHeight(), Gravity.START);
    }
}
