/*
 * Binds the "Progress" component's props onto an LZProgressView: numbers are cut to int, dynamic
 * colors are resolved to color ints, and each value goes to the matching view setter. A null
 * numeric or color prop is skipped, so the view keeps its earlier or default value. After an
 * update (componentDidUpdate) or a UI change (onUIChanged), the view's updateUI recomputes the
 * animation step and asks for a redraw. createView passes this component to the view, which the
 * view uses to reach the node when progress completes.
 */
package com.dallevex.lizard.component.progress;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.darkmode.LZDynamicColor;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.nodemanager.LZNodeContext;

@LizardComponent(name = "Progress")
public class LZProgress extends LZComponent<LZProgressView> {

    public LZProgress(@NonNull LZNodeContext context, boolean enablePropsUpdateAnimation) {
        super(context, enablePropsUpdateAnimation);
    }

    @Override
    public void componentDidUpdate() {
        super.componentDidUpdate();
        // Running updateUI once here lets the step be computed from the duration, fromValue and
        // toValue as they stand after the update, not from a partial set.
        getView().updateUI();
    }

    @Override
    public void onUIChanged(boolean isComponentRemoved) {
        super.onUIChanged(isComponentRemoved);
        getView().updateUI();
    }

    @LizardProp(name = "duration")
    public void setDuration(Number duration) {
        if (duration != null) {
            // intValue truncates any fraction, e.g. 1500.7 becomes 1500 ms.
            getView().setDuration(duration.intValue());
        }
    }

    @LizardProp(name = "fromValue")
    public void setFromValue(Number fromValue) {
        if (fromValue != null) {
            getView().setFromValue(fromValue.intValue());
        }
    }

    @LizardProp(name = "innerStrokeWidth")
    public void setInnerStrokeWidth(Number innerStrokeWidth) {
        if (innerStrokeWidth != null) {
            getView().setInnerStrokeWidth(innerStrokeWidth.intValue());
        }
    }

    @LizardProp(name = "maxProgress")
    public void setMaxProgress(Number maxProgress) {
        if (maxProgress != null) {
            getView().setMaxProgress(maxProgress.intValue());
        }
    }

    /**
     * A primitive boolean needs no null check; once called, the view leaves its null play state,
     * which updateUI reads as the timed mode.
     */
    @LizardProp(name = "play")
    public void setPlay(boolean play) {
        getView().setIsPlay(play);
    }

    @LizardProp(name = "progress")
    public void setProgress(Number progress) {
        if (progress != null) {
            getView().setProgress(progress.intValue());
        }
    }

    @LizardProp(name = "progressBackgroundColor", type = "color")
    public void setProgressBackgroundColor(LZDynamicColor progressBackgroundColor) {
        if (progressBackgroundColor != null) {
            // The dynamic color is resolved with get() here and handed over as a plain color int.
            getView().setProgressBackgroundColor(progressBackgroundColor.get());
        }
    }

    @LizardProp(name = "progressColor", type = "color")
    public void setProgressColor(LZDynamicColor progressColor) {
        if (progressColor != null) {
            getView().setProgressColor(progressColor.get());
        }
    }

    @LizardProp(name = "strokeWidth")
    public void setStrokeWidth(Number strokeWidth) {
        if (strokeWidth != null) {
            getView().setStrokeWidth(strokeWidth.intValue());
        }
    }

    @LizardProp(name = "toValue")
    public void setToValue(Number toValue) {
        if (toValue != null) {
            // The view's setToValue also overwrites the current target progress, not only the end
            // value.
            getView().setToValue(toValue.intValue());
        }
    }

    @LizardProp(name = "type")
    public void setType(String type) {
        // Null is passed through; the view turns it into the circle type, while an unknown string
        // matches no drawing branch.
        getView().setType(type);
    }

    @Override
    public LZProgressView createView() {
        return new LZProgressView(getContext(), this);
    }
}
