/*
 * Renders one horizontal barrage off screen and returns it as a bitmap. init builds the view tree
 * once: a container holding an optional prefix TextView followed by an emoji text view.
 * createBitmap restyles those same views from a BarrageItem and lets the emoji view fill
 * item.elements. It then calls convertViewToBitmap, which measures and lays out the whole item and
 * draws it into mBitmapCache. Because the views and the cached bitmap are reused across calls,
 * each call resets the background and prefix visibility, and a returned bitmap can be redrawn by a
 * later call.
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
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.close.CloseableCleaner;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.core.BarrageConfig;
import core.BarrageDrawables;
import app.core.BarrageExtraInfo;
import app.core.BarrageItem;
import app.core.ColorUtils3;
import app.core.GradientSpan;
import app.core.ServiceCenter2;

/**
 * Barrage item
 */
public class HorizontalBarrageItem extends LinearLayout implements INormalBarrageItem {

    public TextView mPrefixView;       //挂饰

    public HuyaEmojiTextView mFaceBarrageView;   //内容
    public LinearLayout mBarrageViewContainer;
    /**
     * Assigned in the constructor before init runs, because init hands it to the emoji text view.
     */
    public final CloseableCleaner closeableCleaner;

    public HorizontalBarrageItem(Context context, CloseableCleaner closeableCleaner) {
        super(context);
        this.closeableCleaner = closeableCleaner;
        init();
    }

    /**
     * The last bitmap drawn; it is returned to callers and reused when it is large enough and old
     * enough.
     */
    public Bitmap mBitmapCache = null;
    /**
     * Time of the last draw in milliseconds, 0 before the first call, so the first elapsed value
     * is very large.
     */
    public long mLastConvertTime = 0L;

    private Bitmap convertViewToBitmap() {
        //Make sure to set the width, height, and layout of custom view first
        long toLastConvert = System.currentTimeMillis() - mLastConvertTime;
        // Unspecified specs let the item take its natural size, so the bitmap's width matches the
        // text length.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        layout(0, 0, w, h);

        boolean needCreateBitmap = true;
        if (mBitmapCache != null && !mBitmapCache.isRecycled()) {
            if (mBitmapCache.getWidth() >= w && mBitmapCache.getHeight() >= h) {
                // The cache is reused only when it is at least as large as the measured item and
                // 200 seconds (200000 ms) or more have passed since the last draw. Otherwise a new
                // bitmap is allocated.
                if (toLastConvert >= TimeUnit.SECONDS.toMillis(200)) {//is time out bitmap cache
                    needCreateBitmap = false;
                    // Shrinks the reused bitmap to the exact measured size. If reconfigure throws,
                    // the error is logged and drawing continues into the larger bitmap as is.
                    if (!mBitmapCache.isRecycled() && (mBitmapCache.getWidth() != w || mBitmapCache.getHeight() != h)) {
                        try {
                            mBitmapCache.reconfigure(w, h, mBitmapCache.getConfig());
                        } catch (Throwable throwable) {
                            KLog.error("wolf", "bitmap reuse error");
                        }
                    }
                }
            }
        }

        if (needCreateBitmap) {
            KLog.info("wolf", "createBitmap : %d, %d, %d", getWidth(), getHeight(), toLastConvert);

            // After layout(0, 0, w, h), getWidth and getHeight equal w and h.
            mBitmapCache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }

        // Clears leftover pixels from the previous barrage before drawing.
        mBitmapCache.eraseColor(ColorUtils3.getColor(2131101069));
        Canvas canvas = new Canvas(mBitmapCache);
        draw(canvas);
        mLastConvertTime = System.currentTimeMillis();
        return mBitmapCache;
    }

    private void init() {
        mBarrageViewContainer = new LinearLayout(BaseApp.gContext);
        mBarrageViewContainer.setGravity(Gravity.CENTER_VERTICAL);

        mPrefixView = new TextView(BaseApp.gContext);
        mPrefixView.setIncludeFontPadding(false);
        mPrefixView.setMinWidth(BarragePrefixDefaultConfig.sPowerPrefixConfig.minWidth);
        mPrefixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BarragePrefixDefaultConfig.sPowerPrefixConfig.textSize);
        mPrefixView.setGravity(Gravity.CENTER);
        mPrefixView.setPadding(BarragePrefixDefaultConfig.sPowerPrefixConfig.padding, 0, BarragePrefixDefaultConfig.sPowerPrefixConfig.padding, 0);
        LayoutParams linearLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.rightMargin = BarragePrefixDefaultConfig.sPowerPrefixConfig.rightMargin;
        mBarrageViewContainer.addView(mPrefixView, linearLayoutParams);
        mPrefixView.setVisibility(GONE);

        mFaceBarrageView = new HuyaEmojiTextView(BaseApp.gContext, closeableCleaner);
        // A single line keeps the measured width equal to the full text width.
        mFaceBarrageView.setSingleLine(true);
        mFaceBarrageView.setPadding(4, 0, 4, 0);
        mBarrageViewContainer.addView(mFaceBarrageView);

        addView(mBarrageViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Returns null only when the container was never built.
     */
    @Override
    public Bitmap createBitmap(int width, BarrageItem item, BarrageDecoInfo barrageDecoInfo) {
        Bitmap retBitmap = null;
        if (mBarrageViewContainer != null) {
            boolean hasDecoration = barrageDecoInfo != null;

            // Cleared first because the view is reused. The highlight background is applied only
            // to items that ignore the filter and carry no decoration.
            mFaceBarrageView.setBackground(null);
            if (item.ignoreFilter && !hasDecoration) {
                mFaceBarrageView.setBackground(BaseApp.gContext.getResources().getDrawable(2131231269));
            }
            int color = item.color;
            // A color equal to this fixed value is replaced by the configured default text color.
            if (-8947849 == item.color) {
                color = BarrageConfig.defaultTextColor;
            }

            mFaceBarrageView.setTextColor(color);
            GradientSpan span;
            // With a gradient, the span uses the shared stroke color and width. Otherwise, a
            // two-stop span of the single color uses the item's left and right paddings.
            if (item.gradient != null) {
                span = new GradientSpan(item.gradient, INormalBarrageItem.COLOR_STROKE, INormalBarrageItem.WIDTH_STROKE);
            } else {
                int[] colors = new int[]{color, color};
                span = new GradientSpan(colors, item.paddingLeft, item.paddingRight);
            }

            BarrageExtraInfo extraInfo = item.extraInfo;
            if (null != extraInfo) {
                mPrefixView.setTextColor(extraInfo.textColor);
                mPrefixView.setText(item.extraInfo.text);
                GradientDrawable prefixDrawable = BarrageDrawables.createPrefixDrawable(item.extraInfo);
                mPrefixView.setBackground(prefixDrawable);
                mPrefixView.setVisibility(VISIBLE);
            } else {
                // Hidden when there is no extra info, so a previous item's prefix is not drawn.
                mPrefixView.setVisibility(GONE);
            }
            // The emoticon-preprocessed text is wrapped in one space on each side.
            StringBuilder builder = new StringBuilder().append(" ");

            builder.append(ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(item.text));
            builder.append(" ");
            ArrayList<PowderElement> elementList = new ArrayList<PowderElement>();
            float textSize = BarrageConfig.textSize;
            mFaceBarrageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mFaceBarrageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mFaceBarrageView.buildHuyaHorizontalText(this, builder.toString(), span, elementList);
            // The list filled while building the text is stored on the item for later use.
            item.elements = elementList;

            retBitmap = convertViewToBitmap();
        }
        return retBitmap;
    }

}
