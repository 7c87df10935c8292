/*
 * Renders fan-club badges into TextViews as image spans, and builds the badge image URLs and
 * bitmaps behind them. Entry points such as setFansBadge, showFansBadge and applyFansBadge choose
 * between two paths: a custom badge drawn by setFansBadgeText from URL templates filled by
 * getBadgeBeanUrl, and a packaged resource icon placed by setFansIconSpan. Static resource icons
 * are composed once per anchor name, level, identity and extinguished state by createFansIcon and
 * kept in the shared IconBitmapCache. loadBadgeImages fetches the four URLs of a badge bean
 * together on the io scheduler and reports one success or one failure through IBadgeResult.
 * Diagnostic logging goes through the single static ThrottledLogger.
 */
package com.duowan.live.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.VipBarItem;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.viphead.BadgeAnimatorSpan;
import com.duowan.live.data.FansResItem;
import com.duowan.live.data.NobleProperties;
import com.dallevex.live.utils.image.ImageLoaderListener;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.noble.AppResourceHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.BadgeRenderer;
import app.core.CenterImageSpan;
import app.core.DisplayUtil;
import app.core.FallbackValues;
import app.core.ImageLoader2;
import app.core.MapUtils2;
import app.core.SafeSetOps;
import app.core.ThrottledLogger;

public class FansUtil {

    private static final String TAG = "FansUtil";

    /**
     * Shared by the methods here through getLogger; its queue capacity and interval are read once
     * from NobleProperties when the class is initialised.
     */
    public static ThrottledLogger logger = new ThrottledLogger(NobleProperties.logQueueCapacity.get(), NobleProperties.logMilliTimes.get());

    /**
     * Fan membership is the bit with value 4 in iTypes; vipBarItem must be non-null, which
     * hasFansInfo checks before calling this.
     */
    public static boolean hasFansFlag(VipBarItem vipBarItem) {
        return (vipBarItem.iTypes & 4) != 0;
    }

    public static boolean hasFansInfo(VipBarItem item) {
        return null != item && hasFansFlag(item) && item.tFansInfo != null;
    }

    /**
     * Returns -1 whatever value is passed in.
     */
    public static int getUnsetFansValue(int value) {
        return -1;
    }

    /**
     * The custom badge is tried only when isCustomBadge is exactly 1, and the resource icon is
     * used if no usable badge URL exists; any other flag value goes straight to the icon. The log
     * call runs before either path, so each request is logged, subject to the logger's throttling.
     */
    public static void applyFansBadge(TextView tvFans, long lBadgeId, int superFansType, int fansIdentity, int iLevel, int isCustomBadge, int iExtinguished, String anchorName) {
        getLogger().log("Fans", "setFansInner badgeId: " + lBadgeId + "superFansType " + superFansType +
                "fansLevel: " + iLevel + " fansIdentity" + fansIdentity + "iExtinguished: " + iExtinguished
                + "fansName " + anchorName + "isCustomBadgeFlag: " + isCustomBadge);

        if (isCustomBadge == 1) {
            boolean setSuccess = setFansBadgeText(tvFans, lBadgeId, superFansType, fansIdentity, iLevel, anchorName);
            if (!setSuccess) {
                // fans to fansIcon format
                setFansIconSpan(tvFans, superFansType, fansIdentity, iLevel, iExtinguished, anchorName);
            }
        } else {
            setFansIconSpan(tvFans, superFansType, fansIdentity, iLevel, iExtinguished, anchorName);
        }
    }

