/*
 * Shows the match schedule inside a live room by reusing the all-matches detail screen and
 * replacing how it is set up. The presenter is created with an empty Bundle. The loading labels
 * are swapped for match-specific ones. The empty state switches between a no-content message and a
 * no-network message with a refresh button, depending on connectivity when it is updated. Each
 * time the page becomes visible, it sends a page-view event tagged with the current live
 * presenter's uid.
 */
package com.duowan.kiwi.discovery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.base.report.generalinterface.IReportModule;

import ryxq.KeyboardUtil;
import ryxq.LoadingLayoutProxy;
import ryxq.MatchesDetailPresenter;
import app.core.ServiceCenter2;

public class RoomMatchesDetailFragment extends AllMatchesDetailFragment {

    public static RoomMatchesDetailFragment newInstance() {
        RoomMatchesDetailFragment fragment = new RoomMatchesDetailFragment();
        Bundle arg = new Bundle();
        // The matches id is always 0 here, because newInstance takes no id parameter.
        arg.putInt("KEY_GAME_MATCHES_ID", 0);
        fragment.setArguments(arg);
        return fragment;
    }

    private String TAG = "RoomMatchesDetailFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets a fresh empty Bundle rather than getArguments(), so the id stored by
        // newInstance does not reach it through onCreate.
        mPresenter = new MatchesDetailPresenter(this, getActivity());
        mPresenter.onCreate(new Bundle());
    }

    @Override
    protected void configureLoadingLabels() {
        // Both labels are set on the proxy returned for the flags (true, true).
        final LoadingLayoutProxy loadingProxy = mPullView.getPullToRefreshView().getLoadingLayoutProxy(true, true);
        loadingProxy.setRefreshingLabel(getResourceSafely().getString(R.string.channelpage_matches_loading));
        loadingProxy.setReleaseLabel(getResourceSafely().getString(R.string.release_to_load_more_match));
    }

    @Override
    protected void updateEmptyText() {
        // Connectivity is checked through the application context, so the check does not depend on
        // this fragment's activity.
        final Context context = BaseApp.gContext;
        // This needs bindViews to have run with a non-null view first, or the subtitle and button
        // fields are still null. Online, the subtitle shows, the button hides and the type is
        // NO_CONTENT. Offline, it is the reverse, with NO_NETWORK.
        if (NetworkUtils.isNetworkAvailable(context)) {
            mEmptyViewSubTitle.setVisibility(View.VISIBLE);
            mRefreshBtn.setVisibility(View.GONE);
            setEmptyTextResIdWithType(R.string.channelpage_matches_empty, PullAbsListFragment.EmptyType.NO_CONTENT);
        } else {
            mEmptyViewSubTitle.setVisibility(View.GONE);
            mRefreshBtn.setVisibility(View.VISIBLE);
            setEmptyTextResIdWithType(R.string.channelpage_matches_no_net, PullAbsListFragment.EmptyType.NO_NETWORK);
        }
    }

    @Override
    public View createNoNetworkView() {
        return KeyboardUtil.inflate(getActivity(), R.layout.channelpage_matchs_no_network);
    }

    private View mEmptyView;
    private TextView mEmptyViewSubTitle;
    private View mRefreshBtn;

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // A null view skips all binding and leaves the three fields null.
        if (view != null) {
            mEmptyView = view.findViewById(R.id.empty_layout);
            mEmptyViewSubTitle = (TextView) view.findViewById(R.id.tv_sub_tips);
            mRefreshBtn = view.findViewById(R.id.tv_refresh);
            // The button starts hidden and only appears when updateEmptyText finds no network.
            mRefreshBtn.setVisibility(View.GONE);

            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps during a refresh are ignored so that refreshes do not stack. Otherwise
                    // the loading view is shown and the whole list is replaced.
                    if (!isRefreshing()) {
                        KLog.debug(TAG, "refreshWithLoading");
                        showLoading();
                        startRefresh(PullFragment.RefreshType.ReplaceAll);
                    }
                }
            });
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // The presenter uid is converted with String.valueOf and sent as the event's argument on
        // every visibility change.
        final String presenterId = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        ServiceCenter2.getService(IReportModule.class).event("pageview/matchliveroom/schedule", presenterId);

    }

    @Override
    protected String getClickReportEvent() {
        return "click/ matchliveroom/schedule/backtoday";
    }
}
