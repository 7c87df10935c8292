/*
 * Shows the details of one selected prop: its icon (replaced by an animated frame when one loads),
 * name, prices, tooltip, and the ambilight and world-banner conditions. Callers set the tab id and
 * the force-Hy-coin flag before calling setData, because setData reads both to choose which prices
 * to show. setData leaves a shown Hy price INVISIBLE. The overridden setVisibility then, on
 * VISIBLE, posts judgeWhetherShouldShowHyPrice, which keeps the Hy price only if its text fits on
 * one line. setDisplayMode restyles the background and text colors for the landscape game style.
 */
package com.duowan.kiwi.props.impl.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.SpecialInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.impl.PropsLimitUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ServiceCenter2;

public class PropertyDetailPanel extends LinearLayout {
    public static final String TAG = "PropertyDetailPanel";
    public TextView mPropsId;
    public SimpleDraweeView mPropsImage;
    public TextView mPropsName;
    public TextView mPropsGoldPrice;
    public TextView mPropsSliverPrice;
    public TextView mPropsHyPrice;
    public View mPriceDivider;
    public View mPriceDivider2;
    public TextView mPropsDesc;
    public TextView mPropsFlowingCondition;
    public TextView mPropsBannerCondition;

    /**
     * Holds a color resource id, not a resolved color. setDisplayMode switches it between two ids
     * and applies it to both condition views.
     */
    public int mConditionDescColor = 2131101044;
    /**
     * 是否强制显示虎币价格
     */
    public boolean mForceShowHyCoin = false;
    /**
     * Read by setData, which asks PropsLimitUtil whether this tab hides every price.
     */
    public int mTabId;

    public PropertyDetailPanel(Context context) {
        super(context);
        initView(context);
    }

