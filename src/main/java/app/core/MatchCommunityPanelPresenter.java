package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.panel.IMatchCommunityPanelView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 赛事社区面板: the community panel a room fragment hosts in its own child fragments. It hands the
 * room's state, back presses and activity results to the panel, and hides the panel when the
 * community asks to, while the room is resumed.
 */
public class MatchCommunityPanelPresenter {

    public final IMatchCommunityPanelView mView;

    public MatchCommunityPanelPresenter(IMatchCommunityPanelView view) {
        mView = view;
    }

    private IMatchCommunityUI getUI() {
        return ServiceCenter2.getService(IMatchCommunity.class).getMatchCommunityUI();
    }

    /**
     * The panel's fragments are children of the room fragment.
     */
    private FragmentManager getFragmentManager() {
        if (mView instanceof Fragment && ((Fragment) mView).isAdded()) {
            return ((Fragment) mView).getChildFragmentManager();
        }
        return null;
    }

    public void onResume() {
        ArkUtils.register(this);
    }

    public void onPause() {
        ArkUtils.unregister(this);
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            getUI().onViewStateRestored(savedInstanceState, fragmentManager);
        }
    }

    /**
     * True when the panel took the back press.
     */
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        return fragmentManager != null && getUI().onChannelPageBackPressed(fragmentManager);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        getUI().onActivityResult(requestCode, resultCode, data, activity);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideMatchCommunity(MatchCommunityEvent.HideMatchCommunity event) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            getUI().hideChannelPageMatchCommunity(fragmentManager);
        }
    }
}
