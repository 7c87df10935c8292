package app.core;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.matchcommunity.impl.fragment.ISingleListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Hands the events the match community feed listens to over to its view while registered.
 */
public class MatchCommunityEventPresenter {

    private final ISingleListView mView;

    public MatchCommunityEventPresenter(ISingleListView view) {
        mView = view;
    }

    public void register() {
        ArkUtils.register(this);
    }

    public void unregister() {
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> set) {
        // Only the way back to a network matters: the feed then reloads.
        if (set != null && Boolean.TRUE.equals(set.newValue)) {
            mView.onNetWorkAvailable();
        }
    }
}
