/*
 * Shows a paged child list of items loaded by DynamicPresenter in a HeaderFooterListLineAdapter.
 * refresh asks the presenter for a page. The presenter answers through endRequest with data, or
 * through noPrivacy when the list may not be shown. endRequest then chooses the empty text, adding
 * the page, an error page or a toast. checkListView treats a list holding only one divider or
 * blank item as empty.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.accompany.ui.iview.IDynamicView;
import com.duowan.kiwi.accompany.ui.presenter.DynamicPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.feature.LoadMoreFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;
import com.duowan.kiwi.listframe.statusview.StatusViewParams;
import com.duowan.kiwi.listline.components.BlankComponent;
import com.duowan.kiwi.listline.components.DividerComponent;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ItemClickCallback;
import app.core.ListFeatures;
import app.core.ListUtils;
import app.core.StatusViewBuilder;

public class DynamicFragment
        extends PagerChildListFragment<DynamicPresenter, HeaderFooterListLineAdapter> implements IDynamicView    {

    @Override
    public HeaderFooterListLineAdapter createAdapter() {
        // Replaces the base adapter with the header and footer version; getDataList casts mAdapter
        // back to this type.
        HeaderFooterListLineAdapter adapter = new HeaderFooterListLineAdapter(getActivity());
        return adapter;
    }


    @Override
    public ListFeatures.Builder buildFragmentConfig(Bundle savedInstanceState) {

        StatusViewParams statusViewParams = new StatusViewParams();
        // The same 48dp top offset as in the comment list keeps the status view below the top
        // edge.
        int offsetY = DensityUtil.dip2px(BaseApp.gContext, 48);
        statusViewParams.setGravity2(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        statusViewParams.setPadding(0, offsetY, 0, 0);

        StatusViewBuilder builder = buildDefaultStatusView();
        builder.setRetryEnabled(true);
        builder.setParams(statusViewParams);
        builder.setContentEnabled(false);

        ViewStatusFeature viewStatusFeature = builder.build();
        LoadMoreFeature loadMoreFeature = new LoadMoreFeature(R.id.rv_load_more, this);

        ListFeatures.Builder builder2 = new ListFeatures.Builder(this);
        builder2.setLoadMoreFeature(loadMoreFeature);
        builder2.setViewStatusFeature(viewStatusFeature);
        return builder2;
    }

    @Override
    public int getContentViewId(){
        return R.layout.accompany_pager_comment_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume so load events can be traced in the log.
        KLog.info("DynamicFragment", "onResume");
    }

    /**
     * Suppresses a lint rule about the null default passed to ListUtils.get below.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void checkListView() {
        List dataList = getDataList();
        if (FP.empty(dataList)) {
            endEmptyRefresh(R.string.yy_accompany_dynamic_empty_text);
        } else {
             int dataSize = dataList.size();
             // A single item that is only a divider or blank spacer counts as empty. For example,
             // [divider] shows the empty text, while [divider, post] does not, because its size is
             // 2.
             if (dataSize == 1) {
                 // Passes null as the default, so the null check below also covers a missing
                 // element.
                 LineItem lineItem = (LineItem) ListUtils.get(dataList, 0, null);
                 if (lineItem != null &&
                         ((lineItem.getLineItem() instanceof DividerComponent.ViewObject)
                                 || lineItem.getLineItem() instanceof BlankComponent.ViewObject)) {
                     endEmptyRefresh(R.string.yy_accompany_dynamic_empty_text);
                 }
             }
        }
    }

    @Override
    public void endRequest(List data, boolean hasMore, RefreshListener.RefreshMode type) {
        // Computed only for the log line, where null data logs as 0.
        int size = data == null ? 0 : data.size();
        KLog.info("DynamicFragment", "endRequest data.size=%s", size);
        if (data != null) {
            // An empty page gives the empty text only on REPLACE_ALL. In any other mode it goes to
            // setHasMore and endRefresh, so existing items stay and hasMore can end load-more.
            if(FP.empty(data) && type == RefreshListener.RefreshMode.REPLACE_ALL)
            {
                endEmptyRefresh(R.string.yy_accompany_dynamic_empty_text);
            } else {
                setHasMore(hasMore);
                endRefresh(data, type);
            }
        } else {
            // After a failure, a full error page appears only when no items are shown; otherwise a
            // toast keeps them.
            if (FP.empty(getDataList())) {
                errorRefresh(R.string.no_network);
            } else {
                ToastUtil.showToastResId(R.string.no_network);
            }
        }
    }

    @Override
    public void refresh(RefreshListener.RefreshMode type) {
        mPresenter.request(type);    // -> Presenter request
    }

    @Override
    public DynamicPresenter createPresenter() {
        return new DynamicPresenter(this);
    }

    @Override
    public void noPrivacy(RefreshListener.RefreshMode type) {
        // Load-more is turned off first, so the no-privacy page, shown with its own drawable and
        // text for the given mode, cannot be followed by more pages.
        setHasMore(false);
        errorRefresh(com.duowan.kiwi.ui.R.drawable.home_status_no_privacy, R.string.yy_accompany_dynamic_no_privacy, type);
    }

    @Override
    public ListLineRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataList() {
        // The cast works because createAdapter always supplies a HeaderFooterListLineAdapter.
        HeaderFooterListLineAdapter adapter = (HeaderFooterListLineAdapter) mAdapter;
        return adapter.getDataSource();
    }
}
