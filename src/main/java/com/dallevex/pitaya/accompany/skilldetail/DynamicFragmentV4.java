/*
 * Displays a paged feed of line items inside a view pager page, using a DynamicPresenter for
 * loading and a header/footer line adapter for rendering. createPresenter and createAdapter route
 * through the overridable newPresenter and newAdapter. startRequest passes each refresh mode to
 * the presenter. endRequest, noPrivacy and checkListView take the results and choose between the
 * error, empty and normal list states, based on the returned data and the adapter's current
 * contents.
 */
package com.dallevex.pitaya.accompany.skilldetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.accompany.ui.iview.IDynamicView;
import com.duowan.kiwi.accompany.ui.presenter.DynamicPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragmentV4;
import com.duowan.kiwi.listframe.statusview.StatusViewParams;
import com.duowan.kiwi.listline.components.BlankComponent;
import com.duowan.kiwi.listline.components.DividerComponent;
import com.dallevex.pitaya.accompany.R;

import java.util.List;

import com.duowan.biz.util.ToastUtil;
import ryxq.BasePresenter;
import ryxq.ListFragmentConfig;
import ryxq.BaseAdapter;
import ryxq.ItemPresenter;
import ryxq.ContentViewScheme;
import ryxq.ListConfig;
import app.core.ListUtils;

public class DynamicFragmentV4  extends PagerChildListFragmentV4 implements IDynamicView
{

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_fragment_rcv;
    }

    @Override
    public ListFragmentConfig.Builder buildListConfig(Bundle savedInstanceState) {

        // The status view is pinned to the top centre with a 48dp top margin, converted to pixels
        // for the screen density, and pull-to-refresh is turned off.
        StatusViewParams mStatusViewParams = new StatusViewParams();
        mStatusViewParams.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mStatusViewParams.setMargins(0, DensityUtil.dip2px(BaseApp.gContext, 48), 0, 0);
        ListConfig listConfig = getListConfigBuilder()
                .setStatusViewEnabled(true)
                .setStatusViewParams(mStatusViewParams)
                .setRefreshEnabled(false)
                .build();

        ContentViewScheme contentViewScheme = new ContentViewScheme(R.id.content_view, this);
        ListFragmentConfig.Builder builder = new ListFragmentConfig.Builder(this)
                .setContentViewScheme(contentViewScheme)
                .setListConfig(listConfig);
        return builder;
    }

    @Override
    public void startRequest(RefreshListener.RefreshMode mode){
        ((DynamicPresenter) this.mPresenter).request(mode);
    }

    /**
     * Subclasses can override this, but the return type keeps it a DynamicPresenter, which is the
     * type startRequest casts mPresenter to.
     */
    protected DynamicPresenter newPresenter(){
        return new DynamicPresenter(this);
    }

    protected HeaderFooterListLineAdapter newAdapter(){
        return new HeaderFooterListLineAdapter(getActivity());
    }

    @Override
    public void noPrivacy(RefreshListener.RefreshMode mode) {
        // Marks that no more pages exist, then shows the no-privacy image and text for this
        // refresh mode.
        setHasMore(false);
        errorRefresh(R.drawable.x_no_privacy,R.string.person_feed_no_privacy, mode);
    }

    @Override
    public void endRequest(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> data, boolean hasMore, RefreshListener.RefreshMode mode) {
        KLog.info("DynamicFragment","endRequest data.size=%s", data==null?0:data.size());

        // A null list means the request failed. If nothing is shown yet, the whole list becomes a
        // network error page; otherwise the existing items stay and only a toast appears.
        if (data == null) {
            if (FP.empty(getDataList())) {
                this.errorRefresh(R.string.network_error);
            } else {
                ToastUtil.showToast(R.string.network_error);
            }
            return;
        } else if (FP.empty(data) && mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            this.endEmptyRefresh(R.string.skill_feed_empty);
            return;
        }

        setHasMore(hasMore);
        endRefresh(data, mode);
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemPresenter>> getDataList(){
        // The cast matches the adapter type that newAdapter returns.
        return ((HeaderFooterListLineAdapter)mAdapter).getDataSource();
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void checkListView() {
        // The list counts as empty when it has no items, or when its only item is a divider or
        // blank spacer. For example, a list holding just one DividerComponent item gives count 1
        // and shows the empty state, while two items of any kind leave the list as it is.
        List<LineItem<? extends Parcelable, ? extends ItemPresenter>> data = getDataList();
        if (FP.empty(getDataList())) {
            endEmptyRefresh(R.string.skill_feed_empty);
        } else {
            int count = 0;
            if (data.size() == 1) {
                LineItem t = ListUtils.get(data, 0, null);
                if (t != null) {
                    count += t.getViewObject() instanceof DividerComponent.ViewObject ? 1 : 0;
                    count += t.getViewObject() instanceof BlankComponent.ViewObject ? 1 : 0;
                }
                if (count != 0) {
                    endEmptyRefresh(R.string.skill_feed_empty);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.info("DynamicFragment","onResume");
    }
}
