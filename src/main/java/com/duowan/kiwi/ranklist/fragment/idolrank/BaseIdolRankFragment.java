/*
 * Shows an idol rank list: a pull-to-refresh list of rank rows plus a top container holding the
 * previous period's leaders. onCreate gets a presenter from the subclass, and onViewCreated finds
 * the top container, registers the presenter and calls refresh, which reaches startRefresh and
 * asks the presenter to query. Results come back through the view callbacks (bindData,
 * clearIdolRank, the error and no-network handlers), and each one ends the refresh with endRefresh
 * or hideLoading. The presenter is registered in onViewCreated and unregistered in onDestroyView,
 * so the pair follows the view lifecycle.
 */
package com.duowan.kiwi.ranklist.fragment.idolrank;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.R;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankItemBean;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankRsp;
import com.duowan.kiwi.ranklist.holder.IdolRankItemHolder;
import com.duowan.kiwi.ranklist.interfaces.IIdolRankView;
import com.duowan.kiwi.ranklist.interfaces.IRankUI;
import com.duowan.kiwi.ranklist.presenter.IdolRankListPresenter;
import com.duowan.kiwi.ranklist.view.IdolTopContainer;

import java.util.ArrayList;

public abstract class BaseIdolRankFragment extends PullListFragment<BaseIdolRankItemBean> implements IRankUI, IIdolRankView {

    public static final String TAG = "BaseIdolRankFragment";

    public IdolTopContainer mPreTopRankContainer;
    public IdolRankListPresenter mIdolRankPresenter;
    /**
     * True from onCreate until the first onVisibleToUser, which clears it.
     */
    public boolean mIsFirstEnterFragment = true;

    @Override
    public boolean needRefreshWhenNetworkAvailable() {
        return true;
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        return false;
    }

    /**
     * Automatic refresh happens only when the network comes back; the first load is started by the
     * explicit refresh() at the end of onViewCreated.
     */
    @Override
    public boolean needRefreshOnViewCreated() {
        return false;
    }

    public void findView() {
        mPreTopRankContainer = (IdolTopContainer) findViewById(R.id.pretop_container);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mobile_idol_rank;
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public int[] getItemLayoutIds() {
        //0-普通item listViewitem
        //1-当前主播item(主页面)
        //2-listview footer
        return new int[]{R.layout.idol_rank_listview_item, R.layout.idol_rank_listview_item_current_idol, R.layout.idol_rank_listview_footview};
    }

    @Override
    public int getItemViewType(int position) {
        BaseIdolRankItemBean data = getItem(position);
        if (data == null) {
            return 2;
        }
        return data.mIsCurrentAnchor ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, BaseIdolRankItemBean data, int position) {
        IdolRankItemHolder holder = (IdolRankItemHolder) vh;
        holder.bindData(data, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(View view, int viewType) {
        // All three view types share one holder class, which binds the row data and its position.
        return new IdolRankItemHolder(view);
    }


    @Override
    public void onItemClick(@Nullable BaseIdolRankItemBean data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIdolRankPresenter.unregister();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPullView.get().getRefreshableView().setVerticalScrollBarEnabled(false);
        super.onViewCreated(view, savedInstanceState);

        // findView must run before refresh so that mPreTopRankContainer is set before bindData or
        // showErrorString dereference it.
        findView();

        // Registration comes before refresh, so the presenter is already registered when the query
        // starts.
        mIdolRankPresenter.register();
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setEmptyTextResIdWithType(R.string.idol_rank_view_empty_listview_text, PullAbsListFragment.EmptyType.ENCOURAGE);
        // Creating the presenter here guarantees it exists before onViewCreated registers it and
        // before onDestroyView unregisters it.
        mIdolRankPresenter = getIdolRankPresenter();
        mIsFirstEnterFragment = true;
    }

    public abstract IdolRankListPresenter getIdolRankPresenter();

    public void startLoadingForQueryIdolRank() {
    }

    /**
     * 成功，填充数据
     * @param rsp
     */
    @Override
    public void bindData(BaseIdolRankRsp rsp) {
        // The response feeds two places: mPreRankTop goes to the top container and mCurRankList
        // replaces the list rows.
        mPreTopRankContainer.setPreTopRankList(rsp.mPreRankTop);
        this.endRefresh(rsp.mCurRankList);
    }

    public void hideLoading() {
        this.hideLoading(false);
    }

    @Override
    public void clearIdolRank() {
        hideLoading(false);
        // Ending the refresh with an empty list clears every row, which lets the empty view show.
        this.endRefresh(new ArrayList<BaseIdolRankItemBean>());
        KLog.info(TAG, "[IdolRankList] clearIdolRank");
    }

    @Override
    public void hideLoadingForAnchorUidDifferent() {
        hideLoading(false);
    }

    /**
     * 刷新信息
     */
    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        mIdolRankPresenter.queryIdolRank();
    }

    public int getQueryDataFailedResId() {
        return R.string.rank_fragment_load_failed;
    }

    public void onIdolRankQueryError() {
        // Rows that are already shown are kept. With 0 rows the empty text switches to the
        // load-failed message, the top container shows a tip and the list ends empty. With 5 rows,
        // only the loading state is hidden, using hideLoading(true).
        if (getCount() <= 0) {
            KLog.info(TAG, "[IdolRankList] onIdolRankQueryError");
            String text = getResourceSafely().getString(getQueryDataFailedResId());
            setEmptyTextResIdWithType(R.string.idol_rank_view_empty_listview_text_error, PullAbsListFragment.EmptyType.LOAD_FAILED);
            showErrorString(text);
            this.endRefresh(new ArrayList<BaseIdolRankItemBean>());
        } else {
            hideLoading(true);
        }
    }

    @Override
    public void onIdolRankQueryNoNetwork() {
        // Same pattern as the error case, but the empty view gets the no-network retry text and no
        // tip is shown.
        if (getCount() <= 0) {
            KLog.info(TAG, "[weekRankList] onWeekRankQueryNoNetwork");
            setEmptyTextResIdWithType(R.string.no_network_retry, PullAbsListFragment.EmptyType.NO_NETWORK);
            this.endRefresh(new ArrayList<BaseIdolRankItemBean>());
        } else {
            hideLoading(true);
        }
    }

    public void showErrorString(String string) {
        mPreTopRankContainer.showTextTip(string);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onVisibleToUser");
        }

        if (mIsFirstEnterFragment) {
            mIsFirstEnterFragment = false;
        }
    }

}
