/*
 * Builds animated badge spans for a TextView from level, SF, icon and floor images, and draws
 * identity text on top. createBadgeSpan first looks in the memory caches, keyed by URL plus
 * collectCount. When everything is there, it sizes the images and starts the span at once.
 * Otherwise it returns a span without images and fills it after FansUtil.loadBadgeImages delivers
 * them. createFrameBadgeSpan does the same for one frame sequence. Each image is sized by
 * setDrawableBounds, and each span's callback draws the text through drawText.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.live.common.utils.BitmapDrawableCache;
import com.duowan.live.common.utils.FansUtil;
import com.duowan.live.common.utils.IconBitmapCache;
import com.duowan.live.common.viphead.BadgeAnimatorSpan;
import com.duowan.live.data.NobleProperties;
import com.duowan.live.webp.WebpUtils;
import com.duowan.live.webp.bean.DrawableFrame;
import com.dallevex.live.animator.AnimateFrameCache;
import com.dallevex.mtp.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BadgeRenderer {
    /**
     * Centres the text horizontally in the space right of a left padding, and vertically by font
     * metrics. Example: w=100, padding 20px and text 40px wide give left=(100-20-40)/2+20=40; h=40
     * with fm.top=-30 and fm.bottom=8 gives baseline=(40-8-30)/2+30=31.
     */
    public static void drawText(String text, int level, int userIdentity, int w, int h, Canvas canvas, boolean isNoble) {
        int textLen = text.length();
        //少于4个字符用原来字体大小，否则就缩小字体
        int dp = 10;
        if (textLen > 3) {
            dp = 8;
        }
        Paint mPaint = new Paint();
        mPaint.setTextSize(DensityUtil.dip2px(ArkValue.gContext, dp));
        mPaint.setColor(getColorForLevel(userIdentity));
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
        Rect bounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        // Left padding in dp. At level 0 it is 17, or 10 when not noble and userIdentity is in
        // 42..50. At other levels it is 6, or 0 for that same non-noble 42..50 case.
        int padLeft = level == 0 ? (isNoble ? 17 : (userIdentity >= 42 && userIdentity <= 50 ? 10 : 17))
                : (isNoble ? 6 : (userIdentity >= 42 && userIdentity <= 50 ? 0 : 6));
        int padLeftPx = DensityUtil.dip2px(ArkValue.gContext, padLeft);
        int left = (w - padLeftPx - bounds.width()) / 2 + padLeftPx;
        int baseline = (h - fm.bottom + fm.top) / 2 - fm.top;
        canvas.drawText(text, left, baseline, mPaint);
    }

    /**
     * Looks the colour up in FansUtil by the value passed; drawText passes userIdentity here.
     */
    public static int getColorForLevel(int gLevel) {
        return FansUtil.getUnsetFansValue(gLevel);
    }

    /**
     * 创建徽章的动画span
     */
    public static BadgeAnimatorSpan createBadgeSpan(TextView tv, NobleProperties.BadgeBean bean, int isNoble, int userIdentity, String identityText, int collectCount, int mHeight, boolean setSize) {
        BitmapDrawable levelDrawable = null;
        // Drawable caches use URL plus collectCount as the key, because a drawable carries its
        // bounds and setDrawableBounds sizes differently when collectCount is 0. IconBitmapCache
        // uses the URL alone for the raw bitmap.
        levelDrawable = BitmapDrawableCache.Companion.getInstance().getBitmapFromMemCache(bean.mLevelUrl +
                collectCount);

        // On a drawable miss, a bitmap already in IconBitmapCache is wrapped and stored under the
        // combined key, so the next call hits.
        if (levelDrawable == null) {
            Bitmap bitmap = IconBitmapCache.getInstance().get(bean.mLevelUrl);
            if (bitmap != null) {
                levelDrawable = new BitmapDrawable(ArkValue.gContext.getResources(), bitmap);
                BitmapDrawableCache.Companion.getInstance().addBitmapToMemory(bean.mLevelUrl + collectCount, levelDrawable);
            }
        }

        BitmapDrawable sfDrawable = null;
        sfDrawable = BitmapDrawableCache.Companion.getInstance().getBitmapFromMemCache(bean.mSFUrl + collectCount);

        if (sfDrawable == null) {
            Bitmap sfBitmap = IconBitmapCache.getInstance().get(bean.mSFUrl);
            if (sfBitmap != null) {
                sfDrawable = new BitmapDrawable(ArkValue.gContext.getResources(), sfBitmap);
                BitmapDrawableCache.Companion.getInstance().addBitmapToMemory(bean.mSFUrl + collectCount, sfDrawable);
            }
        }

        // Frame lists are only read from the cache here; the onSuccess path below is what stores
        // them.
        List<DrawableFrame> logoDrawables = AnimateFrameCache.getInstance().getBitmapFromMemCache(bean.sIconUrl + collectCount);
        List<DrawableFrame> gushaDrawables = AnimateFrameCache.getInstance().getBitmapFromMemCache(bean.mFloorAstrictUrl + collectCount);

        // The ready path needs setSize, the level drawable, logo frames and non-empty floor
        // frames, plus the SF drawable unless the bean has no SF URL. Anything missing, or setSize
        // false, falls through to the loading path.
        if (setSize && levelDrawable != null && logoDrawables != null &&
                gushaDrawables != null && !gushaDrawables.isEmpty() &&
                (sfDrawable != null || TextUtils.isEmpty(bean.mSFUrl))) {
            //缓存名牌和logo数据
            setDrawableBounds(levelDrawable, collectCount, mHeight, true);
            setDrawableBounds(sfDrawable, collectCount, mHeight, true);

            for (DrawableFrame drawableFrame : logoDrawables) {
                setDrawableBounds(drawableFrame.drawable, collectCount, mHeight, true);
            }

            for (DrawableFrame drawableFrame : gushaDrawables) {
                setDrawableBounds(drawableFrame.drawable, collectCount, mHeight, true);
            }

            BadgeAnimatorSpan animatorSpan = new BadgeAnimatorSpan(tv, levelDrawable, sfDrawable, logoDrawables, gushaDrawables, false, bean);

            animatorSpan.setCallback(new BadgeAnimatorSpan.Callback() {
                @Override
                public void onDraw(Canvas canvas, int width, int height) {
                    // The isNoble int is passed as drawText's level and the noble flag is fixed to
                    // true, so the padding is 17dp when isNoble is 0 and 6dp otherwise.
                    drawText(identityText, isNoble, userIdentity, width, height, canvas, true);
                }
            });
            animatorSpan.startAnimation();
            return animatorSpan;
        } else {
            // The span starts with no images and shows only its drawn text; setFrames supplies the
            // images if loading succeeds.
            BadgeAnimatorSpan animatorSpan = new BadgeAnimatorSpan(tv, null, null, null, null, false, bean);
            animatorSpan.setCallback(new BadgeAnimatorSpan.Callback() {
                @Override
                public void onDraw(Canvas canvas, int width, int height) {
                    drawText(identityText, isNoble, userIdentity, width, height, canvas, true);
                }
            });

            FansUtil.loadBadgeImages(tv.getContext(), bean, new FansUtil.IBadgeResult() {
                @Override
                public void onSuccess(Bitmap levelBitmap, @Nullable Bitmap sfBitmap, File iconFile, File floorFile) {
                    // Raw bitmaps are stored by URL so a later call can build drawables without
                    // loading them again.
                    IconBitmapCache.getInstance().put(bean.mLevelUrl, levelBitmap);
                    IconBitmapCache.getInstance().put(bean.mSFUrl, sfBitmap);

                    List<DrawableFrame> iconDrawableFrames = WebpUtils.webpToDrawableFrames(ArkValue.gContext, iconFile.getPath());
                    // The frame cache rejects a null list, so only decoded frames are cached.
                    if (iconDrawableFrames != null) {
                        for (DrawableFrame drawableFrame : iconDrawableFrames) {
                            setDrawableBounds(drawableFrame.drawable, collectCount, mHeight, true);
                        }
                        AnimateFrameCache.getInstance().addBitmapToMemory(bean.sIconUrl + collectCount, iconDrawableFrames);
                    }

                    List<DrawableFrame> floors = WebpUtils.webpToDrawableFrames(ArkValue.gContext, floorFile.getPath());
                    // Floor frames come from the WebP decoder when it yields any. Otherwise the
                    // file is decoded as a still bitmap and wrapped as a single frame.
                    if (!(floors == null || floors.isEmpty()) || TextUtils.isEmpty(floorFile.getPath())) {
                        for (DrawableFrame drawableFrame : floors) {
                            setDrawableBounds(drawableFrame.drawable, collectCount, mHeight, true);
                        }
                    } else {
                        Bitmap gushaBitmap = BitmapFactory.decodeFile(floorFile.getPath());
                        if (gushaBitmap != null) {
                            BitmapDrawable gushaDrawable = new BitmapDrawable(ArkValue.gContext.getResources(), gushaBitmap);
                            setDrawableBounds(gushaDrawable, collectCount, mHeight, true);
                            if (floors == null) {
                                floors = new ArrayList<>();
                            }
                            CrashSafeListUtil.add(floors, new DrawableFrame(gushaDrawable, 0));
                        }
                    }
                    // The floor list is stored under the key that the ready path reads on the next
                    // call.
                    AnimateFrameCache.getInstance().addBitmapToMemory(bean.mFloorAstrictUrl + collectCount, floors);

                    BitmapDrawable levelDrawable = null;
                    BitmapDrawable sfDrawable = null;

                    // Drawables built from the delivered bitmaps are cached under the combined
                    // keys, so a later call can take the ready path.
                    if (sfBitmap != null) {
                        sfDrawable = new BitmapDrawable(ArkValue.gContext.getResources(), sfBitmap);

                        BitmapDrawableCache.Companion.getInstance().addBitmapToMemory(bean.mSFUrl + collectCount, sfDrawable);

                        setDrawableBounds(sfDrawable, collectCount, mHeight, true);
                    }

                    if (levelBitmap != null) {
                        levelDrawable = new BitmapDrawable(ArkValue.gContext.getResources(), levelBitmap);

                        BitmapDrawableCache.Companion.getInstance().addBitmapToMemory(bean.mLevelUrl + collectCount, levelDrawable);

                        setDrawableBounds(levelDrawable, collectCount, mHeight, true);
                    }

                    // The final copies are needed for the lambda. Posting to gMainHandler runs
                    // setFrames and startAnimation on that handler's thread, whatever thread
                    // onSuccess runs on.
                    BitmapDrawable finalSfDrawable = sfDrawable;
                    BitmapDrawable finalLevelDrawable = levelDrawable;
                    List<DrawableFrame> finalFloors = floors;
                    ArkValue.gMainHandler.post(() -> {
                        animatorSpan.setFrames(finalLevelDrawable, finalSfDrawable, iconDrawableFrames, finalFloors);
                        animatorSpan.startAnimation();
                    });
                }

                @Override
                public void onFail() {
                }
            });
            return animatorSpan;
        }
    }

    /**
     * 创建帧动画徽章span
     */
    public static BadgeAnimatorSpan createFrameBadgeSpan(TextView tv, String frameUrl, int isNoble, int userIdentity, String identityText,
                                                         int collectCount, int iconSize) {
        BadgeAnimatorSpan badgeSpan = null;
        // frameUrl is passed straight to WebpUtils as the source to decode; the decoded frames are
        // cached under frameUrl plus collectCount.
        List<DrawableFrame> drawableFrames = AnimateFrameCache.getInstance().getBitmapFromMemCache(frameUrl + collectCount);

        if (drawableFrames == null) {
            drawableFrames = WebpUtils.webpToDrawableFrames(ArkValue.gContext, frameUrl);
            if (drawableFrames != null) {
                AnimateFrameCache.getInstance().addBitmapToMemory(frameUrl + collectCount, drawableFrames);
            }
        }

        // If nothing could be decoded, no span is built and null is returned, so callers must
        // handle null.
        if (drawableFrames != null) {
            for (DrawableFrame drawableFrame : drawableFrames) {
                setDrawableBounds(drawableFrame.drawable, collectCount, iconSize, true);
            }

            // The frames fill the span's floor slot, and no bean is passed.
            badgeSpan = new BadgeAnimatorSpan(tv, null, null, null, drawableFrames, false, null);
            badgeSpan.setCallback(new BadgeAnimatorSpan.Callback() {
                @Override
                public void onDraw(Canvas canvas, int width, int height) {
                    // isNoble again goes in as drawText's level, with the noble flag false. For
                    // isNoble 0 the padding is 17dp, or 10dp when userIdentity is in 42..50.
                    drawText(identityText, isNoble, userIdentity, width, height, canvas, false);
                }
            });
            badgeSpan.startAnimation();
        }
        return badgeSpan;
    }

    /**
     * Sets bounds at the intrinsic size. It scales to height iconSize, keeping the aspect ratio,
     * when collectCount and iconSize are both non-zero and the image is either taller than
     * iconSize or resizeTarget is true. Example: 60x30 with iconSize 20 becomes 40x20.
     */
    public static void setDrawableBounds(Drawable drawable, int collectCount, int iconSize, boolean resizeTarget) {
        // Null is ignored, which lets callers pass an SF drawable that was never loaded.
        if (drawable == null) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();

        if (collectCount != 0 && iconSize != 0 && (dh > iconSize || resizeTarget)) {
            dw = (int) ((iconSize * (1.0F * dw / FallbackValues.orDefaultInt(dh, 1))));
            dh = iconSize;
        }

        drawable.setBounds(0, 0, dw, dh);
    }
}
