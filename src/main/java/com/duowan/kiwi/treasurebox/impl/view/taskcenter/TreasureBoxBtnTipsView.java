/*
 * Wraps a styled bubble tip, inflated from a layout, that shows a title and an optional action
 * button, and reports hiding to a listener. Every constructor runs initView, so the bubble field
 * is set before setTipsConfig can be called. setVisibility notifies the DismissListener whenever
 * the view is set to anything other than VISIBLE, repeated hides included. The biz key is only
 * stored and returned, for callers to tag the tip.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.dallevex.kiwiui.ext.HuyaUIExtKt;
import com.dallevex.kiwiui.widget.KiwiBubble;
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle;
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle;

public class TreasureBoxBtnTipsView extends FrameLayout {

    public KiwiBubble mKiwiBubble;
    public DismissListener mDismissListener;
    public String mBizKey;

    public TreasureBoxBtnTipsView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TreasureBoxBtnTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TreasureBoxBtnTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TreasureBoxBtnTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates the layout into this frame and styles the bubble with a shadow, a white title
     * colour, and a filled, mini-size button.
     */
    public final void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.treasurebox_taskcenter_btntips_layout, this);
        mKiwiBubble = findViewById(R.id.treasure_box_btn_tips);
        mKiwiBubble.setShadow(true);
        mKiwiBubble.setTextColorTitle(BaseApp.gContext.getResources().getColor(R.color.guide_bubble_color_white_100));
        HuyaUIExtKt.setColorStyle(mKiwiBubble.getButton(), KiwiButtonColorStyle.FILLED_03);
        HuyaUIExtKt.setSizeStyle(mKiwiBubble.getButton(), KiwiButtonSizeStyle.MINI);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public String getBizKey() {
        return mBizKey;
    }

    public void setBizKey(String bizKey) {
        mBizKey = bizKey;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }

    /**
     * With showBtn false the button is hidden and btnText and onClickListener are ignored, so any
     * earlier listener stays attached. With showBtn true, an empty or null btnText falls back to
     * the default keep-going string resource.
     */
    public void setTipsConfig(String content, String btnText, OnClickListener onClickListener, boolean showBtn){
        mKiwiBubble.setTitle(content);
        if (!showBtn) {
            mKiwiBubble.getButton().setVisibility(View.GONE);
        } else {
            mKiwiBubble.getButton().setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(btnText)){
                mKiwiBubble.setBtnText(BaseApp.gContext.getString(R.string.treasure_box_task_keep_going));
            } else {
                mKiwiBubble.setBtnText(btnText);
            }
            mKiwiBubble.getButton().setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Both branches apply the visibility first, and only GONE or INVISIBLE then call
        // onDismiss, so the listener sees the view already hidden.
        if (visibility == View.VISIBLE){
            super.setVisibility(visibility);
        } else {
            super.setVisibility(visibility);
            if (mDismissListener != null){
                mDismissListener.onDismiss();
            }
        }
    }
}
