// Plain stand-in for the GL engine's GL-object interface (com.duowan.ark.gl, not in the tree): it declares nothing.
package com.duowan.ark.gl.core;

public interface KGLIGLObject {
}
