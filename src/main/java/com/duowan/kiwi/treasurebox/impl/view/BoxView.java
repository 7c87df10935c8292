/*
 * A tappable treasure box widget that switches its icon, countdown text and button between states.
 * The states are normal, can-receive, counting down, received, locked and failed. Clicks go to a
 * single OnBoxClickListener. While counting down, the view registers itself with the treasure box
 * module through a weak reference. It shows the module's current countdown text, and registers
 * again on attach and clears the registration on detach. updateWaitTime only writes the text when
 * the status from setBoxStatus is 0 and the view is visible.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.ui.widget.StrokedTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.StringUtils;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter2;

public class BoxView extends FrameLayout {

    /**
     * Shown by setBoxIcon when the icon string is null or empty.
     */
    public static final int DEFAULT_BOX_DRAWABLE_ID = 2131231793;
    public static String TAG = "BoxView";
    /**
     * Built once and shared by all instances. Only showTag uses it, with auto-adjust turned on for
     * the tag image.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig autoAdjustDisplayConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder().setAutoAdjust(true).build();
    public SimpleDraweeView mBoxImg;
    public KiwiImageView mTagImg;
    public KiwiText mBtnTv;
    public StrokedTextView mBoxCount;
    public TextView mTimeTv;
    public AnimationDrawable mAnimationDrawable;
    public OnBoxClickListener mOnBoxClickListener;
    /**
     * Only the value 0 lets updateWaitTime write to the countdown text.
     */
    public int mBoxStatus;//宝箱是否可领取
    //如果当前宝箱正在倒计时
    public boolean isCountDownState;

    public BoxView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * This constructor calls initView, so the child view fields are set as with the single-argument
     * constructor.
     */
    public BoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * Children are looked up on the inflated root, which is this FrameLayout itself. The click
     * listener goes on the root, so a tap anywhere on the box is forwarded.
     */
    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(2131493139, this);
        mBoxImg = rootView.findViewById(2131296906);
        mTagImg = rootView.findViewById(2131299806);
        mBtnTv = rootView.findViewById(2131301886);
        mBoxCount = rootView.findViewById(2131296900);
        mTimeTv = rootView.findViewById(2131296901);

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is only logged, not dropped silently.
                if (mOnBoxClickListener != null) {
                    mOnBoxClickListener.onBoxClick(v);
                } else {
                    KLog.info(TAG, "mOnBoxClickListener is null");
                }
            }
        });
    }

    public void setOnBoxClickListener(OnBoxClickListener listener) {
        mOnBoxClickListener = listener;
    }

    /**
     * Hides the time and button but leaves the count as it was. onReceivedType and failState hide
     * the count as well.
     */
    public void normalState(String boxIcon, String boxTitle) {//宝箱状态为默认
        isCountDownState = false;
        mTimeTv.setVisibility(GONE);
        mBtnTv.setVisibility(GONE);
        setBoxIcon(boxIcon);
    }

    public void onReceivedType(String boxIcon, String boxTitle) {
        isCountDownState = false;
        mTimeTv.setVisibility(GONE);
        mBtnTv.setVisibility(GONE);
        mBoxCount.setVisibility(GONE);
        setBoxIcon(boxIcon);
    }

    public void canReceiveState(String boxIcon, String boxTitle) {//宝箱状态可领取
        isCountDownState = false;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "canReceiveState");
        }
        mTimeTv.setVisibility(GONE);
        mBtnTv.setVisibility(VISIBLE);
        setBoxIcon(boxIcon);
    }

    /**
     * Registers before reading the countdown, so the module holds this view when the first text is
     * shown. The reference is weak, so the registration alone does not keep the view from being
     * garbage collected.
     */
    public void countDownState(String boxIcon) {//宝箱状态为正在倒计时
        isCountDownState = true;
        ServiceCenter2.getService(ITreasureBoxModule.class).setCountDownStateBoxView(new WeakReference<>(this));
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "countDownState");
        }
        mBtnTv.setVisibility(GONE);
        String waitTime = ServiceCenter2.getService(ITreasureBoxModule.class).getCountDownTime();
        // An empty countdown string leaves the old text in place. The time view is still made
        // visible.
        if (!StringUtils.isNullOrEmpty(waitTime)) {
            // This only takes effect if setBoxStatus(0) was called earlier and the view is
            // visible. Otherwise the text view keeps its old content.
            updateWaitTime(waitTime);
        }
        mTimeTv.setVisibility(VISIBLE);
        setBoxIcon(boxIcon);
    }

    public void lockState(String boxIcon) {//宝箱状态为上锁状态
        isCountDownState = false;
        mBtnTv.setVisibility(GONE);
        mTimeTv.setVisibility(GONE);
        setBoxIcon(boxIcon);
    }

    public void failState(String boxIcon) {//宝箱状态为领取失败
        isCountDownState = false;
        mBtnTv.setVisibility(GONE);
        mTimeTv.setVisibility(GONE);
        mBoxCount.setVisibility(GONE);
        setBoxIcon(boxIcon);
    }

    public void setBoxStatus(int boxStatus) {
        mBoxStatus = boxStatus;
    }

    public void updateWaitTime(String waitTime) {
        // All three conditions must hold. If the status is not 0 or the view is hidden, the call
        // does nothing at all.
        if (mBoxStatus == 0 && mTimeTv != null && getVisibility() == VISIBLE) {
            mTimeTv.setText(waitTime);
        }
    }

    public void setBoxCount(String count) {
        mBoxCount.setText(count);
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null icon falls back to the default drawable
     * instead of reaching the image loader.
     */
    private void setBoxIcon(String boxIcon) {
        if (!TextUtils.isEmpty(boxIcon)) {
            //宝箱状态可能为ImgUrl或ResourceId
            ImageLoader.getInstance().displayImage(boxIcon, mBoxImg, null, null, true);
        } else {
            mBoxImg.setActualImageResource(DEFAULT_BOX_DRAWABLE_ID);
        }
    }

    public void showTag(String tagImgUrl) {
        // An empty URL leaves the tag's visibility unchanged. A tag shown earlier stays visible
        // until hideTag is called.
        if (!TextUtils.isEmpty(tagImgUrl)) {
            ImageLoader.getInstance().displayImage(tagImgUrl, mTagImg, autoAdjustDisplayConfig, null, true);
            mTagImg.setVisibility(VISIBLE);
        }
    }

    public void hideTag() {
        mTagImg.setVisibility(GONE);
    }

    public TextView getTimeTv() {
        return mTimeTv;
    }

    public SimpleDraweeView getBoxImg() {
        return mBoxImg;
    }


    public interface OnBoxClickListener {
        void onBoxClick(View v);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onAttachedToWindow");
        }
        // Restores the registration that onDetachedFromWindow cleared. A countdown box that is
        // detached and attached again keeps its place in the module.
        if (isCountDownState) {
            ServiceCenter2.getService(ITreasureBoxModule.class).setCountDownStateBoxView(new WeakReference<>(this));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDetachedFromWindow");
        }
        // The drawable is stopped and dropped only if it is running. A drawable that is stopped
        // stays referenced.
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
        if (isCountDownState) {
            // Passing null clears the module's countdown view when this box leaves the window
            // while counting down.
            ServiceCenter2.getService(ITreasureBoxModule.class).setCountDownStateBoxView(null);
        }
    }

}
