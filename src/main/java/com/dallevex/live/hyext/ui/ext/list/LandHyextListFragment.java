/*
 * Landscape dialog that hosts a MyExtListContainer and turns a chosen mini-program into an opened
 * React view. A tap in the container reaches mPresenter.onExtClick, and the presenter can call
 * back showRNDialog, which opens the view through mReactViewManager and then hides this dialog.
 * setReactViewManager must be called before the view and presenter are created, because initViews
 * and onCreatePresenter each pass the manager on only once. Presenter pause, resume and destroy
 * follow the fragment's lifecycle.
 */
package com.dallevex.live.hyext.ui.ext.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.live.hyext.R;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.presenter.HyextListPresenter;
import com.dallevex.live.hyext.presenter.IHyextList;
import com.dallevex.live.ui.LandSupportDialogFragment;

import app.core.DisplayUtil;
import app.core.ReactHelper2;
import app.core.ReactNativeEvents;
import app.core.ReactViewManager;
import app.core.ServiceCenter;
import app.core.WindowUtil;

/**
 * 横屏下的互娱小程序列表
 */
public class LandHyextListFragment extends LandSupportDialogFragment implements IHyextList.IView {
    public static final String TAG = "LandHyextListFragment";

    public static final String KEY_SHOW_STORE = "key_show_store";

    public ReactViewManager mReactViewManager;
    public IHyextList.IPresenter mPresenter;
    public MyExtListContainer mListMainContainer;


    /**
     * Reuses any fragment already registered under TAG; isShowStore is written into the arguments
     * only when a new fragment is built, so a reused fragment keeps its earlier value.
     */
    public static LandHyextListFragment getInstance(FragmentManager fm, boolean isShowStore) {
        LandHyextListFragment fragment = (LandHyextListFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new LandHyextListFragment();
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
        // The layout must contain a MyExtListContainer with this id. requestData runs last so that
        // the listener and manager are already set when the container's callbacks need them.
        mListMainContainer = (MyExtListContainer) findViewById(R.id.my_ext_list_container);
        mListMainContainer.setListener(new MyExtListContainer.Listener() {
            @Override
            public void onExtSelected(ExtMain ext) {
                // Taps that arrive before the presenter exists are dropped.
                if (mPresenter == null)
                    return;

                mPresenter.onExtClick(ext);
            }
        });
        mListMainContainer.setReacViewManager(mReactViewManager);
        mListMainContainer.requestData();
    }

    @Override
    public int getWindowWidth() {
        // The dialog width is fixed at 345dp, converted to pixels for the current activity.
        return DisplayUtil.dpToPx(getActivity(), 345f);
    }

    @Override
    public void onCreatePresenter() {
        mPresenter = new HyextListPresenter(this);
        // The presenter gets the manager held at this moment; a later setReactViewManager call
        // does not reach it.
        mPresenter.setModel(mReactViewManager);
        ((BasePresenter) mPresenter).onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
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
    public void onStart() {
        super.onStart();
        WindowUtil.setWindowFlag(getDialog().getWindow(), false);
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
        // mShown blocks a second show call made before the first transaction has added the
        // fragment.
        if(!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, "LandHyextListFragment");
        }
    }

    @Override
    public void showRNDialog(ExtMain ext) {
        final FragmentActivity activity = getActivity();
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        // With no manager or activity, the open is reported as EXEC_FAIL for the panel entrance
        // and nothing opens. ext must be non-null here, because its extUuid is read.
        if (mReactViewManager == null || activity == null) {
            if (service != null) {
                service.updateReactExtTime(ReactNativeEvents.EXEC_FAIL,ext.extUuid, "zs_anchor_panel");
            }

            return;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) {
            if (service != null) {
                service.updateReactExtTime(ReactNativeEvents.EXEC_FAIL,ext.extUuid, "zs_anchor_panel");
            }
            return;
        }

        // Passes whatever ReactHelper2.cache holds for this uuid, which may be nothing, then hides
        // the list so the React view takes its place.
        mReactViewManager.openReactView(manager, ext, ReactHelper2.cache.get(ext.extUuid),getActivity());
        hide();
    }
}
