/*
 * Plays a gift effect by handing this view's surface to the IUnityModule service and relaying the
 * module's callbacks to two optional listeners. The surface lifecycle gates playback: start()
 * always stores the element, but only drives the module once onSurfaceTextureAvailable has set
 * mReady. If start() comes first, the stored element is replayed when the surface arrives.
 * mElement, mReady and mPlaying are shared between the surface callbacks, start(), cancel() and
 * the module callbacks, all on this one view.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ActivitySpecialContentItem;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ar.api.IAnimationListener;
import com.duowan.kiwi.ar.api.IUnityModule;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.RevenueActivityItem;
import com.duowan.kiwi.ui.widget.webp.IWebpView;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class GiftUnityTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public static String TAG = "GiftUnityTextureView";

    /**
     * Wraps the current SurfaceTexture. It is null before the texture is available and after it is
     * destroyed, and it is replaced on every size change.
     */
    public Surface mSurface;
    /**
     * True only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed; start() does
     * nothing beyond storing the element while it is false.
     */
    public boolean mReady;
    public int mWidth;
    public int mHeight;
    public Listener mListener;
    public boolean mPlaying;
    public IWebpView.WebpAnimListener<EffectInfo> mAnimListener;
    /**
     * Pending or playing effect. Non-null means cancel() has work to do, and it lets
     * onSurfaceTextureAvailable replay a start() that arrived too early.
     */
    public EffectInfo mElement;

    public interface Listener {

        void renderStart();

        void renderEnd();
    }

    public GiftUnityTextureView(@NonNull Context context) {
        this(context, null);
    }

    public GiftUnityTextureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public final void initView() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A non-opaque TextureView lets transparent pixels of the rendered effect show the views
        // behind it.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        KLog.info(TAG, "onSurfaceTextureAvailable");
        mReady = true;
        mWidth = width;
        mHeight = height;
        mSurface = new Surface(surface);
        // Replays a start() that was called before the surface existed.
        if (mElement != null) {
            start(mElement);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        KLog.info(TAG, "onSurfaceTextureSizeChanged(%d : %d)", width, height);
        Surface oldSurface = mSurface;
        mSurface = new Surface(surface);
        mWidth = width;
        mHeight = height;
        // The module gets the new surface before the old one is released, so it is never left
        // pointing at a released surface.
        ServiceCenter2.getService(IUnityModule.class).setSurface(mSurface, mWidth, mHeight);
        if (oldSurface != null) {
            oldSurface.release();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        KLog.info(TAG, "onSurfaceTextureDestroyed");
        // Cancelling first quits the module and notifies listeners while the surface is still
        // valid.
        cancel();
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        surface.release();
        mReady = false;
        // Returning false means the SurfaceTexture is released here rather than by the view, which
        // is why surface.release() is called above.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    public boolean isAnimating() {
        return mPlaying;
    }

    public void cancel() {
        // No element means nothing was started or it already ended, so no cancel is reported.
        if (mElement == null) {
            return;
        }
        KLog.info(TAG, "cancel");
        // The module listener is detached before quit, so callbacks from the cancelled run are not
        // relayed; onAnimationCancel is then reported once for the element.
        ServiceCenter2.getService(IUnityModule.class).setAnimationListener(null);
        ServiceCenter2.getService(IUnityModule.class).quit();
        if (mAnimListener != null) {
            mAnimListener.onAnimationCancel(mElement);
        }
        mElement = null;
        mPlaying = false;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }


    public void setWebpAnimListener(IWebpView.WebpAnimListener<EffectInfo> animListener) {
        mAnimListener = animListener;
    }

    @Override
    public void onDetachedFromWindow() {
        KLog.info(TAG, "onDetachedFromWindow");
        // Quits the module on detach without checking mElement and without notifying any listener.
        ServiceCenter2.getService(IUnityModule.class).quit();
        super.onDetachedFromWindow();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void start(final EffectInfo element) {
        KLog.info(TAG, "start ready ：" + mReady);
        // Stored before the readiness check so a start before the surface exists is not lost.
        mElement = element;
        if (!mReady) {
            return;
        }
        if (mAnimListener != null) {
            // onAnimationReady fires only when the surface is ready, so a deferred start reports
            // it later, from onSurfaceTextureAvailable.
            mAnimListener.onAnimationReady(element);
        }

        // Each callback uses the captured element, so events report the element this run started
        // with even if mElement changes meanwhile.
        ServiceCenter2.getService(IUnityModule.class).setAnimationListener(new IAnimationListener() {
            @Override
            public void onAnimationStart() {
                if (mAnimListener != null) {
                    mAnimListener.onAnimationStart(element);
                }

                if (mListener != null) {
                    mListener.renderStart();
                }
                KLog.info(TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd() {
                // Clearing state makes isAnimating() false and turns a later cancel() into a
                // no-op.
                mPlaying = false;
                mElement = null;
                if (mAnimListener != null) {
                    mAnimListener.onAnimationEnd(element);
                }
                if (mListener != null) {
                    mListener.renderEnd();
                }
                KLog.info(TAG, "onAnimationEnd");
            }

            @Override
            public void onAnimationError() {
                if (mAnimListener != null) {
                    // mPlaying and mElement stay set here, so a later cancel() still quits the
                    // module and reports a cancel for this element.
                    mAnimListener.onAnimationError(element, "");
                }
                if (mListener != null) {
                    mListener.renderEnd();
                }
                KLog.info(TAG, "onAnimationError");
            }

            @Override
            public void onAnimationPreEnd() {
                // Ends rendering and quits the module ahead of onAnimationEnd.
                if (mListener != null) {
                    mListener.renderEnd();
                }
                ServiceCenter2.getService(IUnityModule.class).quit();
            }

        });
        // start() requires the element's item to be a RevenueActivityItem; the cast is outside the
        // try below.
        RevenueActivityItem item = (RevenueActivityItem) element.getItem();
        // Empty defaults mean any value that is missing, or not read because of an exception, is
        // sent as "".
        String textValue = "";
        String textColor = "";
        String nameId = "";
        // Exceptions are only logged and values read before the failure are kept. For example, if
        // diyContent throws after both map reads, text value and color are sent and nameId stays
        // "".
        try {
            textValue = MapUtils.get(item.mapParam, "sCustomText", "");
            textColor = MapUtils.get(item.mapParam, "spdiygift_color", "");
            if (FP.size(item.diyContent) > 0) {
                // Only the first diyContent entry's sContent is used.
                ActivitySpecialContentItem activitySpecialContentItem = ListUtils.get(item.diyContent, 0, null);
                if (activitySpecialContentItem != null) {
                    nameId = activitySpecialContentItem.sContent;
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        HashMap<String, String> param = new HashMap<>();
        MapUtils.put(param, "FireWorkTextValue", textValue);
        MapUtils.put(param, "FireWorkTextColor", textColor);
        MapUtils.put(param, "FireWorkTextMaker", nameId);
        // The module is started on the current foreground activity before the surface is attached.
        // mPlaying becomes true right away, before onAnimationStart arrives.
        ServiceCenter2.getService(IUnityModule.class).start((Activity) BaseApp.gStack.getCurrentActivity(), "RealTimeGift", "", "", param);
        ServiceCenter2.getService(IUnityModule.class).setSurface(mSurface, mWidth, mHeight);
        mPlaying = true;
    }
}
