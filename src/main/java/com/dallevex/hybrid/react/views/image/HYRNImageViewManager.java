/*
 * Registers the "HYRNTImageView" React view type and maps JavaScript props onto HYRNImageView
 * setters. Each view is created with a shared, lazily built Fresco controller builder and gets the
 * image-source and file-cache interceptors that were read from the ReactInstanceManager when this
 * manager was constructed. Props are applied one by one as they arrive, and
 * onAfterUpdateTransaction then calls maybeUpdateView once per batch, so the view can rebuild its
 * image request after all changed props are in. Commands and direct event names are delegated to
 * ImageViewCommandHelper and ImageViewEventHelper.
 */
package com.dallevex.hybrid.react.views.image;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import com.facebook.react.views.image.GlobalImageLoadListener;
import com.facebook.react.views.image.ImageResizeMethod;
import com.facebook.react.views.image.ImageResizeMode;
import com.facebook.yoga.YogaConstants;

import java.util.Map;

/**
 * Manages instances of {@link HYRNImageView}, with support for animated sources.
 * <p>
 * Callers can pass the url for an image by setting the {@code source} property of the React
 * component. They can also specify the {@code resizeMode} property, which is passed to the view.
 */
public class HYRNImageViewManager extends SimpleViewManager<HYRNImageView> {
    public static final String REACT_CLASS = "HYRNTImageView";
    /**
     * Both interceptors and the instance manager stay null when the constructor gets a null
     * instanceManager, and those nulls are passed on to every view.
     */
    public ReactImageSourceInterceptor mReactImageSourceInterceptor = null;
    public ReactFileCacheInterceptor mReactFileCacheInterceptor = null;
    public ReactInstanceManager mInstanceManager = null;

    @Nullable
    public AbstractDraweeControllerBuilder mDraweeControllerBuilder;
    @Nullable
    public final Object mCallerContext;
    @Nullable
    public GlobalImageLoadListener mGlobalImageLoadListener;

