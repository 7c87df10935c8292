/*
 * Holds weak references to the views used for noble entrance effects, so keeping this holder does
 * not keep those views alive once they are otherwise released. Each field starts as an empty
 * reference, so get() returns null until a setter or a direct assignment fills it. The setters
 * return this for chaining, as in new NobleEffectViews().setSurfaceView(v).setEffectContainer(c).
 * The button, text view and layout have no setters and are assigned through their public fields.
 */
package app.core;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.live.live.living.noble.NewNobleEffect3Container;
import com.duowan.live.live.living.noble.NewNobleEffectContainer;
import com.dallevex.anchor.framerender.RenderSurfaceView;

import java.lang.ref.WeakReference;

public class NobleEffectViews {
    public WeakReference<NewNobleEffectContainer> effectContainer = new WeakReference<>(null);
    public WeakReference<NewNobleEffect3Container> effect3Container = new WeakReference<>(null);
    public WeakReference<Button> button = new WeakReference<>(null);
    public WeakReference<TextView> textView = new WeakReference<>(null);
    public WeakReference<RelativeLayout> layout = new WeakReference<>(null);
    public WeakReference<RenderSurfaceView> surfaceView = new WeakReference<>(null);

    public NobleEffectViews setSurfaceView(RenderSurfaceView surfaceView) {
        this.surfaceView = new WeakReference<>(surfaceView);
        return this;
    }

    public NobleEffectViews setEffect3Container(NewNobleEffect3Container effectContainer) {
        this.effect3Container = new WeakReference<>(effectContainer);
        return this;

    }

    public NobleEffectViews setEffectContainer(NewNobleEffectContainer effectContainer) {
        this.effectContainer = new WeakReference<>(effectContainer);
        return this;
    }
}
