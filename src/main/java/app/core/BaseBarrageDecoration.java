/*
 * Turns two abstract factory methods into an asynchronous span decoration: createSpan delegates to
 * createImageSpan, while loadAsyncSpan forwards to a second decoration that is built lazily.
 */
package app.core;

import android.content.Context;
import android.text.style.ImageSpan;

import com.duowan.pubscreen.api.IAsyncSpanDecoration;

public abstract class BaseBarrageDecoration implements IAsyncSpanDecoration {
    public IAsyncSpanDecoration decoration;

    public abstract ImageSpan createImageSpan(Context context);

    public abstract IAsyncSpanDecoration createDecoration(Context context);

    @Override
    public ImageSpan createSpan(Context context) {
        return createImageSpan(context);
    }

    /**
     * Caches the first non-null result; if createDecoration returns null, it is called again on
     * the next use.
     */
    public IAsyncSpanDecoration getDecoration(Context context) {
        if (decoration == null) {
            decoration = createDecoration(context);
        }
        return decoration;
    }

    @Override
    public void loadAsyncSpan(Context context, AnimationContext animationContext, int end, int extend) {
        IAsyncSpanDecoration decoration = getDecoration(context);
        if (decoration != null)
            decoration.loadAsyncSpan(context, animationContext, end, extend);
    }
}
