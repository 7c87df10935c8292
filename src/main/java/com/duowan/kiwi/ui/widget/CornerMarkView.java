/*
 * Shows a corner badge built from a CornerMark record. update stores the record, and refreshCorner
 * decides visibility, gravity and padding from iPos, then loads the background, the icon and the
 * text in that order. Network images go through the shared ImageLoader using two static display
 * configs. Each load callback compares its own URL with the newest request (the icon view's tag,
 * or mBackImageUrl), so a slow earlier load cannot overwrite a newer mark. Construction reads
 * optional XML attributes for a fixed height, a static icon, bold text and text alignment.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.duowan.HUYA.CornerMark;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

public class CornerMarkView extends LinearLayout {
    public static final int BG_ABOVE_LEFT_BOTTOM = 2131237050;
    public static final int BG_LEFT_TOP = 2131237028;
    public static final int BG_RIGHT_TOP = 2131237028;

    /**
     * Pixel sizes converted from dp once, at class load, through the application context.
     */
    public static final int MARGIN_LONG = DensityUtil.dip2px(BaseApp.gContext, 8.0f);
    public static final int MARGIN_SHORT = DensityUtil.dip2px(BaseApp.gContext, 5.0f);
    public static final int MARGIN_TOP = DensityUtil.dip2px(BaseApp.gContext, 4.0f);
    public static final int MARGIN_BOTTOM = DensityUtil.dip2px(BaseApp.gContext, 5.0f);

    public static final int TEXT_VIEW_PADDING_LEFT = DensityUtil.dip2px(BaseApp.gContext, 0.0f);

    /**
     * Reads the platform layout_height so initView can record a fixed XML height at TypedArray
     * index 0.
     */
    public static final int[] SYS_ATTRS = {android.R.attr.layout_height};
    /**
     * Fallback text colour, used when a mark has no colour or has one that cannot be parsed.
     */
    public final int DEFAULT_TEXT_COLOR = BaseApp.gContext.getResources().getColor(2131101048);

    public ViewGroup mRootView;
    public SimpleTextView mTv;
    public ImageView mIv;
    public ImageView mUserIconIv;
    /**
     * Stays 0 when the view is built without attributes; loadBackground applies a loaded
     * background at once only when this is positive.
     */
    public int mXMLHeight;
    @Nullable
    public CornerMark mMarkData;
    /**
     * URL of the newest background request; the load callback drops any bitmap whose URL no longer
     * matches.
     */
    public String mBackImageUrl;
    public SimpleDraweeView mDraweeView;

    /**
     * One reusable instance, so removeCallbacks can cancel a pending background before a newer one
     * is posted or requested.
     */
    public BackgroundRunnable mUpdateBgRunnable = new BackgroundRunnable() {
        @Override
        public void run() {
            if (bitmap != null) {
                updateBackground(new BitmapDrawable(bitmap));
            }
        }
    };

    /**
     * Carries the loaded bitmap from the load callback to the later run on the UI queue.
     */
    public abstract static class BackgroundRunnable implements Runnable {
        public Bitmap bitmap;
    }

    public CornerMarkView(Context context) {
        super(context);
        initView(context, null);
    }

    public CornerMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public static IImageLoaderStrategy.ImageDisplayConfig CORNER_ICON;

    public static IImageLoaderStrategy.ImageDisplayConfig CORNER_BG;

    static {
        // Icon loads decode as RGB_565 (no alpha, 2 bytes per pixel) into the small cache, and use
        // one drawable as both placeholder and error image.
        IImageLoaderStrategy.ImageDisplayConfigBuilder iconBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        iconBuilder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)));
        iconBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
        iconBuilder.setPlaceholderResId(2131237675);
        iconBuilder.setErrorResId(2131237675);
        iconBuilder.setLoadAsBitmap(true);
        CORNER_ICON = iconBuilder.build();

        // Background loads decode the same way but have no placeholder or error image, so a failed
        // load leaves the background cleared.
        IImageLoaderStrategy.ImageDisplayConfigBuilder bgBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        bgBuilder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)));
        bgBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
        bgBuilder.setLoadAsBitmap(true);
        CORNER_BG = bgBuilder.build();
    }

    public final void initView(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(2131493356, this, true);
        setGravity(Gravity.CENTER_VERTICAL);
        mRootView = root.findViewById(R.id.corner_mark_ll_left);
        mTv = root.findViewById(R.id.corner_mark_tv);
        mIv = root.findViewById(R.id.corner_mark_iv);
        mUserIconIv = root.findViewById(R.id.corner_mark_action_image);

        // Built from code: the height stays 0, and the icon visibility, bold state and alignment
        // keep their layout defaults.
        if (attrs == null) {
            return;
        }
        TypedArray taSys = context.obtainStyledAttributes(attrs, SYS_ATTRS);
        mXMLHeight = taSys.getDimensionPixelOffset(0, 0);
        taSys.recycle();

        // Only indices 1 (icon), 2 (alignment) and 3 (bold) of this array are read below.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{2130968703, 2130969311, 2130969452, 2130970698});
        int iconId = array.getResourceId(1, -1);
        boolean textBold = array.getBoolean(3, false);
        mTv.setTextBold(textBold);
        if (iconId != -1) {
            mIv.setImageDrawable(getResources().getDrawable(iconId));
            mIv.setVisibility(VISIBLE);
        } else {
            mIv.setVisibility(GONE);
        }

        // Alignment attribute 0, or a missing one, maps to setTextAlign(2); any other value maps
        // to 3.
        int textAlign = array.getInt(2, 0);
        if (textAlign == 0) {
            mTv.setTextAlign(2);
        } else {
            mTv.setTextAlign(3);
        }

        array.recycle();
    }

    /**
     * The tag records the requested URL so the callback can tell whether the view has since been
     * asked for another icon; the user icon is hidden so only this icon shows.
     */
    public void displayCornerIcon(final String url) {
        mIv.setVisibility(VISIBLE);
        mIv.setTag(url);
        mUserIconIv.setVisibility(GONE);
        ImageLoader.getInstance().loaderImage(mIv, url, CORNER_ICON, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap loadedImage) {
                String tag = (String) mIv.getTag();
                if (TextUtils.equals(url, tag)) {
                    mIv.setImageBitmap(loadedImage);
                } else {
                    KLog.debug("CornerMarkView", "displayCornerIcon() onLoadingComplete url mismatch, required " + tag + "loaded " + url);
                }
            }

            @Override
            public void onLoadingFail(String failReason) {
                // The fallback drawable replaces the icon only if this URL is still the requested
                // one.
                if (TextUtils.equals(url, (String) mIv.getTag())) {
                    mIv.setImageDrawable(getResources().getDrawable(2131237675));
                }
                if (ArkValue.debuggable()) {
                    KLog.debug("CornerMarkView", "displayCornerIcon onLoadingFail" + failReason);
                }
            }
        });
    }

    /**
     * Adds a missing '#': "FF0000" becomes "#FF0000", which parses to 0xFFFF0000. Input that Color
     * rejects, such as "#zz", reports the error through crashIfDebug and returns
     * DEFAULT_TEXT_COLOR.
     */
    public final int parseColorString(String colorStr) {
        try {
            if (!FP.empty(colorStr) && colorStr.charAt(0) != '#') {
                colorStr = "#" + colorStr;
            }
            return Color.parseColor(colorStr);
        } catch (IllegalArgumentException e) {
            ArkUtils.crashIfDebug(e, "parse color:%s error", colorStr);
            return DEFAULT_TEXT_COLOR;
        }
    }

    public final void refreshCorner() {
        // The badge shows only when there is a record and at least one of icon, text or background
        // is non-empty; iType 3 hides it even then.
        if (mMarkData != null && (!TextUtils.isEmpty(mMarkData.sIcon) || !TextUtils.isEmpty(mMarkData.sText) || !TextUtils.isEmpty(mMarkData.iBackImage))) {
            if (mMarkData.iType == 3) {
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            // With no icon, the left padding is MARGIN_TOP; with text, the right padding is
            // MARGIN_TOP. For example, a text-only mark at position 1 gets 4dp of padding on both
            // sides.
            int iconPadding = TextUtils.isEmpty(mMarkData.sIcon) ? MARGIN_TOP : 0;
            int textSpace = TextUtils.isEmpty(mMarkData.sText) ? 0 : MARGIN_TOP;
            // Positions 1 and 2 pad around the content; 3 and 4 use a fixed side inset plus a
            // bottom inset. Any other value leaves the gravity and padding from the previous mark
            // unchanged.
            switch (mMarkData.iPos) {
                case 1:
                    setGravity(Gravity.LEFT);
                    setPadding(iconPadding, 0, textSpace, 0);
                    break;
                case 2:
                    setGravity(Gravity.RIGHT);
                    setPadding(iconPadding, 0, textSpace, 0);
                    break;
                case 3:
                    setGravity(Gravity.LEFT);
                    setPadding(MARGIN_LONG, 0, 0, MARGIN_BOTTOM);
                    break;
                case 4:
                    setGravity(Gravity.RIGHT);
                    setPadding(0, 0, MARGIN_LONG, MARGIN_BOTTOM);
                    break;
                default:
                    break;
            }

            // The cast requires mTv's parent to be a LinearLayout; the left margin is reset on
            // every refresh.
            LinearLayout.LayoutParams params = (LayoutParams) mTv.getLayoutParams();
            params.leftMargin = 0;
            loadBackground(mMarkData.iPos, mMarkData.iBackImage);
            updateIcon(mMarkData.sIcon);
            updateText(mMarkData.sText, mMarkData.sTextColor);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * The URL is recorded and any pending posted bitmap is cancelled first, so an older background
     * cannot land after this request. A non-empty URL clears the current background and starts a
     * load. An empty URL chooses a built-in drawable for positions 1, 2 and 10 and clears the
     * background for all others, including 3 and 4.
     */
    public final void loadBackground(int currPos, final String backImage) {
        mBackImageUrl = backImage;
        removeCallbacks(mUpdateBgRunnable);
        if (!TextUtils.isEmpty(backImage)) {
            updateBackground(null);
            ImageLoader.getInstance().loaderImage(this, backImage, CORNER_BG, new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingComplete(final Bitmap loadedImage) {
                    if (TextUtils.equals(mBackImageUrl, backImage)) {
                        // With a fixed XML height the bitmap is set at once; otherwise it is
                        // applied through the posted runnable, which replaces any bitmap still
                        // waiting.
                        if (mXMLHeight > 0) {
                            updateBackground(new BitmapDrawable(loadedImage));
                        } else {
                            // apply the background on the next frame, replacing any pending update
                            removeCallbacks(mUpdateBgRunnable);
                            mUpdateBgRunnable.bitmap = loadedImage;
                            post(mUpdateBgRunnable);
                        }
                    } else {
                        KLog.debug("CornerMarkView", "updateBackground() onLoadingComplete url mismatch, required " + mBackImageUrl + "loaded " + backImage);
                    }
                }

                @Override
                public void onLoadingFail(String failReason) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("CornerMarkView", "updateBackground onLoadingFail" + failReason);
                    }
                }
            });
            // Skips the built-in drawable choice, which applies only when there is no URL.
            return;
        }

        switch (currPos) {
            case 1:
                setDefaultBg(BG_LEFT_TOP);
                break;
            case 2:
                setDefaultBg(BG_RIGHT_TOP);
                break;
            case 10:
                setDefaultBg(BG_ABOVE_LEFT_BOTTOM);
                break;
            default:
                updateBackground(null);
                break;
        }
    }

    /**
     * Resets the minimum width to 0, then sets the drawable resource as the background.
     */
    private void setDefaultBg(@DrawableRes int resId) {
        setMinimumWidth(0);
        setBackgroundResource(resId);
    }

    /**
     * null clears the background; setBackground needs API 16, so older devices use
     * setBackgroundDrawable.
     */
    private void updateBackground(@Nullable BitmapDrawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * This and getContentView both return the same text view.
     */
    public SimpleTextView getCorner() {
        return mTv;
    }

    public SimpleTextView getContentView() {
        return mTv;
    }

    /**
     * An empty value hides both icon views. The value "1" shows a bundled drawable in the user
     * icon view without a network load. Any other value is loaded as a URL into mIv.
     */
    public final void updateIcon(final String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            mIv.setVisibility(View.GONE);
            setDrawableLeft(-1);
            return;
        }
        if ("1".equals(iconUrl)) {
            setDrawableLeft(2131237680);
        } else {
            displayCornerIcon(iconUrl);
        }
    }

    /**
     * Empty text hides the text view. Otherwise the colour falls back to DEFAULT_TEXT_COLOR only
     * when textColor is empty, and is parsed in every other case.
     */
    public final void updateText(String s, String textColor) {
        if (TextUtils.isEmpty(s)) {
            mTv.setVisibility(GONE);
        } else {
            mTv.setVisibility(View.VISIBLE);
            int color = TextUtils.isEmpty(textColor) ? DEFAULT_TEXT_COLOR : parseColorString(textColor);
            mTv.setTextColorInner(color, false);
            mTv.setText(s);
        }
    }

    /**
     * Always hides the network icon first, so this icon and mIv are not left visible together; -1
     * hides this icon as well.
     */
    public void setDrawableLeft(int resourceId) {
        mIv.setVisibility(GONE);
        if (resourceId != -1) {
            mUserIconIv.setImageDrawable(getResources().getDrawable(resourceId));
            mUserIconIv.setVisibility(VISIBLE);
        } else {
            mUserIconIv.setVisibility(GONE);
        }
    }

    /**
     * Unlike updateText, empty or null text is shown as "" and the view is forced visible.
     */
    public void setText(String text) {
        text = FP.empty(text) ? "" : text;
        mTv.setText(text);
        mTv.setVisibility(VISIBLE);
    }

    public void setTextColor(int color) {
        mTv.setTextColorInner(color, true);
    }

    /**
     * Entry point for new data; passing null hides the badge.
     */
    public void update(@Nullable CornerMark markData) {
        mMarkData = markData;
        refreshCorner();
    }
}
