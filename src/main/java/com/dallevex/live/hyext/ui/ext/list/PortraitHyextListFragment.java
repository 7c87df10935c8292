/*
 * Portrait twin of the landscape list dialog: it hosts a MyExtListContainer and opens the chosen
 * mini-program as a React view. A container tap reaches mPresenter.onExtClick, and the presenter
 * can call showRNDialog, which opens the view through mReactViewManager and hides this dialog. It
 * also shows a store button controlled by the KEY_SHOW_STORE argument. setReactViewManager has to
 * come before view and presenter creation, since both read the manager only once.
 */
package com.dallevex.live.hyext.ui.ext.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.live.hyext.R;
import com.dallevex.live.hyext.presenter.HyextListPresenter;
import com.dallevex.live.hyext.presenter.IHyextList;
import com.dallevex.live.ui.PortSupportDialogFragment;

import app.core.DisplayUtil;
import app.core.ReactHelper2;
import app.core.ReactViewManager;
import app.core.WebNavigator;

/**
 * 竖屏下的互娱小程序列表
 */
public class PortraitHyextListFragment extends PortSupportDialogFragment implements IHyextList.IView {
    public static final String TAG = "PortraitHyextListFragment";

    public static final String KEY_SHOW_STORE = "key_show_store";

    public ReactViewManager mReactViewManager;
    public IHyextList.IPresenter mPresenter;
    public MyExtListContainer mListMainContainer;


    /**
     * An existing fragment under TAG is returned as it is, keeping its earlier arguments;
     * isShowStore applies only to a newly built one.
     */
    public static PortraitHyextListFragment getInstance(FragmentManager fm, boolean isShowStore) {
        PortraitHyextListFragment fragment = (PortraitHyextListFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PortraitHyextListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_SHOW_STORE, isShowStore);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hy_ext_fragment_gameobs;
    }

    private void initViews() {
        // The layout must hold a MyExtListContainer with this id. The listener and manager are set
        // before requestData so the container's callbacks can use them.
        mListMainContainer = (MyExtListContainer) findViewById(R.id.my_ext_list_container);
        mListMainContainer.setListener(new MyExtListContainer.Listener() {
            @Override
            public void onExtSelected(ExtMain ext) {
                // Taps before the presenter is created are ignored.
                if (mPresenter == null)
                    return;

                mPresenter.onExtClick(ext);
            }
        });
        mListMainContainer.setReacViewManager(mReactViewManager);

        View storeButton = findViewById(R.id.open_hyext_store);
        Bundle args = getArguments();
        // Missing arguments count as showing the store, and so does a missing key, which defaults
        // to true. getInstance(fm, false) on a fresh fragment hides the button.
        storeButton.setVisibility(args == null || args.getBoolean(KEY_SHOW_STORE, true) ? View.VISIBLE : View.GONE);
        storeButton.setOnClickListener(v -> {
            // Opens the store through WebNavigator with the fixed URL written here.
            String hyextStoreUrl = "http://203.0.113.10:8081/index.bundle?platform=android&rnmodule=kiwi-ext-store";
            WebNavigator.openUrlSimple(getActivity(), hyextStoreUrl);
        });
        mListMainContainer.requestData();
    }

    @Override
    public int getWindowHeight() {
        // The dialog height is fixed at 329dp, converted to pixels.
        return DisplayUtil.dpToPx(getActivity(), 329f);
    }

    @Override
    public void onCreatePresenter() {
        mPresenter = new HyextListPresenter(this);
        // The presenter keeps the manager held at creation; setting a new one later does not reach
        // it.
        mPresenter.setModel(mReactViewManager);
        ((BasePresenter) mPresenter).onCreate();
    }

    @Override
    public void onDestroyPresenter() {
        if (mPresenter != null)
            ((BasePresenter) mPresenter).onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mPresenter != null)
            ((BasePresenter) mPresenter).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mPresenter != null)
            ((BasePresenter) mPresenter).onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void setReactViewManager(ReactViewManager mReactViewManager) {
        this.mReactViewManager = mReactViewManager;
    }

    public void show(FragmentManager manager) {
        if(!isAdded() && !mShown) {
            // mShown stops a repeated show before the first one has added the fragment.
            mShown = true;
            super.show(manager, TAG);
        }
    }

    @Override
    public void showRNDialog(ExtMain ext) {
        final FragmentActivity activity = getActivity();
        // Unlike the landscape dialog, a missing manager or activity returns without reporting a
        // failure. ext must be non-null, because its uuid is read below.
        if (mReactViewManager == null || activity == null)
            return;

        FragmentManager manager = activity.getSupportFragmentManager();
        // Uses the ReactHelper2.cache entry for this uuid, possibly none, then hides the list
        // behind the opened view.
        mReactViewManager.openReactView(manager, ext, ReactHelper2.cache.get(ext.extUuid),getActivity());
        hide();
    }
}
