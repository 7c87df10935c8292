/*
 * Renders one TV barrage notice into a bitmap by styling an off-screen text view and then drawing
 * it. bindBarrage sets the view's look from three inputs: the barrage's color index, its size type
 * and the direction code. It picks the text color and size, whether the text runs across or down,
 * where the icon goes, and the background and padding. renderToBitmap then measures, lays out and
 * draws the view into a bitmap held in a field, which it either reuses or allocates fresh. addTask
 * calls the two in that order, so one instance can be rebound and redrawn for each barrage.
 */
package com.duowan.kiwi.gotv.impl.barrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.HUYA.OnTVBarrage;
import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.util.VerticalTextUtil;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.api.view.IGoTVInputType;
import com.dallevex.mtp.utils.BitmapUtils;

import java.util.concurrent.TimeUnit;

import app.core.ArrayUtils2;
import app.core.BitmapUtils2;
import app.core.ColorUtils3;
import app.core.GradientSpan;
import app.core.MathUtils2;
import app.core.ServiceCenter2;

public class TVBarrageTextViewItem extends AppCompatTextView {

    /**
     * These hold resource ids, not pixel values; getDimenPixelSize turns each into pixels every
     * time a barrage is bound. They are non-final, so any reassignment takes effect on the next
     * bindBarrage call.
     */
    public static int sLeftPadding = 2131166048;
    public static int sRightPadding = 2131166114;
    public static int sTotalHeight = 2131165970;
    public static int sBigImgSize = 2131165660;
    public static int sSmallImgSize = 2131165526;
    public static int sBigTextSize = 2131165614;
    public static int sSmallTextSize = 2131165570;
    /**
     * Both are resolved once, at class load, through BaseApp.gContext, so that context must exist
     * before this class is first used. Every GradientSpan built in bindBarrage uses them.
     */
    public static final int WIDTH_STROKE = BaseApp.gContext.getResources().getDimensionPixelSize(2131169579);
    public static final int COLOR_STROKE = BaseApp.gContext.getResources().getColor(2131100890);

    /**
     * Styles this view for one barrage. barrageType 0 and 2 put the text on one line; 1 and any
     * other value stack it vertically. The icon goes on the left for 0, mirrored on the right for
     * 2, rotated 90 on top for 1, and rotated -90 at the bottom otherwise. The notice must have a
     * non-null tBarrage, which addTask checks.
     */
    public final void bindBarrage(int barrageType, OnTVBarrageNotice barrage) {

        OnTVBarrage tvBarrage = barrage.tBarrage;

        // Clamps the color index into the color table, e.g. -3 becomes 0 and length+5 becomes
        // length-1. The later color, icon and background lookups all use this same index.
        int custom = tvBarrage.iTVColor;
        if (custom < 0) {
            custom = 0;
        } else if (custom >= IGoTVInputType.sBarrageTypeColorResIds.length) {
            custom = IGoTVInputType.sBarrageTypeColorResIds.length - 1;
        }

        // Index 0 takes its own landscape color resource; any higher index reads the color table
        // instead.
        int color = BaseApp.gContext.getResources().getColor(IGoTVInputType.sBarrageTypeLandscapeColorZeroResId);
        if (custom > 0) {
            color = BaseApp.gContext.getResources().getColor(ArrayUtils2.getInt(IGoTVInputType.sBarrageTypeColorResIds, custom, 0));
        }
        // Only iTVType 2 counts as big and selects the big text and icon dimensions; every other
        // value uses the small ones.
        boolean isBigBarrage = tvBarrage.iTVType == 2;
        Typeface typeface;

        setTextColor(color);

        typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        setTypeface(typeface);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixelSize(isBigBarrage ? sBigTextSize : sSmallTextSize));

        setCompoundDrawablePadding(getDimenPixelSize(sLeftPadding));

        String contentText = tvBarrage.sContent;

