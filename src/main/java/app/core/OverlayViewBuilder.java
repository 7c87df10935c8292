/*
 * Fluent holder for overlay views and flags. Each setter wraps its argument in a new WeakReference
 * and returns this, so calls can be chained. Because the views are held weakly, they may be
 * garbage collected, and readers must null-check get().
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.duowan.live.music.MusicContainer;
import com.dallevex.ciku.reddot.RedDotView;

import java.lang.ref.WeakReference;

public class OverlayViewBuilder {

    /**
     * Each reference starts out wrapping null, not as a null reference. Calling get() is therefore
     * safe before any setter runs, but it returns null.
     */
    public WeakReference<FrameLayout> layout = new WeakReference<FrameLayout>(null);
    public WeakReference<View> view = new WeakReference<View>(null);
    public WeakReference<MusicContainer> musicContainer = new WeakReference<>(null);
    public WeakReference<RedDotView> redDotView = new WeakReference<>(null);
    /**
     * The flags start false; visible has a setter, while enabled is changed only by writing the
     * field.
     */
    public boolean visible = false;
    public boolean enabled = false;


    public OverlayViewBuilder setLayout(FrameLayout layout) {
        this.layout = new WeakReference<>(layout);
        return this;
    }

    public OverlayViewBuilder setView(View view) {
        this.view = new WeakReference<>(view);
        return this;
    }

    public OverlayViewBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public OverlayViewBuilder setMusicContainer(MusicContainer musicContainer) {
        this.musicContainer = new WeakReference<>(musicContainer);
        return this;
    }

    public OverlayViewBuilder setRedDotView(RedDotView redDotView) {
        this.redDotView = new WeakReference<>(redDotView);
        return this;
    }

}
