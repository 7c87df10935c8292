/*
 * Shows a pull-to-refresh list of online users whose rows come from
 * FmAdminOnlineUserListPresenter. A pull refresh calls refresh, which passes the mode to
 * queryFmAdminOnlineUserList. The presenter reports the user total through dataUpdate, which
 * writes it into the title, capped at 99+. Taps on the root id emit false on mVisibleSubject.
 * Custom animators slide the panel up when it is shown and fade it when it is hidden.
 * mViewCreated, set between onViewCreated and onDestroyView, decides whether a title update may
 * touch views.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.animation.Animator;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.kiwi.accompany.ui.iview.IFmAdminOnlineUserList;
import com.duowan.kiwi.accompany.ui.presenter.FmAdminOnlineUserListPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.listframe.refresh.HuyaRefreshHeader;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.system.AppConstant;
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader;

import app.core.CacheContract;
import app.core.ListFeatures;
import app.core.ListFrameConfig;

public class FmAdminUserOnlineListFragment
        extends PagerChildListFragment<FmAdminOnlineUserListPresenter, ListLineRecyclerViewAdapter>
        implements IFmAdminOnlineUserList, View.OnClickListener {

    /**
     * Also stored as the fragmentTag argument by newInstance.
     */
    public static final String TAG = "FmAdminUserOnlineListFragment";
    public TextView mTvUserOnlineTitle;
    /**
     * True only between onViewCreated and onDestroyView, so dataUpdate never writes to a title
     * view that is missing or destroyed.
     */
    public boolean mViewCreated = false;
    public FrameLayout mBaseRcvRoot;

    /**
     * The arguments holding "fragmentTag" are attached, so getArguments() gives a Bundle with that
     * key.
     */
    public static FmAdminUserOnlineListFragment newInstance() {
        FmAdminUserOnlineListFragment fragment = new FmAdminUserOnlineListFragment();
        final Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ListFeatures.Builder buildFragmentConfig(Bundle savedInstanceState) {

        CacheContract gfcHeader;
        // AppConstant.getPitaya() chooses between PitayaRefreshHeader and HuyaRefreshHeader; the
        // chosen one becomes the data source of the default refresh config.
        if (AppConstant.getPitaya()) {
            gfcHeader = new PitayaRefreshHeader(getActivity());
        } else {
            gfcHeader = new HuyaRefreshHeader(getActivity());
        }
        ListFrameConfig configRefresh = buildDefaultRefreshBuilder();
        configRefresh.setDataSource(gfcHeader);

        RefreshFeature refreshFeature = configRefresh.createFeature();
        // Makes this fragment the pull listener, so a pull reaches refresh and then the presenter.
        refreshFeature.setRefreshListener(this);

        ViewStatusFeature viewStatusFeature = buildDefaultStatusView().build();

        ListFeatures.Builder featureBuilder = new ListFeatures.Builder(this);
        featureBuilder.setRefreshFeature(refreshFeature);
        featureBuilder.setViewStatusFeature(viewStatusFeature);
        return featureBuilder;
    }

    @Override
    public void dataUpdate(int total) {
        // The presenter may report a total before the view exists or after the fragment is
        // detached; such updates are dropped.
        if (mViewCreated && isAdded()) {
            String title = getResources().getString(R.string.live_user_list_title);

            SpannableStringBuilder spb = new SpannableStringBuilder(title);
            String number = "";
            spb.append("(");
            // For example, a total of 150 gives "title(99+)" and 7 gives "title(7)"; totals of 99
            // or less, including negative ones, are shown as they are.
            if (total > 99) {
                number = 99 + "+";
            } else {
                number = total + "";
            }
            spb.append(number);
            spb.append(")");
            mTvUserOnlineTitle.setText(spb.toString());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fm_admin_user_online_list_fragment;
    }

    @Override
    public void refresh(RefreshListener.RefreshMode type) {
        // The pull's refresh mode is passed to the presenter unchanged.
        mPresenter.queryFmAdminOnlineUserList(type);
    }

    @Override
    public FmAdminOnlineUserListPresenter createPresenter() {
        // Hands the presenter the arguments set by newInstance, including fragmentTag.
        return new FmAdminOnlineUserListPresenter(this, getArguments());
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // base_rcv_root comes from the ui module's layout and is painted with the live_background
        // colour.
        mBaseRcvRoot = (FrameLayout) view.findViewById(com.duowan.kiwi.ui.R.id.base_rcv_root);
        mBaseRcvRoot.setBackgroundColor(getActivity().getResources().getColor(com.duowan.kiwi.ui.R.color.live_background));
        mTvUserOnlineTitle = (TextView) view.findViewById(R.id.tv_user_online_title);

        // Both views send clicks to onClick, but only the fm_admin_user_online_root id hides the
        // panel. A tap on mBaseRcvRoot is consumed there and does nothing more.
        view.setOnClickListener(this);
        mBaseRcvRoot.setOnClickListener(this);
        mViewCreated = true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.fm_admin_user_online_root) {
            // mVisibleSubject comes from the base class; emitting false asks for the panel to be
            // hidden.
            mVisibleSubject.onNext(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that dataUpdate calls arriving after the view is gone are skipped.
        mViewCreated = false;
    }

    //return null or empty AnimatorSet mean no animator
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        View view = getView();
        // Without a view there is nothing to animate, so the base class decides.
        if (view == null)
            return super.onCreateAnimator(transit, enter, nextAnim);

        // Animates when showing, or when hiding while the view is still visible. Otherwise it
        // returns null, which means no animation.
        boolean isShow = !isHidden();
        if (isShow || (view.getVisibility() == View.VISIBLE)) {
            return getAnimator(isShow);
        } else {
            return null;
        }
    }

    private Animator getAnimator(boolean enter) {
        // Entering slides up. Leaving fades vertically, but only while the view is still visible;
        // otherwise it returns null.
        if (enter) {
            View view = getView();
            return NodeVisible.createSlideUpAnimator(view, true, null);
        } else {
            View view = getView();
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return NodeVisible.createVerticalFadeAnimator(getView(), false, null);
            } else return null;
        }
    }
}
