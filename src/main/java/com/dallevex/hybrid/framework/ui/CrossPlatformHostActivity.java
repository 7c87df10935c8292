package com.dallevex.hybrid.framework.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * 跨平台页面（react / flutter / 小程序）的宿主 Activity：工具条在上，下面是内容、加载中、加载失败三层，
 * 同一时间只显示其中一层。页面由子类给出的 CrossPlatformFragmentController 放进内容层。
 */
public abstract class CrossPlatformHostActivity extends FragmentActivity implements CrossPlatformFragmentHost {

    private static final String STATE_CONTENT_VIEW_ID = "cross_platform_content_view_id";

    private CrossPlatformFragmentController mController;
    @Nullable
    private CrossPlatformToolbarHost mToolbarHost;
    private final CrossPlatformFrameHost mFrameHost = new FrameHostImpl();

    private LinearLayout mToolbar;
    private TextView mBackButton;
    private TextView mTitleView;
    private TextView mShareButton;
    private TextView mRefreshButton;
    private TextView mMoreButton;
    private TextView mCloseButton;
    private FrameLayout mContentView;
    private FrameLayout mLoadingView;
    private FrameLayout mErrorView;
    private int mBarColor = Color.WHITE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        if (savedInstanceState != null) {
            // Restored fragments look for the container id they were saved with.
            mContentView.setId(savedInstanceState.getInt(STATE_CONTENT_VIEW_ID, mContentView.getId()));
        }
        applyToolbarStyle(onGetToolbarStyle());
        createLoadingView(mLoadingView);
        createErrorView(mErrorView);

