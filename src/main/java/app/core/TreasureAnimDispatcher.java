/*
 * Owns two handlers built on the same ViewAnimReceiver: a PrimaryTreasureHandler and a
 * ViewAutoHider. Treasure type 1 selects the primary handler, and any other value selects the
 * secondary one. Countdown ticks go to the selected handler, while the other receives a status
 * change with the same remaining time. The prize id from the last handleEvent is kept and handed
 * to the ViewAutoHider when visibility changes.
 */
package app.core;

import com.duowan.kiwi.treasuremap.impl.treasure.animation.ViewAnimReceiver;
import com.duowan.kiwi.treasuremap.impl.treasure.handler.IEventHandler;

/**
 * Routes treasure events to the primary or the secondary handler, depending on the type.
 */
public class TreasureAnimDispatcher {
    public IEventHandler primaryHandler;
    public IEventHandler secondaryHandler;

    public TreasureAnimDispatcher(ViewAnimReceiver animReceiver, boolean isTreasure) {
        primaryHandler = new PrimaryTreasureHandler(animReceiver);
        secondaryHandler = new ViewAutoHider(animReceiver);
    }

    public void dispatchEvent(int treasureCtype, int treasureLeftTime) {
        if (isPrimaryType(treasureCtype)) {
            secondaryHandler.onStatusChanged(treasureLeftTime);
            primaryHandler.onCountDownTick(treasureLeftTime);
        } else {
            primaryHandler.onStatusChanged(treasureLeftTime);
            secondaryHandler.onCountDownTick(treasureLeftTime);
        }
    }

    public void handleEvent(int eventType, int prizeId, int treasureCtype, boolean rewardNow) {
        // Stored before routing, so setTreasureVisible passes on the latest prize id even after a
        // primary-type event.
        pendingPrize = prizeId;
        if (isPrimaryType(treasureCtype)) {
            primaryHandler.onPrizeResult(eventType, prizeId, rewardNow);
        } else {
            secondaryHandler.onPrizeResult(eventType, prizeId, rewardNow);
        }
    }

    /**
     * 0 until the first handleEvent call.
     */
    public int pendingPrize;

    public void notifyViewCreated(int treasureCtype) {
        if (isPrimaryType(treasureCtype)) {
            primaryHandler.onViewCreated();
        } else {
            secondaryHandler.onViewCreated();
        }
    }

    /**
     * Dismisses both handlers, whatever the current treasure type.
     */
    public void releaseHandlers() {
        primaryHandler.onDismiss();
        secondaryHandler.onDismiss();
    }

    public final boolean isPrimaryType(int ctype) {
        return ctype == 1;
    }

    public void setTreasureVisible(boolean enable) {
        // The cast relies on secondaryHandler still being the ViewAutoHider from the constructor;
        // assigning another type to the public field makes it throw ClassCastException.
        ViewAutoHider hider = (ViewAutoHider) secondaryHandler;
        hider.setVisibleState(enable, pendingPrize);
    }

    public void resetPrimaryHandler() {
        // Same rule for primaryHandler, which must remain a PrimaryTreasureHandler.
        PrimaryTreasureHandler handler = (PrimaryTreasureHandler) primaryHandler;
        handler.reset();
    }
}
