/*
 * Builds a vertical favorite control with an animation view on top and a count label below. The
 * animation's progress shows the state: 0 when not favorited and 1 when favorited. The label shows
 * the count, or a fixed text when the count is zero or less. A click checks the network and login,
 * then asks the attached FavoriteStrategy to favorite or cancel; setFavoriteStrategy gives the
 * strategy a reference back to this view. updateState stores the new flag at once and moves the
 * count by one, delaying the visual change by 100 ms while mIsPlayAnim reports running playback.
 */
package com.duowan.kiwi.ui.component.favoritebutton;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.ArrayList;

import app.core.FavoriteStrategy;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ColorUtils3;

public class FavoriteButton extends LinearLayout {

    public static final String TAG = "FavoriteButton";

    /**
     * Compared by updateState to drop repeated updates, and read by onFavoriteClick to choose
     * between favorite and cancel.
     */
    public boolean isFavorite = false;
    /**
     * Changed by one per real state change in applyFavoriteState; any value at or below zero shows
     * the fixed label instead of a number.
     */
    public int favoriteCount = 0;
    // 动画播放中为true
    public boolean mIsPlayAnim = false;
    public KiwiAnimationView mAnimationView;
    public TextView mCountText;
    public FavoriteStrategy favoriteStrategy;

    /**
     * Runs after the built-in favorite handling on every click. It is set through setClickListener
     * because initClickListener already takes the view's own OnClickListener.
     */
    public OnClickListener mOnClickListener;

    public FavoriteButton(Context context) {
        this(context, null);
    }

