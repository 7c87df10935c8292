/*
 * Shows a fan badge through an inner FansLabelView, next to an optional V icon. setText shows only
 * the badge, passing false for needShowDefaultBadge and hiding the icon. Both setViews forms use
 * the NORMAL type and then set the icon through updateVFlagIcon, except that the BadgeInfo form
 * hides it for badgeType 1. The icon is loaded as a bitmap and written back through a weak
 * reference. One fixed resource serves as placeholder, error image and fallback.
 */
package com.duowan.kiwi.badge.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.CustomBadgeDynamicExternal;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

import java.lang.ref.WeakReference;

import app.core.IconUrlUtil;

public class VFansLabelView extends LinearLayout {
    /**
     * The iVFlag values read by updateVFlagIcon; any value other than V_FANS is treated like
     * NO_V_FANS.
     */
    public static final int NO_V_FANS = 0;
    public static final int V_FANS = 1;

    public FansLabelView mFansLabelView;

    public ImageView mVFansView;

    /**
     * Placeholder and error share one resource, so an icon that is still loading or has failed
     * looks like the fallback. loadAsBitmap matches the BitmapLoadListener that receives the icon;
     * the fade lasts 300 ms.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig OPTIONS_V_FANS_LABEL;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(2131235399);
        builder.setErrorResId(2131235399);
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_4444)));
        builder.setFadeDuration(300);
        builder.setLoadAsBitmap(true);
        OPTIONS_V_FANS_LABEL = builder.build();
    }

    public VFansLabelView(Context context) {
        this(context, null);
    }

    public VFansLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VFansLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With a non-null root the layout is attached to this view, and the gravity centers the
        // badge and icon together.
        LayoutInflater.from(context).inflate(2131495588, this);
        setGravity(Gravity.CENTER);
        mFansLabelView = (FansLabelView) findViewById(R.id.v_fans_label_view);
        mVFansView = (ImageView) findViewById(R.id.v_fans_v_view);
    }

    /**
     * The icon is hidden whatever the V flag, and no default badge is requested from the inner
     * view.
     */
    public void setText(int iSFFlag, int iSFVariety, int iExtinguished, long badgeId, int badgeType, CharSequence text, int iBadgeLevel, FansLabelView.FansLabelType type, int iCustomBadgeFlag, CustomBadgeDynamicExternal external) {
        mFansLabelView.setText(iSFFlag, iSFVariety, iExtinguished, badgeId, badgeType, text, iBadgeLevel, false, type, iCustomBadgeFlag, external);
        mVFansView.setVisibility(GONE);
    }

    public void setViews(@NonNull BadgeInfo bi) {
        mFansLabelView.setViews(bi, FansLabelView.FansLabelType.NORMAL);
        // Badges of type 1 never show the V icon here; any other type shows it according to
        // iVFlag.
        if (bi.iBadgeType == 1) {
            mVFansView.setVisibility(GONE);
        } else {
            updateVFlagIcon(bi.iVFlag, bi.sVLogo, bi.lVConsumRank);
        }
    }

    /**
     * Unlike the BadgeInfo form, this one asks for the default badge and updates the icon even
     * when badgeType is 1.
     */
    public void setViews(int iSFFlag, int iSFVariety, int iExtinguished, long badgeId, int badgeType, int iBadgeLevel, String sBadgeName, int iVFlag, String sVLogo, long lVConsumRank, int iCustomBadgeFlag, CustomBadgeDynamicExternal external) {
        mFansLabelView.setText(iSFFlag, iSFVariety, iExtinguished, badgeId, badgeType, sBadgeName, iBadgeLevel, true, FansLabelView.FansLabelType.NORMAL, iCustomBadgeFlag, external);
        updateVFlagIcon(iVFlag, sVLogo, lVConsumRank);
    }

    /**
     * Example: iVFlag 1 with a logo and rank 5 loads IconUrlUtil.getIconRightUrl(logo, 5). iVFlag
     * 1 with an empty logo shows the fallback resource. iVFlag 0 or any other value resets and
     * hides the icon.
     */
    public final void updateVFlagIcon(int iVFlag, String sVLogo, long lVConsumRank) {
        switch (iVFlag) {
            case V_FANS:
                if (TextUtils.isEmpty(sVLogo)) {
                    mVFansView.setImageResource(2131235399);
                } else {
                    String url = IconUrlUtil.getIconRightUrl(sVLogo, lVConsumRank);
                    ImageLoader.getInstance().loaderImage(mVFansView, url, OPTIONS_V_FANS_LABEL, new ImageViewBitmapListener(mVFansView));
                }
                mVFansView.setVisibility(VISIBLE);
                break;
            case NO_V_FANS:
            default:
                // Resetting the image before hiding drops any logo bitmap from an earlier bind, so
                // a reused view cannot briefly show it.
                mVFansView.setImageResource(2131235399);
                mVFansView.setVisibility(GONE);
        }
    }

    /**
     * Holds the ImageView weakly so a pending load does not keep a detached view alive. Once the
     * reference is cleared, both callbacks do nothing. A failed load shows the fallback resource.
     */
    public static class ImageViewBitmapListener implements IImageLoaderStrategy.BitmapLoadListener {
        public WeakReference<ImageView> imageRef;

        public ImageViewBitmapListener(ImageView imageView) {
            imageRef = new WeakReference<>(imageView);
        }

        @Override
        public void onLoadingComplete(Bitmap bitmap) {
            ImageView imageView = imageRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onLoadingFail(String msg) {
            ImageView imageView = imageRef.get();
            if (imageView != null) {
                imageView.setImageResource(2131235399);
            }
        }
    }
}
