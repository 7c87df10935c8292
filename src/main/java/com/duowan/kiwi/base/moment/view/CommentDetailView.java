/*
 * Contract for a comment-detail screen: it can append, refresh, insert or remove list items and
 * receive failures of comment and top-comment requests.
 */
package com.duowan.kiwi.base.moment.view;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface CommentDetailView {
    List<Object> getAdapterData();

    void append(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list);

    void refresh(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list);

    void exit();

    boolean visibleToUser();

    void setHasMore(boolean hasMore);

    void notifyDataSetChanged();

    /**
     * isFirstPage separates a failure of the first page from a failure of a later page.
     */
    void onRequestCommentFail(boolean isFirstPage);

    void insert(List<LineItem> comment, int index);

    void removeItem(LineItem comment);

    void onRequestTopCommentFail(int moduleType);
}