    public FavoriteButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. Both child views must exist before initClickListener, which calls
     * updateCountText on mCountText. The animation view is added first, so it sits above the text
     * in the vertical layout.
     */
    public FavoriteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initAnimationView(context, attrs, defStyleAttr);
        initCountView(context, attrs, defStyleAttr);
        initClickListener();
    }

    public final void initClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFavoriteClick();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }


        });
        updateCountText();
    }

    public final void initAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        // 填充动画视图
        mAnimationView = new KiwiAnimationView(context);
        // 读取属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                new int[]{2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899,
                        2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907,
                        2130969908, 2130969909});
        // The same dimension is used for width and height, so the animation area is square.
        LayoutParams layoutParams = new LayoutParams(context.getResources().getDimensionPixelOffset(2131166027),
                context.getResources().getDimensionPixelOffset(2131166027));
        mAnimationView.setImageResource(2131234864);
        mAnimationView.setAnimation("anim/immersive_btn_favorite.json");
        mAnimationView.setScale(typedArray.getFloat(14, 1f));
        typedArray.recycle();
        // Starts on the first frame; updateAnimationProgress and applyFavoriteState later jump to
        // the last frame for the favorite state.
        mAnimationView.setProgress(0);
        mAnimationView.setSpeed(1.5f);
        addView(mAnimationView, layoutParams);
        // Keeps mIsPlayAnim true from start until end or cancel; updateState reads it to decide
        // whether to delay its visual update.
        mAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIsPlayAnim = true;
                KLog.info(TAG, "onAnimationStart");

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsPlayAnim = false;
                KLog.info(TAG, "onAnimationEnd");

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIsPlayAnim = false;
                KLog.info(TAG, "onAnimationCancel");

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                KLog.info(TAG, "onAnimationRepeat");
            }
        });
    }

    /**
     * TypedArray indices follow this order: 0 is textSize and 1 is textColor.
     */
    public static final int[] TEXT_ATTRS = new int[]{
            android.R.attr.textSize, android.R.attr.textColor};

    public final void initCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        mCountText = new TextView(context);
        // 读取属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, TEXT_ATTRS);
        // Falls back to 10 px when no textSize attribute is given. The 12 sp setTextSize call
        // further down runs later and replaces this size.
        mCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(0, 10));
        ColorStateList color = typedArray.getColorStateList(1);
        if (color != null) {
            mCountText.setTextColor(color);
        } else {
            // Used only when the layout supplies no textColor.
            mCountText.setTextColor(ColorUtils3.getColor(2131101044));
        }
        typedArray.recycle();
        // 填充文本
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        mCountText.setGravity(Gravity.CENTER);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // 4 dp is converted with the display density; at density 3.0 this gives a 12 px gap.
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        addView(mCountText, layoutParams);
        updateCountText();

    }

    public FavoriteStrategy getFavoriteStrategy() {
        return favoriteStrategy;
    }

    /**
     * Null is accepted. Clicks then still run the network and login checks and the extra listener,
     * but nothing favorites or cancels.
     */
    public void setFavoriteStrategy(FavoriteStrategy favoriteStrategy) {
        this.favoriteStrategy = favoriteStrategy;
        if (favoriteStrategy != null) {
            this.favoriteStrategy.setButton(this);
        }
    }

    /**
     * Jumps straight to the matching end frame without playing the animation or touching the
     * count.
     */
    public void setFavoriteState(boolean isFavorite) {
        this.isFavorite = isFavorite;
        updateAnimationProgress();
    }

    public void setFavoriteCount(int count) {
        this.favoriteCount = count;
        updateCountText();
    }

    /**
     * Plays the animation without changing isFavorite or the count.
     */
    public void triggerToLike() {
        mAnimationView.playAnimation();
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    /**
     * A count of zero shows the fixed label, and the animation returns to frame 0.
     */
    public void resetState() {
        setFavoriteCount(0);
        setFavoriteState(false);
    }

    /**
     * Resets only the animation to the first frame; isFavorite and the count are left unchanged.
     */
    public void updateToDefault() {
        if (mAnimationView.isAnimating()) {
            mAnimationView.cancelAnimation();
        }
        mAnimationView.setProgress(0f);
    }

    public final void updateAnimationProgress() {
        if (isFavorite) {
            mAnimationView.setProgress(1f);
        } else {
            mAnimationView.setProgress(0f);
        }
    }

    /**
     * For example, a count of 0 or -1 shows the fixed label and a count of 5 shows "5".
     */
    public final void updateCountText() {
        if (favoriteCount <= 0) {
            mCountText.setText("收藏");
        } else {
            mCountText.setText(String.valueOf(favoriteCount));
        }
    }

    public void setClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * A repeated state returns early, so the count moves at most once per real change. Example:
     * false with count 10, then updateState(true), gives 11 and the last frame; a second
     * updateState(true) does nothing.
     */
    public void updateState(boolean isFavorite) {
        if (isFavorite == this.isFavorite) {
            return;
        }
        this.isFavorite = isFavorite;
        // 动画播放中时延迟100ms再刷新状态
        if (mIsPlayAnim) {
            // The value is captured now, so the delayed task applies this call's state even if
            // isFavorite changes during the 100 ms.
            final boolean newState = isFavorite;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    applyFavoriteState(newState);
                }
            }, 100);
        } else {
            refreshFavoriteState();
        }
    }

    public final void refreshFavoriteState() {
        applyFavoriteState(isFavorite);
    }

    /**
     * Stops any playback first, so the frame set here is the one that stays on screen. Then it
     * moves the count up or down by one and refreshes the label.
     */
    private void applyFavoriteState(boolean favorite) {
        mAnimationView.cancelAnimation();
        if (favorite) {
            mAnimationView.setProgress(1.0f);
            favoriteCount++;
        } else {
            mAnimationView.setProgress(0f);
            favoriteCount--;
        }
        updateCountText();
    }

    /**
     * A missing network shows a toast and stops. The login prompt appears only when the current
     * activity is a FragmentActivity and no user is logged in; for any other activity the login
     * check is skipped. The strategy is called only after both checks pass.
     */
    public final void onFavoriteClick() {
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }
        Context activity = BaseApp.gStack.getCurrentActivity();
        if (activity instanceof FragmentActivity && !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.info(TAG, "show login alert");
            ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) activity,
                    2131826165, "");
            return;
        }
        if (favoriteStrategy != null) {
            // The strategy receives a one-element id list built here on each click.
            final ArrayList<Integer> ids = new ArrayList<>();
            ListUtils.add(ids, 100000);
            // Only the request is chosen here; isFavorite and the count change later, through the
            // update methods.
            if (isFavorite) {
                favoriteStrategy.cancelFavorite(ids);
            } else {
                favoriteStrategy.favorite(ids);
            }
        }
    }
}
