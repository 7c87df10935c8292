/*
 * Abstract base view state that keeps the change listener passed at construction, plus a current
 * and a pending state, each read and written through plain accessors with no checks.
 */
package app.core;

import com.duowan.kiwi.viewstate.IStateChangeListener;
import com.duowan.kiwi.viewstate.IViewState;

public abstract class AbsViewState implements IViewState{

    public IStateChangeListener stateChangeListener;
    public IViewState currentState;
    public IViewState pendingState;

    public AbsViewState(IStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public IViewState getCurrentState() {
        return currentState;
    }

    public IViewState getPendingState() {
        return pendingState;
    }

    /**
     * Only assigns the field; stateChangeListener is not invoked here.
     */
    public void setCurrentState(IViewState currentState) {
        this.currentState = currentState;
    }

    public void setPendingState(IViewState pendingState) {
        this.pendingState = pendingState;
    }
}
