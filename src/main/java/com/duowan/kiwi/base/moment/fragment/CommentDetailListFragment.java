/*
 * Shows a pull-to-refresh list of a top comment and its replies, with CommentDetailPresenter doing
 * the work. The fragment creates the presenter in onCreate, gives it the three ids from its
 * arguments in onViewCreated, and passes each lifecycle and visibility callback it overrides on to
 * it. The presenter pushes rows back through the CommentDetailView methods: refresh, append,
 * insert, removeItem and the failure callbacks. loadData and onScroll call into the presenter for
 * refreshing and paging. Row view types come from each LineItem, and holder creation and binding
 * are handed to the presenter.
 */
package com.duowan.kiwi.base.moment.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.base.moment.view.CommentDetailView;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.duowan.kiwi.listline.components.DividerComponent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import shared.CommentDetailPresenter;
import shared.ItemPresenter;
import shared.ListLineUtil;
import app.core.ListUtils;
import shared.PageRoute;

@PageRoute(path = "moment/comment_detail_list", mode = 1)
public class CommentDetailListFragment extends PullListFragment<Object> implements CommentDetailView {
    private CommentDetailPresenter mPresenter;

    /**
     * Stores the ids under the keys that onViewCreated reads back; without these arguments the
     * presenter's initCommentData is never called.
     */
    public static CommentDetailListFragment newInstance(long feedMomentId, long momentUid, long topCommentId) {
        CommentDetailListFragment fragment = new CommentDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("FEED_MOMENT_ID", feedMomentId);
        bundle.putLong("MOMENT_UID", momentUid);
        bundle.putLong("TOP_COMMENT_ID", topCommentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyTextResId(R.string.hint_load_top_comment_fail);
        // Only pull-from-start is enabled, so more pages come from auto-load and onScroll, not
        // from pulling up.
        mPullView.getPullToRefreshView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Sets the background of the hosting activity's whole window, not only this fragment's
        // view.
        getActivity().getWindow().getDecorView().setBackgroundColor(getResourceSafely().getColor(R.color.color_f9f9f9));

        Bundle bundle = getArguments();
        if (bundle != null) {
            long imvId = bundle.getLong("FEED_MOMENT_ID");
            long momentUid = bundle.getLong("MOMENT_UID");
            long topCommentId = bundle.getLong("TOP_COMMENT_ID");
            // mPresenter already exists because onCreate runs before onViewCreated. The call takes
            // the top comment id first, an order that differs from newInstance.
            mPresenter.initCommentData(topCommentId, imvId, momentUid);
        }
        // Passes 2 to the base class's auto-load-more threshold.
        setCountToLastItemForAutoLoadMore(2);
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return true;
    }

    //----------------------------------------------CommentDetailView 实现---------------------------------------------------
    @Override
    public void refresh(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> data) {
        refreshData(data);
    }

    @Override
    public void append(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> data) {
        finishLoad(data, RefreshType.LoadMore);
    }

    @Override
    public List<Object> getAdapterData() {
        return getDataAdapter().getDataSourceCopy();
    }

    @Override
    public void removeItem(LineItem data) {
        int index = getDataAdapter().getPosition(data);

        // The divider after the item is removed first, while index still points at the item;
        // removing the item first would shift the divider onto index. Example: [A, div, B, div]
        // removing B at 2 drops div at 3, then B, giving [A, div].
        int nextIndex = index + 1;
        if (nextIndex < getDataCount() && ListLineUtil.isOfComponent(DividerComponent.class, getDataAdapter().getItem(nextIndex))) {
            getDataAdapter().remove(getDataAdapter().getItem(nextIndex));
        }

        getDataAdapter().remove(getDataAdapter().getItem(index));

        final Class<DividerComponent> DIV = DividerComponent.class;
        // If the list now ends with a divider, it is dropped: in the example above [A, div]
        // becomes [A].
        Object lastObj = FP.last(getDataAdapter().getDataSource());
        if (ListLineUtil.isOfComponent(DIV, lastObj)) {
            getDataAdapter().remove(lastObj);
        }
    }

    @Override
    public void onRequestTopCommentFail(int errCode) {
        // Ends the pending full refresh with no rows, so the empty view shows the text chosen
        // below.
        finishLoad(null, RefreshType.ReplaceAll);
        // 913、926：评论已被删除
        if (errCode == 913 || errCode == 926) {
            setEmptyTextResId(R.string.hint_comment_deleted);
        } else {
            setEmptyTextResId(R.string.hint_load_top_comment_fail);
        }
    }

    @Override
    public void onRequestCommentFail(boolean isRefresh) {
        // A failed refresh ends a ReplaceAll load; any other failure ends a load-more.
        finishLoad(null, isRefresh ? RefreshType.ReplaceAll : RefreshType.LoadMore);
    }

    @Override
    public void insert(List<LineItem> data, int index) {
        // Writes straight into the adapter's live data source, not the copy from getAdapterData,
        // then notifies so the list redraws.
        ListUtils.addAll(getDataAdapter().getDataSource(), index, data, false);

        getDataAdapter().notifyDataSetChanged();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        setIncreasable(hasMore);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public boolean visibleToUser() {
        return isVisibleToUser();
    }

    @Override
    public void onItemClick(@Nullable Object item) {
        //空实现 ，为了屏蔽基类的onItemClick（）方法
    }

    //----------------------------------------------CommentDetailView 实现end------------------------------------------------

    //-----------------------------------------LineItemView & LineItemViewContext 实现--------------------------------------
    @Override
    public int[] getLineContextTypes() {
        return ListLineContext.getContextTypes();
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes every adapter item is a LineItem; any other object fails this cast.
        LineItem data = (LineItem) getItem(position);
        return data.getLineItemType();
    }

    @Override
    public ViewHolder createViewHolder(View convertView, int itemType) {
        // Only the view type is known here, so the first row of that type is used.
        LineItem item = null;
        // Linear scan for a sample row of the requested type; if none matches, the presenter
        // receives a null item.
        for (int i = 0; i < getDataCount(); i++) {
            LineItem candidate = (LineItem) getItem(i);
            if (candidate.getLineItemType() == itemType) {
                item = candidate;
                break;
            }
        }
        return mPresenter.createViewHolder(item, convertView, itemType);
    }

    @Override
    public void onBindViewHolder(ViewHolder root, Object obj, int position) {
        LineItem item = (LineItem) getItem(position);
        // Binds from getItem(position) rather than the obj argument.
        mPresenter.bindViewHolder(getActivity(), root, item, position);
    }
    //-----------------------------------------LineItemView & LineItemViewContext 实现end-----------------------------------

    //-------------------------------------------------override------------------------------------------------------------------
    @Override
    public int getContentViewId() {
        return R.layout.simple_pull_list_fragment;
    }

    @Override
    public void loadData(RefreshType type) {
        if (type == RefreshType.ReplaceAll) {
            if (FP.empty(getAdapterData())) {
                showLoading(); //由于 PullToRefreshBase 只支持 Refresh，此处手动实现“刷新前显示loading提示”的功能
            }
            mPresenter.refresh();
        } else {
            mPresenter.loadMore();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this fragment as the CommentDetailView that the presenter calls back into.
        mPresenter = new CommentDetailPresenter(this, getActivity());
        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 20 rows with first visible 15 and 5 visible gives 15 + 5 == 20, so loadMore is
        // requested if more pages exist and no pull refresh is running.
        if (firstVisibleItem + visibleItemCount == totalItemCount && getIncreasable() && !mPullView.getPullToRefreshView().isRefreshing()) {
            mPresenter.loadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        mPresenter.onVisibleToUser();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        mPresenter.onInvisibleToUser();
    }
    //-------------------------------------------------override end--------------------------------------------------------------
}
