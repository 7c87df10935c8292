/*
 * Builds a focusable, fixed-width popup with a delete button and an optional top button, and dims
 * the host Activity window while it is shown. Each show override first calls the framework show
 * and then starts an animator that lowers the window alpha from 1 to mShowAlpha over 250 ms. The
 * dismiss override starts the reverse animator, which brings the alpha back to 1. Clicks on either
 * button go to the registered OnButtonClickListener with this popup as the argument, and the popup
 * does not close itself on a click.
 */
package com.duowan.kiwi.im.ui.widgets;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.system.AppConstant;

import app.core.ColorUtils3;
import app.core.ViewInflater;

/**
 * 删除会话的Action弹窗
 *
 */
public class IMActionPopup extends PopupWindow implements View.OnClickListener {
    /**
     * This is the target alpha for the dimmed host window. Each animator reads it when it is
     * created, so changing it between show and dismiss moves the point the fade back to 1 starts
     * from.
     */
    public float mShowAlpha = 0.8f;
    public Context mContext;
    public TextView mTvTopBtn;
    public View mDivider;
    public OnButtonClickListener mOnButtonClickListener;

    public IMActionPopup(Context context) {
        super(context);
        // setWindowAlpha casts this to Activity, so the popup must be built with an Activity
        // context.
        mContext = context;
        @SuppressLint("InflateParams")
        View root = ViewInflater.inflate(context, R.layout.personal_im_message_action_layout);
        View tvDelete = root.findViewById(R.id.tv_delete);
        mTvTopBtn = root.findViewById(R.id.tv_top);
        mDivider = root.findViewById(R.id.divider);
        // This call must come after mTvTopBtn and mDivider are looked up, because updateTopVisible
        // sets the visibility of both views.
        updateTopVisible(true);

        tvDelete.setOnClickListener(this);
        mTvTopBtn.setOnClickListener(this);
        this.setContentView(root);
        // The width is 0.53 times ArkValue.gShortSide, truncated by the int cast; a value of 1080
        // gives 572.
        this.setWidth((int) (ArkValue.gShortSide * 0.53));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(ColorUtils3.getColor(R.color.window_background)));
        // 弹出窗体外部不可触摸，窗体可获取焦点
        this.setOutsideTouchable(false);
        this.setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        ValueAnimator vaShow = createShowAnimator();
        vaShow.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        ValueAnimator vaShow = createShowAnimator();
        vaShow.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        ValueAnimator vaShow = createShowAnimator();
        vaShow.start();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The animator keeps running after the popup is gone, because it changes the Activity
        // window and not the popup.
        final ValueAnimator va = createDismissAnimator();
        va.start();
    }

    @Override
    public void onClick(View v) {
        // Ids that match neither button are ignored, and with no listener set both clicks do
        // nothing.
        if (v.getId() == R.id.tv_delete) {
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onDeleteClick(this);
            }
        } else if (v.getId() == R.id.tv_top) {
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onTopClick(this);
            }
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onDeleteClick(IMActionPopup imActionPopup);

        void onTopClick(IMActionPopup imActionPopup);
    }

    /**
     * 创建关闭窗口的动画
     */
    public final ValueAnimator createDismissAnimator() {
        ValueAnimator va = ValueAnimator.ofFloat(mShowAlpha, 1F);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        va.setDuration(250);
        return va;
    }

    /**
     * 创建打开窗口动画
     */
    public final ValueAnimator createShowAnimator() {
        // The alpha goes from fully opaque down to mShowAlpha, which is 1.0 to 0.8 with the
        // default value.
        ValueAnimator va = ValueAnimator.ofFloat(1F, mShowAlpha);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        va.setDuration(250);
        return va;
    }

    public final void setWindowAlpha(float alpha) {
        // This cast throws ClassCastException if the constructor was given a context that is not
        // an Activity.
        Activity activity = (Activity) mContext;
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // Calling setAttributes is what applies the changed alpha to the window.
        window.setAttributes(params);
    }

    public void updateTopVisible(boolean isVisible) {
        // When AppConstant.getPitaya() is false, the top button and divider stay hidden whatever
        // the caller passes.
        if (!AppConstant.getPitaya()) {
            isVisible = false;
        }
        mTvTopBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void updateTopText(boolean isTop) {
        if (mTvTopBtn != null) {
            Resources resources = BaseApp.gContext.getResources();
            // Passing true shows the im_msg_top string, and false shows im_msg_cencel_top.
            mTvTopBtn.setText(isTop ? resources.getString(R.string.im_msg_top) : resources.getString(R.string.im_msg_cencel_top));
        }
    }
}
