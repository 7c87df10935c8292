/*
 * Holds one process-wide observable display ratio, starting at 1.77, which callers set, reset or
 * observe through static wrappers over a shared DependencyProperty.
 */
package app.core;

import com.duowan.ark.bind.DependencyProperty;

public class DisplayRatioConfig {

    /**
     * Public and static, so it can also be changed directly without the wrappers.
     */
    public static DependencyProperty<Float> displayRatioDp = new DependencyProperty<>(1.77f);

    public static void setDisplayRatio(float ratio) {
        displayRatioDp.set(ratio);
    }

    public static void resetDisplayRatio() {
        displayRatioDp.reset();
    }

    public static DependencyProperty<Float> getDisplayRatioDp() {
        return displayRatioDp;
    }

    public static void subscribe(DependencyProperty.Observer<Float> ob) {
        displayRatioDp.subscribe(ob);
    }

    public static void unsubscribe(DependencyProperty.Observer<Float> ob) {
        displayRatioDp.unsubscribe(ob);
    }
}
