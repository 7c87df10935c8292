/*
 * Shows a small hand-gesture guide bubble as a PopupWindow next to an anchor view. The constructor
 * inflates the content, picks a landscape or portrait hand drawable as the message background, and
 * measures the content without limits to get the popup's fixed size. show then places the bubble
 * centred over the anchor, either above or below it, with a 4 dp gap. The popup takes no focus, is
 * not outside-touchable and has a transparent window background.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 美颜手势引导
 */
public class BeautifyGuidePopMenu extends PopupWindow implements View.OnClickListener {

    public static final String TAG = "BeautifyPopMenu";

    public int mWidth;
    public int mHeight;

    public BeautifyGuidePopMenu(Context context, boolean isLandscape) {
        View root = LayoutInflater.from(context).inflate(R.layout.yypush_beauty_guide_menu, null, false);
        this.setContentView(root);
        TextView tv = root.findViewById(R.id.tv_msg);
        tv.setBackgroundResource(isLandscape ? R.drawable.ic_beautify_gamelive_land_hand : R.drawable.ic_beautify_gamelive_port_hand);


        // UNSPECIFIED specs let the content report its natural size. mWidth and mHeight become the
        // window size and are also used to centre the popup in showResult.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        root.measure(width, height);

        mWidth = root.getMeasuredWidth();
        mHeight = root.getMeasuredHeight();

        //设置弹出窗体的宽
        this.setWidth(mWidth);
        //设置弹出窗体的高
        this.setHeight(mHeight);
        //设置弹出窗体不可获取焦点
        this.setFocusable(false);

        this.setOutsideTouchable(false);

        // A transparent background, so only the inflated guide drawable is visible.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.update();
    }

    /**
     * Converts dp to pixels with the display metrics; at density 2, 4 dp becomes 8 px.
     */
    public final float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {

    }

    public void show(View view, boolean toTop) {

        // A null anchor is ignored and nothing is shown.
        if (view == null) {
            return;
        }

        showResult(view, toTop);

    }

    private void showResult(View view, boolean toTop) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Half the display density is used for the extra left shift. Example: anchor at window
        // x=100 with width 60, popup width 200, density 2 (so 1 here): x = 100 + 30 - 100 - 10 =
        // 20. y is the anchor top minus the popup height minus 4 dp when toTop is set, otherwise
        // the anchor bottom plus 4 dp, all in window coordinates.
        float density = view.getResources().getDisplayMetrics().density / 2.0f;
        showAtLocation(view, Gravity.TOP | Gravity.LEFT,
                location[0] + view.getWidth() / 2 - mWidth / 2 - (int) (10.0f * density),
                toTop ? location[1] - mHeight - (int) dpToPx(view.getContext(), 4) : location[1] + view.getHeight() + (int) dpToPx(view.getContext(), 4));
    }
}
