/*
 * Shows a paged child list of accompany comments driven by CommentPresenter. refresh passes the
 * refresh mode to the presenter, and the presenter reports back through endRequest. endRequest
 * chooses the empty message, adding the page through endRefresh, a full error page or a toast.
 * buildFragmentConfig places the status view at the top centre with retry enabled, and adds
 * load-more on rv_load_more.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.accompany.ui.iview.ICommentView;
import com.duowan.kiwi.accompany.ui.presenter.CommentPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.feature.LoadMoreFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;
import com.duowan.kiwi.listframe.statusview.StatusViewParams;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ItemClickCallback;
import app.core.ListFeatures;
import app.core.StatusViewBuilder;

/**
 * 陪玩评论列表的子页面
 */
public class CommentFragment extends PagerChildListFragment<CommentPresenter, ListLineRecyclerViewAdapter>
        implements ICommentView {

    @Override
    public ListFeatures.Builder buildFragmentConfig(Bundle savedInstanceState) {
        StatusViewParams statusViewParams = new StatusViewParams();
        // 48dp is converted to pixels and used as top padding, so the status text sits that far
        // below the top instead of in the centre.
        int offsetY = DensityUtil.dip2px(BaseApp.gContext, 48);
        statusViewParams.setGravity2(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        statusViewParams.setPadding(0, offsetY, 0, 0);

        StatusViewBuilder builder = buildDefaultStatusView();
        builder.setRetryEnabled(true);
        builder.setContentEnabled(false);
        builder.setParams(statusViewParams);

        ViewStatusFeature viewStatusFeature = builder.build();
        // Load-more is bound to the rv_load_more view, with this fragment as its listener.
        LoadMoreFeature loadMoreFeature = new LoadMoreFeature(R.id.rv_load_more, this);

        ListFeatures.Builder builder2 = new ListFeatures.Builder(this);
        builder2.setLoadMoreFeature(loadMoreFeature);
        builder2.setViewStatusFeature(viewStatusFeature);
        return builder2;
    }

    @Override
    public void checkListView() {
        // Shows the empty message when FP.empty holds for the adapter's current items.
        List dataList = getDataList();
        if (FP.empty(dataList)) {
            endEmptyRefresh(R.string.user_comment_list_empty);
        }
    }

    @Override
    public void endRequest(List data, boolean hasMore, RefreshListener.RefreshMode type) {
        // null data means the request failed, while a non-null list, even an empty one, is a
        // result.
        if (data != null) {
            // The empty message appears only when FP.empty holds for both the new page and the
            // items already shown. Otherwise hasMore and the page go to the base class, so an
            // empty page after earlier pages can still end load-more.
            if(FP.empty(data) && FP.empty(getDataList()))
            {
                endEmptyRefresh(R.string.user_comment_list_empty);
            }
            else
            {
                setHasMore(hasMore);
                endRefresh(data, type);
            }
        } else {
            // After a failure, a full error page with retry appears only when no items are shown;
            // otherwise a toast keeps the existing items visible.
            if (FP.empty(getDataList())) {
                errorRefresh(R.string.no_network);
            }
            else {
                ToastUtil.showToastResId(R.string.no_network);
            }
        }
    }

    @Override
    public ListLineRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public int getContentViewId() {
        return R.layout.accompany_pager_comment_fragment;
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataList() {
        // Items held by the adapter; checkListView and endRequest read them to decide on empty and
        // error states.
        return mAdapter.getDataSource();
    }

    @Override
    public void refresh(RefreshListener.RefreshMode type) {
        // The result comes back later through endRequest.
        mPresenter.request(type);
    }

    @Override
    public CommentPresenter createPresenter() {
        // The fragment's arguments are handed to the presenter as given.
        return new CommentPresenter(this, getArguments());
    }
}
