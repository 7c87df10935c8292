/*
 * Shows a React Native image source through the Fresco pipeline, rebuilding its drawee controller
 * only when the view has been marked dirty. Setters store props and raise mIsDirty, and
 * maybeUpdateView turns that state into a hierarchy setup (rounding, border, overlay, fade) and an
 * ImageRequest (postprocessor, resize, decoder, headers), then installs a new controller. The
 * controller listeners turn load callbacks into two event families: ImageLoadEvent, sent only when
 * load events are enabled, and NewImageLoadEvent, which is always sent. Animated results get a
 * loop-limited backend, and a startAnimation call made before the image is ready is kept in mMark
 * and replayed when the final image arrives.
 */
package com.dallevex.hybrid.react.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.controller.ForwardingControllerListener;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.modules.fresco.ReactNetworkImageRequest;
import com.facebook.react.uimanager.FloatUtil;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.image.GlobalImageLoadListener;
import com.facebook.react.views.image.ImageLoadEvent;
import com.facebook.react.views.image.ImageResizeMethod;
import com.facebook.react.views.image.ImageResizeMode;
import com.facebook.react.views.imagehelper.ImageSource;
import com.facebook.react.views.imagehelper.MultiSourceHelper;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.facebook.yoga.YogaConstants;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactHelper;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.core.MathUtils2;
import app.core.ArrayUtils2;
import app.core.ListUtils;

public class HYRNImageView extends GenericDraweeView {

    /**
     * Pending-play marker: non-null means startAnimation ran while no AnimatedDrawable2 was
     * available; playIfNeed clears it and starts playback once a final image brings one.
     */
    public Object mMark = null;

    /**
     * Rounds the decoded bitmap itself; maybeUpdateView picks it for every scale type except
     * CENTER_CROP and FOCUS_CROP, and in that case sets the hierarchy corner radius to 0 so
     * rounding is not applied twice.
     */
    public class RoundedCornerPostprocessor extends BasePostprocessor {
        /**
         * Only the enclosing view creates it, in its constructor; the inner instance needs the
         * outer view to read mScaleType and the corner radii on each process call.
         */
        private RoundedCornerPostprocessor() {
        }

        /**
         * Fills output with eight values, an x/y pair per corner in the layout Path.addRoundRect
         * expects, by mapping each view-space radius through the inverse of the scale transform;
         * for example, a transform that scales by 2 turns a radius of 20 into 10 bitmap pixels.
         */
        public void getRadii(Bitmap bitmap, float[] radii, float[] output) {
            // The scale transform is computed against a parent rect of the bitmap's own size, and
            // its inverse maps each view-space radius into bitmap pixels. sMatrix and sInverse are
            // local to each call here, shadowing the shared static matrices.
            Matrix sMatrix = new Matrix();
            Matrix sInverse = new Matrix();
            HYRNImageView.this.mScaleType.getTransform(sMatrix, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), bitmap.getWidth(), bitmap.getHeight(), 0.0f, 0.0f);
            // If the transform cannot be inverted, Matrix.invert leaves sInverse untouched; a new
            // Matrix is the identity, so the radii then pass through unchanged.
            sMatrix.invert(sInverse);
            ArrayUtils2.setFloat(output, 0, sInverse.mapRadius(ArrayUtils2.getFloat(radii, 0, 0f)));
            ArrayUtils2.setFloat(output, 1, ArrayUtils2.getFloat(output, 0, 0f));    // only uniform radii is supported right now.
            ArrayUtils2.setFloat(output, 2, sInverse.mapRadius(ArrayUtils2.getFloat(radii, 1, 0f)));
            ArrayUtils2.setFloat(output, 3, ArrayUtils2.getFloat(output, 2, 0f));    // only uniform radii is supported right now.
            ArrayUtils2.setFloat(output, 4, sInverse.mapRadius(ArrayUtils2.getFloat(radii, 2, 0f)));
            ArrayUtils2.setFloat(output, 5, ArrayUtils2.getFloat(output, 4, 0f));    // only uniform radii is supported right now.
            ArrayUtils2.setFloat(output, 6, sInverse.mapRadius(ArrayUtils2.getFloat(radii, 3, 0f)));
            ArrayUtils2.setFloat(output, 7, ArrayUtils2.getFloat(output, 6, 0f));    // only uniform radii is supported right now.
        }

