/*
 * Lifecycle component built for an OakFaqMainFragment. Its constructor, reset and network handler
 * have empty bodies, and onDestroy only calls the base class.
 */
package app.core;

import com.duowan.ark.ArkProperties;
import com.duowan.kiwi.feedback.impl.oakweb.OakFaqMainFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class FeedbackFaqPresenter extends BaseLifeCycleComponent {
    public FeedbackFaqPresenter(OakFaqMainFragment fragment) {
    }

    public void reset() {
    }

    /**
     * Registered to receive network-availability events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> networkAvailableSet) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
