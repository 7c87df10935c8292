/*
 * Base panel for lottery sub-screens: a vertical layout with a title bar whose back action hides
 * the panel. Subclasses supply the layout and title through getLayoutRes and getTitleRes, which
 * the constructor calls before initView. Showing and hiding go through setVisible, which fades the
 * panel and, when its width is known, slides it along the x axis before settling its visibility.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;

import app.core.AnimatorListenerBase;

public class LotteryBaseSubView extends LinearLayout {
    public static final String TAG = LotteryBaseSubView.class.getSimpleName();

    public LotteryTitleBarView mLotteryTitleBarView;


    public LotteryBaseSubView(Context context) {
        this(context, null);
    }

    public LotteryBaseSubView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and then initializes inside the constructor, so subclass overrides of getLayoutRes,
     * getTitleRes and initView run before the subclass's own field initializers.
     */
    public LotteryBaseSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        initView();
    }

    public int getLayoutRes() {
        return 2131493208;
    }

    public int getTitleRes() {
        return 2131824374;
    }

    /**
     * Expects the inflated layout to contain the title bar id; the back button routes to
     * toggleVisibility, so from a visible panel it hides the panel.
     */
    public void initView() {
        mLotteryTitleBarView = findViewById(2131300396);
        mLotteryTitleBarView.setListener(new LotteryTitleBarView.OnTitleBarListener() {

            @Override
            public void onBackPressed() {
                KLog.info(TAG, "onBackPressed");
                toggleVisibility();//返回按钮关闭显示
            }
        });
        setTitle(getTitleRes());
    }

    public void setCanGoBack(boolean canGoBack) {
        KLog.info(TAG, "setCanGoBack canGoBack=%b", canGoBack);
        mLotteryTitleBarView.setCanGoBack(canGoBack);
    }

    //设置标题
    public void setTitle(int resId) {
        mLotteryTitleBarView.setTitle(getResources().getString(resId));
    }

    //设置是否显示
    public void setVisible(final boolean visible) {
        KLog.info(TAG, "setVisible visible=%b", visible);
        // Width falls back from the laid-out width to the measured width, and then to an
        // unspecified measure, so a panel not yet laid out can still slide.
        float width = getWidth() == 0 ? getMeasuredWidth() : getWidth();
        if (0.0f >= width) {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = getMeasuredWidth();
        }
        //设置动画
        ObjectAnimator animator = new ObjectAnimator();
        animator.setTarget(LotteryBaseSubView.this);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA,
                visible ? 0.0f : 1.0f,
                visible ? 1.0f : 0.0f);
        // For width 300, showing slides translationX from 300 to 0 while alpha goes 0 to 1, and
        // hiding reverses both. With a zero width only the fade runs.
        PropertyValuesHolder x = null;
        if (0.0f < width) {
            x = PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                    visible ? width : 0.0f,
                    visible ? 0.0f : width);
        }
        if (x != null) {
            animator.setValues(alpha, x);
        } else {
            animator.setValues(alpha);
        }
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerBase() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 结束时按 visible 设置可见或隐藏
                LotteryBaseSubView.this.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Forces VISIBLE at the start so a hide animation can be seen fading out; the end
                // callback then applies the final state.
                LotteryBaseSubView.this.setVisibility(View.VISIBLE);
            }
        });
        animator.start();

    }

    //翻转显示
    public void toggleVisibility() {
        // Only GONE counts as hidden: a GONE panel is shown, while a VISIBLE or INVISIBLE one is
        // hidden.
        boolean isVisible = getVisibility() == GONE;
        KLog.info(TAG, "toggleVisibility visible=%b", isVisible);
        setVisible(isVisible);
    }

    //设置显示横屏状态
    public void setIsLandscape(boolean isLandscape) {

    }
}
