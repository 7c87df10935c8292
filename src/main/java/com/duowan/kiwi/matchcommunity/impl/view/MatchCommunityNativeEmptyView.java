/*
 * Placeholder view for the match community list, switching between a loading indicator and an
 * empty state with a refresh button. Its background follows orientation: translucent black in
 * landscape and white otherwise, set at construction and again on every configuration change. A
 * refresh tap goes to the listener set through setFreshListener.
 */
package com.duowan.kiwi.matchcommunity.impl.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.kiwi.matchcommunity.impl.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MatchCommunityNativeEmptyView extends FrameLayout {

    private View mRootContainer;

    private View mLoading;

    private View mEmpty;

    private View mRefresh;

    /**
     * Can be null; a refresh tap is ignored until this is set.
     */
    private OnClickListener mFreshListener;

    public MatchCommunityNativeEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public MatchCommunityNativeEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCommunityNativeEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates straight into this FrameLayout, so the view IDs below must exist in that layout
        // or the lookups return null.
        LayoutInflater.from(context).inflate(R.layout.match_community_native_background_layout, this);
        mRootContainer = findViewById(R.id.match_community_empty_root_container);
        mLoading = findViewById(R.id.match_community_empty_loading_view);
        mEmpty = findViewById(R.id.match_community_empty_container);
        mRefresh = findViewById(R.id.match_community_empty_refresh);

        // The first background is taken from the context's current configuration, before any
        // configuration change arrives.
        updateBackground(context.getResources().getConfiguration());
        mRefresh.setOnClickListener(v -> onRefreshClick(v));
    }

    private void onRefreshClick(View view) {
        // A null check lets the refresh button be tapped safely before a listener is set.
        if (mFreshListener != null) {
            mFreshListener.onClick(view);
        }
    }

    public void setFreshListener(OnClickListener freshListener) {
        mFreshListener = freshListener;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBackground(newConfig);
    }

    private void updateBackground(Configuration configuration) {
        // A null configuration, like portrait, gets the white background.
        if (null != configuration && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRootContainer.setBackgroundResource(R.color.black_transparent_80);
        } else {
            mRootContainer.setBackgroundResource(R.color.white);
        }
    }

    /**
     * true shows only the loading view and false shows only the empty container, so the two are
     * never visible together.
     */
    public void showEmptyView(boolean isLoading) {
        if (isLoading) {
            mLoading.setVisibility(VISIBLE);
            mEmpty.setVisibility(GONE);
        } else {
            mLoading.setVisibility(GONE);
            mEmpty.setVisibility(VISIBLE);
        }
    }

}
