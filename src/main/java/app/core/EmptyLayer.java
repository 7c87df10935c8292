/*
 * A Lottie layer that takes up no space and draws nothing.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyLayer extends AnimationLayer {
    public EmptyLayer(LottieDrawable drawable, Layer layerModel) {
        super(drawable, layerModel);
    }

    @Override
    public void getBounds(RectF rect, Matrix inverseTransform, boolean applyInverse) {
        super.getBounds(rect, inverseTransform, applyInverse);
        // The base class runs first and the rectangle is then overwritten, so whatever bounds it
        // computed are replaced by an empty zero rectangle.
        rect.set(0f, 0f, 0f, 0f);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix inverseTransform, int alpha) {
    }
}
