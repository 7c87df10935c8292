/*
 * A horizontal row with a gift count/send view and a level icon, hidden until setNumberAndLevel
 * shows it. Levels 0 and 1 show static icons; any higher level shows either the perfect animation
 * or a static perfect image, chosen by a config flag read once at construction. Each level also
 * sets its own bottom margin. reset and stop hide the row as INVISIBLE and delegate to the count
 * view. The animation is stopped when a static icon replaces it and when the view is detached.
 */
package com.duowan.kiwi.props.impl.optimize.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.constant.PropsUIConst;

import app.core.ServiceCenter2;

public class GiftCountLevelView extends LinearLayout {

    public GiftCountLevelView(Context context) {
        this(context, null);
    }

    public GiftCountLevelView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public GiftCountLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProps(context);
    }

    public GiftCountSendView mCountSendView;
    public ImageView mIvLevel;
    public AnimationDrawable mPerfectAnimation;

    /**
     * Read once in initProps, so later config changes do not affect an existing view.
     */
    public boolean mShowAnimation = true;

    public final void initProps(Context context) {
        mShowAnimation = ServiceCenter2.getService(IPropsComponent.class).getPropUI().isGiftOptimizePerfectAnimation();
        setOrientation(LinearLayout.HORIZONTAL);
        // attachToRoot is true, so the children already sit inside this view when initViews looks
        // them up.
        LayoutInflater.from(context).inflate(R.layout.kiwi_gift_count_level, this, true);
        initViews(context);
    }

    public final void initViews(Context context) {
        mCountSendView = (GiftCountSendView) findViewById(R.id.gift_linear_count_send);
        mIvLevel = (ImageView) findViewById(R.id.gift_send_level);
        // A single AnimationDrawable instance is reused across every perfect-level display.
        mPerfectAnimation = (AnimationDrawable) context.getResources().getDrawable(PropsUIConst.ANIM_GIFT_PERFECT);
        // Starts GONE, taking no space, whereas reset and stop use INVISIBLE, which keeps the
        // layout space.
        setVisibility(View.GONE);
    }

    /**
     * The level and margin are applied before the numbers, and only then is the row made visible.
     */
    public void setNumberAndLevel(int number, int level) {
        setLevel(level);

        mCountSendView.setNumbers(number);

        setVisibility(View.VISIBLE);
    }

    private void setLevel(int level) {
        // The cast requires this view to sit directly inside a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

        // 0 maps to good and 1 to great; every other value, including 2 or a negative number,
        // falls through to perfect.
        if (level == 0) {
            applyBottomMargin(PropsUIConst.GIFT_LEVEL_HINT_MARGIN1, params);
            showLevelIcon(PropsUIConst.IC_GIFT_SEND_GOOD);
        } else if (level == 1){
            applyBottomMargin(PropsUIConst.GIFT_LEVEL_HINT_MARGIN2, params);
            showLevelIcon(PropsUIConst.IC_GIFT_SEND_GREAT);
        } else {
            applyBottomMargin(PropsUIConst.GIFT_LEVEL_HINT_MARGIN3, params);
            if (mShowAnimation) {
                // The isRunning check keeps repeated perfect calls from restarting the animation
                // from its first frame.
                if (!mPerfectAnimation.isRunning()) {
                    mIvLevel.setImageDrawable(mPerfectAnimation);
                    mPerfectAnimation.start();
                }
            } else {
                mIvLevel.setImageResource(R.drawable.kiwi_gift_send_level_perfect);
            }
        }
    }

    /**
     * Layout params are set only when the margin actually changes, which avoids a needless
     * relayout on repeated calls.
     */
    public final void applyBottomMargin(int bottomMarginId, FrameLayout.LayoutParams params) {
        int bottomMargin = getResources().getDimensionPixelSize(bottomMarginId);
        if (bottomMargin != params.bottomMargin) {
            params.bottomMargin = bottomMargin;
            setLayoutParams(params);
        }
    }

    public void reset() {
        setVisibility(View.INVISIBLE);
        mCountSendView.reset();
    }

    public void stop() {
        setVisibility(View.INVISIBLE);
        mCountSendView.stop();
    }

    public final void showLevelIcon(int resId) {
        // Stops the perfect animation before its drawable is replaced by a static icon.
        stopAnimation();

        mIvLevel.setImageResource(resId);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation so it does not keep running after the view leaves the window.
        stopAnimation();
    }

    public void stopAnimation() {
        if (mPerfectAnimation != null && mPerfectAnimation.isRunning()) {
            mPerfectAnimation.stop();
        }
    }
}
