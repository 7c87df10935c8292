package app.core;

import com.duowan.ark.gl.unit.KGLIUnitParent;

/**
 * The GL engine's sprite group: the bounds, position, scale and parent its children read.
 */
public interface SpriteShape extends KGLIUnitParent {
    float getLeft();

    float getRight();

    float getTop();

    float getBottom();

    float getX();

    float getY();

    float getScaleX();

    float getScaleY();

    KGLIUnitParent getParent();
}
