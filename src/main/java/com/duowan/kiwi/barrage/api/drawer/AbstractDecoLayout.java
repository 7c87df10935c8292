/*
 * Builds an offscreen composite of one barrage item: the content bitmap, an optional background
 * and opponent frame, optional start and end decoration icons, and an optional noble marker with
 * its spacing. attachBarrageContent first sets up every child view, then renders the whole layout
 * into a single cached bitmap with convertViewToBitmap. Next it asks the subclass where the
 * content landed and shifts the caller's powder elements by that offset. Decorations given only as
 * webp URLs are not drawn into the bitmap; instead they are added as animated elements at
 * positions the subclass supplies. Subclasses provide inflation, all position getters, background
 * sizing, decoration visibility and the background bitmap. The fields mStart, mTop,
 * mShowStartDeco, mShowEndDeco and mBitmapCache are per-instance state rewritten on every call.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.PowderElementSet;
import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.barrage.api.item.BitmapWithElement;
import com.duowan.kiwi.base.emoticon.barrage.WebpBitmapProvider;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;
import com.duowan.kiwi.close.CloseableCleaner;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.ColorUtils3;
import app.core.ListUtils;

public abstract class AbstractDecoLayout extends RelativeLayout {

    /**
     * Pixel sizes read from dimension resources once, when the class loads, so BaseApp.gContext
     * must already be set before the class is first used.
     */
    public static final int FRAME_PADDING;
    public static final int BG_MIN_WIDTH_OR_HEIGHT;
    public static final int DECO_IMG_WIDTH;
    public static final int DECO_CONTENT_LEFT_RIGHT_PADDING;
    public static final int EAST_EGG_SPACE;
    public static final int DECO_MARGIN;

    public ImageView mIvBg;
    public ImageView mIvContent;
    public View mEastEggIv;
    public View mEastEggSpace;

    public View mBarrageFrame;

    public ImageView mStartIv;
    public ImageView mEndIv;

    /**
     * Offset of the content inside the composite bitmap, taken from the subclass getters after
     * each render and added to every element position.
     */
    public int mStart;
    public int mTop;

    /**
     * Time of the last render and the bitmap it drew into; together they decide in
     * convertViewToBitmap whether to allocate a new bitmap or reuse this one.
     */
    public long mLastConvertTime = 0;
    public Bitmap mBitmapCache = null;

    public CloseableCleaner closeableCleaner;
    /**
     * Set before rendering and read by subclasses while computing positions;
     * BarrageDecoViewBTT.getContentTop, for instance, reserves the end slot only when mShowEndDeco
     * is true.
     */
    public boolean mShowStartDeco;
    public boolean mShowEndDeco;

    static{
        FRAME_PADDING = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.hy_barrage_remove_bg_frame_padding);
        DECO_CONTENT_LEFT_RIGHT_PADDING = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.hy_barrage_remove_bg_deco_content_space_margin);
        DECO_IMG_WIDTH = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.hy_barrage_show_deco_icon_size);
        EAST_EGG_SPACE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.barra_show_feed_drawable_margin);
        DECO_MARGIN = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.barrage_deco_top_bottom);
        BG_MIN_WIDTH_OR_HEIGHT = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.barrage_deco_min_width);
    }

    /**
     * The returned bitmap may be the same object as mBitmapCache; the next render can erase it and
     * draw over it if no new bitmap is allocated. Elements passed in are changed in place.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public BitmapWithElement attachBarrageContent(BarrageDecoInfo info, List<PowderElement> elements
            , Bitmap contentBitmap, Drawable bgDrawable
            , boolean isOpponent, boolean noble){
        // Drops the previous call's content image before the views are reconfigured.
        mIvContent.setImageBitmap(null);

        // GONE removes the marker and its space from the layout, so the composite is smaller for
        // non-noble items.
        if(noble){
            mEastEggIv.setVisibility(VISIBLE);
            mEastEggSpace.setVisibility(VISIBLE);
        } else {
            mEastEggIv.setVisibility(GONE);
            mEastEggSpace.setVisibility(GONE);
        }

        //NOTE: Start Definition
        mShowStartDeco = false;
        String webpUrlStart = null;
        Bitmap startBitmap = info.mStartBitmap;
        // A ready bitmap is drawn straight into the composite. With only a webp URL, the slot is
        // still marked visible to reserve room, but the icon itself is added later as an animated
        // element.
        if (startBitmap != null) {
            mShowStartDeco = true;
            mStartIv.setImageBitmap(startBitmap);
        } else {
            mStartIv.setImageBitmap(null);
            if (!TextUtils.isEmpty(info.mStartWebpUrl)) {
                mShowStartDeco = true;
                webpUrlStart = info.mStartWebpUrl;
            }
        }

        //NOTE: End Definition
        mShowEndDeco = false;
        String webpUrlEnd = null;
        Bitmap endBitmap = info.mEndBitmap;
        if (endBitmap != null){
            mShowEndDeco = true;
            mEndIv.setImageBitmap(endBitmap);
        } else {
            mEndIv.setImageBitmap(null);
            if (!TextUtils.isEmpty(info.mEndWebUrl)) {
                //END WEBP
                mShowEndDeco = true;
                webpUrlEnd = info.mEndWebUrl;
            }
        }

        // Visibility and background size must be set before rendering, because the measured size
        // of the composite depends on them.
        setDecoVisibility(mShowStartDeco, mShowEndDeco);
        setBgSizeByContent(contentBitmap);

        // A passed drawable takes priority. Otherwise a non-null info.mBgBitmap triggers the
        // subclass's getBgBitmap, which may return a different bitmap; BarrageDecoViewBTT, for
        // example, returns mBgBTTBitmap.
        mIvBg.setBackground(null);
        if (bgDrawable != null){
            mIvBg.setBackground(bgDrawable);
        } else if (info.mBgBitmap != null){
            Bitmap bgBitmap = getBgBitmap(info);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bgBitmap);
            mIvBg.setBackground(bitmapDrawable);
        }

        if (isOpponent){
            mBarrageFrame.setBackground(BaseApp.gContext.getResources()
                    .getDrawable(R.drawable.img_barrage_deco_frame));
        } else {
            mBarrageFrame.setBackground(null);
        }

        mIvContent.setImageBitmap(contentBitmap);

        // Rendering has to come after all view changes. The content offset and decoration
        // positions are then computed from the size of the finished composite.
        final Bitmap compositBitmap = convertViewToBitmap();
        mTop = getContentTop(noble, compositBitmap, contentBitmap);
        mStart = getContentStart(noble, compositBitmap, contentBitmap);

        //NOTE: Should add start and end location
        if (!FP.empty(elements)) {
            for (int index = 0; index < elements.size(); index++) {
                PowderElement element = ListUtils.get(elements, index, null);
                if (element instanceof PowderElementSet){
                    for (Point point : ((PowderElementSet) element).list){
                        point.x += mStart;
                        point.y += mTop;
                    }
                } else {
                    element.x += mStart;
                    element.y += mTop;
                }
            }
        }

        // Webp decorations become square elements DECO_IMG_WIDTH on a side, placed at the
        // positions the subclass computes from the composite.
        List<PowderElement> addElements = new ArrayList<>(2);
        if (!TextUtils.isEmpty(webpUrlStart)) {
            int startDecoLeft = getStartDecoLeft(noble, compositBitmap, contentBitmap);
            int startDecoTop = getStartDecoTop(noble, compositBitmap, contentBitmap);
            WebpPowderElement startDeco = new WebpPowderElement("commonStartDeco", startDecoLeft, startDecoTop,
                    DECO_IMG_WIDTH, DECO_IMG_WIDTH, webpUrlStart, new WebpBitmapProvider("commonStartDeco", null)
                    , closeableCleaner);
            startDeco.startDefault();
            ListUtils.add(addElements, startDeco);
        }

        if (!TextUtils.isEmpty(webpUrlEnd)) {
            int endDecoLeft = getEndDecoLeft(noble, compositBitmap, contentBitmap);
            int endDecoTop = getEndDecoTop(noble, compositBitmap, contentBitmap);

            WebpPowderElement endElement = new WebpPowderElement("commonEndDeco", endDecoLeft, endDecoTop, DECO_IMG_WIDTH
                    , DECO_IMG_WIDTH, webpUrlEnd, new WebpBitmapProvider("commonEndDeco", null), closeableCleaner);
            endElement.startDefault();
            ListUtils.add(addElements, endElement);
        }

        List<PowderElement> needDrawElements;
        // With no incoming list, only the decorations are returned. Otherwise the decorations are
        // appended to the caller's list, and that same list is returned.
        if (elements == null){
            needDrawElements = addElements;
        } else {
            ListUtils.addAll(elements, addElements, false);
            needDrawElements = elements;
        }
        return new BitmapWithElement(compositBitmap, needDrawElements);
    }

    /**
     * Called from the superclass constructor, before subclass field initializers run and before
     * closeableCleaner is assigned, so implementations must not rely on either.
     */
    public abstract void init(Context context);

    /**
     * Position getters return pixel coordinates inside the composite bitmap; their boolean is the
     * noble flag passed to attachBarrageContent.
     */
    public abstract int getStartDecoLeft(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap);

    public abstract int getStartDecoTop(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap);

    public abstract int getEndDecoLeft(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap);

    public abstract int getEndDecoTop(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap);

    public abstract int getContentStart(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap);

    public abstract int getContentTop(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap);

    /**
     * Called before rendering, so the size it sets on the background is included when the
     * composite is measured.
     */
    public abstract void setBgSizeByContent(Bitmap contentBitmap);

    public abstract void setDecoVisibility(boolean showStart, boolean showEnd);

    public abstract Bitmap getBgBitmap(BarrageDecoInfo info);

    /**
     * Measures with spec 0, which is UNSPECIFIED, so the layout takes its own wanted size. It then
     * lays itself out at that size, which makes getWidth and getHeight equal the measured values.
     */
    public Bitmap convertViewToBitmap(){
        long delta = System.currentTimeMillis() - mLastConvertTime;
        this.measure(0, 0);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        this.layout(0, 0, width, height);

        // A new bitmap is allocated when there is none, it is recycled, it is smaller in either
        // dimension, or the last render was under 200 seconds ago. For example, two renders 5 s
        // apart both allocate, while a render 300 s after the last one that fits inside the cache
        // reuses it.
        if (mBitmapCache == null || mBitmapCache.isRecycled()
                || mBitmapCache.getWidth() < width
                || mBitmapCache.getHeight() < height
                || delta < TimeUnit.SECONDS.toMillis(200)
        ) {
            KLog.info("wolf", "createBitmap : %d, %d, %d", getWidth(), getHeight(), delta);
            mBitmapCache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            // Reached only when the cache is at least as large in both dimensions, so the new size
            // fits inside the existing allocation. If reconfigure throws, the error is logged and
            // the bitmap keeps its old, larger size.
            if (!mBitmapCache.isRecycled() && (mBitmapCache.getWidth() != width || mBitmapCache.getHeight() != height)){
                // reuse the cached bitmap at the measured size
                try {
                    mBitmapCache.reconfigure(width, height, mBitmapCache.getConfig());
                } catch (Throwable e){
                    KLog.error("wolf", "bitmap reuse error");
                }
            }
        }
        // Clearing to transparent is required because a reused bitmap still holds the previous
        // item's pixels.
        mBitmapCache.eraseColor(ColorUtils3.getColor(R.color.transparent));
        Canvas canvas = new Canvas(mBitmapCache);
        draw(canvas);
        // Stamped after drawing; this time is what the next call compares against.
        mLastConvertTime = System.currentTimeMillis();
        return mBitmapCache;
    }

    /**
     * init runs inside super-style setup before the cleaner is stored, so the cleaner is null
     * during init.
     */
    public AbstractDecoLayout(Context context, CloseableCleaner cleaner){
        super(context);
        init(context);
        this.closeableCleaner = cleaner;
    }

    /**
     * Constructors taking attributes never set closeableCleaner, so webp decorations built by
     * instances created this way receive a null cleaner.
     */
    public AbstractDecoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbstractDecoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
