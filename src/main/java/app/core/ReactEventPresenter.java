package app.core;

import com.duowan.ark.ArkUtils;

/**
 * Tells the React Native page hosted by a native screen when that screen resumes or pauses.
 */
public class ReactEventPresenter {

    private final Object mHost;

    public ReactEventPresenter(Object host) {
        mHost = host;
    }

    public void onResume() {
        ArkUtils.send(new ReactPageEvent.HostLifecycle(mHost, true));
    }

    public void onPause() {
        ArkUtils.send(new ReactPageEvent.HostLifecycle(mHost, false));
    }
}
