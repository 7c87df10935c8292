/*
 * Shows a lottery item's icon in a drawee view and plays a one-shot animation on it. The view is
 * placed horizontally the first time it plays. startAnimation ignores any effect whose type is not
 * GIFT_LOTTERY, and cancel() stops and hides the view.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.LotteryItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ServiceCenter2;

public class LotteryGiftView extends SimpleDraweeView {

    public static final String TAG = "LotteryGiftView";
    /**
     * Ensures the left margin is computed only on the first play; later changes in the parent's
     * width are not reapplied.
     */
    public boolean isInit = false;



    public LotteryGiftView(Context context) {
        super(context);
    }

    public LotteryGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LotteryGiftView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void cancel() {
        // Clearing the animation and setting GONE also removes the view from layout until the next
        // play.
        clearAnimation();
        setVisibility(View.GONE);
    }

    public void startAnimation(@NonNull EffectInfo element) {
        // The type check guards the LotteryItem cast below.
        if (!EffectInfo.Type.GIFT_LOTTERY.equals(element.getType())) {
            KLog.error(TAG, "startAnimation return, cause: invalid type");
            return;
        }
        LotteryItem lotteryItem = (LotteryItem) element.getItem();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLotteryAnimationStart, lotteryItemType:%s", lotteryItem.lotteryItemType);
        }
        // The icon URI comes from the props module, keyed by the lottery item type.
        setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(lotteryItem.lotteryItemType));
        setVisibility(View.VISIBLE);
        updateLeftMargin();
        // Calls View's startAnimation(Animation) overload with the anim_lottery_gift resource, not
        // this method.
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_lottery_gift));
    }

    public final void updateLeftMargin() {
        if (isInit) {
            return;
        }
        // Requires the parent to be a FrameLayout that has been laid out; at width 0 the margin
        // becomes -width/2, and isInit still locks it in.
        FrameLayout vp = (FrameLayout) getParent();
        // Centers the view at 68% of the parent's width. For example, a parent 1000 px wide with
        // s40 resolving to 80 px gives 680 - 40 = 640.
        int leftMargin = (int) (vp.getWidth() * 0.68);
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.s40);
        leftMargin -= width / 2;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            layoutParams.leftMargin = leftMargin;
        }
        isInit = true;
    }

}
