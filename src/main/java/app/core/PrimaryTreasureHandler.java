package app.core;

import com.duowan.kiwi.treasuremap.impl.treasure.animation.ViewAnimReceiver;

/**
 * Handles the treasure events of the orientation in front (TreasureAnimDispatcher's primary
 * handler): the map stays shown while there is a treasure and hides when it goes.
 */
public class PrimaryTreasureHandler extends ViewAnimEventHandler {

    public PrimaryTreasureHandler(ViewAnimReceiver receiver) {
        super(receiver);
    }

    @Override
    public void onStatusChanged(int status) {
        receiver.clearAnimation();
    }

    @Override
    public void onCountDownTick(int second) {
        if (second != 0) {
            showView();
        }
    }

    /**
     * A map coming out of status 0 (none) is shown, with the highlight unless the status comes
     * from a sync; new status 0 hides it, 2 (available) shows it.
     */
    @Override
    public void onPrizeResult(int prizeType, int prizeNum, boolean isBoth) {
        if (prizeType == 0) {
            if (!isBoth) {
                receiver.startHighAnimation(TreasureAnimHelper.getHighAnimation());
            }
            showView();
        }
        if (prizeNum == 0) {
            hideView();
        } else if (prizeNum == 2) {
            showView();
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onViewCreated() {
    }

    public void reset() {
        hideView();
    }
}
