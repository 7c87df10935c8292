/*
 * Base for reference-counted GL objects: release6 runs when the count reaches zero, or through
 * delete, which returns null so a caller can clear its field in the same statement.
 */
package app.core;

import com.duowan.ark.gl.core.KGLIGLObject;

public abstract class GlObject extends RefCountedTask implements KGLIGLObject {
    public static <T extends GlObject> T delete(T object) {
        object.release6();
        return null;
    }

    @Override
    public void onZero() {
        release6();
    }

    public abstract void release6();
}
