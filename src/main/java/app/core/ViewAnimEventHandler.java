/*
 * Abstract event handler that holds a ViewAnimReceiver; showView and hideView toggle that
 * receiver's view visibility.
 */
package app.core;

import com.duowan.kiwi.treasuremap.impl.treasure.animation.ViewAnimReceiver;
import com.duowan.kiwi.treasuremap.impl.treasure.handler.IEventHandler;

public abstract class ViewAnimEventHandler implements IEventHandler {

    /**
     * Public and replaceable; it must be non-null before showView or hideView is called.
     */
    public ViewAnimReceiver receiver;

    public ViewAnimEventHandler(ViewAnimReceiver receiver) {
        this.receiver = receiver;
    }

    public void showView() {
        receiver.setViewVisible(true);
    }

    public void hideView() {
        receiver.setViewVisible(false);
    }
}
