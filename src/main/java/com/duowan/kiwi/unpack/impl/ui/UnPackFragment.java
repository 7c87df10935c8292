/*
 * Hosts the unpack page. On view creation it builds the main presenter, then the tab layout inside
 * its container. The presenter later asks this fragment, acting as the main view, to show the
 * prize-record or rule layouts, which are built only when first requested. Visibility changes are
 * passed on to the presenter, to the tab layout's loading state and to the prize layout's refresh
 * switch. Destruction is passed on to the presenter and the rule layout.
 */
package com.duowan.kiwi.unpack.impl.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.ui.ChannelPageBaseFragment;
import com.duowan.kiwi.unpack.R;
import com.duowan.kiwi.unpack.impl.api.IUnPackMainPresenterViewContract;
import com.duowan.kiwi.unpack.impl.api.IUnPackMinePresenterViewContract;
import com.duowan.kiwi.unpack.impl.api.IUnPackRulePresenterViewContract;
import com.duowan.kiwi.unpack.impl.api.IUnPackTabPresenterViewContract;

import common.UnPackMainPresenter;
import common.UnPackMineLayout;
import common.UnPackRuleLayout;
import common.UnPackTabLayout;

public class UnPackFragment extends ChannelPageBaseFragment implements IUnPackMainPresenterViewContract.IUnPackMainView{

    private IUnPackMainPresenterViewContract.IUnPackMainPresenter mPresenter;
    private IUnPackTabPresenterViewContract.IUnPackTabView mLayoutRootTab;
    private IUnPackRulePresenterViewContract.IUnPackRuleView mLayoutRootRule;
    private IUnPackMinePresenterViewContract.IUnPackMineView mLayoutRootMine;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unpack_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before the tab layout, because the tab layout is constructed
        // with it; swapping these two calls would hand it null.
        initPresenter(view, savedInstanceState);
        initTabLayout(view);
    }

    private void initPresenter(View view, Bundle savedInstanceState) {
        mPresenter = new UnPackMainPresenter(this);
        mPresenter.init(view, savedInstanceState);
    }

    private void initTabLayout(View view) {
        ViewGroup container = view.findViewById(R.id.view_unpack_container_tab);
        mLayoutRootTab = new UnPackTabLayout(mPresenter);
        mLayoutRootTab.attachToContainer(container);
    }

    /**
     * The layout is created once, on first request, and then reused. Placing it needs the
     * fragment's view, so when there is no view the call only builds the layout and shows nothing.
     */
    @Override
    public void setMinePrizeLayoutVisibility(int v) {
        if (mLayoutRootMine == null) {
            mLayoutRootMine = new UnPackMineLayout(mPresenter);
        }

        View view = getView();
        if (view != null) {
            mLayoutRootMine.showItemTip(view, v);
        }
    }

    @Override
    public void setRuleLayoutVisibility(int v) {
        if (mLayoutRootRule == null) {
            mLayoutRootRule = new UnPackRuleLayout(mPresenter);
        }

        View view = getView();
        if (view != null) {
            mLayoutRootRule.showRuleItemTip(view, v);
        }
    }

    @Override
    public void setTabLayoutVisibility(int v) {
        // Unlike the other two layouts this is not null-checked, so it relies on onViewCreated
        // having already built the tab layout.
        mLayoutRootTab.setContentVisibility(v);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Each target is null-checked. A call made before onViewCreated, or before the prize
        // layout has ever been requested, just skips that target.
        if (mPresenter != null) {
            mPresenter.onVisible();
        }

        if (mLayoutRootTab != null) {
            mLayoutRootTab.setLoadingVisible(true);
        }

        if (mLayoutRootMine != null) {
            mLayoutRootMine.setRefreshEnabled(true);
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (mPresenter != null) {
            mPresenter.onInvisible();
        }

        if (mLayoutRootTab != null) {
            mLayoutRootTab.setLoadingVisible(false);
        }

        if (mLayoutRootMine != null) {
            mLayoutRootMine.setRefreshEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroyed();
        }
        if (mLayoutRootRule != null) {
            mLayoutRootRule.showRuleContent();
        }
    }

    @Override
    public Context getUIContext() {
        // The presenter and layouts use this as their UI context. It is null while the fragment is
        // not attached to an activity.
        return getActivity();
    }
}