        @Override
        public void process(Bitmap output, Bitmap source) {
            // sComputedCornerRadii is a per-call array here, shadowing the shared static one, and
            // is filled right before it is read.
            float[] sComputedCornerRadii = new float[4];
            HYRNImageView.this.cornerRadii(sComputedCornerRadii);
            // Marks the output as having alpha so the area outside the rounded path stays
            // transparent instead of being filled on an opaque bitmap.
            output.setHasAlpha(true);
            // Any single non-zero corner triggers the custom draw; when all four are zero the base
            // class just copies the source into the output.
            if (!FloatUtil.floatsEqual(ArrayUtils2.getFloat(sComputedCornerRadii, 0, 0f), 0f) ||
                    !FloatUtil.floatsEqual(ArrayUtils2.getFloat(sComputedCornerRadii, 1, 0f), 0f) ||
                    !FloatUtil.floatsEqual(ArrayUtils2.getFloat(sComputedCornerRadii, 2, 0f), 0f) ||
                    !FloatUtil.floatsEqual(ArrayUtils2.getFloat(sComputedCornerRadii, 3, 0f), 0f)) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // The shader draws the source at its own size from the origin, and the path below
                // covers exactly that rect, so the CLAMP edge mode never stretches pixels into
                // view.
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                Canvas canvas = new Canvas(output);
                float[] outputRadii = new float[8];
                getRadii(source, sComputedCornerRadii, outputRadii);
                Path pathForBorderRadius = new Path();
                pathForBorderRadius.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), outputRadii, Path.Direction.CW);
                canvas.drawPath(pathForBorderRadius, paint);
            } else {
                super.process(output, source);
            }
        }
    }

    public static final String PACKAGE_NAME = "com.example.app";
    public static final String TAG = "HYRNImageView";
    /**
     * getSupportResUri appends "/" and a resolved drawable id to this prefix to build resource
     * URIs.
     */
    public static final String RES_PREFIX = "res://" + PACKAGE_NAME;

    public static final Matrix sMatrix = new Matrix();
    public static final Matrix sInverse = new Matrix();
    /**
     * Shared by every instance; maybeUpdateView fills it with cornerRadii and reads it back in the
     * same step.
     */
    public static float[] sComputedCornerRadii = new float[4];
    /**
     * Fade used when mFadeDurationMs is negative and the chosen source is not a resource.
     */
    public static final int REMOTE_IMAGE_FADE_DURATION_MS = 300;

    /**
     * Passed to the controller builder as its auto-play flag; each setSource call that reaches
     * that step resets it from the "autoPlay" key, which defaults to true.
     */
    public boolean isAutoPlay = true;
    /**
     * setSource clears this list and adds one entry; more than one entry would switch
     * maybeUpdateView to size-based selection through MultiSourceHelper.
     */
    public final List<ImageSource> mSources;
    @Nullable
    public ImageSource mImageSource;
    @Nullable
    public ImageSource mCachedImageSource;
    @Nullable
    public Drawable mLoadingImageDrawable;
    public int mBorderColor;
    // negative: 0 for resources, REMOTE_IMAGE_FADE_DURATION_MS otherwise
    public int mFadeDurationMs = -1;
    public float mBorderWidth;
    public int mOverlayColor;
    @Nullable
    public float[] mBorderCornerRadii;
    public ScalingUtils.ScaleType mScaleType;
    /**
     * Set by most setters; maybeUpdateView does nothing while it is false and clears it only after
     * installing a new controller.
     */
    public boolean mIsDirty;
    public boolean mProgressiveRenderingEnabled;
    public final RoundedCornerPostprocessor mRoundedCornerPostprocessor;
    @Nullable
    public IterativeBoxBlurPostProcessor mIterativeBoxBlurPostProcessor;
    /**
     * Shared builder, reset before and after each use in maybeUpdateView so no request or listener
     * from one build carries over to the next.
     */
    public final AbstractDraweeControllerBuilder mDraweeControllerBuilder;
    @Nullable
    public final Object mCallerContext;
    /**
     * Emits the load, error and submit events; it is merged with mControllerForTesting through a
     * ForwardingControllerListener when both are present.
     */
    @Nullable
    public ControllerListener mControllerListener;
    /**
     * By default it only logs failures; setControllerListener replaces it and forces a rebuild.
     */
    @Nullable
    public ControllerListener mControllerForTesting;
    @Nullable
    public GlobalImageLoadListener mGlobalImageLoadListener;
    /**
     * AUTO resizes only local file and content URIs; RESIZE resizes every source.
     */
    public ImageResizeMethod mResizeMethod = ImageResizeMethod.AUTO;
    public ReadableMap mHeaders;
    public boolean mShouldNotifyLoadEvents = false;
    /**
     * NaN means unset; cornerRadii treats an undefined value as a radius of 0.
     */
    public float mBorderRadius = Float.NaN;
    /**
     * Handed to HYRNAnimationBackend for animated images; a value of 1 also stops repeat events
     * from being sent.
     */
    public int mLoopCount = Integer.MAX_VALUE;
    /**
     * Fetched lazily from the UIManagerModule on first dispatch and cached for later events.
     */
    public EventDispatcher mEventDispatcher;
    public ReactImageSourceInterceptor mReactImageSourceInterceptor = null;
    public ReactFileCacheInterceptor mReactFileCacheInterceptor = null;
    /**
     * Raw "uri" from the last setSource call, before any interceptor, file-cache or resource
     * rewriting; getImageUri returns it.
     */
    public String mUri;

    public ReactInstanceManager mInstanceManager = null;

    /**
     * The hierarchy is built with zero-radius rounding params, which is why maybeUpdateView can
     * call getRoundingParams and change the result without a null check.
     */
    public HYRNImageView(
            Context context,
            AbstractDraweeControllerBuilder draweeControllerBuilder,
            @Nullable GlobalImageLoadListener globalImageLoadListener,
            @Nullable Object callerContext) {
        super(context, buildHierarchy(context));
        mScaleType = ImageResizeMode.defaultValue();
        mDraweeControllerBuilder = draweeControllerBuilder;
        mRoundedCornerPostprocessor = new RoundedCornerPostprocessor();
        mGlobalImageLoadListener = globalImageLoadListener;
        mCallerContext = callerContext;
        mSources = new LinkedList<>();
        prepareDefaultControllerListener();
    }

    public String getImageUri() {
        return mUri;
    }

    public static GenericDraweeHierarchy buildHierarchy(Context context) {
        return new GenericDraweeHierarchyBuilder(context.getResources())
                .setRoundingParams(RoundingParams.fromCornersRadius(0f))
                .build();
    }

    /**
     * Returning false lets Android apply view alpha without an offscreen layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Marks the view dirty so the next maybeUpdateView builds a new controller.
     */
    public void setShouldNotifyLoadEvents(boolean shouldNotify) {
        mShouldNotifyLoadEvents = shouldNotify;
        mIsDirty = true;
    }

    private void prepareDefaultControllerListener() {
        mControllerForTesting = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // The default logging listener records the controller id and the throwable.
                ReactLog.error(TAG, "id=%s,error=%s", id, throwable);
            }

        };
        mControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                // The raw numbers are matched against the ImageLoadEvent constants in
                // tryDispatchEvent, while the NewImageLoadEvent calls pass them on unchanged; the
                // error text falls back to "unknown" only when the throwable is null.
                tryDispatchEvent(getId(), 1);
                tryDispatchEvent(getId(), 3);

                String errorMsg = throwable == null ? "unknown" : throwable.getMessage();
                tryDispatchNewEvent(getId(), 2, (String) null, 0, 0, errorMsg);
                tryDispatchNewEvent(getId(), 4, (String) null, 0, 0, errorMsg);
            }

            @Override
            public void onSubmit(String id, Object callerContext) {
                // Submit sends only the gated legacy event; the new event family gets nothing on
                // submit.
                tryDispatchEvent(getId(), 4);
            }

            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                // Only AnimatedDrawable2 results get the loop-count backend and the stop/repeat
                // listeners.
                if (animatable instanceof AnimatedDrawable2) {
                    handleAnimatedDrawable((AnimatedDrawable2) animatable);
                }

                if (imageInfo != null) {
                    // Width and height are converted from pixels to dp before dispatch, for
                    // example 300 px becomes 150 at density 2.
                    tryDispatchEvent(
                            getId(),
                            2,
                            mImageSource.getSource(),
                            ReactHelper.px2dp(getContext(), imageInfo.getWidth()),
                            ReactHelper.px2dp(getContext(), imageInfo.getHeight()));
                    tryDispatchEvent(getId(), 3);
                }

                // The new event reads the source URI with a null guard and then gives a deferred
                // startAnimation its chance to run.
                if (imageInfo != null) {
                    String uri = mImageSource == null ? null : mImageSource.getSource();
                    tryDispatchNewEvent(
                            getId(),
                            1,
                            uri,
                            ReactHelper.px2dp(getContext(), imageInfo.getWidth()),
                            ReactHelper.px2dp(getContext(), imageInfo.getHeight()),
                            null);
                    //延迟加载的情况
                    playIfNeed();
                }
            }
        };
    }

    /**
     * The mark is cleared only when an animated drawable is found, so a pending start survives a
     * static or failed result and runs on a later final image.
     */
    private void playIfNeed() {
        if (this.mMark == null) {
            return;
        }

        AnimatedDrawable2 animatable = getAnimatedDrawable();
        if (animatable != null) {
            this.mMark = null;
            animatable.start();
        }
    }

    /**
     * Starts at once if the current controller already holds an animated drawable; otherwise it
     * records the request in mMark for playIfNeed.
     */
    public void startAnimation() {
        AnimatedDrawable2 animatable = getAnimatedDrawable();
        if (animatable != null) {
            animatable.start();
        } else {
            this.mMark = new Object();
        }
    }

    /**
     * Has no effect when nothing is animating and leaves mMark set, so a start that is still
     * pending will still run on the next final image.
     */
    public void stopAnimation() {
        AnimatedDrawable2 animatable = getAnimatedDrawable();
        if (animatable != null) {
            animatable.stop();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    /**
     * Gated by mShouldNotifyLoadEvents; any eventType that matches none of the start, end or error
     * constants becomes a load event with a null URI and zero size.
     */
    private void tryDispatchEvent(int viewId, int eventType) {
        if (!mShouldNotifyLoadEvents) {
            return;
        }
        if (mEventDispatcher == null) {
            mEventDispatcher =
                    ((ReactContext) getContext())
                            .getNativeModule(UIManagerModule.class)
                            .getEventDispatcher();
        }
        // The surface id is read from this view each time, so it follows the view's current
        // attachment.
        final int surfaceId = UIManagerHelper.getSurfaceId(HYRNImageView.this);
        // react-native 0.69 builds each event type with its own factory.
        final ImageLoadEvent event;
        if (eventType == ImageLoadEvent.ON_LOAD_START) {
            event = ImageLoadEvent.createLoadStartEvent(surfaceId, viewId);
        } else if (eventType == ImageLoadEvent.ON_LOAD_END) {
            event = ImageLoadEvent.createLoadEndEvent(surfaceId, viewId);
        } else if (eventType == ImageLoadEvent.ON_ERROR) {
            // Error events carry a fixed generic throwable, not the failure that caused them.
            event = ImageLoadEvent.createErrorEvent(surfaceId, viewId, new Throwable("image load failed"));
        } else {
            event = ImageLoadEvent.createLoadEvent(surfaceId, viewId, null, 0, 0);
        }
        mEventDispatcher.dispatchEvent(event);
    }

    /**
     * Also gated, but eventType is ignored here: it always builds a load event carrying the given
     * URI and dp size.
     */
    private void tryDispatchEvent(
            int viewId,
            int eventType,
            String imageUri,
            int width,
            int height) {
        if (!mShouldNotifyLoadEvents) {
            return;
        }
        if (mEventDispatcher == null) {
            mEventDispatcher =
                    ((ReactContext) getContext())
                            .getNativeModule(UIManagerModule.class)
                            .getEventDispatcher();
        }
        mEventDispatcher.dispatchEvent(ImageLoadEvent.createLoadEvent(
                UIManagerHelper.getSurfaceId(HYRNImageView.this),
                viewId, imageUri, width, height));
    }

    /**
     * Unlike tryDispatchEvent, this family is dispatched whether or not load events are enabled.
     */
    private void tryDispatchNewEvent(int viewId, int eventType) {
        if (mEventDispatcher == null) {
            mEventDispatcher =
                    ((ReactContext) getContext())
                            .getNativeModule(UIManagerModule.class)
                            .getEventDispatcher();
        }
        mEventDispatcher.dispatchEvent(new ImageViewEventHelper.NewImageLoadEvent(viewId, eventType));
    }

    private void tryDispatchNewEvent(
            int viewId,
            int eventType,
            String imageUri,
            int width,
            int height, String errorMsg) {
        if (mEventDispatcher == null) {
            mEventDispatcher =
                    ((ReactContext) getContext())
                            .getNativeModule(UIManagerModule.class)
                            .getEventDispatcher();
        }
        mEventDispatcher.dispatchEvent(new ImageViewEventHelper.NewImageLoadEvent(
                viewId, eventType, imageUri, width, height, errorMsg));
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        mScaleType = scaleType;
        mIsDirty = true;
    }

    /**
     * Zero removes blur; any other value is converted from dp to pixels and truncated, so 1.2 dp
     * at density 1.5 gives 1.8, which becomes a radius of 1.
     */
    public void setBlurRadius(float blurRadius) {
        if (blurRadius == 0) {
            mIterativeBoxBlurPostProcessor = null;
        } else {
            mIterativeBoxBlurPostProcessor =
                    new IterativeBoxBlurPostProcessor((int) PixelUtil.toPixelFromDIP(blurRadius));
        }
        mIsDirty = true;
    }

    /**
     * Does not mark the view dirty, so the new value is only used once something else triggers a
     * rebuild.
     */
    public void setProgressiveRenderingEnabled(boolean shouldProgressivelyRender) {
        mProgressiveRenderingEnabled = shouldProgressivelyRender;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        mIsDirty = true;
    }

    public void setOverlayColor(int color) {
        mOverlayColor = color;
        mIsDirty = true;
    }

    /**
     * floatsEqual treats two NaNs as equal, so setting an unset radius to NaN again does not
     * trigger a rebuild.
     */
    public void setBorderRadius(float borderRadius) {
        if (!FloatUtil.floatsEqual(mBorderRadius, borderRadius)) {
            mBorderRadius = borderRadius;
            mIsDirty = true;
        }
    }

    /**
     * No dirty flag is set; the value is read at the next rebuild, with negative values resolved
     * by source type there.
     */
    public void setFadeDuration(int durationMs) {
        mFadeDurationMs = durationMs;
    }

    public void setBorderWidth(float borderWidth) {
        // Stored in pixels, since RoundingParams.setBorder takes a pixel width.
        mBorderWidth = PixelUtil.toPixelFromDIP(borderWidth);
        mIsDirty = true;
    }

    /**
     * The per-corner array is created on first use and filled with UNDEFINED, so corners never set
     * fall back to mBorderRadius in cornerRadii.
     */
    public void setBorderRadius(float borderRadius, int position) {
        if (mBorderCornerRadii == null) {
            mBorderCornerRadii = new float[4];
            Arrays.fill(mBorderCornerRadii, YogaConstants.UNDEFINED);
        }

        if (!FloatUtil.floatsEqual(ArrayUtils2.getFloat(mBorderCornerRadii, position, 0), borderRadius)) {
            ArrayUtils2.setFloat(mBorderCornerRadii, position, borderRadius);
            mIsDirty = true;
        }
    }

    public void setHeaders(ReadableMap headers) {
        mHeaders = headers;
    }

    /**
     * Both interceptors resolve through the same instance manager inside setSource, so all three
     * are stored together.
     */
    public void setImageSourceInterceptor(ReactImageSourceInterceptor imageSourceInterceptor, ReactFileCacheInterceptor fileCacheInterceptor, ReactInstanceManager instanceManager) {
        this.mInstanceManager = instanceManager;
        this.mReactImageSourceInterceptor = imageSourceInterceptor;
        this.mReactFileCacheInterceptor = fileCacheInterceptor;
    }

    public void setSource(@NonNull ReadableMap sources) {
        ListUtils.clear(mSources);
        String uri = ReactHelper.safelyParseString(sources, "uri", null);
        this.mUri = uri;
        // A claimed URI leaves mSources empty and the dirty flag as it was, so the next
        // maybeUpdateView finds no source and installs nothing.
        if (mReactImageSourceInterceptor != null && mReactImageSourceInterceptor.isIntercept(mInstanceManager, uri)) {
            return;
        }
        setAutoPlay(ReactHelper.safelyParseBoolean(sources, "autoPlay", true));
        // A cached file path replaces the URI before the resource and base-asset checks, and the
        // checks below run on the rewritten value.
        if (mReactFileCacheInterceptor != null) {
            String filePath = mReactFileCacheInterceptor.tryGetFileUri(mInstanceManager, uri);
            if (filePath != null) {
                uri = "file://" + filePath;
            }
        }
        if (isRes(uri)) {
            uri = getSupportResUri(uri);
        } else if (isBaseAsset(uri)) {
            uri = getSupportBaseAssetUri(uri);
        } else if (TextUtils.isEmpty(uri)) {
            //本地图片
            String base64 = ReactHelper.safelyParseString(sources, "base64", null);
            if (!TextUtils.isEmpty(base64)) {
                uri = "data:image/png;base64," + base64;
            }
        }
        setPlaceholderImage(ReactHelper.safelyParseString(sources, "placeholder", null, true));
        ImageSource source = new ImageSource(getContext(), uri);
        ListUtils.add(mSources, source);
        if (Uri.EMPTY.equals(source.getUri())) {
            warnImageSource(uri);
        }
        mIsDirty = true;
    }

    public void setLoopCount(int loopCount) {
        mLoopCount = loopCount;
    }

    private boolean isRes(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        if (url.startsWith("res://")) {
            return true;
        }

        return false;
    }

    /**
     * Matches "base_assets" anywhere in the URL, not only as a path segment.
     */
    private boolean isBaseAsset(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        if (url.contains("base_assets")) {
            return true;
        }

        return false;
    }

    private String getSupportBaseAssetUri(String url) {
        String newUrl = url;
        if (!TextUtils.isEmpty(url)) {
            // Keeps the part after the first "/android/", so ".../base_assets/android/img/a.png"
            // maps to img/a.png under ReactCommon.getAssetPath(); the URL stays as given unless
            // that file exists.
            String[] split = url.split("/android/");
            if (split.length > 1) {
                File file = new File(String.format("%s/%s", ReactCommon.getAssetPath(), ArrayUtils2.getString(split, 1, "")));
                if (file.exists()) {
                    newUrl = "file://" + file.getAbsolutePath();
                }
            }
        }

        return newUrl;
    }

    private String getSupportResUri(String url) {
        String newUrl = null;
        if (!TextUtils.isEmpty(url) && url.startsWith("res://")) {
            String prefix = String.format("%s/", RES_PREFIX);
            String key = url.substring(6);
            int drawableId = ResourceDrawableIdHelper.getInstance().getResourceDrawableId(getContext(), key);
            if (drawableId == 0) {
                return null;
            }

            newUrl = prefix + drawableId;
        }

        return newUrl;
    }

    private void warnImageSource(String uri) {
    }

    /**
     * Replaces the default logging listener and rebuilds at once, subject to the same layout
     * checks as any other update.
     */
    public void setControllerListener(ControllerListener controllerListener) {
        mControllerForTesting = controllerListener;
        mIsDirty = true;
        maybeUpdateView();
    }

    /**
     * 设置加载指示器图片
     *
     * @param source Source
     */
    public void setLoadingIndicatorSource(@Nullable String source) {
        Drawable drawable = ResourceDrawableIdHelper.getInstance()
                .getResourceDrawable(getContext(), source);
        // The drawable spins with a 1000 ms rotation interval; an unresolved name clears any
        // previous indicator.
        mLoadingImageDrawable = drawable != null ? new AutoRotateDrawable(drawable, 1000) : null;
        mIsDirty = true;
    }

    /**
     * Applies straight to the hierarchy without a rebuild; a resource id of zero or less is logged
     * and ignored.
     */
    private void setPlaceholderImage(@Nullable String placeholder) {
        if (!TextUtils.isEmpty(placeholder)) {
            String key = placeholder;
            if (placeholder.startsWith("res://")) {
                key = placeholder.substring(6);
            }

            int drawableId = ResourceDrawableIdHelper.getInstance().getResourceDrawableId(getContext(), key);
            if (drawableId <= 0) {
                ReactLog.error(TAG, "placeholder %s not found", placeholder);
                return;
            }

            getHierarchy().setPlaceholderImage(drawableId);
        }
    }

    public void setResizeMethod(ImageResizeMethod resizeMethod) {
        mResizeMethod = resizeMethod;
        mIsDirty = true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Multiple sources force a rebuild because the best source depends on the new size;
        // otherwise only pending dirty work proceeds, such as a resize that was waiting for
        // layout.
        if (w > 0 && h > 0) {
            mIsDirty = mIsDirty || hasMultipleSources();
            maybeUpdateView();
        }
    }

    private boolean shouldResize(ImageSource imageSource) {
        return mResizeMethod == ImageResizeMethod.AUTO
                ? (UriUtil.isLocalContentUri(imageSource.getUri())
                || UriUtil.isLocalFileUri(imageSource.getUri()))
                : mResizeMethod == ImageResizeMethod.RESIZE;
    }

    private boolean hasMultipleSources() {
        return mSources.size() > 1;
    }

    /**
     * Resets mImageSource first so a rebuild on an empty list ends with no source.
     */
    private void setSourceImage() {
        mImageSource = null;
        if (mSources.isEmpty()) {
            return;
        }
        if (hasMultipleSources()) {
            MultiSourceHelper.MultiSourceResult multiSourceResult = MultiSourceHelper.getBestSourceForSize(
                    getWidth(), getHeight(), mSources);
            mImageSource = multiSourceResult.getBestResult();
            mCachedImageSource = multiSourceResult.getBestResultInCache();
        } else {
            mImageSource = ListUtils.getOrNull(mSources, 0);
        }
    }

    /**
     * Runs only when dirty and, when needed, after layout; it resolves the source, configures the
     * hierarchy, builds the main and optional low-res requests, attaches listeners and installs a
     * new controller.
     */
    public void maybeUpdateView() {
        if (!mIsDirty) {
            return;
        }

        if (hasMultipleSources() && (getWidth() <= 0 || getHeight() <= 0)) {
            // If we need to choose from multiple URIs but the size is not yet set,
            // wait for layout pass
            return;
        }

        setSourceImage();
        if (mImageSource == null) {
            return;
        }

        boolean doResize = shouldResize(mImageSource);
        if (doResize && (getWidth() <= 0 || getHeight() <= 0)) {
            // If a resize is requested, we need the view to be laid out. If the size is not set yet,
            // wait for layout pass
            return;
        }

        GenericDraweeHierarchy hierarchy = getHierarchy();
        hierarchy.setActualImageScaleType(mScaleType);

        if (mLoadingImageDrawable != null) {
            hierarchy.setPlaceholderImage(mLoadingImageDrawable, ScalingUtils.ScaleType.CENTER);
        }

        // For CENTER_CROP and FOCUS_CROP the hierarchy rounds the image with the computed radii;
        // for every other scale type the postprocessor rounds the bitmap and the hierarchy radius
        // is set to 0.
        boolean usePostprocessorScaling = mScaleType != ScalingUtils.ScaleType.CENTER_CROP
                && mScaleType != ScalingUtils.ScaleType.FOCUS_CROP;

        RoundingParams roundingParams = hierarchy.getRoundingParams();
        if (usePostprocessorScaling) {
            roundingParams.setCornersRadius(0);
        } else {
            cornerRadii(sComputedCornerRadii);
            roundingParams.setCornersRadii(
                    ArrayUtils2.getFloat(sComputedCornerRadii, 0, 0),
                    ArrayUtils2.getFloat(sComputedCornerRadii, 1, 0),
                    ArrayUtils2.getFloat(sComputedCornerRadii, 2, 0),
                    ArrayUtils2.getFloat(sComputedCornerRadii, 3, 0)
            );
        }
        // The border is applied in both branches, using the pixel width stored by setBorderWidth.
        roundingParams.setBorder(mBorderColor, mBorderWidth);
        // A non-transparent overlay uses the overlay-color rounding method; otherwise only the
        // bitmap itself is rounded.
        if (mOverlayColor != Color.TRANSPARENT) {
            roundingParams.setOverlayColor(mOverlayColor);
        } else {
            roundingParams.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);
        }
        hierarchy.setRoundingParams(roundingParams);
        // For example a value of -1 gives 0 ms for a resource source and 300 ms for anything else,
        // while 0 or more is used as given.
        int durationMs = mFadeDurationMs;
        if (durationMs < 0) {
            durationMs = mImageSource.isResource() ? 0 : REMOTE_IMAGE_FADE_DURATION_MS;
        }
        hierarchy.setFadeDuration(durationMs);

        // This makes blur and postprocessor rounding exclusive: blur only applies with the crop
        // scale types.
        BasePostprocessor postprocessor =
                usePostprocessorScaling ? mRoundedCornerPostprocessor : mIterativeBoxBlurPostProcessor;
        // Resize targets the view's current pixel size, which the earlier check guarantees is
        // positive when resizing.
        ResizeOptions resizeOptions =
                doResize ? new ResizeOptions(getWidth(), getHeight()) : null;

        String sourceUrl = "";
        if (mImageSource != null) {
            sourceUrl = mImageSource.getSource();
        }

        ImageDecodeOptions defaultImageDecodeOptions = ImageDecodeOptions.defaults();
        ImageDecodeOptionsBuilder decodeOptionsBuilder = ImageDecodeOptions.newBuilder().setFrom(defaultImageDecodeOptions);
        // Wraps whatever decoder the defaults hold in a delegate that also receives this view and
        // the source URL.
        decodeOptionsBuilder.setCustomImageDecoder(new RnCustomImageDecoderDelegate(this, sourceUrl, decodeOptionsBuilder.getCustomImageDecoder()));


        // The stored headers are attached to the main request through ReactNetworkImageRequest.
        ImageRequest imageRequest =
                ReactNetworkImageRequest.fromBuilderWithHeaders(
                        ImageRequestBuilder.newBuilderWithSource(mImageSource.getUri())
                                .setPostprocessor(postprocessor)
                                .setResizeOptions(resizeOptions)
                                .setAutoRotateEnabled(true)
                                .setImageDecodeOptions(decodeOptionsBuilder.build())
                                .setProgressiveRenderingEnabled(mProgressiveRenderingEnabled),

                        mHeaders);

        if (null != mGlobalImageLoadListener) {
            mGlobalImageLoadListener.onLoadAttempt(mImageSource.getUri());
        }


        // This builder is reused
        mDraweeControllerBuilder.reset();
        // Passing the current controller lets Fresco reuse it rather than start from nothing.
        mDraweeControllerBuilder
                .setAutoPlayAnimations(isAutoPlay())
                .setCallerContext(mCallerContext)
                .setOldController(getController())
                .setImageRequest(imageRequest);

        // The low-res request shares the postprocessor, resize and progressive settings of the
        // main request.
        if (mCachedImageSource != null) {
            ImageRequest cachedImageRequest =
                    ImageRequestBuilder.newBuilderWithSource(mCachedImageSource.getUri())
                            .setPostprocessor(postprocessor)
                            .setResizeOptions(resizeOptions)
                            .setAutoRotateEnabled(true)
                            .setProgressiveRenderingEnabled(mProgressiveRenderingEnabled)
                            .build();
            mDraweeControllerBuilder.setLowResImageRequest(cachedImageRequest);
        }

        // Both listeners are combined when present, so the event listener and the logging or
        // caller-supplied one all receive callbacks.
        if (mControllerListener != null && mControllerForTesting != null) {
            ForwardingControllerListener<ImageInfo> combinedListener = new ForwardingControllerListener<>();
            combinedListener.addListener(mControllerListener);
            combinedListener.addListener(mControllerForTesting);
            mDraweeControllerBuilder.setControllerListener(combinedListener);
        } else if (mControllerForTesting != null) {
            mDraweeControllerBuilder.setControllerListener(mControllerForTesting);
        } else if (mControllerListener != null) {
            mDraweeControllerBuilder.setControllerListener(mControllerListener);
        }

        // The early returns above leave mIsDirty set, so a later size change or call retries the
        // build.
        setController(mDraweeControllerBuilder.build());
        mIsDirty = false;
        mDraweeControllerBuilder.reset();
    }

    /**
     * Builds a frame animation from "uris" outside the Fresco pipeline, setting it as the drawable
     * and starting it at once; each entry has its first six characters dropped before resource
     * lookup.
     */
    public void setAnimationSource(@NonNull ReadableMap sources) {
        boolean repeat = ReactHelper.safelyParseBoolean(sources, "repeat", true);
        double fullDuration = ReactHelper.safelyParseDouble(sources, "duration", 100);
        AnimationDrawable animationDrawable = new AnimationDrawable();
        ReadableArray uris = sources.getArray("uris");
        int margin = MathUtils2.nonZero(uris.size(), 1);
        // Duration is split across the URI count; with 100 ms and 3 entries each frame gets 33 ms
        // after the int cast, and entries that fail to resolve are skipped but still count in the
        // split.
        double everyDuration = fullDuration / margin;
        for (int i = 0; i < uris.size(); i++) {
            Drawable drawable = ResourceDrawableIdHelper.getInstance().getResourceDrawable(getContext(), uris.getString(i).substring(6));
            if (drawable != null) {
                animationDrawable.addFrame(drawable, (int) everyDuration);
            }
        }
        if (!repeat) {
            animationDrawable.setOneShot(true);
        }
        setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    /**
     * Wraps the existing backend so playback follows mLoopCount, and sends new event 3 on stop and
     * on each repeat unless the loop count is 1.
     */
    private void handleAnimatedDrawable(final AnimatedDrawable2 animatable) {
        if (animatable == null) {
            return;
        }

        animatable.setAnimationBackend(new HYRNAnimationBackend(animatable.getAnimationBackend(), mLoopCount));
        animatable.setAnimationListener(new BaseAnimationListener() {
            @Override
            public void onAnimationStop(AnimatedDrawable2 drawable) {
                tryDispatchNewEvent(getId(), 3);
            }

            @Override
            public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                if (mLoopCount != 1) {
                    tryDispatchNewEvent(getId(), 3);
                }
            }
        });
    }

    /**
     * Returns null when there is no controller or the animatable is not an AnimatedDrawable2.
     */
    private AnimatedDrawable2 getAnimatedDrawable() {
        DraweeController draweeController = getController();
        if (draweeController == null) {
            return null;
        }

        Animatable animatable = draweeController.getAnimatable();
        if (animatable instanceof AnimatedDrawable2) {
            return (AnimatedDrawable2) animatable;
        }
        return null;
    }

    /**
     * Each corner takes its own defined value, otherwise mBorderRadius, otherwise 0; for example
     * mBorderRadius 8 with only corner 1 set to 4 gives 8, 4, 8, 8, and no unit conversion is done
     * here.
     */
    private void cornerRadii(float[] computedCorners) {

        float defaultBorderRadius =
                !YogaConstants.isUndefined(mBorderRadius) ? mBorderRadius : 0;

        ArrayUtils2.setFloat(computedCorners, 0, mBorderCornerRadii != null && !YogaConstants.isUndefined(ArrayUtils2.getFloat(mBorderCornerRadii, 0, 0)) ? ArrayUtils2.getFloat(mBorderCornerRadii, 0, 0) : defaultBorderRadius);
        ArrayUtils2.setFloat(computedCorners, 1, mBorderCornerRadii != null && !YogaConstants.isUndefined(ArrayUtils2.getFloat(mBorderCornerRadii, 1, 0)) ? ArrayUtils2.getFloat(mBorderCornerRadii, 1, 0) : defaultBorderRadius);
        ArrayUtils2.setFloat(computedCorners, 2, mBorderCornerRadii != null && !YogaConstants.isUndefined(ArrayUtils2.getFloat(mBorderCornerRadii, 2, 0)) ? ArrayUtils2.getFloat(mBorderCornerRadii, 2, 0) : defaultBorderRadius);
        ArrayUtils2.setFloat(computedCorners, 3, mBorderCornerRadii != null && !YogaConstants.isUndefined(ArrayUtils2.getFloat(mBorderCornerRadii, 3, 0)) ? ArrayUtils2.getFloat(mBorderCornerRadii, 3, 0) : defaultBorderRadius);
    }
}
