package app.core;

import com.duowan.kiwi.viewstate.IStateChangeListener;

/**
 * The state held while a show or hide animation runs; it ignores show and hide.
 */
public class IdleViewState extends AbsViewState {

    public IdleViewState(IStateChangeListener stateChangeListener) {
        super(stateChangeListener);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
