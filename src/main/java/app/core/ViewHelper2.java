package app.core;

import android.view.View;

/**
 * View measuring helpers.
 */
public class ViewHelper2 {

    /**
     * Measures the view at its own wanted size, so its measured width and height can be read
     * before it is laid out.
     */
    public static void measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
