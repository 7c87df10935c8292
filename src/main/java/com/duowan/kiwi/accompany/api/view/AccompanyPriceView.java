/*
 * Compound price widget: it inflates a layout holding a current price, a struck-through original
 * price and a discount label, then styles them from strings. The constructor runs initView, which
 * inflates whatever getLayoutId returns and applies resolveSingleLine(true), so a subclass can
 * swap the layout and extend setup by overriding those methods. Each setter hides its label when
 * given an empty string. setLowPrice splits the price text around a unit marker and sizes the
 * parts with spans.
 */
package com.duowan.kiwi.accompany.api.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.R;
import com.dallevex.mtp.utils.DensityUtil;

public class AccompanyPriceView extends LinearLayout {

    public TextView mLowPrice;
    public TextView mHighPrice;
    public TextView mDiscountType;
    public LinearLayout dis_layout;

    public AccompanyPriceView(Context context) {
        this(context, null);
    }

    public AccompanyPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // initView runs inside the constructor, before any subclass constructor body or field
        // initializers, so fields a subclass assigns in an overridden initView must have no
        // initializers or they would be reset.
        initView();
    }

    public int getLayoutId() {
        return R.layout.accompany_price_view_iv;
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mLowPrice = (TextView) findViewById(R.id.accompany_lower_price);
        mHighPrice = (TextView) findViewById(R.id.accompany_high_price);
        mDiscountType = (TextView) findViewById(R.id.accompany_discount_tv);
        dis_layout = (LinearLayout) findViewById(R.id.dis_layout);

        // Both labels stay hidden until setDiscountType or setHighPrice supplies text.
        mDiscountType.setVisibility(View.GONE);
        mHighPrice.setVisibility(View.GONE);
        // Strike-through is added to the existing paint flags, so flags set earlier, such as
        // anti-aliasing, are kept.
        mHighPrice.getPaint().setFlags(mHighPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The default is single-line mode: a horizontal row with contents aligned to the bottom.
        resolveSingleLine(true);
    }

    /**
     * Returns 0 before the view is found, and the height is also 0 until the price view has been
     * laid out.
     */
    public int getLowerHeight() {
        if (mLowPrice != null) {
            return mLowPrice.getHeight();
        }

        return 0;
    }

    public void singleLine() {
        FontMetrics lowerFontMetrics = mLowPrice.getPaint().getFontMetrics();
        FontMetrics highFontMetrics = mHighPrice.getPaint().getFontMetrics();
        // The bottom margin for dis_layout is the low price font's bottom minus the high price
        // font's descent, truncated to whole pixels; e.g. bottom 8.4 and descent 6.1 give 2.
        int margin = (int) (lowerFontMetrics.bottom - highFontMetrics.descent);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) dis_layout.getLayoutParams();
        layoutParams.bottomMargin = margin;
        dis_layout.setLayoutParams(layoutParams);
    }

    public void resolveSingleLine(boolean bSingleLine) {
        if (bSingleLine) {
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.BOTTOM);
        } else {
            // Two-line mode stacks the parts vertically and right-aligned, with a 2 dp top padding
            // on dis_layout and baseline alignment off.
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.RIGHT);
            dis_layout.setPadding(0, DensityUtil.dip2px(BaseApp.gContext, 2f), 0, 0);
            dis_layout.setBaselineAligned(false);
        }
    }

    public void hideHighPrice() {
        mHighPrice.setVisibility(View.GONE);
    }

    public void setDiscountType(String discountType) {
        // Uses a fixed default color at 9 sp.
        setDiscountType(discountType, Color.parseColor("#FF4C66"), 9);
    }

    public void setDiscountType(String discountType, int font_color, int font_sp) {
        // An empty or null string hides the label and leaves its earlier text and style in place.
        if (TextUtils.isEmpty(discountType)) {
            mDiscountType.setVisibility(View.GONE);
            return;
        }
        mDiscountType.setVisibility(View.VISIBLE);
        mDiscountType.setText(discountType);
        mDiscountType.setTextColor(font_color);
        mDiscountType.setTextSize(font_sp);
    }

    public void setHighPrice(final String originPrice, int font_color, int font_sp) {
        if (!TextUtils.isEmpty(originPrice)) {
            mHighPrice.setVisibility(View.VISIBLE);
            mHighPrice.setTextSize(font_sp);
            mHighPrice.setTextColor(font_color);
            mHighPrice.setText(originPrice);
        } else {
            mHighPrice.setVisibility(View.GONE);
        }
    }

    public void setLowPrice(final String lowPrice, int font_color, int font_sp) {
        setLowPrice(lowPrice, font_color, font_sp, true);
    }

    public void setLowPrice(final String lowPrice, int font_color, int font_sp, boolean singleLine) {
        // An empty or null price returns before anything changes, size and color included.
        if (TextUtils.isEmpty(lowPrice)) return;

        if (!singleLine) {
            SpannableString styledText = new SpannableString(lowPrice);
            int unitIndex = lowPrice.indexOf("/");
            // Example "30币/h": the '/' at index 3 gives 12 dp to "币", 10 dp to "/h" and bold to
            // "30". With no '/' at index 1 or later the text stays as it was, though the size and
            // color below are still applied.
            if (unitIndex >= 1) {
                styledText.setSpan(new AbsoluteSizeSpan(12, true), unitIndex - 1, unitIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new AbsoluteSizeSpan(10, true), unitIndex, lowPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, unitIndex - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mLowPrice.setText(styledText);
            }
        } else {
            setGravity(Gravity.CENTER_VERTICAL);
            // A space is inserted before the marker so the 0.8x span has a character of its own:
            // "30币/h" becomes "30 币/h", the marker sits at 3, "30" gets 1.2x and bold, and the
            // space gets 0.8x.
            String replace = lowPrice.replace("币/", " 币/");
            SpannableString styledText = new SpannableString(replace);
            int unitIndex = replace.indexOf("币");
            if (unitIndex >= 1) {
                styledText.setSpan(new RelativeSizeSpan(1.2f), 0, unitIndex - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new RelativeSizeSpan(0.8f), unitIndex - 1, unitIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, unitIndex - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mLowPrice.setText(styledText);
            } else {
                // Without "币" at index 1 or later, the plain string is set.
                mLowPrice.setText(replace);
            }
        }
        // setTextSize with a plain number takes sp, and the relative spans scale from this size
        // because spans are applied when the text is drawn.
        mLowPrice.setTextSize(font_sp);
        mLowPrice.setTextColor(font_color);
    }

}
