/*
 * Fragment that shows a presenter-driven list in a pull-to-refresh RecyclerView next to a separate
 * loading view. Pull-down calls the presenter's refresh and pull-up calls its loadMore. The list
 * data goes into a single ListLineAdapter through replace and append calls. Empty and error states
 * are not separate views: each puts one tip row into the same adapter in place of the data and
 * shows the list. Subclasses must implement setLoadMoreEnable and may override initView, which
 * runs last in onViewCreated once views and adapter exist.
 */
package com.duowan.kiwi.listline;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullToRefreshRecyclerView;
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment;
import com.duowan.kiwi.listframe.component.LineItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.ListPresenter;
import app.core.ListUtils;
import app.core.TipsParser2;

public abstract class BaseMvpPullRecyclerFragment extends BaseMvpFragment<ListPresenter> implements PullToRefreshBase.OnRefreshListener2 {

    public static final String TAG = "BaseMvpPullRecyclerFragment";

    public View mLoadingView;
    public PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    public RecyclerView mRecyclerView;
    public ListLineAdapter mListLineAdapter;

    /**
     * Hook that runs at the end of onViewCreated, after the RecyclerView, adapter and initial
     * empty row are in place.
     */
    public void initView(View view) {
    }

    public abstract void setLoadMoreEnable(boolean enable);

    /**
     * Stops the pull indicator; it needs onViewCreated to have assigned the pull view.
     */
    public void endRefresh() {
        mPullToRefreshRecyclerView.onRefreshComplete();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain the loadingView and listView ids that onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_pull_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingView = view.findViewById(R.id.loadingView);
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.listView);
        // The fragment itself receives both pull-down and pull-up callbacks.
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListLineAdapter = new ListLineAdapter(getActivity());
        mRecyclerView.setAdapter(mListLineAdapter);
        // The fragment opens with the empty tip row rather than the loading view. The adapter and
        // pull view were just assigned, so only a missing loading view would make this return
        // early.
        showEmptyView();
        initView(view);
    }

    public void replaceAllAndNotifyDataSetChanged(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list) {
        // Replaces every row, including any tip row, with the given list.
        mListLineAdapter.replaceAndNotify(list);
    }

    public void appenAndNotifyDataSetChanged(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list) {
        // Adds rows after the current ones, such as a loadMore page.
        mListLineAdapter.appendAndNotify(list);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onPullDownToRefresh");
        }
        // Depends on mPresenter being attached by BaseMvpFragment before any pull gesture.
        mPresenter.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onPullUpToRefresh");
        }
        mPresenter.loadMore();
    }

    /**
     * Empty by default; subclasses can override it to react to errors.
     */
    public void onGetError() {

    }

    public void showContentView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showContentView");
        }
        // Before onViewCreated, or if the views are absent, the call only logs and returns.
        if (mLoadingView == null || mPullToRefreshRecyclerView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showContentView return");
            }
            return;
        }
        // INVISIBLE, not GONE, so the loading view keeps its layout space while hidden.
        mLoadingView.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showLoadingView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showLoadingView");
        }
        if (mLoadingView == null || mPullToRefreshRecyclerView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showLoadingView return");
            }
            return;
        }

        mLoadingView.setVisibility(View.VISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showEmptyView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showEmptyView");
        }
        if (mListLineAdapter == null || mLoadingView == null || mPullToRefreshRecyclerView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showEmptyView return");
            }
            return;
        }
        // A raw list holds the single tip item, whose type differs from the generic LineItem lists
        // used elsewhere.
        List emptyData = new ArrayList(1);
        ListUtils.add(emptyData, TipsParser2.parseDefaultEmpty(R.string.empty_list_data));
        // replaceData is followed by an explicit notifyDataSetChanged so the RecyclerView redraws
        // with the tip row.
        mListLineAdapter.replaceData(emptyData);
        mListLineAdapter.notifyDataSetChanged();
        mLoadingView.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showErrorView(boolean isNetworkError, String prompt) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showErrorView, isNetworkError:%b", isNetworkError);
        }
        if (mListLineAdapter == null || mLoadingView == null || mPullToRefreshRecyclerView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showErrorView return");
            }
            return;
        }
        List emptyData = new ArrayList(1);
        // A non-null prompt wins. Otherwise isNetworkError picks the text: true gives
        // empty_disconnected and false gives data_error. Both branches pass the same first
        // argument to parseCustom.
        if (prompt != null) {
            ListUtils.add(emptyData, TipsParser2.parseCustom(2131237683, prompt));
        } else {
            ListUtils.add(emptyData, TipsParser2.parseCustom(2131237683, isNetworkError ? R.string.empty_disconnected : R.string.data_error));
        }
        // As in showEmptyView, the error tip replaces all list data, so a later refresh has to
        // refill the adapter.
        mListLineAdapter.replaceData(emptyData);
        mListLineAdapter.notifyDataSetChanged();
        mLoadingView.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showErrorView(boolean isNetworkError){
        // Passes a null prompt so the message comes from the network or data error string
        // resource.
        showErrorView(isNetworkError, null);
    }
}
