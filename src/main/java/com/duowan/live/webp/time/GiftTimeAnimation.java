/*
 * Static helpers for gift banner views: they map a theme number to background drawable ids, work
 * out whether the device shows a navigation bar, decode sampled bitmaps, and turn a repeat count
 * into a row of digit images after a prefix image. giftAnim fills a FrameAnimationImageView found
 * in the given root, either with the frame files listed for a gift and level or with the gift's
 * static icon. giftTimeAnim sets the banner background from the theme id tables. Both digit
 * helpers share mNumberList, indexed by digit value 0 to 9.
 */
package com.duowan.live.webp.time;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.ark.ArkValue;
import com.duowan.live.one.module.props.PropsMgr;
import com.dallevex.live.common.ui.FrameAnimationImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ImageUtils2;
import app.core.SafeArrays;

public class GiftTimeAnimation {

    public static final int GIFT_TIME_CAMERA_BG_GOLD = 1007;
    public static final int GIFT_TIME_CAMERA_BG_PINK = 1008;
    public static final int GIFT_TIME_CAMERA_BG_BLUE = 1009;
    // digit images 0..9
    public static int[] mNumberList = new int[]{2131234667, 2131234668, 2131234669, 2131234670,
            2131234671, 2131234672, 2131234673, 2131234674, 2131234675, 2131234676};

    /**
     * Theme 0 to 3 selects one of four drawable ids; any other theme falls through the switch and
     * returns 0.
     */
    public static int giftTimeBgResId(int theme) {
        int imageRsId = 0;
        switch (theme) {
            case 0:
                imageRsId = 2131233594;
                break;
            case 1:
                imageRsId = 2131233591;
                break;
            case 2:
                imageRsId = 2131233592;
                break;
            case 3:
                imageRsId = 2131233593;
                break;
        }
        return imageRsId;
    }

    /**
     * Same shape as giftTimeBgResId over a second set of four ids, and also 0 for unknown themes.
     */
    public static int giftTimeToolBgResId(int theme) {
        int imageRsId = 0;
        switch (theme) {
            case 0:
                imageRsId = 2131233598;
                break;
            case 1:
                imageRsId = 2131233595;
                break;
            case 2:
                imageRsId = 2131233596;
                break;
            case 3:
                imageRsId = 2131233597;
                break;
        }
        return imageRsId;
    }

