/*
 * Shows either a master-level badge or a consume-level icon in a horizontal row. initView adds
 * both children hidden. Each show method makes its own child visible, hides the other and shows
 * this container, so after either call only one child is visible. A level of zero or below hides
 * the whole container instead.
 */
package com.duowan.kiwi.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.core.UserLevelViewBindUtil;

/**
 * 显示大师等级或消费等级
 */
public class PitayaLevelView extends LinearLayout {

    private MasterLevelView mMasterLevelView; // 大师等级
    private ImageView mConsumeLevelView; // 消费等级

    public PitayaLevelView(Context context) {
        super(context);
        initView(context);
    }

    public PitayaLevelView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PitayaLevelView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Called from every constructor, so both children exist before any show method runs. The
     * master view is added first, so it sits left of the consume icon.
     */
    private void initView(Context context) {
        mMasterLevelView = new MasterLevelView(context);
        LinearLayout.LayoutParams masterParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mMasterLevelView, masterParams);
        mConsumeLevelView = new ImageView(context);
        LinearLayout.LayoutParams consumeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mConsumeLevelView, consumeParams);
        mMasterLevelView.setVisibility(GONE);
        mConsumeLevelView.setVisibility(GONE);
    }

    public void showMasterLevelView(int level, boolean isSelf) {
        if (mMasterLevelView != null) {
            // For a level of 0 or less, only the container is hidden. The children keep their
            // visibility until the next call with a positive level sets it.
            if (level <= 0) {
                setVisibility(View.GONE);
            } else {
                mMasterLevelView.setLevel(level, isSelf);
                mMasterLevelView.setVisibility(View.VISIBLE);
                mConsumeLevelView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Same pattern for the consume level: for example, level 5 sets the icon resolved for 5, shows
     * it, hides the master view and shows the container.
     */
    public void showConsumeView(int level) {
        if (mConsumeLevelView != null) {
            if (level <= 0) {
                setVisibility(View.GONE);
            } else {
                // The icon resource is chosen from the level by UserLevelViewBindUtil.
                mConsumeLevelView.setImageResource(UserLevelViewBindUtil.getUserLevelResId(level));
                mConsumeLevelView.setVisibility(View.VISIBLE);
                mMasterLevelView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
            }
        }
    }
}