    public HYRNImageViewManager(ReactInstanceManager instanceManager) {
        super();
        mDraweeControllerBuilder = null;
        mCallerContext = null;

        if (instanceManager != null) {
            mInstanceManager = instanceManager;
            // Both objects are looked up by key on the instance manager and cast, so an object of
            // another type stored under either key fails the cast here.
            mReactImageSourceInterceptor = (ReactImageSourceInterceptor) mInstanceManager.getDynamic("imageInterceptor");
            mReactFileCacheInterceptor = (ReactFileCacheInterceptor) mInstanceManager.getDynamic("cacheInterceptor");
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    public Object getCallerContext() {
        return mCallerContext;
    }

    @Override
    public HYRNImageView createViewInstance(ThemedReactContext context) {
        // The view gets its controller builder, load listener and caller context at construction
        // and the interceptors right after, before any prop setter runs on it.
        HYRNImageView hyRNImageView = new HYRNImageView(context, getDraweeControllerBuilder(), mGlobalImageLoadListener, getCallerContext());
        hyRNImageView.setImageSourceInterceptor(mReactImageSourceInterceptor, mReactFileCacheInterceptor, mInstanceManager);
        return hyRNImageView;
    }

    @Override
    @Nullable
    public Map<String, Integer> getCommandsMap() {
        return ImageViewCommandHelper.instance().getCommandsMap();
    }

    public AbstractDraweeControllerBuilder getDraweeControllerBuilder() {
        if (mDraweeControllerBuilder == null) {
            mDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        }
        return mDraweeControllerBuilder;
    }


    @Override
    @Nullable
    public Map getExportedCustomDirectEventTypeConstants() {
        return ImageViewEventHelper.getExportedCustomDirectEventTypeConstants();
    }

    @Override
    public void onAfterUpdateTransaction(HYRNImageView view) {
        super.onAfterUpdateTransaction(view);
        // Runs after all props of one update batch are set, so the view builds its request from
        // the full new state and not after each single prop.
        view.maybeUpdateView();
    }

    @Override
    public void receiveCommand(HYRNImageView view, int commandId, @Nullable ReadableArray args) {
        ImageViewCommandHelper.instance().receiveCommand(view, commandId, args);
    }

    @ReactProp(name = "blurRadius", defaultFloat = 0f)
    public void setBlurRadius(HYRNImageView view, float blurRadius) {
        view.setBlurRadius(blurRadius);
    }

    @ReactProp(name = "borderColor", customType = "Color")
    public void setBorderColor(HYRNImageView view, @Nullable Integer borderColor) {
        // A null color, as when the prop is removed, becomes transparent and leaves no visible
        // border.
        if (borderColor == null) {
            view.setBorderColor(Color.TRANSPARENT);
        } else {
            view.setBorderColor(borderColor);
        }
    }

    @ReactPropGroup(
            names = {
                    "borderRadius",
                    "borderTopLeftRadius",
                    "borderTopRightRadius",
                    "borderBottomRightRadius",
                    "borderBottomLeftRadius"
            },
            defaultFloat = YogaConstants.UNDEFINED)
    public void setBorderRadius(HYRNImageView view, int index, float borderRadius) {
        // The undefined sentinel is passed through unconverted so the view can tell an unset
        // corner from a zero one; other values go from dp to pixels.
        if (!YogaConstants.isUndefined(borderRadius)) {
            borderRadius = PixelUtil.toPixelFromDIP(borderRadius);
        }

        // Index 0 is "borderRadius" and sets all corners; indexes 1 to 4 become corners 0 to 3 in
        // the order top-left, top-right, bottom-right, bottom-left, so "borderBottomLeftRadius"
        // (index 4) sets corner 3.
        if (index == 0) {
            view.setBorderRadius(borderRadius);
        } else {
            view.setBorderRadius(borderRadius, index - 1);
        }
    }

    @ReactProp(name = "borderWidth", defaultFloat = 0f)
    public void setBorderWidth(HYRNImageView view, float borderWidth) {
        view.setBorderWidth(borderWidth);
    }

    @ReactProp(name = "contentMode")
    public void setContentMode(HYRNImageView view, @Nullable int contentMode) {
        // The integer is mapped by ImageContentMode: 0, 1 and 2 pick a scale type and any other
        // value falls back to center crop.
        view.setScaleType(ImageContentMode.toScaleType(contentMode));
    }

    @ReactProp(name = "fadeDuration")
    public void setFadeDuration(HYRNImageView view, int durationMs) {
        view.setFadeDuration(durationMs);
    }

    @ReactProp(name = "headers")
    public void setHeaders(HYRNImageView view, @Nullable ReadableMap headers) {
        view.setHeaders(headers);
    }

    @ReactProp(name = "shouldNotifyLoadEvents")
    public void setLoadHandlersRegistered(HYRNImageView view, boolean shouldNotifyLoadEvents) {
        view.setShouldNotifyLoadEvents(shouldNotifyLoadEvents);
    }

    @ReactProp(name = "loadingIndicatorSrc")
    public void setLoadingIndicatorSource(HYRNImageView view, @Nullable String name) {
        view.setLoadingIndicatorSource(name);
    }

    @ReactProp(name = "overlayColor")
    public void setOverlayColor(HYRNImageView view, @Nullable Integer overlayColor) {
        if (overlayColor == null) {
            view.setOverlayColor(Color.TRANSPARENT);
        } else {
            view.setOverlayColor(overlayColor);
        }
    }

    @ReactProp(name = "progressiveRenderingEnabled")
    public void setProgressiveRenderingEnabled(HYRNImageView view, boolean enabled) {
        view.setProgressiveRenderingEnabled(enabled);
    }

    @ReactProp(name = "resizeMethod")
    public void setResizeMethod(HYRNImageView view, @Nullable String resizeMethod) {
        // Null or "auto" gives AUTO; a string other than "auto", "resize" or "scale" matches no
        // branch and leaves the view's resize method as it was.
        if (resizeMethod == null || "auto".equals(resizeMethod)) {
            view.setResizeMethod(ImageResizeMethod.AUTO);
        } else if ("resize".equals(resizeMethod)) {
            view.setResizeMethod(ImageResizeMethod.RESIZE);
        } else if ("scale".equals(resizeMethod)) {
            view.setResizeMethod(ImageResizeMethod.SCALE);
        }
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(HYRNImageView view, @Nullable String resizeMode) {
        view.setScaleType(ImageResizeMode.toScaleType(resizeMode));
    }

    @ReactProp(name = "source")
    public void setSource(HYRNImageView view, @Nullable ReadableMap source) {
        // Returning early on a null source leaves whatever source the view already holds in place.
        if (source == null) {
            return;
        }

        // A map carrying a "uris" key is routed to the animation path; any other map is treated as
        // a single image source.
        if (source.hasKey("uris")) {
            view.setAnimationSource(source);
        } else {
            view.setSource(source);
        }
    }

    @ReactProp(name = "tintColor", customType = "Color")
    public void setTintColor(HYRNImageView view, @Nullable Integer tintColor) {
        // A null tint removes the filter; otherwise SRC_IN keeps the image's alpha and replaces
        // its colors with the tint.
        if (tintColor == null) {
            view.clearColorFilter();
        } else {
            view.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @ReactProp(name = "options")
    public void setOptions(HYRNImageView view, @Nullable ReadableMap options) {
    }

    /**
     * The default applies when the prop is unset or removed, so the view is then given
     * Integer.MAX_VALUE as its loop count.
     */
    @ReactProp(name = "loopCount", defaultInt = Integer.MAX_VALUE)
    public void setLoopCount(HYRNImageView view, int loopCount) {
        if (view == null) {
            return;
        }
        view.setLoopCount(loopCount);
    }

}
