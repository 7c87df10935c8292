/*
 * Renders a noble danmaku row, an Android RelativeLayout, into an offscreen bitmap and supplies
 * the parts it needs. getBackGround builds a rounded gradient background and border from the
 * item's border and ground format, and getDecoUrl picks the first decoration icon URL.
 * convertViewToBitmap measures and lays the view out at its content size, then reuses or
 * reallocates one cached bitmap. It calls the subclass's triggerSetElement and then draws into
 * that bitmap. PowderElementSubmitter lets subclasses add one PowderElement to a weakly held list
 * at most once.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BulletBorderGroundFormat;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.MsgCommDecoIcon;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.close.CloseableCleaner;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.AvatarLoader;
import app.core.ColorUtils3;
import app.core.DanmakuInfo;
import app.core.DecorationUtil;
import app.core.ArrayUtils2;
import app.core.ListUtils;

/**
 * Noble弹幕的item
 *
 */
public abstract class BaseNobleBarrageItem extends RelativeLayout {

    public static final String TAG = BaseNobleBarrageItem.class.getSimpleName();
    /**
     * These pixel sizes are resolved once, when the class loads, from BaseApp.gContext, so that
     * context must already be set by then.
     */
    public static final int RADIUS = DensityUtil.dip2px(BaseApp.gContext, 36f);
    public static final int CONTAINER_PADDING = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.padding_5);
    public static final int MARGIN_LEFT_BARRAGE_TEXT_WITH_AVATAR = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.nobleBarrageItemMarginWithAvatar);
    public static final int MARGIN_LEFT_BARRAGE_TEXT_WITHOUT_AVATAR = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.nobleBarrageItemMarginWithoutAvatar);
    public static final int MARGIN_LEFT_NORMAL_BARRAGE_TEXT_WITHOUT_AVATAR = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.normalBarrageItemMarginWithoutAvatar);
    public long mLastConvertTime = 0;
    /**
     * This is the single bitmap that convertViewToBitmap draws into and returns, so callers share
     * it. A later conversion that reuses it erases and redraws what an earlier caller received.
     */
    public Bitmap mBitmapCache = null;

    public CloseableCleaner closeableCleaner;

    /**
     * Only this constructor stores a cleaner; the inflation constructors leave closeableCleaner
     * null, so getCloseableCleaner then returns null.
     */
    public BaseNobleBarrageItem(Context context, CloseableCleaner cleaner) {
        super(context);
        this.closeableCleaner = cleaner;
    }

    public BaseNobleBarrageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNobleBarrageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public BaseNobleBarrageItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Levels 5 and 6 each get their own colour; every other level, including 0 or negative ones,
     * shares the default.
     */
    public int getDefaultNobleColor(int level){
        int color;
        switch (level){
            case 5:
                color = 0xB3A054FF;
                break;
            case 6:
                color = 0xB3FF7200;
                break;
            default:
                color = 0xB3EF2874;
                break;
        }
        return color;
    }

    public static final int WIDTH_STROKE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.width_stroke)/2;
    public static final int COLOR_STROKE = BaseApp.gContext.getResources().getColor(R.color.color_barrage_item_container_stroke);

    /**
     * Returns null when itemData is null or itemData.b() is false. Without a
     * bulletBorderGroundFormat, both gradient ends and the stroke take the level colour and the
     * stroke width stays 0, so no border is drawn.
     */
    public Drawable getBackGround(final DanmakuInfo itemData) {
        if(itemData != null && itemData.b()) {
            int nobleColor;
            int strokeColor;
            int strokeDiphaneity = 0;
            nobleColor = getDefaultNobleColor(itemData.nobleLevel);
            strokeColor = nobleColor;
            int[] gradientColors = new int[2];
            ArrayUtils2.setInt(gradientColors, 0, nobleColor);
            ArrayUtils2.setInt(gradientColors, 1, nobleColor);

            // With a format, the gradient uses itemData.gradientColors when present, otherwise two
            // copies of the ground colour. The ground diaphaneity then supplies the alpha, and the
            // border colour, border diaphaneity and thickness (capped at 3 dp) define the stroke.
            BulletBorderGroundFormat bulletBorderGroundFormat = itemData.bulletBorderGroundFormat;
            if (bulletBorderGroundFormat != null) {
                int dia;
                int thickness;

                int groundColor = bulletBorderGroundFormat.iGroundColour;
                if(itemData.gradientColors == null){
                    gradientColors = new int[2];
                    ArrayUtils2.setInt(gradientColors, 0, groundColor);
                    ArrayUtils2.setInt(gradientColors, 1, groundColor);
                }else{
                    gradientColors = itemData.gradientColors;
                }

                for (int i = 0; i < gradientColors.length; i++) {
                    dia = bulletBorderGroundFormat.iGroundColourDiaphaneity;
                    dia = dia > 100 ? 100 : dia < 0 ? 0 : dia;// [0, 100]
                    // This turns a percentage into an alpha byte. For example, dia 50 gives
                    // 50*255/100 = 127, shifted to 0x7F000000, and ORed onto 0x00FF0000 it yields
                    // 0x7FFF0000. Multiplication and division bind tighter than <<, and the OR
                    // keeps any alpha bits the colour already had.
                    int c = dia * 255 / 100 << 24;
                    ArrayUtils2.setInt(gradientColors, i, ArrayUtils2.getInt(gradientColors, i, -1) | c);
                }

                groundColor = bulletBorderGroundFormat.iBorderColour;
                dia = bulletBorderGroundFormat.iBorderDiaphaneity;
                dia = dia > 100 ? 100 : dia < 0 ? 0 : dia;// [0, 100]
                // The border gets the same percent-to-alpha step; << binds tighter than |, so the
                // alpha byte is ORed onto the raw border colour.
                strokeColor = dia * 255 / 100 << 24 | groundColor;

                thickness = bulletBorderGroundFormat.iBorderThickness;
                thickness = thickness > 3 ? 3 : thickness < 0 ? 0 : thickness;// [0, 3]

                strokeDiphaneity = DensityUtil.dip2px(BaseApp.gContext, thickness);
            }

            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,gradientColors);
            drawable.setCornerRadius(RADIUS);
            drawable.setStroke(strokeDiphaneity, strokeColor);
            return drawable;
        }
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public String getDecoUrl(@NonNull DanmakuInfo itemData) {
        String s = null;
        if (itemData.decorations != null && itemData.decorations.size() > 0) {
            DecorationInfo cur = ListUtils.get(itemData.decorations, 0, null);
            if (null != cur && cur.iViewType == 2) {
                MsgCommDecoIcon decoIcon = WupHelper.parseJce(cur.vData, new MsgCommDecoIcon());
                if (null != decoIcon && !FP.empty(decoIcon.sGifUrl)) {
                    s = DecorationUtil.getIconRightUrl(decoIcon.sGifUrl);
                }
            }
        }
        return s;
    }

    /**
     * The done flag makes every deliver after the first return at once. If the weakly held list
     * has already been collected, done is still set and createElement is never called.
     */
    public abstract class PowderElementSubmitter {
        public volatile boolean done = false;
        public final WeakReference<List<PowderElement>> elements;

        public PowderElementSubmitter(List<PowderElement> ele) {
            elements = new WeakReference<>(ele);
        }

        public void deliver(){
            if(done) return;
            done = true;
            if(elements.get() != null) {
                ListUtils.add(elements.get(), createElement());
            }
        }

        public abstract PowderElement createElement();
    }

    /**
     * Called inside convertViewToBitmap after the bitmap is erased and before draw, so subclasses
     * can prepare the content of the frame being drawn.
     */
    public abstract void triggerSetElement();

    public Bitmap convertViewToBitmap() {
        long currentViewBitmap = SystemClock.elapsedRealtime();

        // 这一步很关键。没有它，你的view没有尺寸，也无法绘制出来
        long durationLastConvert = currentViewBitmap - mLastConvertTime;
        // measure(0, 0) passes UNSPECIFIED specs, so the view sizes itself to its content. layout
        // then applies that size, which makes getWidth and getHeight below equal the measured
        // values.
        measure(0, 0);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        layout(0, 0, measuredWidth, measuredHeight);

        // A new bitmap is made when the cache is missing, recycled or too small, or when the
        // previous conversion ended less than 500 ms ago, which leaves a recently returned bitmap
        // untouched. Example: with a 300x60 cache, a 200x50 view and the last conversion 800 ms
        // ago, the else branch runs and reconfigures the cache to 200x50. A zero measured width or
        // height would make Bitmap.createBitmap throw.
        if(mBitmapCache == null || mBitmapCache.isRecycled() || durationLastConvert < 500 || mBitmapCache.getWidth() < measuredWidth || mBitmapCache.getHeight() < measuredHeight) {
            KLog.info("wolf", "createBitmap : %d, %d, %d", getWidth(), getHeight(), durationLastConvert);
            //如果bitmap未存在或已回收，则重新生成一个bitmap
            mBitmapCache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }else{
            // Reached only when the cache is at least as large as the view; reconfigure shrinks it
            // to the exact size. If reconfigure throws, the error is logged and the larger bitmap
            // is still drawn into and returned.
            if(!mBitmapCache.isRecycled() && (mBitmapCache.getWidth() != measuredWidth || mBitmapCache.getHeight() != measuredHeight)){
                try {
                    //修改bitmap的宽高
                    mBitmapCache.reconfigure(measuredWidth,measuredHeight,mBitmapCache.getConfig());
                }catch (Throwable e){
                    KLog.error(TAG,"bitmap reuse error");
                }
            }
            if(ArkValue.debuggable()) {
                KLog.debug("wolf", "reuseBitmap : %d,%d,%d,%d,%d", durationLastConvert, mBitmapCache == null ? 0 : mBitmapCache.getWidth(),
                        mBitmapCache == null ? 0 : mBitmapCache.getHeight(), measuredWidth, measuredHeight);
            }
        }

        //bitmap之前可能有缓存，需要清空一下
        mBitmapCache.eraseColor(ColorUtils3.getColor(R.color.transparent));
        Canvas canvas = new Canvas(mBitmapCache);
        triggerSetElement();
        draw(canvas);
        // The stamp is taken after drawing, so the 500 ms window counts from when this bitmap was
        // finished.
        mLastConvertTime = SystemClock.elapsedRealtime();
        return mBitmapCache;
    }

    public abstract Bitmap drawBitmap(int topMargin, boolean isReuse, NobleBarrageImageLoader.NobleImageTask task);

    public CloseableCleaner getCloseableCleaner() {
        return this.closeableCleaner;
    }


}
