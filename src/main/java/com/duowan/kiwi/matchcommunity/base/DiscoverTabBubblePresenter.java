package com.duowan.kiwi.matchcommunity.base;

import android.app.Activity;

import com.duowan.HUYA.PhonePushNotice;
import com.duowan.kiwi.matchcommunity.api.ICommunityModule;
import com.duowan.kiwi.matchcommunity.api.IDiscoverTabBubbleView;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;

import app.core.ServiceCenter2;

/**
 * Keeps a discovery-tab view up to date with the community module's bubbles: bind on start,
 * unbind on stop. The binders are the DiscoverTabBubblePresenter$N classes beside this one, so
 * this class must have no anonymous classes of its own (their names would clash).
 */
public class DiscoverTabBubblePresenter {

    private final IDiscoverTabBubbleView mView;

    public DiscoverTabBubblePresenter(IDiscoverTabBubbleView view) {
        mView = view;
    }

    public void onStart() {
        ICommunityModule module = ServiceCenter2.getService(IMatchCommunity.class).getCommunityModule();
        module.bindDiscoverHuCheDiscussBubble(this, new DiscoverTabBubblePresenter$2(this));
        module.bindDiscoverTabBubble(this, new DiscoverTabBubblePresenter$3(this));
    }

    public void onStop() {
        ICommunityModule module = ServiceCenter2.getService(IMatchCommunity.class).getCommunityModule();
        module.unbindDiscoverHuCheDiscussBubble(this);
        module.unbindDiscoverTabBubble(this);
    }

    public static IDiscoverTabBubbleView getView(DiscoverTabBubblePresenter presenter) {
        return presenter.mView;
    }

    public static Activity getActivity(DiscoverTabBubblePresenter presenter) {
        return presenter.mView.getActivity();
    }

    /**
     * A notice is passed on only while its page is alive and the view is on the discovery tab.
     */
    public static void showPhonePushNotice(DiscoverTabBubblePresenter presenter, Activity activity, PhonePushNotice notice) {
        if (notice == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (!presenter.mView.isInDiscoveryTab()) {
            return;
        }
        presenter.mView.onPhonePushNoticeChange(notice);
    }
}
