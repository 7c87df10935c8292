/*
 * In-layout overlay view, not a window dialog, that dims its whole area and centres an inflated
 * card holding a message, a cancel button and a settings button. Button taps go to an
 * OnItemClickListener, but only while isEnable is set. show() fades the view in and scales the
 * card up over 300 ms, and isEnable becomes true only when that animation ends. dismiss() hides
 * the view at once, without animation, and disables taps.
 */
package com.dallevex.permissions.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dallevex.permissions.R;

public class PermissionDialog extends FrameLayout {

    /**
     * Taps are passed on only while this is true; it is set at the end of the show animation and
     * cleared by dismiss.
     */
    public boolean isEnable = false;
    public boolean isDoingAnim = false;
    public boolean isShow = false;
    public View mContentView;
    public TextView mMessageView;
    public TextView mCancelView;
    public TextView mSettingsView;
    @NonNull
    public final Context mContext;
    public OnItemClickListener mOnItemClickListener;
    /**
     * One listener is shared by both buttons and tells them apart by view identity.
     */
    public View.OnClickListener mListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isEnable) {
                return;
            }
            if (v == mCancelView) {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onClickCancel();
                }
            } else if (v == mSettingsView) {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onClickSettings();
                }
            }
        }
    };

    public PermissionDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public void dismiss() {
        isShow = false;
        isEnable = false;
        setVisibility(INVISIBLE);
    }

    public final void initViews() {
        // The colour is ARGB with alpha 0x7F, roughly half-transparent black; being clickable
        // makes the overlay take touches so views beneath do not receive them.
        setBackgroundColor(0x7F000000);
        setClickable(true);
        // Inflated with no parent, so this code supplies the layout params below and onSizeChanged
        // later replaces them.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.view_permission_dialog, null);
        mMessageView = (TextView) mContentView.findViewById(R.id.message);
        mCancelView = (TextView) mContentView.findViewById(R.id.cancel);
        mCancelView.setOnClickListener(mListener);
        mSettingsView = (TextView) mContentView.findViewById(R.id.settings);
        mSettingsView.setOnClickListener(mListener);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(mContentView, lp);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Card width is the view width less a 32dp margin on each side, with dp rounded via +0.5:
        // at w=1080 and density 3, 96.5 becomes 96, giving 1080-192=888.
        int viewWidth = w - ((int) (32 * mContext.getResources().getDisplayMetrics().density + 0.5f)) * 2;
        LayoutParams lp = new LayoutParams(viewWidth, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mContentView.setLayoutParams(lp);
    }

    public void setMessage(@StringRes int resId) {
        mMessageView.setText(resId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void show() {
        // Repeated calls while visible or mid-animation are ignored.
        if (isShow || isDoingAnim) {
            return;
        }
        isShow = true;
        isDoingAnim = true;
        isEnable = false;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mContentView, "scaleX", 0f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mContentView, "scaleY", 0f, 1f);
        set.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        set.setDuration(300);
        // The overshoot tension of 2.0 makes the card grow past full size and settle back.
        set.setInterpolator(new OvershootInterpolator(2.0f));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is restored here because dismiss leaves the view INVISIBLE; alpha
                // starts at 0, so the view does not flash.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If dismiss ran during the animation, isShow is already false, so taps stay
                // disabled.
                isEnable = isShow;
                isDoingAnim = false;
            }
        });
        set.start();
    }

    public interface OnItemClickListener {
        void onClickCancel();
        void onClickSettings();
    }
}
