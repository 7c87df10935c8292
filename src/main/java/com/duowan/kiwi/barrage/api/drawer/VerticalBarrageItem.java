/*
 * Renders one barrage item as a vertical column, drawn into a reusable Bitmap. The view holds a
 * vertical container with an optional prefix label above a HuyaEmojiTextView. createBitmap
 * restyles these child views from the BarrageItem, builds the vertical text with this view as the
 * element root, and stores the element list on the item. It then measures, lays out and draws the
 * whole view off-screen. Emoticon elements are appended to item.elements when their spans are
 * drawn during that capture.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.api.BarragePrefixDefaultConfig;
import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.barrage.api.util.VerticalTextUtil;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.close.CloseableCleaner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.BarrageConfig;
import app.core.BarrageItem;
import core.BarragePrefixDrawables;
import app.core.ColorUtils3;
import app.core.GradientSpan;
import app.core.ServiceCenter2;

public class VerticalBarrageItem extends LinearLayout implements INormalBarrageItem {

    public LinearLayout mBarrageViewContainer;
    public TextView mPrefixView;
    public HuyaEmojiTextView mFaceBarrageView;
    /**
     * Wall-clock time of the last capture; it decides whether convertViewToBitmap allocates a new
     * Bitmap.
     */
    public long mLastConvertTime = 0;
    public Bitmap mBitmapCache = null;
    public final CloseableCleaner closeableCleaner;

    public VerticalBarrageItem(Context context, CloseableCleaner closeableCleaner) {
        super(context);
        this.closeableCleaner = closeableCleaner;
        init();
    }

    private void init() {
        mBarrageViewContainer = new LinearLayout(BaseApp.gContext);
        mBarrageViewContainer.setOrientation(LinearLayout.VERTICAL);
        mBarrageViewContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        mPrefixView = new TextView(BaseApp.gContext);
        mPrefixView.setSingleLine(false);
        mPrefixView.setIncludeFontPadding(false);
        mPrefixView.setMinWidth(BarragePrefixDefaultConfig.sPowerPrefixConfig.minWidth);
        mPrefixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BarragePrefixDefaultConfig.sPowerPrefixConfig.textSize);
        mPrefixView.setGravity(Gravity.CENTER);
        final int horiPadding = BarragePrefixDefaultConfig.sPowerPrefixConfig.padding;
        mPrefixView.setPadding(horiPadding, 0, horiPadding, 0);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = BarragePrefixDefaultConfig.sPowerPrefixConfig.bottomMargin;
        mBarrageViewContainer.addView(mPrefixView, params);
        // Starts hidden; createBitmap shows it only for items that carry extraInfo.
        mPrefixView.setVisibility(View.GONE);

        mFaceBarrageView = new HuyaEmojiTextView(BaseApp.gContext, closeableCleaner);
        mFaceBarrageView.setSingleLine(false);
        mFaceBarrageView.setGravity(Gravity.CENTER_HORIZONTAL);
        mFaceBarrageView.setPadding(0, ITEM_PADDING, 0, ITEM_PADDING);
        mBarrageViewContainer.addView(mFaceBarrageView);
        this.addView(mBarrageViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public Bitmap createBitmap(int channel, BarrageItem item, BarrageDecoInfo decoInfo) {
        // The view is reused across items, so every visual property is reset or set on each call.
        // This keeps one item's background or prefix from leaking into the next.
        if (mBarrageViewContainer == null) {
            return null;
        }
        final boolean hasDecoration = decoInfo != null;
        mFaceBarrageView.setBackground(null);
        if (item.ignoreFilter && !hasDecoration) {
            mFaceBarrageView.setBackground(BaseApp.gContext.getResources().getDrawable(R.drawable.barrage_vertical_bg));
        }
        int color = item.color;
        // Items with this exact ARGB colour are drawn in BarrageConfig.defaultColor instead.
        if (0xff777777 == color) {
            color = BarrageConfig.defaultColor;
        }
        mFaceBarrageView.setTextColor(color);
        GradientSpan spark = null;
        if (item.gradient != null) {
            // A gradient item gets the shared stroke from INormalBarrageItem. Otherwise the span
            // is built with two copies of the same colour plus the item's paddings, which gives a
            // flat colour.
            spark = new GradientSpan(item.gradient, COLOR_STROKE, WIDTH_STROKE);
        } else {
            spark = new GradientSpan(new int[]{color, color}, item.paddingLeft, item.paddingRight);
        }

        if (item.extraInfo != null) {
            mPrefixView.setTextColor(item.extraInfo.textColor);
            mPrefixView.setText(VerticalTextUtil.getVerticalText(item.extraInfo.text));
            GradientDrawable prefix = BarragePrefixDrawables.create(item.extraInfo);
            mPrefixView.setBackground(prefix);
            mPrefixView.setVisibility(View.VISIBLE);
        } else {
            mPrefixView.setVisibility(View.GONE);
        }
        String processedText = " " + ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(item.text) + " ";

        List<PowderElement> elementList = new ArrayList<>();
        mFaceBarrageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BarrageConfig.defaultTextSize);
        mFaceBarrageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // This view becomes mRootView, so element positions are relative to this item's Bitmap.
        // The list is empty at this point and fills when the spans are drawn in
        // convertViewToBitmap.
        mFaceBarrageView.buildVerticalText(this, processedText, spark, elementList);
        item.elements = elementList;

        return convertViewToBitmap();
    }

    /**
     * 返回截图信息
     */
    private Bitmap convertViewToBitmap() {
        final long deltaTime = System.currentTimeMillis() - mLastConvertTime;
        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the view measures to its content size
        // on both axes.
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A new ARGB_8888 Bitmap is allocated when none exists or when the last capture was under
        // 200 seconds ago. For example, two captures one second apart each allocate one. Otherwise
        // the cached Bitmap is reused, and the same object is returned again.
        if (mBitmapCache == null || deltaTime < TimeUnit.SECONDS.toMillis(200L)) {
            KLog.info("wolf", "createBitmap : %d, %d, %d", getWidth(), getHeight(), deltaTime);
            mBitmapCache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        int defaultColor = ColorUtils3.getColor(R.color.c_00000000);
        // Clears the previous item's pixels before drawing, since the Bitmap may be reused.
        mBitmapCache.eraseColor(defaultColor);
        draw(new Canvas(mBitmapCache));
        mLastConvertTime = System.currentTimeMillis();
        return mBitmapCache;
    }
}
