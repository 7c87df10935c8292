/*
 * Base for video view states: it holds the change listener given at construction and links to a
 * previous and a next state, which other code sets and reads through plain accessors; subclasses
 * supply the rest of IVideoViewState.
 */
package app.core;

import com.duowan.kiwi.videoview.video.contract.IVideoStateChange;
import com.duowan.kiwi.videoview.video.contract.IVideoViewState;

public abstract class AbstractViewState implements IVideoViewState {


    public IVideoViewState nextState;
    public IVideoViewState previousState;
    public IVideoStateChange stateChangeListener;

    public AbstractViewState(IVideoStateChange listener) {
        stateChangeListener = listener;
    }

    public IVideoViewState getPreviousState() {
        return previousState;
    }

    public IVideoViewState getNextState() {
        return nextState;
    }

    public void setPreviousState(IVideoViewState state) {
        previousState = state;
    }

    public void setNextState(IVideoViewState state) {
        nextState = state;
    }
}