    public PropertyDetailPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PropertyDetailPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout as children of this panel, then looks up the child views. The panel
     * starts GONE. That call comes after the lookups, so the overridden setVisibility already has
     * mPropsHyPrice assigned.
     */
    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundResource(2131231667);
        LayoutInflater.from(context).inflate(2131495296, this, true);
        mPropsId = findViewById(2131301688);
        mPropsImage = findViewById(2131301689);
        mPropsName = findViewById(2131301690);
        mPropsGoldPrice = findViewById(2131301686);
        mPropsSliverPrice = findViewById(2131301692);
        mPropsHyPrice = findViewById(2131301687);
        mPriceDivider = findViewById(2131301635);
        mPriceDivider2 = findViewById(2131301636);
        mPropsDesc = findViewById(2131301684);
        mPropsFlowingCondition = findViewById(2131301685);
        mPropsBannerCondition = findViewById(2131301683);
        setVisibility(GONE);
    }

    /**
     * A null item hides the panel and returns. Otherwise every child view is refilled from the
     * item, so one panel can be reused across selections.
     */
    public void setData(PropItem item) {
        // Stops the frame animation left by the previous item before the image is replaced.
        Drawable drawable = mPropsImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        if (item == null) {
            setVisibility(GONE);
            return;
        } else if (getVisibility() == GONE) {
            setVisibility(INVISIBLE);
        }

        mPropsImage.setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(item.getId()));

        // The frame arrives through a callback and is applied on the main thread. Only an
        // AnimationDrawable replaces the static icon, and it is started right after being set.
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropFrameDrawable(item, drawable1 -> ThreadUtils.runOnMainThread(() -> {
            if (drawable1 instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable1;
                mPropsImage.setImageDrawable(animationDrawable);
                animationDrawable.start();
            }
        }));

        if (ArkValue.debuggable()) {
            mPropsId.setText(String.valueOf(item.getId()));
            mPropsId.setVisibility(VISIBLE);
        } else {
            mPropsId.setVisibility(GONE);
        }
        mPropsName.setText(item.getName());

        // 该tab不需要显示价格
        if (PropsLimitUtil.isTabHidePrice(mTabId)) {
            mPropsGoldPrice.setVisibility(GONE);
            mPropsSliverPrice.setVisibility(GONE);
            mPropsHyPrice.setVisibility(GONE);
            // 两个分割线
            mPriceDivider.setVisibility(GONE);
            mPriceDivider2.setVisibility(GONE);
        } else {
            // 强制显示虎币时，银豆和虎币价格以文字形式显示
            if (mForceShowHyCoin) {
                mPropsGoldPrice.setVisibility(GONE);
                mPriceDivider.setVisibility(GONE);
                if (item.getWhiteBean() > 0) {
                    mPropsSliverPrice.setVisibility(VISIBLE);
                    // In this mode the price icon is cleared and the unit is appended as text. For
                    // example, a white bean price of 2.0 reads "2银豆".
                    mPropsSliverPrice.setCompoundDrawables(null, null, null, null);
                    mPropsSliverPrice.setTextColor(getResources().getColor(2131101045));
                    mPropsSliverPrice.setText(formatPrice(item.getWhiteBean()) + "银豆");
                } else {
                    mPropsSliverPrice.setVisibility(GONE);
                }
                if (item.getYB() > 0) {
                    // The Hy price and its divider start INVISIBLE rather than VISIBLE. They still
                    // take part in layout, so judgeWhetherShouldShowHyPrice can read the line
                    // count and then show or hide them.
                    mPriceDivider2.setVisibility(INVISIBLE);
                    mPropsHyPrice.setVisibility(INVISIBLE);
                    mPropsHyPrice.setCompoundDrawables(null, null, null, null);
                    mPropsHyPrice.setTextColor(getResources().getColor(2131101045));
                    mPropsHyPrice.setText(formatPrice(item.getYB()) + "虎牙币");
                } else {
                    mPriceDivider2.setVisibility(GONE);
                    mPropsHyPrice.setVisibility(GONE);
                }
                // Sets an end margin on the name from a dimension resource. The other branches
                // leave this margin as it is.
                LayoutParams layoutParams = (LayoutParams) mPropsName.getLayoutParams();
                layoutParams.setMarginEnd(getResources().getDimensionPixelSize(2131165659));
                mPropsName.setLayoutParams(layoutParams);
            } else {
                mPropsGoldPrice.setVisibility(VISIBLE);
                // In this branch the gold price is shown even when it is zero, while the silver
                // and Hy prices appear only when they are above zero.
                mPropsGoldPrice.setText(formatPrice(item.getGreenBean()));
                if (item.getWhiteBean() > 0) {
                    mPropsSliverPrice.setVisibility(VISIBLE);
                    mPriceDivider.setVisibility(VISIBLE);
                    mPropsSliverPrice.setText(formatPrice(item.getWhiteBean()));
                } else {
                    mPropsSliverPrice.setVisibility(GONE);
                    mPriceDivider.setVisibility(GONE);
                }
                if (item.getYB() > 0) {
                    mPriceDivider2.setVisibility(INVISIBLE);
                    mPropsHyPrice.setVisibility(INVISIBLE);
                    mPropsHyPrice.setText(formatPrice(item.getYB()));
                } else {
                    mPriceDivider2.setVisibility(GONE);
                    mPropsHyPrice.setVisibility(GONE);
                }
            }
        }
        mPropsDesc.setText(item.getPropsToolTip());

        int propId = item.getId();
        if (propId == 12
                || propId == 20269
                || propId == 20267
                || propId == 20261) {
            // 这四个礼物不需要解释条件
            mPropsFlowingCondition.setVisibility(GONE);
            mPropsBannerCondition.setVisibility(GONE);
        } else {
            SpecialInfo info = item.getSpecialInfo();
            if (info == null && item.mSpecialInfoV2 == null) {
                mPropsFlowingCondition.setVisibility(GONE);
                mPropsBannerCondition.setVisibility(GONE);
            } else {
                // When both SpecialInfo and mSpecialInfoV2 are present, SpecialInfo wins. The V2
                // fields are read only when SpecialInfo is null.
                boolean isV2 = info == null;
                int ambilightNum = isV2? item.mSpecialInfoV2.iAmbilightNum : info.iAmbilightNum;
                int showType = isV2? item.mSpecialInfoV2.iShowType : info.iShowType;
                int bannerNum = isV2? item.mSpecialInfoV2.iWorldBannerNum : info.iWorldBannerNum;
                SpannableStringBuilder stringBuilder = buildConditionText(ambilightNum, getConditionName(showType));
                // A null builder means the count is zero or negative. The line is then hidden
                // rather than left showing text from a previous item.
                if (stringBuilder == null) {
                    mPropsFlowingCondition.setVisibility(View.GONE);
                } else {
                    mPropsFlowingCondition.setVisibility(View.VISIBLE);
                    mPropsFlowingCondition.setText(stringBuilder);
                }
                SpannableStringBuilder bannerBranding = buildConditionText(bannerNum, getResources().getString(2131826749));
                if (bannerBranding == null) {
                    mPropsBannerCondition.setVisibility(View.GONE);
                } else {
                    mPropsBannerCondition.setVisibility(View.VISIBLE);
                    mPropsBannerCondition.setText(bannerBranding);
                }
            }
        }
    }

    /**
     * Drops the fraction for whole values and keeps it otherwise: 12.0f gives "12", and 12.5f
     * gives "12.5".
     */
    public final String formatPrice(float price) {
        if (0 == (price % 1)) {
            return String.valueOf((int) price);
        }
        return String.valueOf(price);
    }

    /**
     * Returns null when num is zero or negative. Otherwise it joins a prefix string, the count
     * formatted into a second string and colored across its whole length, a third string, and the
     * condition name. With num 3, the colored middle part is the format resource filled with 3.
     */
    public final SpannableStringBuilder buildConditionText(int num, String condition) {
        if (num <= 0) {
            return null;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(getResources().getString(2131825379));
        String s = getResources().getString(2131825378, num);
        SpannableString ss = new SpannableString(s);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(2131100460)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append(ss);
        stringBuilder.append(getResources().getString(2131825377));
        stringBuilder.append(condition);
        return stringBuilder;
    }

    /**
     * Show type 3 maps to one string resource. Any other value, including unknown ones, falls back
     * to the other.
     */
    public final String getConditionName(int condition) {
        switch (condition) {
            case 3:
                return getResources().getString(2131821077);
            default:
                return getResources().getString(2131821489);
        }
    }

    @Deprecated
    public void setDisplayMode(PropItemFrame.Style panelStyle) {
        // The landscape game style gets its own background and colors, and every other style uses
        // the defaults. The chosen condition color is then applied to both condition lines.
        switch (panelStyle) {
            case GAME_LANDSCAPE:
                setBackgroundResource(2131231071);
                mPropsName.setTextColor(getResources().getColor(2131101056));
                mConditionDescColor = 2131101045;
                break;
            default:
                setBackgroundResource(2131231070);
                mPropsName.setTextColor(getResources().getColor(2131101043));
                mConditionDescColor = 2131101044;
                break;
        }
        mPropsFlowingCondition.setTextColor(getResources().getColor(mConditionDescColor));
        mPropsBannerCondition.setTextColor(getResources().getColor(mConditionDescColor));
    }

    /**
     * Takes effect on the next setData call. Prices already shown are not restyled.
     */
    public void setForceShowHyCoin(boolean forceShowHyCoin) {
        this.mForceShowHyCoin = forceShowHyCoin;
    }

    public void setTabId(int tabId) {
        mTabId = tabId;
    }

    /**
     * Static entry point used by the delayed runnable in setVisibility. It only forwards to the
     * instance check.
     */
    public static void refreshHyPriceVisibility(PropertyDetailPanel propertyDetailPanel) {
        propertyDetailPanel.judgeWhetherShouldShowHyPrice();
    }

    /**
     * Needs a finished layout. getLineCount returns 0 before the text is laid out, and any count
     * other than 1 hides the Hy price and its divider.
     */
    public final void judgeWhetherShouldShowHyPrice() {
        // 判断虎币价格是一行还是两行，只允许显示一行，两行则不显示虎币
        int linesCount = mPropsHyPrice.getLineCount();
        KLog.info(TAG, "==judgeWhetherShouldShowHyPrice->lineCount:%d==>", linesCount);
        if (linesCount == 1) {
            // In forced mode the gold price is hidden, so the divider stays only when the silver
            // price sits next to the Hy price.
            if (mForceShowHyCoin) {
                // 与银豆价格间的分割线仅当银豆价格可见时显示
                mPriceDivider2.setVisibility(mPropsSliverPrice.getVisibility() == VISIBLE
                        ? VISIBLE
                        : GONE);
            } else {
                mPriceDivider2.setVisibility(VISIBLE);
            }
            mPropsHyPrice.setVisibility(VISIBLE);
        } else {
            mPriceDivider2.setVisibility(GONE);
            mPropsHyPrice.setVisibility(GONE);
        }
    }

    /**
     * Whenever the panel becomes VISIBLE with a Hy price that is not GONE, the line-count check is
     * posted to run 10 ms later, after the text has had a chance to lay out. Other visibility
     * values only pass through.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 如果有显示虎币才判断
        if (visibility == VISIBLE && mPropsHyPrice.getVisibility() != GONE) {
            mPropsHyPrice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PropertyDetailPanel.refreshHyPriceVisibility(PropertyDetailPanel.this);
                }
            }, 10);
        }
    }
}
