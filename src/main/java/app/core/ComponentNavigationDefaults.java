/*
 * Holds a static, empty body for the listener's component-click callback, taking the listener as
 * its only argument, so calling it has no effect.
 */
package app.core;

import com.duowan.kiwi.interaction.api.view.IComponentNavigationView;

/**
 * {@link IComponentNavigationView.ComponentNavigationClickListener} default methods, desugared.
 */
public final class ComponentNavigationDefaults {
    public static void $default$onComponentClicked(IComponentNavigationView.ComponentNavigationClickListener componentNavigationClickListener) {
    }
}
