/*
 * Price widget made of separate views for the price number, unit, struck-through original price,
 * discount label and coupon texts. The constructor inflates the layout named by getLayoutId
 * through initView. Each setter then fills one view and hides it when the string is empty; the
 * shorter overloads supply fixed default colors and sizes.
 */
package com.duowan.kiwi.accompany.api.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.kiwi.accompany.api.R;
import com.duowan.kiwi.ui.widget.PitayaNumTextView;

public class PitayaPriceView extends LinearLayout {

    public PitayaNumTextView price;
    public TextView unit;
    public TextView originPrice;
    public TextView discountType;
    public TextView couponName;
    public TextView couponPrice;

    public PitayaPriceView(Context context) {
        this(context, null);
    }

    public PitayaPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * 获取布局Id
     */
    public int getLayoutId() {
        return R.layout.base_accompany_price_view_v;
    }

    /**
     * 初始化view
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        price = (PitayaNumTextView) findViewById(R.id.accompany_lower_price);
        unit = (TextView) findViewById(R.id.accompany_unit_tv);
        originPrice = (TextView) findViewById(R.id.accompany_origin_price);
        // The paint flags are set to strike-through alone, replacing any flags the paint already
        // had.
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountType = (TextView) findViewById(R.id.accompany_discount_tv);
        couponName = (TextView) findViewById(R.id.ac_coupon_name_v);
        couponPrice = (TextView) findViewById(R.id.ac_coupon_price_v);
    }

    /**
     * 设置满减
     */
    public void setCoupon(String name, int price) {
        // Shows both coupon texts; the amount reads "已抵" followed by the number and "元", e.g. 5
        // gives "已抵5元".
        setCouponVisibility(View.VISIBLE);
        couponName.setTypeface(Typeface.DEFAULT);
        couponName.setText(name);
        couponPrice.setTypeface(Typeface.DEFAULT);
        couponPrice.setText("已抵" + price + "元");
    }

    /**
     * 设置满减visibility
     */
    public void setCouponVisibility(int visibility) {
        // Name and amount views are toggled together; pass one of View's visibility constants.
        couponName.setVisibility(visibility);
        couponPrice.setVisibility(visibility);
    }

    /**
     * 隐藏原价
     */
    public void hideHighPrice() {
        originPrice.setVisibility(View.GONE);
    }

    public void setUnit(String price) {
        // Uses a fixed default color at 11 sp.
        setUnit(price, Color.parseColor("#222426"), 11);
    }

    public void setUnit(String price, int fontColor, int fontSP) {
        // An empty or null string hides the unit but keeps its old text; a later non-empty call
        // replaces it.
        if (!TextUtils.isEmpty(price)) {
            unit.setText(price);
            unit.setVisibility(View.VISIBLE);
            unit.setTextSize(fontSP);
            unit.setTextColor(fontColor);
            unit.setTypeface(Typeface.DEFAULT);
        } else {
            unit.setVisibility(View.GONE);
        }
    }

    public void setDiscountType(String discountType) {
        setDiscountType(discountType, Color.parseColor("#FF4D4D"), 9);
    }

    public void setDiscountType(String discountType, int font_color, int font_sp) {
        if (!TextUtils.isEmpty(discountType)) {
            this.discountType.setText(discountType);
            this.discountType.setVisibility(View.VISIBLE);
            this.discountType.setTextSize(font_sp);
            this.discountType.setTextColor(font_color);
            this.discountType.setTypeface(Typeface.DEFAULT);
        } else {
            this.discountType.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the field of the same name, so the view is reached through this.
     */
    public void setHighPrice(final String originPrice, int fontColor, int fontSize) {
        if (!TextUtils.isEmpty(originPrice)) {
            this.originPrice.setText(originPrice);
            this.originPrice.setVisibility(View.VISIBLE);
            this.originPrice.setTextSize(fontSize);
            this.originPrice.setTextColor(fontColor);
            this.originPrice.setTypeface(Typeface.DEFAULT);
        } else {
            this.originPrice.setVisibility(View.GONE);
        }
    }

    public void setLowPrice(final String lowPrice, int font_color, int font_sp) {
        // The price is always set in bold; call setLowPriceTypeface afterwards to change the
        // weight, because each setLowPrice call resets it to bold.
        if (!TextUtils.isEmpty(lowPrice)) {
            price.setText(lowPrice);
            price.setVisibility(View.VISIBLE);
            price.setTextSize(font_sp);
            price.setTextColor(font_color);
            price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            price.setVisibility(View.GONE);
        }
    }

    public void setLowPriceTypeface(int style) {
        // style is one of Typeface's style constants, such as NORMAL or BOLD.
        price.setTypeface(Typeface.defaultFromStyle(style));
    }

}
