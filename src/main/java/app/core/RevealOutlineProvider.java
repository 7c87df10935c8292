/*
 * Computes the dismiss outline for one step. Steps 39 to 21 shrink the full view toward a square
 * half its shorter side, and steps 20 to 0 pull that square's corners onto the animator's inset
 * point as the radius grows.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RevealOutlineProvider extends ViewOutlineProvider {

	public final RevealStep step;

	public RevealOutlineProvider(RevealStep step) {
		this.step = step;
	}

	@Override
	public void getOutline(View view, Outline outline) {
		final int clientWidth = view.getWidth();
		final int clientHeight = view.getHeight();
        final int min = Math.min(clientWidth, clientHeight) / 2;

        // The start corner scales the inset by one minus the square's share of the side: for a 400
        // by 800 view, min is 200 and startLeft is half of insetX.
        int startLeft = (int) ((1f - (min * 1d) / MathUtils2.atLeast(clientWidth, 1)) * DismissAnimator.getInsetX(step.animator));
        int startRight = startLeft + min;
        int startTop = (int) ((1f - (min * 1d) / MathUtils2.atLeast(clientHeight, 1)) * DismissAnimator.getInsetY(step.animator));
        int startBottom = startTop + min;

        int left, top, right, bottom;
        if (step.step > 20) {
            // The factor 2 - step / 20 runs from 0.05 at step 39 to 0.95 at step 21.
            left = (int) (startLeft * (2.0 - (2.0 * step.step) / 40));
            right = (int) (clientWidth - (clientWidth - startRight) * (2.0 - (2.0 * step.step) / 40));
            top = (int) (startTop * (2.0 - (2.0 * step.step) / 40));
            bottom = (int) (clientHeight - (clientHeight - startBottom) * (2.0 - (2.0 * step.step) / 40));
        } else {
            left = (int) (startLeft + (DismissAnimator.getInsetX(step.animator) - startLeft) * (1.0 - (2.0 * step.step) / 40));
            right = (int) (startRight - (startRight - DismissAnimator.getInsetX(step.animator)) * (1.0 - (2.0 * step.step) / 40));
            top = (int) (startTop + (DismissAnimator.getInsetY(step.animator) - startTop) * (1.0 - (2.0 * step.step) / 40));
            bottom = (int) (startBottom - (startBottom - DismissAnimator.getInsetY(step.animator)) * (1.0 - (2.0 * step.step) / 40));
        }

        // The radius is 40 percent of the shorter side scaled by 1 - step / 40, so it rises from 1
        // percent at step 39.
        int r = (int)(Math.min(right - left, bottom - top) * (1.0 - (1.0 * step.step) / 40) * 0.4);
        outline.setRoundRect(left, top, right, bottom, r);
	}
}
