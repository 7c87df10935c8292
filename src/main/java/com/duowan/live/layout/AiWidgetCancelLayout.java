/*
 * Shows an overlay with a description text and a cancel button. update stores the effect type and
 * chooses the text for the filter or makeup type. Pressing cancel clears the AI widget choice
 * through the IAiWidgetControl service, hides the overlay, sends the filter event again, applies
 * the channel makeup again, and then tells the registered listener which type was cancelled.
 * Touches that fall on the overlay itself are consumed, so views beneath it get none while it is
 * visible.
 */
package com.duowan.live.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;

import app.core.BeautyUtils;
import app.core.ServiceCenter;

/**
 * 取消效果引导的控件
 */
public class AiWidgetCancelLayout extends ConstraintLayout implements View.OnClickListener {

    public View mCancelLayout;
    public TextView mTvDesc;
    public ICancelEffectClick iCancelEffectClick;

    /* 美颜的类型 */
    public int mBeautyType;
    /* 滤镜效果 */
    public static final int TYPE_FILTER= 1;
    /* 美妆效果 */
    public static final int TYPE_MAKEUP = 2;

    public AiWidgetCancelLayout(Context context) {
        this(context, null);
    }

    public AiWidgetCancelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiWidgetCancelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Because attachToRoot is true, inflate returns this layout itself, so mCancelLayout
        // refers to this view and the lookups search its children.
        mCancelLayout = LayoutInflater.from(getContext()).inflate(R.layout.live_channel_cancel_effect_layout, this, true);
        mCancelLayout.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTvDesc = (TextView) mCancelLayout.findViewById(R.id.tv_desc);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // A missing service is skipped, and the overlay still hides and restores the filter
            // and makeup.
            IAiWidgetControl service = ServiceCenter.getInstance().getService(IAiWidgetControl.class);
            if (service != null) {
                service.setUseAIWidgeNull();
            }

            setVisibility(INVISIBLE);
            BeautyFilterManager.getInstance().sendFilterEvent();
            BeautyUtils.applyChannelMakeup();
            // The listener is called last and receives mBeautyType, which is 0 when update was
            // never called.
            if (iCancelEffectClick != null) {
                iCancelEffectClick.cancelEffectClick(mBeautyType);
            }

        }
    }

    public void setOnCancelEffectClick(ICancelEffectClick cancelEffectClick) {
        this.iCancelEffectClick = cancelEffectClick;
    }

    /**
     * Any type other than TYPE_FILTER or TYPE_MAKEUP is still stored but leaves the previous text
     * in place.
     */
    public void update(int beautyType) {
        mBeautyType = beautyType;
        if(mBeautyType == TYPE_FILTER){
            mTvDesc.setText(R.string.ai_widget_remove_filer_desc);
        }else if (mBeautyType == TYPE_MAKEUP){
            mTvDesc.setText(R.string.ai_widget_remove_makeup_desc);
        }
    }

    public interface ICancelEffectClick {
        public void cancelEffectClick(int beautyType);
    }

    /*
    * 拦截所有触摸事件
    */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this view, so taps on empty parts of
        // the overlay never reach views beneath; tv_cancel still gets its clicks because the child
        // handles them first.
        return true;
    }
}
