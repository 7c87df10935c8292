/*
 * Overlay that shows one of four page states (loading, network error, empty or dismissed) on top
 * of a page. Every constructor inflates the help layout into this view and finds the progress bar
 * and text, so the show and hide calls work right after construction. Each public call records its
 * state in mStatus and sets this view's visibility. Error and empty share showEmptyContent, which
 * swaps the spinner for a message with an image above it.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.core.ViewInflater;

public class PageStatusView extends FrameLayout {

    public View mLoading;
    public TextView mEmpty;
    /**
     * Starts as DISMISS, but the view's own visibility is untouched until hide or a show call
     * runs.
     */
    public STATUS mStatus = STATUS.DISMISS;

    public PageStatusView(Context context) {
        super(context);
        initViews(context);
    }

    public PageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PageStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        ViewInflater.inflateInto(context, R.layout.item_help_view, this);
        mLoading = findViewById(R.id.progressBar);
        mEmpty = findViewById(R.id.tv_text);
    }

    /**
     * hide self
     */
    public void hide() {
        mStatus = STATUS.DISMISS;
        setVisibility(GONE);
    }

    /**
     * show the page empty content
     */
    public void showEmpty() {
        showEmpty(R.string.label_data_empty);
    }

    /**
     * show the page network error content
     */
    public void showError() {
        mStatus = STATUS.ERROR;
        setVisibility(VISIBLE);
        showEmptyContent(R.string.network_disable_tips_title_1, R.drawable.wup_disconnected);
    }

    /**
     * show the page empty content
     *
     * @param stringResId empty content resId
     */
    public void showEmpty(@StringRes int stringResId) {
        mStatus = STATUS.EMPTY;
        setVisibility(VISIBLE);
        showEmptyContent(stringResId, R.drawable.yi_no_result);
    }

    /**
     * show the page loading
     */
    public void showLoading() {
        // Only the spinner is shown; the earlier message keeps its text but is hidden.
        mStatus = STATUS.LOADING;
        mEmpty.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * Puts imgRes as the top drawable of the text so the image sits above the message, and hides
     * the spinner.
     */
    public final void showEmptyContent(int textRes, int imgRes) {
        mEmpty.setText(textRes);
        mEmpty.setVisibility(VISIBLE);
        mEmpty.setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0);
        mLoading.setVisibility(GONE);
    }

    public enum STATUS {
        LOADING,
        ERROR,
        EMPTY,
        DISMISS,
    }
}