        // The controller puts its fragment into the content frame, so the frames exist first.
        mController = createController(new HostCallback());
        mController.onCreate();
        mToolbarHost = createToolbarHost();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTENT_VIEW_ID, mContentView.getId());
    }

    @NonNull
    public abstract CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback hostCallback);

    @Nullable
    public abstract CrossPlatformToolbarHost createToolbarHost();

    @Nullable
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        return null;
    }

    /** Fills the frame shown while the page loads; empty by default. */
    public void createLoadingView(@NonNull FrameLayout loadingViewContainer) {
    }

    /** Fills the frame shown when the page fails to load; empty by default. */
    public void createErrorView(@NonNull FrameLayout errorViewContainer) {
    }

    public CrossPlatformFragmentController getCrossPlatformFragmentController() {
        return mController;
    }

    @Override
    public CrossPlatformFrameHost onGetFrameHost() {
        return mFrameHost;
    }

    @Nullable
    @Override
    public CrossPlatformToolbarHost onGetToolbarHost() {
        return mToolbarHost;
    }

    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    public void onCloseButtonClick(View view) {
        finish();
    }

    public void onRefreshButtonClick(View view) {
    }

    public void onMoreButtonClick(View view) {
    }

    public void onShareButtonClick(View view) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (mController != null) {
            mController.onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (mController != null) {
            mController.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (mController != null) {
            mController.onUserLeaveHint();
        }
    }

    private void setupViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mToolbar = new LinearLayout(this);
        mToolbar.setOrientation(LinearLayout.HORIZONTAL);
        mToolbar.setGravity(Gravity.CENTER_VERTICAL);
        mToolbar.setBackgroundColor(Color.WHITE);
        mBackButton = addToolbarButton("‹", this::onBackButtonClick);
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mTitleView = new TextView(this);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mToolbar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mShareButton = addToolbarButton("分享", this::onShareButtonClick);
        mRefreshButton = addToolbarButton("刷新", this::onRefreshButtonClick);
        mMoreButton = addToolbarButton("更多", this::onMoreButtonClick);
        mCloseButton = addToolbarButton("关闭", this::onCloseButtonClick);
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        FrameLayout frame = new FrameLayout(this);
        mContentView = new FrameLayout(this);
        mContentView.setId(View.generateViewId());
        mLoadingView = new FrameLayout(this);
        mErrorView = new FrameLayout(this);
        mErrorView.setVisibility(View.GONE);
        frame.addView(mContentView, matchParent());
        frame.addView(mLoadingView, matchParent());
        frame.addView(mErrorView, matchParent());
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private TextView addToolbarButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.BLACK);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setOnClickListener(listener);
        mToolbar.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private void applyToolbarStyle(@Nullable CrossPlatformToolbarStyle style) {
        if (style == null) {
            style = CrossPlatformToolbarStyle.DEFAULT;
        }
        mToolbar.setVisibility(style.isHideBar() ? View.GONE : View.VISIBLE);
        mTitleView.setText(style.getInitTitle());
        mBackButton.setVisibility(style.isShowBackButton() ? View.VISIBLE : View.GONE);
        mShareButton.setVisibility(style.isShowShareButton() && !style.isHideShare() ? View.VISIBLE : View.GONE);
        mRefreshButton.setVisibility(style.isShowRefreshButton() ? View.VISIBLE : View.GONE);
        mMoreButton.setVisibility(style.isShowMoreButton() ? View.VISIBLE : View.GONE);
        mCloseButton.setVisibility(style.isShowCloseButton() ? View.VISIBLE : View.GONE);
        setToolbarTranslucent(style.isBarTranslucent());
        setStatusBarLight(style.isStatusBarLiteContent());
    }

    private void setToolbarTranslucent(boolean translucent) {
        if (translucent) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
        } else {
            mToolbar.setBackgroundColor(mBarColor);
        }
    }

    private void setStatusBarLight(boolean liteContent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Lite content means light icons on a dark bar, so the light-status-bar flag is off.
        flags = liteContent ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static void show(View visible, View... hidden) {
        visible.setVisibility(View.VISIBLE);
        for (View view : hidden) {
            view.setVisibility(View.GONE);
        }
    }

    private class FrameHostImpl implements CrossPlatformFrameHost {
        @Override
        public void onLoadStart() {
            show(mLoadingView, mContentView, mErrorView);
        }

        @Override
        public void onLoadFinished() {
            show(mContentView, mLoadingView, mErrorView);
        }

        @Override
        public void onLoadError() {
            show(mErrorView, mLoadingView, mContentView);
        }
    }

    private class HostCallback extends CrossPlatformFragmentHostCallback {
        HostCallback() {
            super(CrossPlatformHostActivity.this);
        }

        @Override
        public int getFragmentContainer() {
            return mContentView.getId();
        }

        @Override
        public CrossPlatformFragmentHost onGetHost() {
            return CrossPlatformHostActivity.this;
        }
    }

    /**
     * The toolbar of this activity. Subclasses add the page's toolbar commands to it.
     */
    public class AbsCrossPlatformToolbarHost implements CrossPlatformToolbarHost {

        @Override
        public void setToolbarTranslucent(boolean isShow) {
            CrossPlatformHostActivity.this.setToolbarTranslucent(isShow);
        }

        @Override
        public void setShareButtonVisible(boolean visible) {
            mShareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setRefreshButtonVisible(boolean visible) {
            mRefreshButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setCloseButtonVisible(boolean visible) {
            mCloseButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setTitleStyle(CharSequence title, DayNightColor color) {
            mTitleView.setText(title);
            if (color != null) {
                mTitleView.setTextColor(DayNightColor.parseColor(CrossPlatformHostActivity.this, color));
            }
        }

        @Override
        public void setActionBarStyle(DayNightColor color) {
            if (color != null) {
                mBarColor = DayNightColor.parseColor(CrossPlatformHostActivity.this, color);
                mToolbar.setBackgroundColor(mBarColor);
            }
        }

        @Override
        public void setBackButtonStyle(boolean isBlackStyle, DayNightColor color) {
            mBackButton.setVisibility(isBlackStyle ? View.VISIBLE : View.GONE);
            if (color != null) {
                mBackButton.setTextColor(DayNightColor.parseColor(CrossPlatformHostActivity.this, color));
            }
        }

        @Override
        public void setShareButtonStyle(boolean isBlackStyle, DayNightColor color) {
            mShareButton.setVisibility(isBlackStyle ? View.VISIBLE : View.GONE);
            if (color != null) {
                mShareButton.setTextColor(DayNightColor.parseColor(CrossPlatformHostActivity.this, color));
            }
        }

        @Override
        public void setStatusBarStyle(boolean isBlackStyle) {
            setStatusBarLight(isBlackStyle);
        }
    }
}
