/*
 * Shows the prize from opening a box, either as one image with a ticking count or as a pair of
 * images with count texts. anim pops the single prize image in with an overshooting scale and
 * fade. When it starts, it posts the image's window position as an event. When it ends, it shows
 * the count and can chain showExpAnimation, which floats an experience label up and fades it out.
 * setTwoPrizes hides the single-prize image and count, so anim is meant for the single-prize form.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.duowan.kiwi.treasurebox.impl.view.ticker.TickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ArrayUtils2;

/**
 * 宝箱礼物view
 */
public class PrizeView extends RelativeLayout {

    //一次获得多个礼物
    public View mTwoPrizesLayout;
    /**
     * Image and count pairs inside the two-prize layout. Only setTwoPrizes fills them.
     */
    public SimpleDraweeView mIvPrize1;
    public TextView mTvPrize1;
    public SimpleDraweeView mIvPrize2;
    public TextView mTvPrize2;


    /**
     * Single-prize image, its animated count, and the experience label that showExpAnimation
     * moves.
     */
    public KiwiImageView mBoxAwardImg;
    public TickerView mNum;
    public TextView mExpTv;

    /**
     * Every constructor chains to the three-argument one, so initView runs exactly once per
     * instance.
     */
    public PrizeView(Context context) {
        this(context, null);
    }

    public PrizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(2131493140, this);
        setBackgroundResource(2131234761);
        mBoxAwardImg = rootView.findViewById(2131299525);
        mNum = rootView.findViewById(2131303267);
        mExpTv = rootView.findViewById(2131296905);
        mTwoPrizesLayout = rootView.findViewById(2131299968);
        mIvPrize1 = rootView.findViewById(2131299729);
        mTvPrize1 = rootView.findViewById(2131303701);
        mIvPrize2 = rootView.findViewById(2131299730);
        mTvPrize2 = rootView.findViewById(2131303702);
    }

    /**
     * The count text is "x" followed by the number, for example 3 becomes "x3".
     */
    public void setSinglePrize(String prizeUrl, int num) {
        loadImage(mBoxAwardImg, prizeUrl);
        mNum.setText("x" + num, false);
        mNum.setVisibility(VISIBLE);
    }

    public void setTwoPrizes(String prizeUrl1, int num1, String prizeUrl2, int num2) {
        loadImage(mIvPrize1, prizeUrl1);
        mTvPrize1.setText("x" + num1);
        loadImage(mIvPrize2, prizeUrl2);
        mTvPrize2.setText("x" + num2);
        showTwoPrizesLayout();
    }

    public void showTwoPrizesLayout() {
        // INVISIBLE rather than GONE keeps the single image's space in the layout, while the
        // two-prize layout shows on top of it.
        mBoxAwardImg.setVisibility(INVISIBLE);
        mTwoPrizesLayout.setVisibility(View.VISIBLE);
        mNum.setVisibility(View.GONE);
    }

    public final void loadImage(SimpleDraweeView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, null, null, true);
    }

    /**
     * The count is hidden for the 1000 ms pop and comes back in onAnimationEnd. The scale goes
     * from 0 to 1 and the alpha from 0.2 to 1 on the prize image.
     */
    public void anim(final boolean isAnimToExp) {
        mNum.setVisibility(View.GONE);
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("alpha", 0.2f, 1);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(mBoxAwardImg, p1, p2, p3);
        anim.setInterpolator(new EaseOutBackInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                int[] location = new int[2];
                mBoxAwardImg.getLocationInWindow(location);
                // The window coordinates are sent through ArrayUtils2.get with 0 as the fallback
                // argument, and ArkUtils.send posts the event.
                ArkUtils.send(new GameLiveTreasureCallback.AwardPrizeAnimCallback(ArrayUtils2.get(location, 0, 0), ArrayUtils2.get(location, 1, 0)));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mNum.setVisibility(View.VISIBLE);

                // Removes the listener after its single run, so restarting the same animator does
                // not fire the callbacks twice.
                animation.removeListener(this);
                if (isAnimToExp) {
                    showExpAnimation();
                }
            }
        });
        anim.setDuration(1000).start();
    }

    public final void showExpAnimation() {
        // The label rises 40 dp, converted to pixels for the current density, while fading from 1
        // to 0 over 800 ms.
        PropertyValuesHolder expTransY = PropertyValuesHolder.ofFloat("translationY", 0, -DensityUtil.dip2px(BaseApp.gContext, 40));
        PropertyValuesHolder expAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        final ObjectAnimator expAnimator = ObjectAnimator.ofPropertyValuesHolder(mExpTv, expTransY, expAlpha);
        expAnimator.setDuration(800).start();
        mExpTv.setVisibility(View.VISIBLE);
        expAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resetting the translation puts the label back for the next run. Alpha needs no
                // reset because each run starts it at 1.
                mExpTv.setTranslationY(0);
                mExpTv.setVisibility(View.GONE);
                expAnimator.removeListener(this);
            }
        });
    }

    /**
     * Ease-out-back curve: with u = input - 1 it returns u²(2.70158u + 1.70158) + 1. It gives 0 at
     * input 0 and 1 at input 1. At input 0.5 it gives about 1.088, so the scale overshoots before
     * settling at full size.
     */
    public static class EaseOutBackInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            input = input - 1;
            return input * input * (2.70158f * input + 1.70158f) + 1;
        }

    }

}
