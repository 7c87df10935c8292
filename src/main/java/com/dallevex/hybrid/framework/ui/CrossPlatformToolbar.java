package com.dallevex.hybrid.framework.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 跨平台页面的工具条：返回、标题、分享、刷新、更多、关闭，按 CrossPlatformToolbarStyle 显示，
 * 按钮点击交给 ToolbarCallback；页面经 CrossPlatformToolbarHost 改它的样式。
 */
public class CrossPlatformToolbar extends LinearLayout implements CrossPlatformToolbarHost {

    @Nullable
    private ToolbarCallback mToolbarCallback;
    private final TextView mBackButton;
    private final TextView mTitleView;
    private final TextView mShareButton;
    private final TextView mRefreshButton;
    private final TextView mMoreButton;
    private final TextView mCloseButton;
    private int mBarColor = Color.WHITE;

    public CrossPlatformToolbar(Context context) {
        this(context, null);
    }

    public CrossPlatformToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        mBackButton = addButton("‹");
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTitleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mShareButton = addButton("分享");
        mRefreshButton = addButton("刷新");
        mMoreButton = addButton("更多");
        mCloseButton = addButton("关闭");
    }

    private void onButtonClick(View v) {
        if (mToolbarCallback == null) {
            return;
        }
        if (v == mBackButton) {
            mToolbarCallback.onBackButtonClick(v);
        } else if (v == mShareButton) {
            mToolbarCallback.onShareButtonClick(v);
        } else if (v == mRefreshButton) {
            mToolbarCallback.onRefreshButtonClick(v);
        } else if (v == mMoreButton) {
            mToolbarCallback.onMoreButtonClick(v);
        } else if (v == mCloseButton) {
            mToolbarCallback.onCloseButtonClick(v);
        }
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.BLACK);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setOnClickListener(this::onButtonClick);
        addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public void setToolbarCallback(@Nullable ToolbarCallback callback) {
        mToolbarCallback = callback;
    }

    /**
     * Applies the style (DEFAULT when null) to the bar and its buttons. The bar area hides with
     * the bar, and the content starts below the bar unless the bar is hidden or translucent.
     */
    public void setup(@Nullable View content, @Nullable View toolBarLayout, @Nullable CrossPlatformToolbarStyle style) {
        if (style == null) {
            style = CrossPlatformToolbarStyle.DEFAULT;
        }
        int visibility = style.isHideBar() ? View.GONE : View.VISIBLE;
        setVisibility(visibility);
        if (toolBarLayout != null) {
            toolBarLayout.setVisibility(visibility);
        }
        mTitleView.setText(style.getInitTitle());
        mBackButton.setVisibility(style.isShowBackButton() ? View.VISIBLE : View.GONE);
        mShareButton.setVisibility(style.isShowShareButton() && !style.isHideShare() ? View.VISIBLE : View.GONE);
        mRefreshButton.setVisibility(style.isShowRefreshButton() ? View.VISIBLE : View.GONE);
        mMoreButton.setVisibility(style.isShowMoreButton() ? View.VISIBLE : View.GONE);
        mCloseButton.setVisibility(style.isShowCloseButton() ? View.VISIBLE : View.GONE);
        setToolbarTranslucent(style.isBarTranslucent());
        setStatusBarStyle(style.isStatusBarLiteContent());
        if (content != null && content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            boolean below = !style.isHideBar() && !style.isBarTranslucent();
            ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin = below ? dp(48) : 0;
            content.requestLayout();
        }
    }

    @Override
    public void setToolbarTranslucent(boolean translucent) {
        if (translucent) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundColor(mBarColor);
        }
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
            mTitleView.setTextColor(DayNightColor.parseColor(getContext(), color));
        }
    }

    @Override
    public void setActionBarStyle(DayNightColor color) {
        if (color != null) {
            mBarColor = DayNightColor.parseColor(getContext(), color);
            setBackgroundColor(mBarColor);
        }
    }

    @Override
    public void setBackButtonStyle(boolean isBlackStyle, DayNightColor color) {
        mBackButton.setVisibility(isBlackStyle ? View.VISIBLE : View.GONE);
        if (color != null) {
            mBackButton.setTextColor(DayNightColor.parseColor(getContext(), color));
        }
    }

    @Override
    public void setShareButtonStyle(boolean isBlackStyle, DayNightColor color) {
        mShareButton.setVisibility(isBlackStyle ? View.VISIBLE : View.GONE);
        if (color != null) {
            mShareButton.setTextColor(DayNightColor.parseColor(getContext(), color));
        }
    }

    /**
     * Lite content means light icons on a dark bar, so the light-status-bar flag is off.
     */
    @Override
    public void setStatusBarStyle(boolean liteContent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getRootView();
        int flags = decor.getSystemUiVisibility();
        flags = liteContent ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * What the host does when a toolbar button is clicked, and the style it gives the toolbar.
     */
    public interface ToolbarCallback {
        void onBackButtonClick(View v);

        @Nullable
        CrossPlatformToolbarStyle onGetToolbarStyle();

        void onCloseButtonClick(View v);

        void onRefreshButtonClick(View v);

        void onMoreButtonClick(View v);

        void onShareButtonClick(View v);
    }
}
