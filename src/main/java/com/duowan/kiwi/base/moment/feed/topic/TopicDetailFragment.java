/*
 * Shows a topic's video list in a RecyclerView and acts as the view for TopicDetailPresenter,
 * which it creates in createPresenter. onViewCreated gives the presenter the topic id from the
 * arguments, binds the list, empty and loading views, sets up the footer and end-of-list listener,
 * then calls loadData. The presenter then drives the list through the ITopicDetailView methods:
 * replacing, appending or editing items, and switching between content, loading and empty states
 * by toggling the recycler view and the nested scroll view. Topic header data goes up to
 * TopicDetailActivity, while share and refresh requests come down from the header into the
 * presenter.
 */
package com.duowan.kiwi.base.moment.feed.topic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.base.moment.impl.R;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.ui.widget.EndlessRecyclerOnScrollListener;

import java.util.List;

import app.core.BaseLifeCycleComponent;
import app.core.HeaderWrapperAdapter;
import app.core.ItemClickCallback;
import app.core.ListUtils;
import app.core.TopicDetailAdapter;
import app.core.TopicDetailPresenter;

public class TopicDetailFragment extends BaseMvpFragment implements IHuyaRefTracer.RefLabel,
        ITopicDetailView {
    /**
     * Argument key under which newInstance stores the topic id that getTopicId reads back.
     */
    public static final String KEY_FEED_LIST_TOPIC_ID = "key_feed_list_topic_id";

    private NestedScrollView mNestedScrollView;
    private RecyclerView mRecyclerView;
    private View mFooterView;
    private View mEmptyView;
    private View mLoadingView;
    private TextView mEmptyText;
    private TopicDetailAdapter mAdapter;
    private HeaderWrapperAdapter mWrapperAdapter;
    /**
     * Mirrors the presenter's last setIncresable call. It decides whether the footer is shown and
     * whether reaching the list's end triggers loadMore.
     */
    private boolean mIncreasable;
    /**
     * Kind of empty state last shown. It starts null, which the empty-view click treats as
     * retryable.
     */
    private PullAbsListFragment.EmptyType mEmptyType;

    @Override
    public BaseLifeCycleComponent createPresenter() {
        return createBizPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recycler_view;
    }

    public static TopicDetailFragment newInstance(int topicId) {
        Bundle args = new Bundle();
        args.putInt(KEY_FEED_LIST_TOPIC_ID, topicId);
        TopicDetailFragment fragment = new TopicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }



    protected TopicDetailPresenter createBizPresenter() {
        return new TopicDetailPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, no views are bound and no load starts.
        if (getArguments() == null) {
            return;
        }
        ((TopicDetailPresenter) mPresenter).setTopicId(getTopicId());

        mEmptyView = view.findViewById(R.id.empty_fl);
        mEmptyText = mEmptyView.findViewById(R.id.empty);
        mEmptyText.setText(((TopicDetailPresenter) mPresenter).getEmptyHint());

        // Tapping the empty view retries loadData after a network or load failure, but not for a
        // genuine empty result.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmptyType != PullAbsListFragment.EmptyType.NO_CONTENT) {
                    ((TopicDetailPresenter) mPresenter).loadData();
                }
            }
        });

        mLoadingView = view.findViewById(R.id.loading);
        mNestedScrollView = view.findViewById(R.id.nested_scroll_view);
        mRecyclerView = view.findViewById(R.id.comment_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TopicDetailAdapter(getActivity());
        // The wrapper lets a footer be added around TopicDetailAdapter. The item edits below index
        // into, and notify, the inner adapter.
        mWrapperAdapter = new HeaderWrapperAdapter(mAdapter);
        mRecyclerView.setAdapter(mWrapperAdapter);
        // initLoadMore inflates mFooterView, which setIncresable adds or removes, so it runs
        // before the first loadData.
        initLoadMore();
        ((TopicDetailPresenter) mPresenter).loadData();
    }

    @Override
    public boolean visibleToUser() {
        return isVisibleToUser();
    }

    @Override
    public void refreshData(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        // Replaces the whole list and switches to content. appendData below adds items without
        // changing which state is visible.
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        showContent();
    }

    @Override
    public void appendData(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void insertItemAt(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem, int position) {
        // Positions are indices into the inner adapter's item list. ListUtils makes the edit, and
        // the matching notify call keeps the RecyclerView in step.
        ListUtils.insert(mAdapter.getItems(), position, lineItem);
        mAdapter.notifyItemInserted(position);

    }

    @Override
    public void changeItemAt(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem, int position) {
        ListUtils.set(mAdapter.getItems(), position, lineItem);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void removeItemAt(int position) {
        ListUtils.remove(mAdapter.getItems(), position);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemMove(int from, int to) {
        //Ignore
    }

    @Override
    public void scrollToTop() {
        // Posted so the scroll happens after any pending layout from a data change that was just
        // applied.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    @NonNull
    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getData() {
        return mAdapter.getItems();
    }

    @Nullable
    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> getItemAt(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public void showLoading() {
        // The loading and empty views sit inside the nested scroll view, so it is shown together
        // with one of them while the recycler view is hidden.
        mNestedScrollView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mNestedScrollView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
    }


    @Override
    public void showNetError() {
        // Each of the three empty-state methods sets the text and icon, records the type for the
        // retry click, then shows the empty state.
        mEmptyText.setText(R.string.no_network);
        setEmptyType(PullAbsListFragment.EmptyType.NO_NETWORK);
        showEmptyState();
    }

    @Override
    public void showLoadError() {
        mEmptyText.setText(R.string.kw_null_list);
        setEmptyType(PullAbsListFragment.EmptyType.LOAD_FAILED);
        showEmptyState();
    }

    @Override
    public void showDataEmpty() {
        mEmptyText.setText(((TopicDetailPresenter) mPresenter).getEmptyHint());
        setEmptyType(PullAbsListFragment.EmptyType.NO_CONTENT);
        showEmptyState();
    }

    @Override
    public void clearData() {
        // Clearing the adapter always ends in the no-content state, not a load error.
        mAdapter.clear();
        showDataEmpty();
    }

    @Override
    public void onLoadMoreFail() {
        if (mWrapperAdapter.getFooterCount() > 0) {
            mWrapperAdapter.removeFooter(mFooterView);
        }
    }

    @Override
    public void setIncresable(boolean increasable) {
        // Repeating the current value does nothing. The footer-count checks keep at most one
        // footer, so a second true adds no second footer.
        if (mIncreasable == increasable) {
            return;
        }

        mIncreasable = increasable;
        if (mIncreasable) {
            if (mWrapperAdapter.getFooterCount() <= 0)
                mWrapperAdapter.addFooter(mFooterView);
        } else {
            if (mWrapperAdapter.getFooterCount() > 0)
                mWrapperAdapter.removeFooter(mFooterView);
        }
    }

    private void showEmptyState() {
        mNestedScrollView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void setEmptyType(PullAbsListFragment.EmptyType type) {
        mEmptyType = type;
        // NO_NETWORK and LOAD_FAILED share the failed icon; NO_CONTENT and any other type use the
        // empty-list icon.
        switch (type) {
            case NO_CONTENT:
                setEmptyDrawable(com.duowan.biz.ui.R.drawable.x_icon_list_empty);
                break;
            case NO_NETWORK:
                setEmptyDrawable(com.duowan.biz.ui.R.drawable.x_loading_failed);
                break;
            case LOAD_FAILED:
                setEmptyDrawable(com.duowan.biz.ui.R.drawable.x_loading_failed);
                break;
            default:
                setEmptyDrawable(com.duowan.biz.ui.R.drawable.x_icon_list_empty);
        }
    }

    private void setEmptyDrawable(final int drawableId) {
        Drawable drawable = null;
        // An id of -1 clears the top drawable. Every caller here passes a real resource.
        if (-1 != drawableId) {
            drawable = getResourceSafely().getDrawable(drawableId);
        }
        mEmptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    private void initLoadMore() {
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.widget_pull_zoom_footer, mRecyclerView, false);

        // When the list scrolls to its end, another page is requested only while mIncreasable is
        // true.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                if (mIncreasable) {
                    ((TopicDetailPresenter) mPresenter).loadMore();
                }
            }
        });
    }

    @Override
    public void setTopicProfile(GetVideoListByTopicRsp rsp) {
        // Profile data goes to the hosting TopicDetailActivity, which passes it on to the
        // coordinator header. In any other activity it is dropped.
        if (getActivity() instanceof TopicDetailActivity) {
            ((TopicDetailActivity) getActivity()).updateTopicProfile(rsp);
        }
    }

    public void onShareClick() {
        ((TopicDetailPresenter) mPresenter).share();
    }


    @NonNull
    private int getTopicId() {
        // Returns 0 when the fragment has no arguments or no stored id.
        final Bundle argument = getArguments();
        if (argument == null) {
            return 0;
        }
        return argument.getInt(KEY_FEED_LIST_TOPIC_ID);
    }

    @Override
    public String getCRef() {
        // The reference reported for ref tracing comes from the presenter.
        return ((TopicDetailPresenter) mPresenter).getReportRef();
    }

    public void refresh() {
        // Skipped when no presenter exists. Otherwise it makes the same loadData call as the
        // initial load and the retry click.
        if (mPresenter != null) {
            ((TopicDetailPresenter) mPresenter).loadData();
        }
    }
}
