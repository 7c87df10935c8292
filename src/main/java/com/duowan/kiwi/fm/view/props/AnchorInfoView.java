/*
 * Shows one selectable recipient as a horizontal row with an avatar, a name and an optional
 * description line. Each constructor runs initView, which inflates the row layout into this view
 * and caches the three child views. setupView then fills the row from plain strings, and setupMiss
 * shows the empty state: a null image URL, a fixed tip text and no name.
 */
package com.duowan.kiwi.fm.view.props;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.StringUtils;

import app.core.AvatarLoader;
import app.core.ImageOptions2;
import app.core.ViewInflater;

/**
 * 主播头像 + 名字 + 类型（全体主播）
 */
public class AnchorInfoView extends LinearLayout {

    public SimpleDraweeView mDraweeView;
    public TextView mTvDesc;
    public TextView mTvName;

    public AnchorInfoView(Context context) {
        super(context);
        initView(context);
    }

    public AnchorInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnchorInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor, so the three view fields are set before any setup method can
     * run; setupView and setupMiss rely on them being non-null.
     */
    public final void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        ViewInflater.inflate(context, R.layout.view_anchor_info, this);
        mDraweeView = findViewById(R.id.view_anchor_icon);
        mTvDesc = findViewById(R.id.view_anchor_desc);
        mTvName = findViewById(R.id.view_anchor_name);
    }

    public void setupMiss() {
        // Passes a null URL with the same progressive options as setupView, so the avatar is
        // reloaded with no image source.
        AvatarLoader.displayImage(null, mDraweeView, ImageOptions2.progressiveConfig);
        // The description is made visible again first because a row may have been hidden by an
        // earlier setupView call with no description.
        mTvDesc.setVisibility(View.VISIBLE);
        mTvDesc.setText(R.string.live_gift_panel_empty_anchor_tips);
        mTvName.setText(null);
    }

    public void setupView(final String icon, final String name, @Nullable final String desc) {
        AvatarLoader.displayImage(icon, mDraweeView, ImageOptions2.progressiveConfig);
        // The visibility is reset on every call because rows are reused by the selection list
        // adapter, and an earlier GONE would otherwise stick.
        mTvDesc.setVisibility(View.VISIBLE);
        // A null or empty description hides the line entirely instead of leaving a blank gap.
        if (StringUtils.isNullOrEmpty(desc)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(desc);
        }
        mTvName.setText(name);
    }
}
