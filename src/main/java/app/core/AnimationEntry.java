/*
 * Pairs an animation with a priority and compares entries, using Normal priority when none is
 * given.
 */
package app.core;

import android.view.animation.Animation;

import com.duowan.kiwi.treasuremap.impl.treasure.animation.ViewAnimPriority;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnimationEntry {
    public Animation animation;
    public ViewAnimPriority priority;

    public AnimationEntry(Animation animation) {
        this(animation, ViewAnimPriority.Normal);
    }

    public AnimationEntry(@NotNull Animation animation, @NotNull ViewAnimPriority priority) {
        this.animation = animation;
        this.priority = priority;
    }

    public Animation getAnimation() {
        return animation;
    }

    public final boolean isEnded() {
        return animation.hasEnded();
    }

    /**
     * An absent or already finished entry always loses; otherwise the result is whatever this
     * priority's isHigherThan reports for the other entry's priority.
     */
    public boolean isSuperiorTo(@Nullable AnimationEntry entry) {
        boolean result = false;
        if (entry == null || entry.isEnded()) {
            result = true;
        } else {
            result = priority.isHigherThan(entry.priority);
        }

        return result;
    }
}
