// The GL engine's sprite group (com.duowan.ark.gl, not in the tree): the bounds, position, scale and parent its children read.
package app.core;

import com.duowan.ark.gl.unit.KGLIUnitParent;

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
