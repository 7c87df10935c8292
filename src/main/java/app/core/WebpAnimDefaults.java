package app.core;

import com.duowan.kiwi.ui.widget.webp.IWebpView;

/**
 * Holds the default no-op body for the repeat callback of a webp animation listener.
 */
public final class WebpAnimDefaults {

    /**
     * Default no-op implementation of onAnimationRepeat.
     */
    public static void $default$onAnimationRepeat(IWebpView.WebpAnimListener listener) {
        // no-op
    }
}
