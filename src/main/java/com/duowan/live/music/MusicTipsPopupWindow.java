/*
 * Shows a small tip popup beside an anchor view that takes neither focus nor outside touches. The
 * constructor inflates the content, sets one child's background from the above flag, and measures
 * the content at its natural size into mWidth and mHeight. show then uses those fields to center
 * the popup horizontally on the anchor, 4dp above or below it.
 */
package com.duowan.live.music;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.core.ArrayUtils2;

public class MusicTipsPopupWindow extends PopupWindow implements View.OnClickListener {
    public static final String TAG = "BeautifyPopMenu";
    public int mWidth;
    public int mHeight;

    public MusicTipsPopupWindow(Context context, boolean above) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(2131494154, null, false);
        setContentView(rootView);

        View mEffect = rootView.findViewById(2131302942);
        mEffect.setBackgroundResource(above ? 2131233799 : 2131233816);

        // UNSPECIFIED specs let the content take its natural size so the window wraps it exactly;
        // without this, mWidth and mHeight stay 0 and show cannot center the popup.
        int horizontalMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int verticalMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootView.measure(horizontalMeasureSpec, verticalMeasureSpec);
        mWidth = rootView.getMeasuredWidth();
        mHeight = rootView.getMeasuredHeight();

        setWidth(mWidth);
        setHeight(mHeight);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        update();
    }

    public final float dipToPx(Context context, int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    public void show(View anchor, boolean above) {
        if (anchor == null) {
            return;
        }

        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        int x = 0, y = 0;

        // With above false, the popup's bottom sits 4dp over the anchor's top; otherwise its top
        // sits 4dp under the anchor's bottom. Example: anchor at (100, 500), 200px wide, popup
        // 120x60, 4dp = 8px, above false: x = 100 + 100 - 60 = 140, y = 500 - 60 - 8 = 432.
        if (!above) {
            y = ArrayUtils2.get(location, 1, 0) - mHeight - (int) dipToPx(anchor.getContext(), 4);
            x = ArrayUtils2.get(location, 0, 0) + anchor.getWidth() / 2 - mWidth / 2;
        } else {
            x = ArrayUtils2.get(location, 0, 0) + anchor.getWidth() / 2 - mWidth / 2;
            y = ArrayUtils2.get(location, 1, 0) + anchor.getHeight() + (int) dipToPx(anchor.getContext(), 4);
        }

        showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x, y);
    }

    @Override
    public void onClick(View v) {
    }
}
