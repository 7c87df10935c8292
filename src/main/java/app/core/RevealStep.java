/*
 * Runs on the animator's handler to replace the target's outline provider with one for this step;
 * step 0 or below also removes every pending callback and message on that handler.
 */
package app.core;

public class RevealStep implements Runnable {

	public final DismissAnimator animator;
	public final int step;

	public RevealStep(DismissAnimator animator, int step) {
		this.animator = animator;
		this.step = step;
	}

	@Override
	public void run() {
        DismissAnimator.getTarget(animator).setOutlineProvider(new RevealOutlineProvider(this));
        if (step <= 0) {
            if (DismissAnimator.getHandler(animator) != null) {
                DismissAnimator.getHandler(animator).removeCallbacksAndMessages(null);
            }

        }
	}
}
