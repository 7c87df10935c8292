/*
 * Shows one tab of the keyword feed as a pull-refresh recycler list, with its sort type taken from
 * the arguments set by newInstance. Refresh requests go up to the IKeywordView, which fetches data
 * and hands it back through loadMore or replaceAll. The view also asks this fragment for its
 * scroll position and tells it to show the empty or content state. The fragment registers with the
 * moment module so that feed events refresh the adapter, and it unregisters on destroy; requests
 * and feed events reach the view only after setIKeywordView.
 */
package com.duowan.kiwi.base.moment.feed.keyword;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.BaseRecycFragment;
import com.duowan.kiwi.listline.components.BlankComponent;
import com.duowan.kiwi.listline.components.DividerComponent;

import java.util.ArrayList;
import java.util.List;

import com.duowan.kiwi.base.moment.OnFeedEventReceiveListener;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter;
import app.core.ItemClickCallback;
import app.core.KeywordTabPresenter;
import app.core.ComponentTypeKeys;
import app.core.ServiceCenter2;
import com.duowan.kiwi.listline.BaseRecycListLineAdapter;

public class KeywordDetailTabFragment extends BaseRecycFragment implements IKeywordTabFragment {
    public static final String KEY_FEED_LIST_KEYWORD = "key_feed_list_keyword";
    public static final String KEY_FEED_LIST_SORT_TYPE = "key_feed_list_sort_type";
    private IKeywordView mIKeywordView;
    private int mSortType;

    @Override
    public int getContentViewId() {
        return R.layout.pull_recyclerview_list_fragment;
    }

    /**
     * Stores the keyword and sort type as fragment arguments so they are kept when the fragment is
     * recreated; only the sort type is read back here.
     */
    public static KeywordDetailTabFragment newInstance(String keyword, int sortType) {
        Bundle args = new Bundle();
        args.putString(KEY_FEED_LIST_KEYWORD,keyword);
        args.putInt(KEY_FEED_LIST_SORT_TYPE,sortType);
        KeywordDetailTabFragment f = new KeywordDetailTabFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The sort type is assigned before super.onViewCreated, so it is already set during that
        // call.
        mSortType = getArguments().getInt(KEY_FEED_LIST_SORT_TYPE);
        super.onViewCreated(view, savedInstanceState);
        // Registration uses mAdapter and its item list, so it follows view setup, where initView
        // creates the adapter.
        registerFeedEventReceiverManager();
    }

    @Override
    public void createPresenter() {
        mPresenter = new KeywordTabPresenter(this);
        ((KeywordTabPresenter) mPresenter).init(new Bundle());
    }

    @Override
    public void initView() {
        mPullRecyclerView.get().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts empty. The base adapter is wrapped in a header-and-footer adapter, and
        // the recycler view displays that wrapper.
        mAdapter = new BaseRecycListLineAdapter(getActivity(), new ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>>());
        mWrapperAdapter = new HeaderAndFooterRecyclerViewAdapter((BaseRecycListLineAdapter)mAdapter);
        mPullRecyclerView.get().setAdapter(mWrapperAdapter);
        mPullRecyclerView.get().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll events are forwarded to mOnScrollListener when one is set.
                if (mOnScrollListener != null){
                    mOnScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        setupLoadMore();
        ((KeywordTabPresenter) mPresenter).start();
    }

    /**
     * Without a network the fragment shows its own error. Otherwise the request goes to the
     * keyword view with this tab's sort type, and it is dropped if no view is set.
     */
    public void requestRefresh(PullFragment.RefreshType refreshType) {
        if (!NetworkUtils.isNetworkAvailable()) {
            showNetError();
        } else {
            if(mIKeywordView != null) {
                mIKeywordView.doRefresh(refreshType,mSortType);
            }
        }
    }


    public void notifyDataChanged(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, PullFragment.RefreshType refreshType
                    ) {
        updateData(data);
        if (refreshType == PullFragment.RefreshType.ReplaceAll) {
            setRefreshFlag(true);
        } else {
            setRefreshFlag(false);
        }
    }

    /**
     * The callback's visibility follows isVisibleToUser. On a feed event it redraws the whole list
     * and switches between the empty and content states, but only when a keyword view is attached.
     */
    public void registerFeedEventReceiverManager(){
        OnFeedEventReceiveListener feedcallback = new OnFeedEventReceiveListener() {
            @Override
            public boolean isVisible() {
                return isVisibleToUser();
            }

            @Override
            public void onFeedEvent() {
                if(mIKeywordView != null){
                    mAdapter.notifyDataSetChanged();
                    if (isEmpty()) {
                        showDataEmpty();
                    }else{
                        showContentView();
                    }
                }
            }
        };
        ServiceCenter2.getService(IMomentModule.class).registerFeedPage(this, mAdapter.getLineItemList(), feedcallback);
    }

    private void setRefreshFlag(boolean refreshFlag) {
    }

    public void updateData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        append(data, false);
    }

    /**
     * Treats a list that holds only divider and blank items as empty, and clears the list as a
     * side effect. Example: [divider, blank] clears the adapter and returns true, while [divider,
     * feed item] returns false at the feed item.
     */
    public boolean isEmpty() {
        if (mAdapter.getItemCount() == 0) {
            return true; // data empty
        }
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> presenterList = mAdapter.getLineItemList();
        boolean flag = true;
        for (LineItem<? extends Parcelable, ? extends ItemClickCallback> line : presenterList) {
            if ((line.getListLineItemViewType() != ComponentTypeKeys.getViewTypeFromClass(DividerComponent.class))
                    && (line.getListLineItemViewType() != ComponentTypeKeys.getViewTypeFromClass(BlankComponent.class))) {
                flag = false;
                break;
            }
        }
        if (flag) {
            mAdapter.clear();
            return true;
        }
        return false;
    }

    @Override
    public void loadMore(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> tabFragment) {
        append(tabFragment, true);
        // Both loadMore and replaceAll clear the presenter's loading flag after appending, which
        // lets the next load start; they differ only in the boolean passed to append.
        mPresenter.setIsLoading(false);
    }

    @Override
    public void replaceAll(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> tabFragment) {
        append(tabFragment, false);
        mPresenter.setIsLoading(false);
    }

    @Override
    public void onNotifyHasMore(boolean hasMore) {
        setIncreasable(hasMore);
    }

    /**
     * 获取当前滚动的Y距离
     */
    @Override
    public int getCurrentScrollY(){
        return computeScrollY();
    }

    /**
     * 显示空页面
     */
    @Override
    public void showEmptyView(){
        showDataEmpty();
    }


    /**
     * 显示数据页面
     */
    @Override
    public void showContent(){
        showContentView();
    }

    /**
     * Estimates the scroll distance as the first visible position times that row's height, minus
     * its top, which assumes rows of equal height. Example: position 3, height 200 and top -50
     * give 650. It returns 0 when no row is laid out.
     */
    private int computeScrollY() {
        LinearLayoutManager manager = (LinearLayoutManager) mPullRecyclerView.get().getLayoutManager();
        int firstVisiblity = manager.findFirstVisibleItemPosition();
        View view = manager.findViewByPosition(firstVisiblity);
        int scrollY = 0;
        if( view != null )
            scrollY =  firstVisiblity * view.getHeight() - view.getTop();
        return scrollY;
    }

    public void setIKeywordView(IKeywordView IKeywordView) {
        mIKeywordView = IKeywordView;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the moment module before the superclass teardown, matching the
        // registration in onViewCreated.
        ServiceCenter2.getService(IMomentModule.class).unRegisterFeedPage(this);
        super.onDestroy();
    }
}
