// Plain stand-in for the GL engine's unit-parent interface (com.duowan.ark.gl, not in the tree): it draws nothing.
package com.duowan.ark.gl.unit;

public interface KGLIUnitParent {
    boolean isClipChildren();
}