        Bitmap bitmap = null;
        // The custom icon is used only when the module reports DIY config and the lookup returned
        // a bitmap. Otherwise the default icon at the clamped color index is drawn.
        IGoTVShowModule showModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        bitmap = showModule.getBarrageIconBitmap(barrage.sDiyIcon);
        //没有自定义图标，使用默认颜色图片
        boolean isCustomImage = showModule.isTVCfgDiy() && (bitmap != null);

        boolean hasCustomTag = isCustomImage;
        // 0 and 2 are horizontal directions, everything else is drawn vertically
        if (barrageType != 0 && barrageType != 2) {
            setSingleLine(false);
            // Vertical modes turn off single-line and show the string from VerticalTextUtil. An
            // empty result sets the text to empty instead of building a span.
            String verticalText = VerticalTextUtil.getVerticalText(contentText);
            if (!TextUtils.isEmpty(verticalText)) {
                SpannableString span = new SpannableString(verticalText);
                // Passes the same color in both array slots, plus the shared stroke color and
                // width; the span covers the whole string.
                GradientSpan colorSpan = new GradientSpan(new int[]{color, color}, COLOR_STROKE, WIDTH_STROKE);
                span.setSpan(colorSpan, 0, verticalText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                setText(span);
            } else {
                setText("");
            }

            if (barrageType == 1) {
                if (hasCustomTag) {
                    int iconSize = getDimenPixelSize(isBigBarrage ? sBigImgSize : sSmallImgSize);
                    // The custom icon is rotated 90 degrees and drawn square, at the big or small
                    // icon size, above the text.
                    Bitmap newBitmap = BitmapUtils2.rotateBitmap(bitmap, 90);
                    Drawable drawable = new BitmapDrawable(newBitmap);
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    setCompoundDrawables(null, drawable, null, null);
                } else {
                    Drawable tagImgDrawable = BaseApp.gContext.getResources().getDrawable(ArrayUtils2.getInt(IGoTVInputType.sBarrageSmileResIds, custom, 0));
                    if (tagImgDrawable != null) {
                        Bitmap newBitmap = BitmapUtils2.rotateBitmap(BitmapUtils.drawableToBitmap(tagImgDrawable), 90);
                        tagImgDrawable = new BitmapDrawable(newBitmap);
                        int itemHeight = getDimenPixelSize(sTotalHeight);
                        // The bounds use the full item height as the width and keep the rotated
                        // bitmap's aspect ratio. E.g. a rotated 20x40 image with itemHeight 30
                        // gives scale 2 and bounds 30x60. The max(...,1) stops a zero width from
                        // causing a divide by zero.
                        float scale = 1.0f * tagImgDrawable.getMinimumHeight() / MathUtils2.max(tagImgDrawable.getMinimumWidth(), 1);
                        tagImgDrawable.setBounds(0, 0, itemHeight, (int) (scale * itemHeight));
                        setCompoundDrawables(null, tagImgDrawable, null, null);
                    }
                }
                // Puts sLeftPadding on the icon side (top) and sRightPadding after the text. The
                // other vertical branch mirrors both the padding and the background table.
                setBackgroundResource(ArrayUtils2.getInt(IGoTVInputType.sBarrageBgResTtbIds, custom, 0));
                setPadding(0, getDimenPixelSize(sLeftPadding), 0, getDimenPixelSize(sRightPadding));
                setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            } else { //barrageType 是 BARRAGE_TYPE_VERTICAL_REVERSE  正向逆着走
                if (hasCustomTag) {
                    int iconSize = getDimenPixelSize(isBigBarrage ? sBigImgSize : sSmallImgSize);
                    // Rotated the other way (-90) and placed below the text, matching the
                    // bottom-anchored layout of this branch.
                    Bitmap newBitmap = BitmapUtils2.rotateBitmap(bitmap, -90);
                    Drawable drawable = new BitmapDrawable(newBitmap);
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    setCompoundDrawables(null, null, null, drawable);
                } else {
                    Drawable tagImgDrawable = BaseApp.gContext.getResources().getDrawable(ArrayUtils2.getInt(IGoTVInputType.sBarrageSmileResIds, custom, 0));
                    if (tagImgDrawable != null) {
                        Bitmap newBitmap = BitmapUtils2.rotateBitmap(BitmapUtils.drawableToBitmap(tagImgDrawable), -90);
                        tagImgDrawable = new BitmapDrawable(newBitmap);
                        int itemHeight = getDimenPixelSize(sTotalHeight);
                        float scale = 1.0f * tagImgDrawable.getMinimumHeight() / MathUtils2.max(tagImgDrawable.getMinimumWidth(), 1);
                        tagImgDrawable.setBounds(0, 0, itemHeight, (int) (scale * itemHeight));
                        setCompoundDrawables(null, null, null, tagImgDrawable);
                    }
                }

                setBackgroundResource(ArrayUtils2.getInt(IGoTVInputType.sBarrageBgResBttIds, custom, 0));
                setPadding(0, getDimenPixelSize(sRightPadding), 0, getDimenPixelSize(sLeftPadding));
                setGravity(Gravity.CENTER | Gravity.BOTTOM);
            }

        } else {
            // Horizontal modes keep the raw content on one line; null or empty content leaves the
            // text empty.
            setSingleLine();
            if (!TextUtils.isEmpty(contentText)) {
                SpannableString span = new SpannableString(contentText);
                GradientSpan colorSpan = new GradientSpan(new int[]{color, color}, COLOR_STROKE, WIDTH_STROKE);
                span.setSpan(colorSpan, 0, contentText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                setText(span);
            } else {
                setText("");
            }

            // Type 0 places the icon unflipped on the left. A custom bitmap goes through
            // setIconDrawable and the default icon through setLabelDefaultImg.
            if (barrageType == 0) {
                if (hasCustomTag) { //处理下自定义图标
                    setIconDrawable(bitmap, isBigBarrage);
                } else {
                    setLabelDefaultImg(custom);
                }
                setBackgroundResource(ArrayUtils2.getInt(IGoTVInputType.sBarrageBgResIds, custom, 0));
                setPadding(getDimenPixelSize(sLeftPadding), 0, getDimenPixelSize(sRightPadding), 0);
            } else {
                if (hasCustomTag) {
                    int iconSize = getDimenPixelSize(isBigBarrage ? sBigImgSize : sSmallImgSize);
                    // For type 2 the custom icon is mirrored horizontally and placed on the right
                    // side.
                    Bitmap newBitmap = BitmapUtils2.flipHorizontal(bitmap);
                    Drawable drawable = new BitmapDrawable(newBitmap);
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    setCompoundDrawables(null, null, drawable, null);
                } else {
                    Drawable tagImgDrawable = BaseApp.gContext.getResources().getDrawable(ArrayUtils2.getInt(IGoTVInputType.sBarrageSmileResIds, custom, 0));
                    if (tagImgDrawable != null) {
                        Bitmap newBitmap = BitmapUtils2.flipHorizontal(BitmapUtils.drawableToBitmap(tagImgDrawable));
                        tagImgDrawable = new BitmapDrawable(newBitmap);
                        int itemHeight = getDimenPixelSize(sTotalHeight);
                        // Horizontal scaling fixes the height at itemHeight and derives the width
                        // from the aspect ratio. E.g. a 40x20 image with itemHeight 30 gives scale
                        // 2 and bounds 60x30.
                        float scale = 1.0f * tagImgDrawable.getMinimumWidth() / MathUtils2.max(tagImgDrawable.getMinimumHeight(), 1);
                        tagImgDrawable.setBounds(0, 0, (int) (scale * itemHeight), itemHeight);
                        setCompoundDrawables(null, null, tagImgDrawable, null);
                    }
                }
                setBackgroundResource(ArrayUtils2.getInt(IGoTVInputType.sBarrageBgResRtlIds, custom, 0));
                // The padding is the mirror of type 0, so sLeftPadding again sits on the icon
                // side.
                setPadding(getDimenPixelSize(sRightPadding), 0, getDimenPixelSize(sLeftPadding), 0);
            }
            // Both horizontal types share start-aligned, vertically centered gravity.
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        }
    }


    /**
     * Draws the default icon for a color index on the left, scaled to the item height as in the
     * horizontal branch. If the drawable is missing, the current compound drawables stay as they
     * are.
     */
    private void setLabelDefaultImg(int index) {
        Drawable tagImgDrawable = BaseApp.gContext.getResources().getDrawable(ArrayUtils2.getInt(IGoTVInputType.sBarrageSmileResIds, index, 0));
        int itemHeight = getDimenPixelSize(sTotalHeight);
        if (tagImgDrawable != null) {
            float scale = 1.0f * tagImgDrawable.getMinimumWidth() / MathUtils2.max(tagImgDrawable.getMinimumHeight(), 1);
            tagImgDrawable.setBounds(0, 0, (int) (scale * itemHeight), itemHeight);
            setCompoundDrawables(tagImgDrawable, null, null, null);
        }

    }

    /**
     * Resolves a dimension resource id, such as the static fields above, to whole pixels using
     * this view's resources.
     */
    public final int getDimenPixelSize(int dimenId) {
        return getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * The bitmap returned by renderToBitmap, which the next call may reuse. mLastConvertTime
     * records when the last render finished, in wall-clock milliseconds.
     */
    public Bitmap mBitmapCache = null;
    public long mLastConvertTime = 0;

    public final Bitmap renderToBitmap() {
        // Time since the previous render. On the first call this is the full current time, because
        // the field starts at 0.
        long time = System.currentTimeMillis() - mLastConvertTime;
        // Zero specs mean UNSPECIFIED, so the view measures to its content's natural size. It is
        // then laid out at that size without a parent.
        measure(0, 0);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        layout(0, 0, width, height);
        // A new bitmap is made when none exists, the old one was recycled or is too small, or the
        // previous render was under 200 seconds ago. Reuse happens only after a longer gap with a
        // bitmap that is large enough.
        if (mBitmapCache == null || mBitmapCache.isRecycled() || mBitmapCache.getWidth() < width
                || mBitmapCache.getHeight() < height
                //强制不对其进行缓存
                || time < TimeUnit.SECONDS.toMillis(200)) {
            KLog.info("wolf", "createBitmap : %d, %d, %d", getWidth(), getHeight(), time);
            mBitmapCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else if (!mBitmapCache.isRecycled()) {
            // In this branch the cached bitmap is at least as large as needed, so reconfigure only
            // shrinks it. If reconfigure throws, the larger bitmap is kept and the view draws into
            // its top-left corner.
            if (mBitmapCache.getWidth() != width || mBitmapCache.getHeight() != height) {
                try {
                    mBitmapCache.reconfigure(width, height, mBitmapCache.getConfig());
                } catch (Throwable e) {
                    KLog.error("wolf", "bitmap reuse error");
                }
            }
        }
        // Filling with a fixed color first keeps pixels from an earlier barrage out of the result.
        mBitmapCache.eraseColor(ColorUtils3.getColor(2131101069));
        draw(new Canvas(mBitmapCache));
        // The timestamp is taken after drawing, so the next call measures the gap from the end of
        // this render.
        mLastConvertTime = System.currentTimeMillis();
        return mBitmapCache;
    }


    /**
     * Places a custom bitmap, unrotated, on the left at the big or small icon size; only
     * barrageType 0 uses it.
     */
    public final void setIconDrawable(Bitmap bitmap, boolean isBigBarrage) {
        int size = getDimenPixelSize(isBigBarrage ? sBigImgSize : sSmallImgSize);
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, size, size);
        setCompoundDrawables(drawable, null, null, null);
    }

    //region public
    public TVBarrageTextViewItem(Context context) {
        super(context);
    }

    public TVBarrageTextViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TVBarrageTextViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null for a null notice or a missing tBarrage. Otherwise it binds, then renders, and
     * the returned bitmap shows this barrage until a later call reuses or replaces it.
     */
    public Bitmap addTask(int barrageType, OnTVBarrageNotice barrage) {
        if (null == barrage || barrage.tBarrage == null) {
            return null;
        }
        bindBarrage(barrageType, barrage);
        Bitmap bitmap = renderToBitmap();
        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }
    //endregion public
}
