/*
 * Detaches the view held by a TipAnimationListener from that listener's FrameLayout.
 */
package app.core;

public class TipRemoveTask implements Runnable {
    public final TipAnimationListener listener;

    public TipRemoveTask(TipAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.layout.removeView(listener.view);
    }

}
