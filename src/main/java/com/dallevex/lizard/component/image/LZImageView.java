package com.dallevex.lizard.component.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.utils.ImageUtils;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Image 组件的视图（Fresco）：网络、base64 与本地资源图，占位图、缩放方式、圆角边框、模糊、
 * 动图循环次数，以及 uris 给出的逐帧动画。属性先记下，maybeUpdateView 时一并生效。
 */
public class LZImageView extends GenericDraweeView implements IComponentView<LZImage> {
    private final AbstractDraweeControllerBuilder mDraweeControllerBuilder;
    private final GlobalImageLoadListener mGlobalImageLoadListener;
    private final Object mCallerContext;
    private LZImage mComponent;

    private String mSource;
    private String mPlaceholder;
    private ScalingUtils.ScaleType mScaleType = ScalingUtils.ScaleType.CENTER_CROP;
    private int mBorderColor = Color.TRANSPARENT;
    private float mBorderWidth;
    private float mBorderRadius;
    private final float[] mBorderCornerRadii = {-1, -1, -1, -1};
    private float mBlurRadius;
    private int mLoopCount;
    private boolean mAutoPlay = true;
    private long mFrameDuration;
    private final List<String> mFrameUris = new ArrayList<>();
    private int mFrameIndex;
    private boolean mIsDirty;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (mFrameUris.isEmpty()) {
                return;
            }
            mFrameIndex = (mFrameIndex + 1) % mFrameUris.size();
            loadUri(mFrameUris.get(mFrameIndex));
            postDelayed(this, frameInterval());
        }
    };

    public LZImageView(Context context, AbstractDraweeControllerBuilder draweeControllerBuilder,
                       GlobalImageLoadListener globalImageLoadListener, Object callerContext, LZImage component) {
        super(context, new GenericDraweeHierarchyBuilder(context.getResources()).build());
        mDraweeControllerBuilder = draweeControllerBuilder;
        mGlobalImageLoadListener = globalImageLoadListener;
        mCallerContext = callerContext;
        mComponent = component;
    }

    @Override
    public LZImage getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZImage component) {
        mComponent = component;
    }

    public void setSource(String source) {
        mSource = source;
        mIsDirty = true;
    }

    public void setPlaceholderImage(String placeholder) {
        mPlaceholder = placeholder;
        mIsDirty = true;
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        mScaleType = scaleType;
        mIsDirty = true;
    }

    public void setTestID(String testID) {
        setContentDescription(testID);
    }

    public void setLoopCount(int loopCount) {
        mLoopCount = loopCount;
        mIsDirty = true;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        mIsDirty = true;
    }

    public void setFrameAnimationDuration(long duration) {
        mFrameDuration = duration;
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        mIsDirty = true;
    }

    public void setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
        mIsDirty = true;
    }

    public void setBorderRadius(float borderRadius) {
        mBorderRadius = borderRadius;
        mIsDirty = true;
    }

    /** position：0 左上，1 右上，2 右下，3 左下。 */
    public void setBorderRadius(float borderRadius, int position) {
        mBorderCornerRadii[position] = borderRadius;
        mIsDirty = true;
    }

    public void setBlurRadius(float blurRadius) {
        mBlurRadius = blurRadius;
        mIsDirty = true;
    }

    public void setAnimationSource(List<String> uris) {
        mFrameUris.clear();
        if (uris != null) {
            mFrameUris.addAll(uris);
        }
        mFrameIndex = 0;
        mIsDirty = true;
    }

    public void maybeUpdateView() {
        if (!mIsDirty) {
            return;
        }
        mIsDirty = false;
        GenericDraweeHierarchy hierarchy = getHierarchy();
        hierarchy.setActualImageScaleType(mScaleType);
        if (!TextUtils.isEmpty(mPlaceholder) && ImageUtils.isLocalRes(mPlaceholder)) {
            int resId = ImageUtils.getLocalResId(getContext(), mPlaceholder);
            if (resId != 0) {
                hierarchy.setPlaceholderImage(resId, mScaleType);
            }
        }
        hierarchy.setRoundingParams(roundingParams());

        removeCallbacks(mNextFrame);
        if (!mFrameUris.isEmpty()) {
            loadUri(mFrameUris.get(mFrameIndex));
            if (mAutoPlay && mFrameUris.size() > 1) {
                postDelayed(mNextFrame, frameInterval());
            }
        } else {
            loadUri(mSource);
        }
    }

    private long frameInterval() {
        return Math.max(1, mFrameDuration / Math.max(1, mFrameUris.size()));
    }

    private RoundingParams roundingParams() {
        float[] radii = new float[4];
        boolean rounded = false;
        for (int i = 0; i < 4; i++) {
            radii[i] = mBorderCornerRadii[i] >= 0 ? mBorderCornerRadii[i] : mBorderRadius;
            rounded |= radii[i] > 0;
        }
        if (!rounded && mBorderWidth <= 0) {
            return null;
        }
        RoundingParams params = RoundingParams.fromCornersRadii(radii[0], radii[1], radii[2], radii[3]);
        params.setBorder(mBorderColor, mBorderWidth);
        return params;
    }

    private void loadUri(String source) {
        if (TextUtils.isEmpty(source)) {
            setController(null);
            return;
        }
        String path = ImageUtils.isLocalRes(source) ? ImageUtils.getLocalResUri(getContext(), source) : source;
        if (path == null) {
            setController(null);
            return;
        }
        Uri uri = Uri.parse(path);
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (mBlurRadius > 0) {
            requestBuilder.setPostprocessor(new IterativeBoxBlurPostProcessor((int) mBlurRadius));
        }
        if (mGlobalImageLoadListener != null) {
            mGlobalImageLoadListener.onLoadAttempt(uri);
        }
        final int loopCount = mLoopCount;
        mDraweeControllerBuilder.reset();
        mDraweeControllerBuilder
                .setAutoPlayAnimations(mAutoPlay)
                .setCallerContext(mCallerContext)
                .setOldController(getController())
                .setImageRequest(requestBuilder.build())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (loopCount > 0 && animatable instanceof AnimatedDrawable2) {
                            AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
                            drawable.setAnimationBackend(new LZAnimationBackend(drawable.getAnimationBackend(), loopCount));
                        }
                    }
                });
        setController(mDraweeControllerBuilder.build());
    }
}
