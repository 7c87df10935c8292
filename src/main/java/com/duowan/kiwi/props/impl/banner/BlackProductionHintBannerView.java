/*
 * Banner view that shows one hint line on the shared banner background color and is always
 * measured at the fixed banner height.
 */
package com.duowan.kiwi.props.impl.banner;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.props.impl.R;

public class BlackProductionHintBannerView extends RelativeLayout {
    /**
     * Read once from the application context when the class is first initialized, so every
     * instance uses the same pixel height.
     */
    public static final int HEIGHT = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.props_banner_height);

    public BlackProductionHintBannerView(Context context, String text) {
        super(context);
        setHintText(text);
    }

    public final void setHintText(String text) {
        inflate(getContext(), R.layout.props_black_production_hint_banner, this);

        int backgroundColor = BaseApp.gContext.getResources().getColor(R.color.props_banner_background_color);
        setBackgroundColor(backgroundColor);

        TextView hintView = (TextView) findViewById(R.id.tv_hint);
        hintView.setText(text);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec, but height is forced to exactly HEIGHT whatever the
        // parent asks for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(HEIGHT, MeasureSpec.EXACTLY));
    }
}
