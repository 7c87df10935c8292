/*
 * A three-state toggle for the barrage: on, half or off. View states 0, 1 and 2 map to stored
 * barrage models 1, 2 and 0 in BarrageConfig. During construction the state is read from the
 * config, then the view either creates a centred clickable icon or reuses an existing child tagged
 * "barrage". Each click moves on→half→off→on, updates the icon, shows a toast, saves the new
 * model, broadcasts it as an IntBox3 and calls the listener.
 */
package com.duowan.kiwi.videocontroller.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;

import app.core.BarrageConfig;
import app.core.IntBox3;

public class BarrageShiftView extends RelativeLayout {

    public static final int StateOn = 0;
    public static final int StateHalf = 1;
    public static final int StateOff = 2;

    public ImageView mBarrageIcon;
    /**
     * Stays -1 only until fixViewStatus runs from the constructor.
     */
    public int mCurrentState = -1;
    
    public final int halfResIcon = 2131236785;
    public final int onResIcon = 2131236789;
    public final int offResIcon = 2131236787;
    /**
     * cycleState and fixViewStatus always set this together with mCurrentState.
     */
    public int mCurrentRes;
    
    public interface OnBarrageStateChangeListener {
        void onStateOn();
        void onStateOff();
        void onStateHalf();
    }

    public OnBarrageStateChangeListener mStateChangeListener;

    public BarrageShiftView(Context context) {
        this(context, null);
    }

    public BarrageShiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageShiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupIcon();
    }

    public final void setupIcon() {
        // State is read first, so mCurrentRes is ready before the new icon's image is set.
        // mBarrageIcon is still null at this point, so fixViewStatus does not touch an image.
        updateStatus();
        ImageView icon = (ImageView) findViewWithTag("barrage");
        if (icon == null) {
            mBarrageIcon = new ImageView(getContext());
            mBarrageIcon.setTag("barrage");
            mBarrageIcon.setScaleType(ImageView.ScaleType.FIT_XY); //  设置图片适应屏幕
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mBarrageIcon.setLayoutParams(layoutParams);
            mBarrageIcon.setImageResource(mCurrentRes);
            // The stored model is broadcast once at creation, so receivers start from the saved
            // value.
            ArkUtils.send(new IntBox3(BarrageConfig.getBarrageModel()));
            mBarrageIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state advances before the switch, so the case that runs matches the new
                    // state; for example, a click while on enters the half case and saves model 2.
                    cycleState();
                    mBarrageIcon.setImageResource(mCurrentRes);
                    switch (mCurrentState) {
                        case StateOn:
                            ToastUtil.showToastResIdWithFlag(2131821025, true);
                            BarrageConfig.setBarrageModel(1);
                            ArkUtils.send(new IntBox3(1));
                            if (mStateChangeListener != null) {
                                mStateChangeListener.onStateOn();
                            }
                            break;
                        case StateHalf:
                            ToastUtil.showToastResIdWithFlag(2131821019, true);
                            BarrageConfig.setBarrageModel(2);
                            ArkUtils.send(new IntBox3(2));
                            if (mStateChangeListener != null) {
                                mStateChangeListener.onStateHalf();
                            }
                            break;
                        case StateOff:
                            ToastUtil.showToastResIdWithFlag(2131821024, true);
                            BarrageConfig.setBarrageModel(0);
                            ArkUtils.send(new IntBox3(0));
                            if (mStateChangeListener != null) {
                                mStateChangeListener.onStateOff();
                            }
                            break;
                        default:
                            KLog.warn("BarrageShift", "invalid status " + mCurrentState);
                            break;
                    }
                }
            });
            addView(mBarrageIcon);
        } else {
            mBarrageIcon = icon;
            // A reused icon is updated through its image level (0, 1 or 2), not through an image
            // resource.
            mBarrageIcon.setImageLevel(mCurrentState);
        }
    }
    
    public final void updateStatus() {
        fixViewStatus();
    }

    public final void cycleState() {
        // Any state below 1, including the initial -1, goes to half. After that, 1 goes to off and
        // 2 wraps to on.
        if (mCurrentState < 1) {
            mCurrentState = 1;
            mCurrentRes = halfResIcon;
        } else if (mCurrentState < 2) {
            mCurrentState = 2;
            mCurrentRes = offResIcon;
        } else {
            mCurrentState = 0;
            mCurrentRes = onResIcon;
        }
    }

    public void fixViewStatus() {
        // The mapping runs from model to state: 1 gives on (0), 2 gives half (1), and any other
        // value, such as 0 or 5, falls to off (2).
        int currentMode = BarrageConfig.getBarrageModel();
        switch (currentMode) {
            default:
                mCurrentState = 2;
                mCurrentRes = offResIcon;
                break;
            case 2:
                mCurrentState = 1;
                mCurrentRes = halfResIcon;
                break;
            case 1:
                mCurrentState = 0;
                mCurrentRes = onResIcon;
                break;
        }
        // This is null during the first call from setupIcon; later calls refresh the visible icon.
        if (mBarrageIcon != null) {
            mBarrageIcon.setImageResource(mCurrentRes);
        }
    }
    /**
     * Only one listener is kept; null turns the callbacks off.
     */
    public void setOnBarrageStateChangeListener(OnBarrageStateChangeListener listener) {
        mStateChangeListener = listener;
    }

}
