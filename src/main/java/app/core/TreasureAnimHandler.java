/*
 * Drives the treasure box view from box events. A state change clears the running animation. A
 * progress update with state 0 reports the box and shows it, playing the high animation unless the
 * update is immediate. Progress 0 hides the view and progress 2 shows it.
 */
package app.core;

import com.duowan.kiwi.treasuremapv2.impl.treasure.animation.ViewAnimReceiver;

public class TreasureAnimHandler extends BaseTreasureHandler {

    public TreasureAnimHandler(ViewAnimReceiver animReceiver, boolean horizontal) {
        super(animReceiver, horizontal);
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onBoxStateChanged(int state) {
        animReceiver.clearAnimation();
    }

    @Override
    public void onTreasureProgressUpdated(int state, int progress, boolean immediately) {
        if (state == 0) {
            reportTreasureBox();
            if (!immediately) {
                animReceiver.startHighAnimation(TreasureAnimHelper.getHighAnimation());
            }
            showView();
        }
        // This check runs after the state check, so state 0 with progress 0 ends with the view
        // hidden.
        if (progress == 0) {
            hideView();
        } else if (progress == 2) {
            showView();
        }
    }

    @Override
    public void onBoxClicked(int state) {
        if (state != 0) {
            showView();
        }
    }

    @Override
    public void onAnimationFinished() {}

    /**
     * Pausing only hides the view and leaves the animation receiver untouched.
     */
    public void pauseAnimation() {
        hideView();
    }
}
