package com.duowan.kiwi.base.moment.feed.topic;

import android.app.Activity;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.kiwi.base.moment.SimpleRecyclerViewContact;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface ITopicDetailView extends SimpleRecyclerViewContact.IView {

    /**
     * Backs visibleToUser() in the fragment, which returns this value unchanged.
     */
    boolean isVisibleToUser();

    Activity getActivity();

    void setTopicProfile(GetVideoListByTopicRsp rsp);


    // The members below are the list contract TopicDetailPresenter drives; TopicDetailFragment
    // implements each of them.

    boolean visibleToUser();

    void refreshData(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data);

    void appendData(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data);

    void insertItemAt(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem, int position);

    void changeItemAt(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem, int position);

    void removeItemAt(int position);

    void notifyDataSetChanged();

    void notifyItemMove(int from, int to);

    void scrollToTop();

    @Nullable
    LineItem<? extends Parcelable, ? extends ItemClickCallback> getItemAt(int position);

    void showContent();

    void showLoadError();

    void showDataEmpty();

    void clearData();

    void onLoadMoreFail();

    void setIncresable(boolean increasable);

    /**
     * The topic list keeps no load-more spinner of its own: its footer follows setIncresable and
     * onLoadMoreFail, so ending a load-more attempt needs no view change.
     */
    @Override
    default void finishLoadMore() {
    }
}