    public static boolean setFansBadgeText(TextView tvFans, long lBadgeId, int superFansType, int fansIdentity, int iLevel, String anchorName) {
        // Identities above 4 are replaced by superFansType, so identity 7 with superFansType 2 is
        // treated as identity 2 for both the URL lookup and the drawing.
        fansIdentity = fansIdentity > 4 ? superFansType : fansIdentity;

        NobleProperties.BadgeBean badgeBean = getBadgeBeanUrl(lBadgeId, superFansType, iLevel, fansIdentity);
        // A null bean (unknown badge id) or a bean reporting empty URLs means there is no custom
        // badge; returning false makes applyFansBadge fall back to setFansIconSpan.
        if (badgeBean == null || badgeBean.isUrlIsEmpty()) {
            return false;
        }

        // The badge span gets a square 20dp size, converted to pixels for the current screen
        // density.
        int badgeWidth = DensityUtil.dip2px(ArkValue.gContext, 20.0F);
        BadgeAnimatorSpan fansBadgeSpan = BadgeRenderer.createBadgeSpan(tvFans, badgeBean, fansIdentity, iLevel, anchorName, badgeWidth, badgeWidth, false);

        // The span covers every character of the tag, including its trailing space, for example
        // "[fans12] " for level 12.
        String fansTag = "[fans" + iLevel + "] ";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString fansTagSpan = new SpannableString(fansTag);
        fansTagSpan.setSpan(fansBadgeSpan, 0, fansTag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(fansTagSpan);

        // Five full-width spaces follow the span when the bean has no sf URL, and six when it has
        // one.
        if (TextUtils.isEmpty(badgeBean.mSFUrl)) {
            spannableStringBuilder.append("\u3000\u3000\u3000\u3000\u3000");
        } else {
            spannableStringBuilder.append("\u3000\u3000\u3000\u3000\u3000\u3000");
        }

        tvFans.setText(spannableStringBuilder);
        return true;
    }

    /**
     * Result contract of loadBadgeImages. onSuccess receives the level bitmap, the sf bitmap (null
     * when the sf URL is empty), and the downloaded icon and floor files. onFail is called instead
     * when any of the four loads fails.
     */
    public interface IBadgeResult {
        void onSuccess(Bitmap bitmapLevel, @Nullable Bitmap bitmapSF, File iconUrl, File floorUrl);

        void onFail();
    }

    /**
     * 通过指定像素的长/宽，缩放drawable原图
     */
    public static void setDrawableBounds(Drawable drawable, int width, int height, boolean keepRatioForce){
        int orginWidth = drawable.getIntrinsicWidth();
        int orginHeight = drawable.getIntrinsicHeight();

        // Only height drives scaling: width is checked for zero but never used as a bound, and the
        // new width follows the intrinsic aspect ratio. For example, a 60x30 drawable with height
        // 20 gets ratio 2 and bounds 40x20, while with height 40 and keepRatioForce false it keeps
        // 60x30.
        if (width != 0 && height != 0) {//两个都不为0
            //高度超过预期高度-》就放缩
            if (orginHeight > height || keepRatioForce) {
                float ratio = 1f * orginWidth / FallbackValues.orDefaultInt(orginHeight, 1);
                int newW = (int) (height * ratio);
                orginHeight = height;
                orginWidth = newW;
            }//没超过-》就原始大小

        }//其中一个为0，说明没设置宽或者高-》就原始大小

        drawable.setBounds(0, 0, orginWidth, orginHeight);
    }

    /**
     * Negative levels yield null, and levels above AppResourceHelper.limit are clamped so that
     * they share the top-level icon.
     */
    public static Bitmap createFansIcon(FansResItem item, int fansIdentity, int fansLevel, String anchorName, int extinguished) {
        if (fansLevel < 0) {
            return null;
        }

        if (fansLevel > AppResourceHelper.limit) fansLevel = AppResourceHelper.limit;

        // The key covers every input that changes the drawn result. For example, anchor "abc",
        // level 12, identity 1 and extinguished 0 give "abc_12_1_0", and every TextView with that
        // key reuses one Bitmap.
        String key = anchorName + "_" + fansLevel + "_" + fansIdentity + "_" + extinguished;
        getLogger().log(TAG, "createFansIcon key：" + key);
        Bitmap resultBitmap = IconBitmapCache.getInstance().get(key);
        if (resultBitmap != null) {
            return resultBitmap;
        }

        //解析图片
        Bitmap origBitmap = BitmapFactory.decodeFile(item.getPath());
        // When the resource file cannot be decoded, a packaged fallback drawable is returned
        // without the name drawn on it. It is not cached, so the next call tries the file again.
        if (origBitmap == null) {
            return BitmapFactory.decodeResource(ArkValue.gContext.getResources(), 2131233541);
        }

        // The composed copy is cached before the source is recycled; drawBadgeOnBitmap painted the
        // source into a new bitmap, so the source is no longer referenced afterwards.
        resultBitmap = drawBadgeOnBitmap(origBitmap, anchorName, fansIdentity, fansLevel);
        IconBitmapCache.getInstance().put(key, resultBitmap);
        if (!origBitmap.isRecycled()) {
            origBitmap.recycle();
        }

        return resultBitmap;
    }

    /**
     * Hides the view when the level is zero or below or the name is empty; a null view is ignored.
     */
    public static void showFansBadge(TextView mTvListFans, long lBadgeId, int superFansType, int fansIdentity,
                                     int fansLevel, int customBadgeFlag, int iExtinguished,
                                     String fansName) {
        if (mTvListFans == null) {
            return;
        }
        if (fansLevel <= 0 || TextUtils.isEmpty(fansName)) {
            mTvListFans.setVisibility(View.GONE);
        } else {
            mTvListFans.setVisibility(View.VISIBLE);
            applyFansBadge(mTvListFans, lBadgeId, superFansType, fansIdentity, fansLevel, customBadgeFlag, iExtinguished, fansName);
        }
    }

    public static FansResItem fetchFansResItem(int fansIdentity, int fansLevel, int iExtinguished) {
        FansResItem fansResItem = getFansResItem(fansIdentity, fansLevel, iExtinguished);
        return fansResItem;
    }

    /**
     * A null result from AppResourceHelper means no packaged icon exists for this identity, level
     * and extinguished state.
     */
    public static FansResItem getFansResItem(int fansIdentity, int fansLevel, int iExtinguished) {
        FansResItem item = AppResourceHelper.getFansResItem(fansIdentity, fansLevel, iExtinguished);
        if (item != null) {
            getLogger().log(TAG, "getFansResItem: " + item.getPath());
        } else {
            getLogger().log(TAG, "getFansResItem: null");
        }
        return item;
    }

    /**
     * This applies the same level clamp and identity substitution as createFansIcon and
     * setFansBadgeText, before the resource lookup, so the looked-up icon and the cache key agree.
     */
    public static void setFansIconSpan(TextView mTvListFans, int superFansType, int fansIdentity, int level, int iExtinguished, String fansName) {
        if (level < 0) {
            return;
        }

        if (level > AppResourceHelper.limit) level = AppResourceHelper.limit;

        fansIdentity = fansIdentity > 4 ? superFansType : fansIdentity;

        ImageSpan fansImageSpan = null;

        FansResItem fansResItem = fetchFansResItem(fansIdentity, level, iExtinguished);
        // A missing resource hides the view entirely instead of leaving the earlier text in place.
        if (null == fansResItem) {
            mTvListFans.setVisibility(View.GONE);
            return;
        }

        int plSize = DensityUtil.dip2px(ArkValue.gContext, 20.0F);
        // The resource type decides the span: .png gets a static composed bitmap bounded to a 20dp
        // height, and .webp gets an animated frame span from BadgeRenderer. Any other type leaves
        // fansImageSpan null and the view's text unchanged.
        if (TextUtils.equals(".png", fansResItem.getType())) {
            Bitmap fansIconBitmap = createFansIcon(fansResItem, fansIdentity, level, fansName, iExtinguished);
            Drawable fansDrawable = new BitmapDrawable(ArkValue.gContext.getResources(), fansIconBitmap);
            setDrawableBounds(fansDrawable, plSize, plSize, false);
            fansImageSpan = new CenterImageSpan(fansDrawable);
        } else if (TextUtils.equals(".webp", fansResItem.getType())) {
            //粉丝等级带有动画
            fansImageSpan = BadgeRenderer.createFrameBadgeSpan(mTvListFans, fansResItem.getPath(), fansIdentity, level, fansName, plSize, plSize);
        }

        if (fansImageSpan != null) {
            // Unlike the custom badge tag, this tag has no trailing space and no padding spaces
            // after it.
            String fansTag = "[fans" + level + "]";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString fansTagSpan = new SpannableString(fansTag);
            fansTagSpan.setSpan(fansImageSpan, 0, fansTag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(fansTagSpan);
            mTvListFans.setText(spannableStringBuilder);
        }
    }

    /**
     * Fills the view from a VipBarItem's fan info. The view is made visible first, then hidden
     * again if the fans bit in iTypes is not set.
     */
    public static void setFansBadge(TextView mTvListFans, VipBarItem item, String fansName) {
        if (mTvListFans == null || item == null || item.tFansInfo == null) {
            return;
        }
        mTvListFans.setVisibility(View.VISIBLE);
        if (!hasFansInfo(item)) {
            mTvListFans.setVisibility(View.GONE);
            return;
        }

        long lBadgeId = item.tFansInfo != null ? item.tFansInfo.lBadgeId : 0;
        int superFansType = item.tFansInfo != null ? item.tFansInfo.iSFFlag : 0;
        int fansVariety = item.tFansInfo != null ? item.tFansInfo.iSFVariety : 0;
        // Identity combines flag and variety: flag 1 gives 1 or 3 for variety 0 or 1, flag 2 gives
        // 2 or 4, and any other combination leaves 0. For example, iSFFlag 2 with iSFVariety 1
        // gives identity 4.
        int fansIdentity =  0;
        if (superFansType == 1) {
            if (fansVariety == 0) {
                fansIdentity = 1;
            } else if (fansVariety == 1) {
                fansIdentity = 3;
            }
        } else if (superFansType == 2) {
            if (fansVariety == 0) {
                fansIdentity = 2;
            } else if (fansVariety == 1) {
                fansIdentity = 4;
            }
        }

        applyFansBadge(mTvListFans, lBadgeId, superFansType, fansIdentity, item.tFansInfo.iBadgeLevel,
                item.tFansInfo.iCustomBadgeFlag, item.tFansInfo.iExtinguished, fansName);
    }

    /**
     * Copies the source into a new ARGB_4444 bitmap of the same size and lets BadgeRenderer draw
     * the name and level text on it. The source stays untouched, so the caller may recycle it.
     */
    public static Bitmap drawBadgeOnBitmap(Bitmap origBitmap, String badgeName, int fansIdentity, int fansLevel) {
        int width = origBitmap.getWidth();
        int height = origBitmap.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(origBitmap, 0, 0, null);

        BadgeRenderer.drawText(badgeName, fansIdentity, fansLevel, width, height, canvas, false);

        return newBitmap;
    }

    /**
     * Shows a trial-fan label only when the nick equals the trial badge's name and its level is
     * above zero; otherwise the view is left as it was.
     */
    public static void setTrialFans(TextView tvFans, VipBarItem item, String nick) {
        if (tvFans == null || item == null || item.tTrialFans == null) {
            return;
        }
        if (!StringUtils.equal(nick, item.tTrialFans.sBadgeName)) {
            L.info("FansUtil", "setTrialFans  badgeName not the same anchor:" + nick + " tTrialFans:" + item.tTrialFans.sBadgeName);
            return;
        }
        if (item.tTrialFans.iBadgeLevel <= 0) {
            L.info("FansUtil", "setTrialFans no fans, level:" + item.tTrialFans.iBadgeLevel);
            return;
        }

        L.info("FansUtil", "setTrialFans " + item.tTrialFans.lUid + " name:" + item.tTrialFans.sBadgeName + " level:" + item.tTrialFans.iBadgeLevel);
        tvFans.setBackgroundResource(2131234713);
        // Text is 10sp, or 8sp for nicks longer than three characters; for example, a
        // four-character nick gets 8sp.
        int size = 10;
        if (nick.length() > 3) {
            size = 8;
        }
        tvFans.setText(nick);
        tvFans.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // Left padding becomes 15dp and right padding zero, while top and bottom padding are kept.
        tvFans.setPadding(DisplayUtil.dip2px(ArkValue.gContext, 15), tvFans.getPaddingTop(), 0, tvFans.getPaddingBottom());
        tvFans.setVisibility(View.VISIBLE);
        tvFans.setGravity(Gravity.CENTER);
        tvFans.setText(nick);
        tvFans.setTextColor(Color.WHITE);
    }

    /**
     * Builds a new bean whose four URLs are the configured templates with their placeholders
     * filled in. The bean stored in pid2BadgeBean keeps its templates, because the filled strings
     * are assigned only to the new bean.
     */
    public static NobleProperties.BadgeBean getBadgeBeanUrl(long lBadgeId, int superFansType, int fansLevel, int fansIdentity) {
        getLogger().log(TAG, "getBadgeBeanUrl superFansType: " + superFansType  + " level: " + fansLevel + " identity: " + fansIdentity);
        NobleProperties.BadgeBean badgeBean = MapUtils2.get(NobleProperties.pid2BadgeBean, lBadgeId, null);
        if (badgeBean == null) {
            // With the test switch on, an unknown badge id borrows the first configured bean; if
            // the map is empty null is returned.
            if (NobleProperties.testDyBadge.get()) {
                if (NobleProperties.pid2BadgeBean.size() > 0) {
                    // Takes whichever entry the map's iterator yields first.
                    Map.Entry<Long, NobleProperties.BadgeBean> entry = SafeSetOps.iterator(MapUtils2.entrySet(NobleProperties.pid2BadgeBean)).next();
                    badgeBean = entry.getValue();
                }
            } else {
                return null;
            }
        }

        if (badgeBean == null) {
            return null;
        }
        String levelUrl = badgeBean.mLevelUrl;
        String sfUrl = badgeBean.mSFUrl;
        String iconUrl = badgeBean.sIconUrl;
        String floorAstrictUrl = badgeBean.mFloorAstrictUrl;
        int floorIsSF = 0;
        int floorEffect = 2;
        int iconEffect = 2;

        // Icon effect is 2 at or above the threshold for the fan type and 1 below it; floor effect
        // is 1 below the threshold and 2 at or above it. Type 0 uses the plain thresholds, type 1
        // the SF ones and type 2 the yearly SF ones. For example, type 1, level 10 and
        // iSFEffectLevel 12 give icon 1, floor 1 and floor mark 1. Any other type gives floor 0
        // and icon 1.
        if (superFansType == 0) {
            if (fansLevel >= badgeBean.tIconControl.iEffectLevel) {
                iconEffect = 2;
            } else {
                iconEffect = 1;
            }

            if (fansLevel < badgeBean.tFloorControl.iEffectLevel) {
                floorEffect = 1;
            } else {
                floorEffect = 2;
            }

            floorIsSF = 0;
        } else if (superFansType == 1) {
            if (fansLevel >= badgeBean.tIconControl.iSFEffectLevel) {
                iconEffect = 2;
            } else {
                iconEffect = 1;
            }

            if (fansLevel < badgeBean.tFloorControl.iSFEffectLevel) {
                floorEffect = 1;
            } else {
                floorEffect = 2;
            }

            floorIsSF = 1;
        } else if (superFansType == 2) {
            if (fansLevel >= badgeBean.tIconControl.iYearSFEffectLevel) {
                iconEffect = 2;
            } else {
                iconEffect = 1;
            }

            if (fansLevel < badgeBean.tFloorControl.iYearSFEffectLevel) {
                floorEffect = 1;
            } else {
                floorEffect = 2;
            }

            floorIsSF = 1;
        } else {
            floorEffect = 0;
            iconEffect = 1;
        }

        // 有粉丝身份时楼层一律按超粉标记
        if (fansIdentity != 0) {
            floorIsSF = 1;
        }

        levelUrl = levelUrl.replace("<ua>", String.valueOf(8))
                .replace("<level>", String.valueOf(fansLevel));

        // The sf URL is filled only for a super-fan type or identity, using the larger of the two
        // (type 2 and identity 4 give 4). Otherwise it becomes empty, which setFansBadgeText and
        // loadBadgeImages treat as having no sf image.
        if (superFansType > 0 || fansIdentity > 0) {
            sfUrl = sfUrl.replace("<ua>", String.valueOf(8))
                    .replace("<sfflag>", String.valueOf(Math.max(superFansType, fansIdentity)));
        } else {
            sfUrl = "";
        }

        iconUrl = iconUrl.replace("<ua>", String.valueOf(8))
                .replace("<type>", String.valueOf(iconEffect));

        floorAstrictUrl = floorAstrictUrl.replace("<ua>", String.valueOf(8))
                .replace("<level>", String.valueOf(fansLevel))
                .replace("<sfmark>", String.valueOf(floorIsSF))
                .replace("<status>", String.valueOf(floorEffect));

        getLogger().log(TAG, "levelUrl:" + levelUrl + " sfUrl:" + sfUrl + " sIconUrl:" + iconUrl + " floorAstrictUrl:" + floorAstrictUrl);

        // Only the four URL fields are set on the returned bean; other fields, such as the icon
        // and floor controls, are not copied from the configured bean.
        NobleProperties.BadgeBean bean = new NobleProperties.BadgeBean();
        bean.sIconUrl = iconUrl;
        bean.mLevelUrl = levelUrl;
        bean.mSFUrl = sfUrl;
        bean.mFloorAstrictUrl = floorAstrictUrl;

        return bean;
    }

    /**
     * Each of the four sources emits one tagged BadgeImage and then completes; merge runs them
     * together and the observer sorts results into its fields by tag. onComplete fires only after
     * all four complete, while the first error ends the stream and calls onFail once.
     */
    public static void loadBadgeImages(Context context, NobleProperties.BadgeBean badgeBean, final IBadgeResult iBadgeResult) {
        Observable<NobleProperties.BadgeImage> observableLevel = Observable.create(new ObservableOnSubscribe<NobleProperties.BadgeImage>() {
            @Override
            public void subscribe(final ObservableEmitter<NobleProperties.BadgeImage> emitter) throws Exception {
                ImageLoader2.loadBitmap(context, badgeBean.mLevelUrl, new ImageLoaderListener<Bitmap>() {
                    @Override
                    public void onLoadSuccess(Bitmap data) {
                        NobleProperties.BadgeImage badgeImage = new NobleProperties.BadgeImage(data, "level");
                        emitter.onNext(badgeImage);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail() {
                        //对于错误，通过OnError回调回去
                        emitter.onError(new Throwable());
                    }
                });
            }
        });

        // For the sf image, a failure with an empty sf URL counts as success with a null bitmap,
        // so badges without a super-fan layer still complete.
        Observable<NobleProperties.BadgeImage> observableSF = Observable.create(new ObservableOnSubscribe<NobleProperties.BadgeImage>() {
            @Override
            public void subscribe(final ObservableEmitter<NobleProperties.BadgeImage> emitter) throws Exception {
                ImageLoader2.loadBitmap(context, badgeBean.mSFUrl, new ImageLoaderListener<Bitmap>() {
                    @Override
                    public void onLoadSuccess(Bitmap data) {
                        NobleProperties.BadgeImage badgeImage = new NobleProperties.BadgeImage(data, "sf");
                        emitter.onNext(badgeImage);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail() {
                        //sf地址为空时不算失败，返回空图
                        if (TextUtils.isEmpty(badgeBean.mSFUrl)) {
                            NobleProperties.BadgeImage badgeImage = new NobleProperties.BadgeImage(null, "sf");
                            emitter.onNext(badgeImage);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable());
                        }
                    }
                });
            }
        });

        // Icon and floor are fetched as files rather than bitmaps, matching the File parameters of
        // IBadgeResult.onSuccess.
        Observable<NobleProperties.BadgeImage> observableIcon = Observable.create(new ObservableOnSubscribe<NobleProperties.BadgeImage>() {
            @Override
            public void subscribe(final ObservableEmitter<NobleProperties.BadgeImage> emitter) throws Exception {
                ImageLoader2.loadFile(context, badgeBean.sIconUrl, new ImageLoaderListener<File>() {
                    @Override
                    public void onLoadSuccess(File data) {
                        NobleProperties.BadgeImage badgeImage = new NobleProperties.BadgeImage(data, "icon");
                        emitter.onNext(badgeImage);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail() {
                        emitter.onError(new Throwable());
                    }
                });
            }
        });

        Observable<NobleProperties.BadgeImage> observableFloor = Observable.create(new ObservableOnSubscribe<NobleProperties.BadgeImage>() {
            @Override
            public void subscribe(final ObservableEmitter<NobleProperties.BadgeImage> emitter) throws Exception {
                ImageLoader2.loadFile(context, badgeBean.mFloorAstrictUrl, new ImageLoaderListener<File>() {
                    @Override
                    public void onLoadSuccess(File data) {
                        NobleProperties.BadgeImage badgeImage = new NobleProperties.BadgeImage(data, "floor");
                        emitter.onNext(badgeImage);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail() {
                        emitter.onError(new Throwable());
                    }
                });
            }
        });

        Observable.merge(observableLevel, observableSF, observableIcon, observableFloor)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()) // 指定的是操作符之后的操作的线程
                .subscribe(new Observer<NobleProperties.BadgeImage>() {
                    // Per-subscription holders filled by onNext; a tag that never arrives leaves
                    // its field null.
                    public Bitmap levelBitmap;
                    public Bitmap sfBitmap;
                    public File iconFile;
                    public File floorFile;

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull NobleProperties.BadgeImage badgeImage) {
                        if ("level".equals(badgeImage.name)) {
                            levelBitmap = (Bitmap) badgeImage.bitmap;
                        } else if ("sf".equals(badgeImage.name)) {
                            sfBitmap = (Bitmap) badgeImage.bitmap;
                        } else if ("icon".equals(badgeImage.name)) {
                            iconFile = (File) badgeImage.bitmap;
                        } else if ("floor".equals(badgeImage.name)) {
                            floorFile = (File) badgeImage.bitmap;
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        L.info("FansUtil", "onError");
                        if (iBadgeResult != null) {
                            iBadgeResult.onFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (iBadgeResult != null) {
                            iBadgeResult.onSuccess(levelBitmap, sfBitmap, iconFile, floorFile);
                        }
                    }
                });
    }

    public static ThrottledLogger getLogger() {
        return logger;
    }
}
