/*
 * Horizontal bar of share, comment and like controls for a feed item. Every constructor chains to
 * the three-argument one, which inflates the layout into this view and caches the count labels and
 * icons. Callers then push counts and the like state through the setters and attach click
 * listeners. The setters rely on initViews having run, which every constructor guarantees.
 */
package com.duowan.kiwi.base.moment.viewcomponent.pitaya;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.base.moment.impl.R;
import com.duowan.biz.util.DecimalFormatHelper;

import app.core.FeedBaseStrategy;

public class FeedControlBar extends LinearLayout {
    private TextView mShareCount, mCommentsCount, mLikeCount;
    private ImageView mLikeIcon, mShareIcon, mCommentsIcon;
    private Context mContext;
    FeedBaseStrategy mThumbUpStrategy;
    private boolean mLike = false;

    public FeedControlBar(Context context) {
        this(context, null);
    }

    public FeedControlBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedControlBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's views directly to the bar, so each
        // lookup below searches the bar's own children.
        View allView = LayoutInflater.from(mContext).inflate(R.layout.widget_feed_control_bar_pitaya, this);
        mShareCount = (TextView) allView.findViewById(R.id.tv_feed_control_share);
        mCommentsCount = (TextView) allView.findViewById(R.id.tv_feed_control_comments);
        mLikeCount = (TextView) allView.findViewById(R.id.tv_feed_control_like);
        mLikeIcon = (ImageView) allView.findViewById(R.id.sdv_feed_control_like);
        mShareIcon = (ImageView) allView.findViewById(R.id.sdv_feed_control_share);
        mCommentsIcon = (ImageView) allView.findViewById(R.id.sdv_feed_control_comments);
    }

    /**
     * 设置分享数数据
     */
    public void setShareCount(int count) {
        // Zero or negative counts leave the label empty instead of showing 0. Positive counts go
        // through the compact formatter.
        if (count <= 0) {
            mShareCount.setText("");
            return;
        }

        mShareCount.setText(DecimalFormatHelper.formatCompactCount(count));
    }

    /**
     * 设置评论信息的数据
     */
    public void setCommentsCount(int count) {
        // Same rule as the share count: a non-positive value clears the label instead of showing
        // 0.
        if (count <= 0) {
            mCommentsCount.setText("");
            return;
        }

        mCommentsCount.setText(DecimalFormatHelper.formatCompactCount(count));
    }

    /**
     * 设置点赞信息的数据
     */
    public void setLikeCount(int count) {
        // Same rule as the other counts: a count of 0 or below clears the label, and anything
        // above it is compact-formatted.
        if (count <= 0) {
            mLikeCount.setText("");
            return;
        }

        mLikeCount.setText(DecimalFormatHelper.formatCompactCount(count));
    }

    public void setInfo(FeedBaseStrategy thumbUpStrategy, boolean like) {
        mThumbUpStrategy = thumbUpStrategy;
    }

    /**
     * Records the like state and switches the icon between the selected and plain drawables. Only
     * the icon changes here; the number comes from setLikeCount.
     */
    public void setInfo(boolean like) {
        mLike = like;
        if (like) {
            mLikeIcon.setImageResource(R.drawable.like_quantity_icon_sel);
        } else {
            mLikeIcon.setImageResource(R.drawable.like_quantity_icon);
        }
    }

    /**
     * 设置点赞监听器
     */
    public void setOnLikeStateChangeListener(final OnClickListener listener) {
        // The wrapper always passes mLikeIcon as the view to the caller's listener. A tap on
        // either the icon or the count text therefore reaches it with the same view argument.
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(mLikeIcon);
            }
        };

        mLikeIcon.setOnClickListener(clickListener);
        mLikeCount.setOnClickListener(clickListener);
    }

    /**
     * 设置评论点击监听器
     */
    public void setCommentOnClickListener(final OnClickListener listener) {
        // Icon and count share one listener, so a tap on either one triggers the same comment
        // action.
        mCommentsCount.setOnClickListener(listener);
        mCommentsIcon.setOnClickListener(listener);
    }

    /**
     * 设置分享点击监听数据
     */
    public void setShareOnClickListener(final OnClickListener listener) {
        // As with comments, the label and icon share the listener, so either one triggers sharing.
        mShareCount.setOnClickListener(listener);
        mShareIcon.setOnClickListener(listener);
    }

}
