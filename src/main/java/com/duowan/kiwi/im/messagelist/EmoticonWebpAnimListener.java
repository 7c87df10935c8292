/*
 * Reacts to the end of a message's animated WebP emoticon by hiding the animation view, showing
 * the text view and filling that text with a still version of the emoticon. On animation end it
 * asks the emoticon module for the frame bitmap chosen by key and num. A loaded bitmap becomes an
 * image span, while a null bitmap or a load failure falls back to emoticon matching on the message
 * text. The other animation callbacks have no effect. The holder, activity, animation context and
 * builder are captured at construction and used later from the asynchronous load callbacks.
 */
package com.duowan.kiwi.im.messagelist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgCommType;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.ui.widget.webp.IWebpView;

import app.core.AnimationContext;
import app.core.DensityUtil2;
import app.core.ServiceCenter2;

class EmoticonWebpAnimListener implements IWebpView.WebpAnimListener<String> {

    private static final String TAG = "IMMessageListItemBindFu";

    /**
     * Passed unchanged with num to getEmoticonFrameBitmapFromCacheOrNet to pick the bitmap shown
     * once the animation ends.
     */
    private final String key;
    private final int num;
    private final MsgCommType commMsg;
    private final String msgContent;
    private final Activity activity;
    private final AnimationContext animationContext;
    private final IMMessageListHolderCreator.IMMessageHolder holder;
    /**
     * Builder that each fallback path appends its matched text to; the text view itself is set
     * from the matched SpannableString, not from this builder.
     */
    private final SpannableStringBuilder builder;

    public EmoticonWebpAnimListener(IMMessageListHolderCreator.IMMessageHolder holder, String key, int num, Activity activity, AnimationContext animationContext, MsgCommType commMsg, SpannableStringBuilder builder, String msgContent) {
        this.holder = holder;
        this.key = key;
        this.num = num;
        this.activity = activity;
        this.animationContext = animationContext;
        this.commMsg = commMsg;
        this.builder = builder;
        this.msgContent = msgContent;
    }

    @Override
    public void onAnimationCancel(String s) {

    }

    @Override
    public void onAnimationReady(String s) {

    }

    @Override
    public void onAnimationStart(String s) {

    }

    @Override
    public void onAnimationEnd(String s) {
        // The views are swapped before the load starts, so the text view is visible with whatever
        // text it already held until a load callback sets its content.
        holder.mWebpView.setVisibility(View.GONE);
        holder.mContentTv.setVisibility(View.VISIBLE);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onAnimationEnd ");
        }
        IEmoticonModule module = ServiceCenter2.getService(IEmoticonComponent.class).getModule();
        // The result arrives through this listener, so the text view is updated later, and only if
        // one of the two callbacks fires.
        module.getEmoticonFrameBitmapFromCacheOrNet(key, num, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap loadedImage) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "bindSelfNormalMessage-bitmap:%s", loadedImage);
                }
                // A completed load can still give no bitmap; that case falls back to matching
                // emoticon codes in commMsg.sBody.
                if (loadedImage == null) {
                    // no frame bitmap: match emoticons in the message body
                    IEmoticonModule module = ServiceCenter2.getService(IEmoticonComponent.class).getModule();
                    SpannableString spannableString = module.matchText(activity, animationContext, commMsg.sBody);
                    builder.append(spannableString);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "bindSelfNormalMessage content set:%s(commMsg.sBody:%s)", spannableString, msgContent);
                    }
                    holder.mContentTv.setText(spannableString, TextView.BufferType.SPANNABLE);
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "bindSelfNormalMessage content set:%s(commMsg.sBody:%s)", loadedImage, msgContent);
                    }
                    // Shows the frame as an image span sized from 56 dp converted to pixels, so it
                    // scales with screen density; plain setText is used here, not the spannable
                    // buffer type of the fallback paths.
                    holder.mContentTv.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getImageSpan(loadedImage, DensityUtil2.dip2px(56)));
                }
            }

            @Override
            public void onLoadingFail(@Nullable String failReason) {
                // loading failed, fall back to matching emoticons in the text
                IEmoticonModule module = ServiceCenter2.getService(IEmoticonComponent.class).getModule();
                // Unlike the null-bitmap path, this fallback matches against msgContent rather
                // than commMsg.sBody.
                SpannableString spannableString = module.matchText(activity, animationContext, msgContent);
                builder.append(spannableString);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "bindSelfNormalMessage content set:%s(commMsg.sBody:%s)", spannableString, msgContent);
                }
                holder.mContentTv.setText(spannableString, TextView.BufferType.SPANNABLE);
            }
        });
    }

    /**
     * Has no effect; only onAnimationEnd changes the views.
     */
    @Override
    public void onAnimationFrame(int frame, int duration) {

    }

    @Override
    public void onAnimationError(String s, String errorMessage) {

    }
}
