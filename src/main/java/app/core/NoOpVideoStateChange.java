/*
 * View state whose enter and exit hooks do nothing; the IVideoStateChange is only handed to the
 * AbstractViewState constructor.
 */
package app.core;

import com.duowan.kiwi.videoview.video.contract.IVideoStateChange;

public class NoOpVideoStateChange extends AbstractViewState {
    public NoOpVideoStateChange(IVideoStateChange stateChange) {
        super(stateChange);
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onExit() {

    }
}
