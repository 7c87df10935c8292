/*
 * An icon button that steps the barrage display through three states, and keeps each state in
 * BarrageConfig. On construction, the icon resources are read from XML attributes and
 * fixViewStatus maps the stored config value to a state and an icon. Only then is the icon view
 * created. Each click calls advanceState to move to the next state. The click handler then stores
 * the matching config value, posts a BarrageStateChangedEvent, shows a toast and tells the
 * optional listener.
 */
package com.duowan.kiwi.videoview.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;

import app.core.BarrageConfig;
import app.core.BarrageStateChangedEvent;

public class BarrageShiftView extends RelativeLayout {
    public static final int StateOn = 0;
    public static final int StateHalf = 1;
    public static final int StateOff = 2;

    /**
     * Default icon resources, each replaced in the constructor when the matching styled attribute
     * is present.
     */
    public int halfResIcon = 2131236785;
    public int onResIcon = 2131236789;
    public int offResIcon = 2131236787;

    public int mCurrentRes;
    /**
     * -1 until fixViewStatus runs. fixViewStatus then sets it to one of the three State constants.
     */
    public int mCurrentState = -1;
    public ImageView mBarrageIcon;
    public OnBarrageStateChangeListener mStateChangeListener;


    public BarrageShiftView(Context context) {
        this(context, null);
    }


    public BarrageShiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BarrageShiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray resourceAttrs = context.obtainStyledAttributes(attrs, new int[]{2130970398, 2130970399, 2130970400});
        if (resourceAttrs != null) {
            // Indices follow the order of the attribute array: 0 for half, 1 for off, 2 for on.
            // Each getResourceId keeps the field default when the attribute is absent.
            halfResIcon = resourceAttrs.getResourceId(0, halfResIcon);
            onResIcon = resourceAttrs.getResourceId(2, onResIcon);
            offResIcon = resourceAttrs.getResourceId(1, offResIcon);
            resourceAttrs.recycle();
        }
        initBarrageIcon();
    }

    /**
     * Runs updateViewStatus first so that mCurrentState and mCurrentRes are set before the icon is
     * built. On the first call mBarrageIcon is still null, so fixViewStatus sets no image.
     */
    public final void initBarrageIcon() {
        updateViewStatus();

        // The tag lookup lets a repeat call reuse the existing icon instead of adding a second one
        // with a second click listener.
        if (findViewWithTag("barrage") == null) {
            mBarrageIcon = new ImageView(getContext());
            mBarrageIcon.setTag("barrage");
            mBarrageIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mBarrageIcon.setLayoutParams(params);
            mBarrageIcon.setImageResource(mCurrentRes);
            // Posts the stored state once when the icon is created, so subscribers start from the
            // same value the icon shows.
            ArkUtils.send(new BarrageStateChangedEvent(BarrageConfig.getBarrageState()));

            mBarrageIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    advanceState();
                    mBarrageIcon.setImageResource(mCurrentRes);
                    // The state has already been advanced here. Each case stores the config value
                    // that fixViewStatus maps back to the same state: StateOn to 1, StateOff to 0,
                    // StateHalf to 2.
                    switch (mCurrentState) {
                        case StateOn:
                            ToastUtil.showToast(2131821025, true);
                            BarrageConfig.setBarrageState(1);
                            ArkUtils.send(new BarrageStateChangedEvent(1));
                            if (mStateChangeListener != null) {
                                mStateChangeListener.onHalf();
                            }
                            break;
                        case StateOff:
                            ToastUtil.showToast(2131821024, true);
                            BarrageConfig.setBarrageState(0);
                            ArkUtils.send(new BarrageStateChangedEvent(0));
                            if (mStateChangeListener != null) {
                                mStateChangeListener.onOn();
                            }
                            break;
                        case StateHalf:
                            ToastUtil.showToast(2131821019, true);
                            BarrageConfig.setBarrageState(2);
                            ArkUtils.send(new BarrageStateChangedEvent(2));
                            if (mStateChangeListener != null) {
                                mStateChangeListener.onOff();
                            }

                            break;
                        default:
                            KLog.warn("BarrageShift", "invalid status " + mCurrentState);
                    }
                }
            });
            addView(mBarrageIcon);
        } else {
            mBarrageIcon = (ImageView) findViewWithTag("barrage");
            // A reused icon gets the state number as its drawable level, and its image resource is
            // left unchanged.
            mBarrageIcon.setImageLevel(mCurrentState);
        }
    }

    public final void updateViewStatus(){
        fixViewStatus();
    }

    /**
     * Cycles On(0) → Half(1) → Off(2) → On(0). Any value below 1, including the initial -1, moves
     * to Half. For example, a view left at -1 becomes Half on its first click.
     */
    public final void advanceState() {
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

    /**
     * Maps the stored config value to a state: 0 to Off, 1 to On and 2 to Half. Any other value
     * also falls back to Off.
     */
    public void fixViewStatus() {
        switch (BarrageConfig.getBarrageState()) {
            case 0:
                mCurrentState = StateOff;
                mCurrentRes = offResIcon;
                break;
            case 1:
                mCurrentState = StateOn;
                mCurrentRes = onResIcon;
                break;
            case 2:
                mCurrentState = StateHalf;
                mCurrentRes = halfResIcon;
                break;
            default:
                mCurrentState = StateOff;
                mCurrentRes = offResIcon;
                break;
        }
        // Null while the first initBarrageIcon runs, because the icon is created after this call.
        if (mBarrageIcon != null) {
            mBarrageIcon.setImageResource(mCurrentRes);
        }
    }


    public interface OnBarrageStateChangeListener {
        void onOn();

        void onHalf();

        void onOff();
    }

    public void setOnBarrageStateChangeListener(OnBarrageStateChangeListener l) {
        mStateChangeListener = l;
    }
}
