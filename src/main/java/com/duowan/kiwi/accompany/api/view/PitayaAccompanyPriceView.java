/*
 * Variant of the compound price widget with its own layout, an optional coupon row, different
 * spacing and default color, and a five-argument setLowPrice that both inherited price setters
 * forward to. The parent constructor calls initView, so the override here runs during
 * construction. It first calls the parent setup, which inflates this class's layout and runs this
 * class's resolveSingleLine, then finds the coupon views and fixes the discount label's height.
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
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.R;
import com.dallevex.mtp.utils.DensityUtil;

@Deprecated
public class PitayaAccompanyPriceView extends AccompanyPriceView {
    /**
     * Assigned in initView during the parent constructor, so these fields must stay without
     * initializers; coupon is null when the layout has no such view, which the coupon methods
     * check.
     */
    public View coupon;
    public TextView couponName;
    public TextView couponPrice;

    public PitayaAccompanyPriceView(Context context) {
        this(context, null);
    }

    public PitayaAccompanyPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.accompany_price_view_v;
    }

    @Override
    public void initView() {
        super.initView();
        coupon = findViewById(R.id.ac_coupon_v);
        couponName = (TextView) findViewById(R.id.ac_coupon_name_v);
        couponPrice = (TextView) findViewById(R.id.ac_coupon_price_v);
        // The discount label gets a fixed 15 dp height with its text at the bottom.
        mDiscountType.setHeight(DensityUtil.dip2px(BaseApp.gContext, 15f));
        mDiscountType.setGravity(Gravity.BOTTOM);
    }

    /**
     * Does nothing when the layout has no coupon view; the amount is the number followed by "元",
     * e.g. 5 gives "5元".
     */
    public void setupCoupon(String name, int price) {
        if (coupon != null) {
            coupon.setVisibility(View.VISIBLE);
            couponName.setTypeface(Typeface.DEFAULT);
            couponName.setText(name);
            couponPrice.setTypeface(Typeface.DEFAULT);
            couponPrice.setText(price + "元");
        }
    }

    public void setCouponVisibility(int visibility) {
        if (coupon != null) {
            coupon.setVisibility(visibility);
        }
    }

    @Override
    public int getLowerHeight() {
        if (mLowPrice != null) {
            return mLowPrice.getHeight();
        }

        return 0;
    }

    @Override
    public void singleLine() {
        FontMetrics lowerFontMetrics = mLowPrice.getPaint().getFontMetrics();
        FontMetrics highFontMetrics = mHighPrice.getPaint().getFontMetrics();
        // The margin is the high price font's descent minus the low price font's bottom; e.g. 6.1
        // and 8.4 give -2.3, which the cast truncates toward zero to -2 px.
        int margin = (int) (highFontMetrics.descent - lowerFontMetrics.bottom);
        LinearLayout.LayoutParams disParams = (LayoutParams) dis_layout.getLayoutParams();
        disParams.bottomMargin = margin;
        dis_layout.setLayoutParams(disParams);
    }

    @Override
    public void resolveSingleLine(boolean bSingleLine) {
        if (bSingleLine) {
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.BOTTOM);
        } else {
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.RIGHT);
            // Two-line mode uses a 5 dp top padding on dis_layout.
            dis_layout.setPadding(0, DensityUtil.dip2px(BaseApp.gContext, 5f), 0, 0);
            dis_layout.setBaselineAligned(false);
        }
    }

    @Override
    public void hideHighPrice() {
        mHighPrice.setVisibility(View.GONE);
    }

    @Override
    public void setDiscountType(String discountType) {
        // Uses this class's own default color, still at 9 sp.
        setDiscountType(discountType, Color.parseColor("#FF4D4D"), 9);
    }

    @Override
    public void setDiscountType(String discountType, int font_color, int font_sp) {
        if (TextUtils.isEmpty(discountType)) {
            mDiscountType.setVisibility(View.GONE);
            return;
        }
        mDiscountType.setVisibility(View.VISIBLE);
        mDiscountType.setText(discountType);
        mDiscountType.setTextColor(font_color);
        mDiscountType.setTextSize(font_sp);
        // Each call also resets the typeface to the default and keeps the text at the bottom of
        // the fixed-height label.
        mDiscountType.setTypeface(Typeface.DEFAULT);
        mDiscountType.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setHighPrice(final String originPrice, int font_color, int font_sp) {
        if (!TextUtils.isEmpty(originPrice)) {
            mHighPrice.setText(originPrice);
            mHighPrice.setVisibility(View.VISIBLE);
            mHighPrice.setTextSize(font_sp);
            mHighPrice.setTextColor(font_color);
            // The strike-through set by the parent initView stays, since only the typeface changes
            // here.
            mHighPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            mHighPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLowPrice(final String lowPrice, int font_color, int font_sp) {
        // Both inherited entry points pass isBold = true, and the three-argument form defaults to
        // single-line.
        setLowPrice(lowPrice, font_color, font_sp, true, true);
    }

    @Override
    public void setLowPrice(final String lowPrice, int font_color, int font_sp, boolean singleLine) {
        setLowPrice(lowPrice, font_color, font_sp, singleLine, true);
    }

    /**
     * isBold bolds nothing itself: it only decides whether a fixed color span runs from the marker
     * to the end. The typeface is reset to the default afterwards, so the spans alone set the
     * weight of parts.
     */
    public void setLowPrice(final String lowPrice, int font_color, int font_sp, boolean singleLine, boolean isBold) {
        if (TextUtils.isEmpty(lowPrice)) return;

        if (!singleLine) {
            String replace = lowPrice.replace("币/", " 币/");
            SpannableString styledText = new SpannableString(replace);
            int unitIndex = replace.indexOf("币");
            // Example "30币/h" becomes "30 币/h" with the marker at 3: 12 dp covers " 币/h" and bold
            // covers "30". With no marker at index 1 or later the text is left unchanged.
            if (unitIndex >= 1) {
                styledText.setSpan(new AbsoluteSizeSpan(12, true), unitIndex - 1, replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, unitIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (isBold) {
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), unitIndex, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mLowPrice.setText(styledText);
            }
        } else {
            setGravity(Gravity.CENTER_VERTICAL);
            String replace = lowPrice.replace("币/", " 币/");
            SpannableString styledText = new SpannableString(replace);
            int unitIndex = replace.indexOf("币");
            if (unitIndex >= 1) {
                // For the same example, "30" gets 1.2x, the inserted space 0.8x and "币/h" a normal
                // style span; in this mode the number gets no bold span.
                styledText.setSpan(new RelativeSizeSpan(1.2f), 0, unitIndex - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new RelativeSizeSpan(0.8f), unitIndex - 1, unitIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new StyleSpan(Typeface.NORMAL), unitIndex, replace.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (isBold) {
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), unitIndex, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mLowPrice.setText(styledText);
            }
        }
        // Size, color and the default typeface are applied even when no spanned text was set
        // above.
        mLowPrice.setTextSize(font_sp);
        mLowPrice.setTextColor(font_color);
        mLowPrice.setTypeface(Typeface.DEFAULT);
    }

}