    /**
     * Reads the qemu.hw.mainkeys system property by calling android.os.SystemProperties.get
     * through reflection; returns null below API 19 or when any step throws, since every Throwable
     * is swallowed.
     */
    public static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                /** Class SystemProperties;*/
                Class<?> c = Class.forName("android.os.SystemProperties");
                /** Method get;*/
                Method get = c.getDeclaredMethod("get", String.class);
                get.setAccessible(true);
                sNavBarOverride = (String) get.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    /**
     * Starts from the platform's config_showNavigationBar boolean when that resource exists, then
     * lets the property override it: "1" forces false, "0" forces true, and null or any other
     * value keeps the resource value. Without the resource it assumes a nav bar exactly when the
     * device has no permanent menu key.
     */
    public static boolean hasNavBar(Context context) {
        boolean hasNavBar = true;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            hasNavBar = hasNav;
        } else {
            ViewConfiguration config = ViewConfiguration.get(context);
            boolean hasMenuKey = config.hasPermanentMenuKey();
            hasNavBar = !hasMenuKey;
        }
        return hasNavBar;
    }

    /**
     * inSampleSize goes straight to BitmapFactory, so 2 yields about half the width and height and
     * 1 or less decodes at full size; the result is null if decoding fails.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int inSampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        return bitmap;
    }

    /**
     * Rebuilds the row as the prefix image followed by the digits of repeatTimes, most significant
     * first; counts below 1 leave the row empty because the old children are removed before the
     * check.
     */
    public static void addRepeatView(LinearLayout repeatView, int repeatTimes) {
        repeatView.removeAllViewsInLayout();
        if (repeatTimes < 1) {
            return;
        }
        List<ImageView> imageViews = new ArrayList<>();
        int time = repeatTimes;
        // Digits come out least significant first: 25 gives 5 then 2, and the prefix image is
        // appended after them, so the list holds [5, 2, prefix].
        while (time != 0) {
            int i = time % 10;
            ImageView imageView = new ImageView(ArkValue.gContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            imageView.setLayoutParams(lp);
            imageView.setImageResource(SafeArrays.getInt(mNumberList, i,0));
            CrashSafeListUtil.add(imageViews,imageView);
            time /= 10;
        }

        ImageView multiImageView = new ImageView(ArkValue.gContext);
        multiImageView.setScaleX(1.2f);
        multiImageView.setScaleY(1.2f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // Margins are in pixels, so this is a fixed 6 pixel gap after the prefix image.
        lp.rightMargin = 1 * 6;
        multiImageView.setLayoutParams(lp);
        multiImageView.setImageResource(2131234677);
        CrashSafeListUtil.add(imageViews,multiImageView);

        // Walking the list backwards adds prefix, 2, 5, which puts the prefix on the left and the
        // digits in reading order.
        for (int index = imageViews.size() - 1; index >= 0; index--) {
            final View child = CrashSafeListUtil.get(imageViews,index, null);
            repeatView.addView(child);
        }
    }

    /**
     * Gives the same sequence as addRepeatView as resource ids, or null for counts of 0 or less;
     * 25 yields [prefix, 2, 5] because each digit and then the prefix id is inserted at index 0.
     */
    public static List<Integer> getRepeatResList(int repeatTimes) {
        if (repeatTimes <= 0) {
            return null;
        }
        List<Integer> list = new ArrayList<>();

        int time = repeatTimes;
        while (time != 0) {
            int i = time % 10;
            CrashSafeListUtil.add(list,0,SafeArrays.getInt(mNumberList, i,0));
            time /= 10;
        }
        /** x*/
        CrashSafeListUtil.add(list,0,2131234677);

        return list;
    }

    public static void giftAnim(boolean isToolPanel, View root, GiftAnimationItem item) {
        // The isToolPanel argument is passed through, and item.iStreamId is used as the frame
        // level.
        giftAnim(root, item.mGiftId, item.iStreamId, isToolPanel);
    }

    /**
     * Gifts that PropsMgr marks as type three and that have at least one frame path are animated,
     * or, on the tool panel, show only the first frame decoded from file; every other gift gets
     * its static prop icon as background.
     */
    public static void giftAnim(View root, int presentId, int level, boolean isToolPanel) {
        FrameAnimationImageView giftImage = (FrameAnimationImageView) root.findViewById(2131299603);
        String[] urls = ImageUtils2.listIconPaths(presentId, level);

        if (PropsMgr.getInstance().isUseTypeThree(presentId) && urls.length > 0) {
            if (isToolPanel) {
                // 显示第一帧
                giftImage.setImageBitmap(BitmapFactory.decodeFile(SafeArrays.getString(urls, 0, "")));
            } else {
                giftImage.reset();
                giftImage.setAnimationPath(urls);
                // Plays the frames at 9 per second and loops 3 times.
                giftImage.setFps(9.0);
                giftImage.setLoopTime(3);
            }
        } else {
            // 兼容老礼物，直接显示图片
            Bitmap bg = PropsMgr.getInstance().getPropIcon(presentId);
            // A null icon leaves the view unchanged.
            if (bg != null) {
                giftImage.setBackground(new BitmapDrawable(root.getResources(), bg));
            }
        }
    }

    /**
     * Passes false, so the giftTimeToolBgResId table is used.
     */
    public static void giftTimeAnim(View root, int bgType) {
        giftTimeAnim(root, bgType, false);
    }

    /**
     * A null root is ignored; true picks giftTimeBgResId and false picks giftTimeToolBgResId.
     */
    public static void giftTimeAnim(View root, int bgType, boolean isToolPanel) {
        if (root == null) {
            return;
        }

        ImageView bgIv = (ImageView) root.findViewById(2131299623);
        int imageRsId = isToolPanel ? giftTimeBgResId(bgType) : giftTimeToolBgResId(bgType);
        bgIv.setImageResource(imageRsId);
    }
}
