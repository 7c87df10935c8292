/*
 * One grid cell of the punch-line list: a TV frame with antenna and border around a PunchLineView,
 * plus a loading spinner. updateTvItem shows the punch line when the emoji info has a non-empty
 * id, and otherwise shows the spinner, so exactly one of the two is visible. setSelectedPosition
 * marks the selected cell by disabling the cell, its border and its antenna, and re-enables them
 * when the cell is deselected.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.EmojiInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gag.view.PunchLineView;
import com.dallevex.mtp.utils.FP;

/**
 * 直播间-电视模式-送金句-金句大礼列表-单个金句大礼view
 */
public class GoTVShowPunchLineView extends FrameLayout {
    public static final String TAG = "GoTVShowPunchLineView";

    public ImageView mTVAntenna;
    public FrameLayout mTVBorder;
    public PunchLineView mPunchLineView;
    public ProgressBar mLoadingView;

    public GoTVShowPunchLineView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GoTVShowPunchLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVShowPunchLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, 2131493868, this);
        mTVAntenna = findViewById(R.id.tv_antenna_view);
        mTVBorder = findViewById(R.id.tv_container);
        mPunchLineView = findViewById(R.id.punch_line_view);
        mLoadingView = findViewById(R.id.loading_view);
    }

    public void setSelectedPosition(boolean isSelected) {
        // The mapping is inverted: selected gives enabled false and unselected gives enabled true,
        // applied the same way to all three views.
        setEnabled(!isSelected);
        mTVBorder.setEnabled(!isSelected);
        mTVAntenna.setEnabled(!isSelected);
    }

    public void updateTvItem(EmojiInfo emojiInfo) {
        KLog.info(TAG, "updateTvItem emojiInfo = %s", emojiInfo);
        // Null info or an empty id counts as not yet loaded and shows the spinner instead.
        if (emojiInfo != null && !FP.empty(emojiInfo.sId)) {
            showContent();
            mPunchLineView.setData(emojiInfo);
            mPunchLineView.setClickable(false);//防止金句大礼view消费本身点击事件
        } else {
            showLoading();
        }
    }

    /**
     * showLoading and showContent always set both views, so switching between them never leaves
     * both visible or both hidden.
     */
    public final void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
        mPunchLineView.setVisibility(GONE);
    }

    public final void showContent() {
        mLoadingView.setVisibility(GONE);
        mPunchLineView.setVisibility(VISIBLE);
    }
}
