/*
 * Full-screen variant of the single list, used by MatchCommunityActivity. It inflates the default
 * container layout, hosts the React fragment in match_community_default_root_container, and
 * reports itself as a full-screen room-list page. It sets the module's screen type to FULL both
 * when its view is created and when the view is destroyed.
 */
package com.duowan.kiwi.matchcommunity.impl.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityModule;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.impl.R;
import com.duowan.kiwi.matchcommunity.impl.constant.MatchCommunityConst;

import app.core.ServiceCenter2;

public class DefaultMatchCommunitySingleListFragment extends BaseMatchCommunitySingleList {

    public static final String TAG = "DefaultMatchCommunitySingleListFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.match_community_container_default_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServiceCenter2.getService(IMatchCommunity.class).getMatchCommunityModule().setScreenType(IMatchCommunityModule.ScreenType.FULL);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceCenter2.getService(IMatchCommunity.class).getMatchCommunityModule().setScreenType(IMatchCommunityModule.ScreenType.FULL);
    }

    /**
     * Ignores the configuration and always returns VERTICAL_FULL, which is 0, so the React page
     * gets orientation 0 even in landscape.
     */
    @Override
    protected int getScreenType(Configuration newConfig) {
        return MatchCommunityEvent.MatchCommunityScreenOrientationChanged.ScreenType.VERTICAL_FULL.getValue();
    }

    @Override
    protected int getContainerId() {
        return R.id.match_community_default_root_container;
    }

    @Override
    public String getPosition() {
        return MatchCommunityConst.ROOM_LIST;
    }

    @Override
    public String getShape() {
        return MatchCommunityConst.FULL;
    }

    /**
     * Fixed at false, in line with the full shape returned by getShape.
     */
    @Override
    public boolean isHalfScreen() {
        return false;
    }
}
