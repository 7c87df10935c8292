/*
 * Supplies the views a status manager swaps into its container for the empty, network-error,
 * loading and status-error states, plus setters for the empty and status-error texts.
 */
package com.duowan.biz.ui.statusview;

import android.view.View;

import androidx.annotation.NonNull;

public interface IStatusView {

    @NonNull
    View getEmptyView();

    /**
     * 设置空view的提示文案
     */
    void setEmptyText(@NonNull CharSequence emptyText);

    /**
     * 设置状态异常的提示文案
     */
    void setStatusErrorText(@NonNull CharSequence statusErrorText);

    @NonNull
    View getNetErrorView();

    @NonNull
    View getLoadingView();

    @NonNull
    View getStatusErrorView(int errCodeNotSupport3G);
}
