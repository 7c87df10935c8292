/*
 * Base for a pet-mount entrance animation played on an EffectTextureView. show() has the subclass
 * bind its views, then playVideo checks the global alpha-video switch, a non-empty resource path
 * from getPetDir and a present effect view, and reports the end at once if any check fails.
 * Otherwise it installs a listener that starts playback with the subclass's scale type once the
 * view is prepared. Cancel, end and error all lead to notifyAnimationEnd, so the OnPetAnimListener
 * hears of the end however playback stops. Image requests from the effect are passed by tag to the
 * subclass's setupVapInfo.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.petanim.item;

import android.graphics.Bitmap;
import android.view.View;

import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource;
import com.duowan.kiwi.alphavideo.vap.mix.Resource;
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.alphavideo.view.IAnimationListener;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftUtils;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import app.core.ServiceCenter2;

public abstract class AbsVipEnterPetAnim {

    public UserPetMountsInfo mPetMountsInfo;
    public View mView;
    public EffectTextureView mEffectView;
    public int mPosition;
    public int mSize;

    public OnPetAnimListener mListener;

    /**
     * Leaves mPetMountsInfo null; only the five-argument constructor stores it.
     */
    public AbsVipEnterPetAnim(View rootView, EffectTextureView effectTextureView, int position, int size) {
        mView = rootView;
        mPosition = position;
        mSize = size;
        mEffectView = effectTextureView;
    }

    public AbsVipEnterPetAnim(View rootView, EffectTextureView effectTextureView, int position, int size,
                                 UserPetMountsInfo petMountsInfo) {
        mView = rootView;
        mPosition = position;
        mSize = size;
        mEffectView = effectTextureView;
        mPetMountsInfo = petMountsInfo;
    }

    /**
     * Static helpers that the anonymous listener in playVideo uses to reach this instance.
     */
    public static void startAnimation(AbsVipEnterPetAnim that, EffectTextureView textureView, String path) {
        that.playUrl(textureView, path);
    }

    public static EffectTextureView getTextureView(AbsVipEnterPetAnim that) {
        return that.mEffectView;
    }

    public static void finishAnimation(AbsVipEnterPetAnim that) {
        that.notifyAnimationEnd();
    }
    // =======================================abstract member function===================================

    public abstract String getPetDir();

    /**
     * 设置播放view的填充样式
     */
    public abstract ScaleType getScaleType();

    /**
     * 绑定ui控件，获取需要用到的资源字符串
     */
    public abstract void bindViews();
    /**
     * Called with each image resource's tag while the effect renders; an implementation delivers
     * the Bitmap through function.
     */
    public abstract void setupVapInfo(String tag, @NotNull Function1<? super Bitmap, Unit> function);

    public boolean isDelayed() {
        return false;
    }

    // =======================================interface function===================================
    public void setListener(OnPetAnimListener listener) {
        mListener = listener;
    }

    /**
     * Views are bound before playback, so their text is set even when playVideo ends early.
     */
    public void show() {
        bindViews();
        playVideo();
    }

    public int getPosition() {
        return mPosition;
    }

    public int getSize() {
        return mSize;
    }
    // =======================================concrete member function===================================

    public final void notifyAnimationEnd() {
        if (mListener != null) {
            mListener.onAnimationEnd();
        }
    }

    public void playVideo() {
        KLog.info("AbsVipEnterPetAnim", "[petAnim]");
        // With the switch off nothing plays, but the end is still reported so that whoever waits
        // on the listener can move on.
        if (!ServiceCenter2.getService(IEffectComponent.class).getModule().isMp4AlphaAnimEnable()) {
            KLog.info("AbsVipEnterPetAnim", "[petAnim] do not show video animation");
            notifyAnimationEnd();
            return;
        }
        String petDir = getPetDir();
        GiftUtils.showFileToastIfLocalBuild(petDir);
        if (FP.empty(petDir)) {
            KLog.info("AbsVipEnterPetAnim", "[petAnim] empty url");
            notifyAnimationEnd();
            return;
        }
        if (mEffectView == null) {
            KLog.info("AbsVipEnterPetAnim", "[petAnim] empty Animation View");
            notifyAnimationEnd();
            return;
        }
        // The listener must be in place before the view prepares, because playback starts only
        // from onPrepare.
        mEffectView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onAnimationStart() {
                KLog.info("AbsVipEnterPetAnim", "[onAnimationStart]");
            }

            @Override
            public void onAnimationCancel() {
                KLog.info("AbsVipEnterPetAnim", "[onAnimationCancel]");
                finishAnimation(AbsVipEnterPetAnim.this);
            }

            @Override
            public void onAnimationEnd() {
                KLog.info("AbsVipEnterPetAnim", "[onAnimationEnd]");
                finishAnimation(AbsVipEnterPetAnim.this);
            }

            @Override
            public void onAnimationError(Exception e) {
                KLog.info("AbsVipEnterPetAnim", "[onAnimationError] error = %s", e);
                finishAnimation(AbsVipEnterPetAnim.this);
            }

            @Override
            public void onPrepare() {
                KLog.debug("AbsVipEnterPetAnim", "[onPrepare]");
                // Starts playing, with the pet directory path used as the URL.
                startAnimation(AbsVipEnterPetAnim.this, getTextureView(AbsVipEnterPetAnim.this), petDir);
            }
        });
        // Supplies dynamic content for the effect. fetchText never calls its callback, fetchImage
        // delegates to the subclass, and releaseResource does nothing.
        mEffectView.setVapResource(new IFetchResource() {
            @Override
            public void fetchText(@NotNull Resource resource, @NotNull Function2<? super String, ? super SrcExt, Unit> function) {
            }

            @Override
            public void fetchImage(@NotNull Resource resource, @NotNull Function1<? super Bitmap, Unit> function) {
                String key = resource.getTag();
                AbsVipEnterPetAnim.this.setupVapInfo(key, function);
            }

            @Override
            public void releaseResource(@NotNull List<Resource> list) {

            }
        });
    }

    /**
     * The scale type is applied before the URL is set and playback started.
     */
    public final void playUrl(EffectTextureView textureView, String path) {
        textureView.setScaleType(getScaleType());
        textureView.setUrl(path);
        textureView.start();
    }

    public interface OnPetAnimListener {
        void onAnimationEnd();
    }
}
