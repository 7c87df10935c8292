/*
 * A FrameLayout that inflates the React page's action bar (background, title, divider, and back,
 * share and more buttons) and styles it from intent extras and from calls made at runtime. The
 * host sets an OnReactActionBarListener and then calls setup. setup asks the listener which
 * buttons to show and routes their clicks back to it. It also applies the title, hideBar,
 * barTranslucent and hideShareButton extras, and it pushes the React container below the bar when
 * the bar is opaque. The set*Style methods later recolor single parts. Without a listener, all
 * three buttons are gone.
 */
package com.dallevex.hybrid.react.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.utils.ReactColorHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HYReactActionBar extends FrameLayout {
    private TextView mTitleView;
    private ImageView mIbtnBack;
    private ImageView mIbtnMore;
    private ImageView mIbtnShare;
    private View mActionBarBackground;
    private View mDivider;
    private OnReactActionBarListener mOnReactActionBarListener;

    public HYReactActionBar(@NonNull Context context) {
        this(context, null);
    }

    public HYReactActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HYReactActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot true, the layout's children are added to this FrameLayout and inflate
        // returns this view, so the lookups below search its own subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.hy_react_action_bar, this, true);
        mActionBarBackground = view.findViewById(R.id.actionbar_background);
        mTitleView = view.findViewById(R.id.actionbar_title);
        mDivider = view.findViewById(R.id.actionbar_divider);
        mIbtnBack = view.findViewById(R.id.actionbar_back);
        mIbtnShare = view.findViewById(R.id.ibtn_share);
        mIbtnMore = view.findViewById(R.id.ibtn_more);
    }

    /**
     * Visibility is decided by the listener at call time, so the listener must be set before
     * setup; a button hidden here gets no click handler.
     */
    private void bindButtonListeners() {
        if (mOnReactActionBarListener != null && mOnReactActionBarListener.showBackButton()) {
            mIbtnBack.setVisibility(VISIBLE);
            mIbtnBack.setOnClickListener(this::onBackClick);
        } else {
            mIbtnBack.setVisibility(GONE);
        }

        if (mOnReactActionBarListener != null && mOnReactActionBarListener.showShareButton()) {
            mIbtnShare.setVisibility(VISIBLE);
            mIbtnShare.setOnClickListener(this::onShareClick);
        } else {
            mIbtnShare.setVisibility(GONE);
        }

        if (mOnReactActionBarListener != null && mOnReactActionBarListener.showMoreButton()) {
            mIbtnMore.setVisibility(VISIBLE);
            mIbtnMore.setOnClickListener(this::onMoreClick);
        } else {
            mIbtnMore.setVisibility(GONE);
        }
    }


    private void onBackClick(View view) {
        if (mOnReactActionBarListener != null) {
            mOnReactActionBarListener.onBackButtonClick(view);
        }
    }


    private void onShareClick(View view) {
        if (mOnReactActionBarListener != null) {
            mOnReactActionBarListener.onShareButtonClick(view);
        }
    }

    private void onMoreClick(View view) {
        if (mOnReactActionBarListener != null) {
            mOnReactActionBarListener.onMoreButtonClick(view);
        }
    }

    /**
     * Buttons are bound before the null check, so they are configured even when the intent or
     * container is missing; the title and layout options apply only when both are present.
     */
    public void setup(Intent intent, ViewGroup reactAppContainer) {
        bindButtonListeners();
        if (intent == null || reactAppContainer == null) {
            return;
        }
        final String title = intent.getStringExtra("title");
        setTitle(title);
        final boolean hideBar = intent.getBooleanExtra("hideBar", false);
        final boolean barTranslucent = intent.getBooleanExtra("barTranslucent", false);
        final boolean hideShare = intent.getBooleanExtra("hideShareButton", false);
        // Only a visible, opaque bar pushes content down: the container gets match-parent size
        // (-1) with a top margin of the bar height, while a hidden or translucent bar lets content
        // draw underneath it.
        if (!hideBar && !barTranslucent) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.topMargin = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
            reactAppContainer.setLayoutParams(params);
        }
        // Hiding keeps the bar in the layout but fades its parts: back and share drop to alpha 0,
        // and the divider and more button become invisible.
        if (hideBar) {
            // just hide
            mActionBarBackground.setBackgroundColor(0x00FFFFFF);
            mTitleView.setTextColor(Color.TRANSPARENT);
            mIbtnBack.setAlpha(0.0f);
            mIbtnShare.setAlpha(0.0f);
            mDivider.setVisibility(View.INVISIBLE);
            mIbtnMore.setVisibility(View.INVISIBLE);
        } else {
            // Translucent clears the background, title, divider and more button but leaves back
            // and share as they are.
            if (barTranslucent) {
                mActionBarBackground.setBackgroundColor(0x00FFFFFF);
                mTitleView.setTextColor(Color.TRANSPARENT);
                mDivider.setVisibility(View.INVISIBLE);
                mIbtnMore.setVisibility(View.INVISIBLE);
            }
            // The share button is faded through alpha rather than visibility, so it keeps its
            // layout space.
            if (hideShare) {
                mIbtnShare.setAlpha(0.0f);
            }
        }
    }

    /**
     * A null or empty title is ignored and the text already shown stays.
     */
    private void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * The color tints the icon, and its alpha, via ReactColorHelper.alpha, also sets the whole
     * view's alpha.
     */
    public void setBackButtonStyle(boolean visible, int color) {
        if (mIbtnBack == null) {
            return;
        }
        mIbtnBack.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mIbtnBack.setColorFilter(color);
        mIbtnBack.setAlpha(ReactColorHelper.alpha(color));
    }

    /**
     * An empty title keeps the current text, but the color is still applied.
     */
    public void setTitleStyle(CharSequence title, int color) {
        setTitle(title);
        mTitleView.setTextColor(color);
    }

    public void setActionBarStyle(int color) {
        if (mActionBarBackground == null) {
            return;
        }
        // OR-ing with 0xFF000000 forces the background color opaque; for example 0x80FF0000
        // becomes 0xFFFF0000.
        mActionBarBackground.setBackgroundColor(color | 0xFF000000);
        // The color's alpha is applied only as the alpha of the whole background view.
        mActionBarBackground.setAlpha(ReactColorHelper.alpha(color));
        if (mDivider == null) {
            return;
        }
        // Every call that reaches this point hides the divider.
        mDivider.setVisibility(INVISIBLE);
    }

    public void setShareButtonStyle(boolean visible, int color) {
        if (mIbtnShare == null) {
            return;
        }
        mIbtnShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mIbtnShare.setColorFilter(color);
        mIbtnShare.setAlpha(ReactColorHelper.alpha(color));
    }

    public void setOnReactActionBarListener(OnReactActionBarListener l) {
        this.mOnReactActionBarListener = l;
    }

    /**
     * Implemented by the host activity. The show* methods are read on each setup, and the on*Click
     * methods receive the tapped button view.
     */
    interface OnReactActionBarListener {

        boolean showBackButton();

        void onBackButtonClick(View v);


        boolean showMoreButton();

        void onMoreButtonClick(View v);


        boolean showShareButton();

        void onShareButtonClick(View v);
    }

}
