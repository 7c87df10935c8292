/*
 * The same tabbed-page fragment, built on the V4 feature-config base. It inflates a tab strip and
 * a view pager, takes its adapter from createAdapter, and links the strip to the pager. A
 * user-started refresh goes through the base class and then to the page the adapter reports as
 * current. Its features are a network feature, pull-to-refresh without load-more, and the default
 * status view. Most row-editing callbacks are empty, but subclasses must implement changeItemAt
 * and notifyItemChanged. Requests for additional items go to the shared auto-refresh helper.
 */
package com.duowan.kiwi.listframe.scheme.viewpager;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.listframe.BaseFeatureConfigFragmentV4;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.feature.NetFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.ui.widget.BaseViewPager;

import java.util.ArrayList;
import java.util.List;

import app.core.AutoRefreshUtil;
import app.core.ItemClickCallback;
import app.core.ListFeatures;
import app.core.ListFrameConfig;

public abstract class BaseViewPagerFragmentV4<T extends BaseListPresenter, K extends HuyaStatePagerAdapterV4> extends BaseFeatureConfigFragmentV4<T> {
    public static final String TAG = BaseViewPagerFragmentV4.class.getSimpleName();
    /**
     * These fields are assigned in initView, so they are null until the view has been created.
     */
    public PagerSlidingTabStrip mTabStrip;
    public BaseViewPager mViewPager;
    public K mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        mViewPager = (BaseViewPager) view.findViewById(R.id.view_pager);
        // Order matters: the pager needs its adapter before the tab strip is bound, since the
        // strip reads its tabs from that adapter.
        mAdapter = createAdapter();
        mViewPager.setAdapter(mAdapter);
        mTabStrip.setViewPager(mViewPager);
    }

    @Override
    public void startRefresh(RefreshListener.RefreshMode refreshMode, RefreshListener.RefreshOrigin refreshOrigin) {
        // The base refresh runs whatever the origin; forwarding to the page below is an extra step
        // taken only for user refreshes.
        super.startRefresh(refreshMode, refreshOrigin);
        // Only a user-triggered refresh is forwarded to the current page
        if (mAdapter != null && mAdapter.getChildListFragment() != null
                && refreshOrigin == RefreshListener.RefreshOrigin.REFRESH_BY_USER) {
            mAdapter.getChildListFragment().startRefresh(refreshMode, refreshOrigin);
        }
    }

    public abstract K createAdapter();

    @Override
    public @LayoutRes
    int getContentViewId() {
        return R.layout.layout_viewpager;
    }

    @Override
    public ListFeatures.Builder buildFragmentConfig(Bundle savedInstanceState) {
        NetFeature netFeature = new NetFeature(this, this);
        ListFrameConfig listFrameConfig = buildDefaultRefreshBuilder();
        // No load-more here: the fragment itself has no rows, so only pull-to-refresh applies.
        listFrameConfig.setLoadMoreEnabled(false);
        RefreshFeature refreshFeature = listFrameConfig.createFeature();
        refreshFeature.setRefreshListener(this);
        ViewStatusFeature viewStatusFeature = buildDefaultStatusView().build();
        ListFeatures.Builder builder = new ListFeatures.Builder(this);
        builder.setNetFeature(netFeature);
        builder.setRefreshFeature(refreshFeature);
        builder.setViewStatusFeature(viewStatusFeature);
        return builder;
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource() {
        // Returns a fresh empty list each time, so callers cannot store items through it.
        return new ArrayList<>();
    }

    @Override
    public boolean isEmpty() {
        // True before createAdapter has run or when the adapter holds no tabs; zero tabs gives
        // true, and one or more gives false.
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    @Override
    public void insert(LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position) {

    }

    @Override
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position) {

    }

    @Override
    public void removeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {

    }

    @Override
    public void removeChangeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {

    }

    @Override
    public abstract void changeItemAt(int position);


    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public abstract void notifyItemChanged(int position, Object payload);

    @Override
    public void requestAdditionalItems(int pos, long timeout) {
        // Passes this fragment, the position and the timeout to the shared auto-refresh helper.
        AutoRefreshUtil.notifyAutoRefresh(this, pos, timeout);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {

    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {

    }
}
