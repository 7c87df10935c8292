/*
 * Bottom control row for a feed item, holding share, comment and like controls inflated from a
 * layout. The share and comment count setters show a compact formatted number, or blank text for
 * zero or less. The like count, its on/off state and its strategy are handed straight to the
 * ThumbUpButton. Each click setter binds one listener to both the count text and its icon, so a
 * tap on either runs the same handler.
 */
package com.duowan.kiwi.base.moment.widget;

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
import com.duowan.kiwi.ui.widget.ThumbUpButton;

import app.core.FeedBaseStrategy;

public class FeedControlBar extends LinearLayout {

    /**
     * Stored before initViews is called, because initViews inflates the layout with this context.
     */
    private Context mContext;
    private TextView mShareCount;
    private TextView mCommentsCount;
    private ThumbUpButton mLikeCount;
    private ImageView mShareIcon;
    private ImageView mCommentsIcon;

    public FeedControlBar(Context context) {
        this(context, null);
    }

    public FeedControlBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedControlBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_feed_control_bar, this);
        mShareCount = (TextView) view.findViewById(R.id.tv_feed_control_share);
        mCommentsCount = (TextView) view.findViewById(R.id.tv_feed_control_comments);
        mLikeCount = (ThumbUpButton) view.findViewById(R.id.tub_feed_control_like);
        mShareIcon = (ImageView) view.findViewById(R.id.sdv_feed_control_share);
        mCommentsIcon = (ImageView) view.findViewById(R.id.sdv_feed_control_comments);
    }

    public void setShareCount(int count) {
        // Zero and negative counts clear the text, leaving only the icon. Positive counts go
        // through the compact formatter.
        if (count <= 0) {
            mShareCount.setText("");
        } else {
            mShareCount.setText(DecimalFormatHelper.formatCompactCount(count));
        }
    }

    /**
     * Same rule as setShareCount: a count of 0 or less shows empty text.
     */
    public void setCommentsCount(int count) {
        if (count <= 0) {
            mCommentsCount.setText("");
        } else {
            mCommentsCount.setText(DecimalFormatHelper.formatCompactCount(count));
        }
    }

    /**
     * The like count is passed on unchanged, including zero or negative values; how it is
     * displayed is left to ThumbUpButton.
     */
    public void setLikeCount(int count) {
        mLikeCount.setCount(count);
    }

    /**
     * The strategy is set on the button before its state.
     */
    public void setInfo(FeedBaseStrategy strategy, boolean btnState) {
        mLikeCount.setStrategy(strategy);
        mLikeCount.setState(btnState);
    }

    public void setOnLikeStateChangeListener(ThumbUpButton.OnLikeStateChangedListener listener) {
        mLikeCount.setOnLikeStateChangedListener(listener);
    }

    public void setCommentOnClickListener(OnClickListener listener) {
        // The same listener instance is set on both the count text and the icon.
        mCommentsCount.setOnClickListener(listener);
        mCommentsIcon.setOnClickListener(listener);
    }

    public void setShareOnClickListener(OnClickListener listener) {
        mShareCount.setOnClickListener(listener);
        mShareIcon.setOnClickListener(listener);
    }
}
