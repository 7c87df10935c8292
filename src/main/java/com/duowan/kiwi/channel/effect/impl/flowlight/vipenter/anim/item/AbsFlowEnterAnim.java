/*
 * Base class for one entry animation on a VIP entry card, in two parts that animate starts
 * together. cardAnim fills the card's background, nickname and tip text from the card item, and
 * petAnim plays an alpha video on the shared petView. Completion is reported once through
 * OnAnimListener, whether the video ends, errors, is cancelled, cannot start, or its view
 * detaches. Subclasses supply the video directory and scale type, and may override the default tip
 * text and setVapInfo to feed images into the video. Set the listener before calling animate,
 * because an end reported with no listener is consumed and not repeated.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.anim.item;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.duowan.HUYA.EnterBannerUserCardItem;
import com.duowan.HUYA.EnterBannerUserCardItemText;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource;
import com.duowan.kiwi.alphavideo.vap.mix.Resource;
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.alphavideo.view.IAnimationListener;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftUtils;
import com.duowan.kiwi.res.sync.IUniformResourceService;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import app.core.VipEnterNotice;
import app.core.ServiceCenter2;

public abstract class AbsFlowEnterAnim {
    private static final String TAG = "AbsFlowEnterAnim";

    /**
     * Read only when the end fires; if it is still null at that moment, that end is lost.
     */
    public OnAnimListener animListener;
    /**
     * Once-flag for notifyAnimationEnd. This class never clears it, so each instance reports its
     * end at most once even though several callbacks can reach that method. It is volatile so a
     * write from one thread is seen by the others.
     */
    public volatile boolean hasNotifyAnimationEnd = false;
    /**
     * Attached to petView only while a video is set up to run. A detach ends the animation, so the
     * listener is not left waiting on a video that cannot finish.
     */
    public View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            KLog.info(TAG, "[petAnim] anim view onViewAttachedToWindow");
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            KLog.info(TAG, "[petAnim] anim view onViewDetachedFromWindow");
            AbsFlowEnterAnim.this.notifyAnimationEnd();
        }
    };
    @NotNull
    public View view;
    /**
     * Shared player passed in by the card view; null makes petAnim end at once.
     */
    @Nullable
    public EffectTextureView petView;
    @NotNull
    public VipEnterNotice notice;
    @NotNull
    public EnterBannerUserCardItem cardItem;

    public AbsFlowEnterAnim(@NonNull View view, @Nullable EffectTextureView petView, @NonNull VipEnterNotice notice,
                            @NonNull EnterBannerUserCardItem cardItem) {
        this.view = view;
        this.petView = petView;
        this.notice = notice;
        this.cardItem = cardItem;
    }

    /**
     * Normalises and applies one text: empty text becomes "" and an empty color becomes white.
     * Both defaults are written back into the card item. A color that Color.parseColor rejects,
     * such as "blue1", is logged and the view keeps its previous color.
     */
    private void setTextInfo(@NotNull TextView textView, @NotNull EnterBannerUserCardItemText text) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[setTextInfo] sText:" + text.sText + ", sColor:" + text.sColor);
        }
        text.sText = FP.empty(text.sText) ? "" : text.sText;
        text.sColor = FP.empty(text.sColor) ? "#FFFFFF" : text.sColor;
        KLog.info(TAG, "[setTextInfo] sText:" + text.sText + ", sColor:" + text.sColor);
        textView.setText(text.sText);
        try {
            textView.setTextColor(Color.parseColor(text.sColor));
        } catch (Exception e) {
            KLog.error(TAG, "[setTextInfo] sColor:" + text.sColor + ", error:" + e);
        }
    }

    /**
     * Runs card setup and the video back to back; only the video side reports completion.
     */
    public void animate() {
        KLog.info(TAG, "[animate] animate start, iType:" + cardItem.iType);
        cardAnim();
        petAnim();
    }

    public void cardAnim() {
        // A detached card is skipped silently, leaving completion to petAnim.
        if (!ViewCompat.isAttachedToWindow(view)) {
            KLog.info(TAG, "[cardAnim] Card View isAttachedToWindow = false");
            return;
        }
        // background, nick name and tip views of the card
        SimpleDraweeView flowBg = view.findViewById(2131299623);
        TextView nickName = view.findViewById(2131303634);
        TextView tipInfo = view.findViewById(2131303898);
        // All three child views are needed; if any is missing, the card is left untouched.
        if (flowBg == null || nickName == null || tipInfo == null) {
            KLog.error(TAG, "[cardAnim] flowBg == null or nickName == null or tipInfo == null");
            return;
        }
        KLog.info(TAG, "[cardAnim] lId:" + cardItem.lId);
        // Loads the background decoration for cardItem.lId. On failure the built-in default
        // background is shown instead, posted to the main thread because it touches the view.
        ServiceCenter2.getService(IUniformResourceService.class).getUniDecoResourceManager()
                .displayFlowBg(cardItem.lId, flowBg, new IImageLoaderStrategy.ImageLoadListener() {
                    @Override
                    public void onLoadingCancelled(String sourceUri, WeakReference<View> viewRef) {
                        KLog.info(TAG, "[cardAnim] onLoadingCancelled sourceUri:" + sourceUri);
                    }

                    @Override
                    public void onLoadingComplete(String sourceUri, WeakReference<View> viewRef, boolean fromCache) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "[cardAnim] onLoadingComplete sourceUri:" + sourceUri);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String sourceUri, WeakReference<View> viewRef, Throwable throwable,
                                                boolean fromCache) {
                        KLog.error(TAG, "[cardAnim] onLoadingFailed sourceUri:" + sourceUri + ", throwable:" + throwable);
                        ThreadUtils.runOnMainThread(() -> ImageLoader.getInstance()
                                .displayImage(AbsFlowEnterAnim.this.getDefaultTipBgUrl(), flowBg));
                    }

                    @Override
                    public void onLoadingStarted(String sourceUri, WeakReference<View> viewRef, boolean fromCache) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "[cardAnim] onLoadingStarted sourceUri:" + sourceUri);
                        }
                    }
                });

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[cardAnim] tNick:" + cardItem.tNick);
        }
        // A missing nickname text is created, and an empty one falls back to the notice's
        // nickname, before setTextInfo applies the color default.
        if (cardItem.tNick == null) {
            cardItem.tNick = new EnterBannerUserCardItemText();
        }
        cardItem.tNick.sText = FP.empty(cardItem.tNick.sText) ? getNickName() : cardItem.tNick.sText;
        setTextInfo(nickName, cardItem.tNick);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[cardAnim] tText:" + cardItem.tText);
        }
        // The tip line follows the same rule, falling back to getDefaultTipText, which is empty
        // unless a subclass overrides it.
        if (cardItem.tText == null) {
            cardItem.tText = new EnterBannerUserCardItemText();
        }
        cardItem.tText.sText = FP.empty(cardItem.tText.sText) ? getDefaultTipText() : cardItem.tText.sText;
        setTextInfo(tipInfo, cardItem.tText);
    }

    public String getNickName() {
        return FP.empty(notice.nickName) ? "" : notice.nickName;
    }

    public String getDefaultTipBgUrl() {
        KLog.info(TAG, "[getDefaultTipBgUrl] load default background.");
        return "res:///" + 2131232667;
    }

    /**
     * Reports completion once; later calls only log. The attach listener is removed from petView
     * so a later detach cannot call back here.
     */
    public void notifyAnimationEnd() {
        if (hasNotifyAnimationEnd) {
            KLog.error(TAG, "hasNotifyAnimationEnd = true");
            return;
        }
        hasNotifyAnimationEnd = true;
        if (animListener != null) {
            animListener.onAnimationEnd();
        }
        if (petView != null) {
            petView.removeOnAttachStateChangeListener(attachStateChangeListener);
        }
    }

    public void petAnim() {
        // Each guard below ends the animation at once rather than returning quietly. This way the
        // listener hears an end even when no video plays: alpha video disabled, empty directory,
        // no player, or a detached player.
        if (!ServiceCenter2.getService(IEffectComponent.class).getModule().isMp4AlphaAnimEnable()) {
            KLog.error(TAG, "[petAnim] mp4 alpha anim disable");
            notifyAnimationEnd();
            return;
        }
        final String dirPath = getPetAnimDir();
        KLog.info(TAG, "[petAnim] pet anim dir path:" + dirPath);
        GiftUtils.showFileToastIfLocalBuild(dirPath);
        if (FP.empty(dirPath)) {
            KLog.error(TAG, "[petAnim] pet anim dir is invalid");
            notifyAnimationEnd();
            return;
        }
        if (petView == null) {
            KLog.error(TAG, "[petAnim] mPetView == null");
            notifyAnimationEnd();
            return;
        }
        if (!ViewCompat.isAttachedToWindow(petView)) {
            KLog.info(TAG, "[petAnim] Animation View isAttachedToWindow = false");
            notifyAnimationEnd();
            return;
        }
        // Success, error and cancel all lead into notifyAnimationEnd; start is only logged.
        petView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onAnimationError(Exception e) {
                KLog.error(TAG, "[petAnim] onAnimationError error:" + e);
                AbsFlowEnterAnim.this.notifyAnimationEnd();
            }

            @Override
            public void onAnimationCancel() {
                KLog.info(TAG, "[petAnim] onAnimationCancel");
                AbsFlowEnterAnim.this.notifyAnimationEnd();
            }

            @Override
            public void onAnimationEnd() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[petAnim] onAnimationEnd");
                }
                AbsFlowEnterAnim.this.notifyAnimationEnd();
            }

            @Override
            public void onAnimationStart() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[petAnim] onAnimationStart");
                }
            }

            @Override
            public void onPrepare() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[petAnim] onPrepare");
                }
                // Playback is configured and started only after the player reports it is prepared:
                // make it opaque, apply the subclass scale type, then set the directory as source
                // and start.
                AbsFlowEnterAnim.this.petView.setAlpha(1.0F);
                AbsFlowEnterAnim.this.petView.setScaleType(AbsFlowEnterAnim.this.getScaleType());
                AbsFlowEnterAnim.this.petView.setUrl(dirPath);
                AbsFlowEnterAnim.this.petView.start();
            }
        });
        // Image slots in the video are filled through setVapInfo, keyed by the resource tag. Text
        // slots and release requests are ignored.
        petView.setVapResource(new IFetchResource() {
            @Override
            public void fetchImage(@NotNull Resource resource, @NotNull Function1<? super Bitmap, Unit> result) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[petAnim] fetchImage");
                }
                AbsFlowEnterAnim.this.setVapInfo(resource.getTag(), result);
            }

            @Override
            public void fetchText(@NotNull Resource resource,
                                  @NotNull Function2<? super String, ? super SrcExt, Unit> result) {
            }

            @Override
            public void releaseResource(@NotNull List<Resource> resources) {
            }
        });
        // Registered last, only after every guard has passed; notifyAnimationEnd removes it.
        petView.addOnAttachStateChangeListener(attachStateChangeListener);
    }

    public void setAvatarBorder() {
        // Only noble senders get the noble frame on the card avatar; others keep the plain avatar.
        if (!notice.isNoble()) {
            KLog.info(TAG, "[setAvatarBorder] user is not noble");
            return;
        }
        NobleAvatarViewWithPendant avatar = view.findViewById(2131299816);
        if (avatar == null) {
            KLog.error(TAG, "[setAvatarBorder] avatar == null");
            return;
        }
        avatar.setAvatarNoble(notice.nobleLevel, notice.nobleAttrType);
    }

    public void setOnAnimListener(OnAnimListener listener) {
        animListener = listener;
    }

    public String getDefaultTipText() {
        return "";
    }

    public abstract ScaleType getScaleType();

    public abstract String getPetAnimDir();

    /**
     * The default ignores the request and never calls result; subclasses whose videos have image
     * slots override it.
     */
    public void setVapInfo(String tag, Function1<? super Bitmap, Unit> result) {
    }

    public interface OnAnimListener {
        void onAnimationEnd();
    }
}
