/*
 * A right-aligned text view that sets its size and color in code, so every constructor path ends
 * in the same styling whatever the XML or style passes in.
 */
package com.duowan.kiwi.gotv.impl.giftmode.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.gotv.impl.R;

public class GoTVCommonTipView extends AppCompatTextView {

    /**
     * Both constants are read once, when the class loads, from the application context, so
     * BaseApp.gContext must be set before this class is first used. getDimension returns pixels,
     * so the size is already scaled.
     */
    private static final float TEXT_SIZE = BaseApp.gContext.getResources().getDimension(R.dimen.dp12);
    private static final int TEXT_COLOR = BaseApp.gContext.getResources().getColor(R.color.color_ff6e00);

    public GoTVCommonTipView(Context context) {
        this(context, null);
    }

    public GoTVCommonTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoTVCommonTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTextStyle();
    }

    private void applyTextStyle() {
        // The pixel unit matches the pixel value from getDimension; the default unit would scale
        // it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
        setTextColor(TEXT_COLOR);

        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }
}
