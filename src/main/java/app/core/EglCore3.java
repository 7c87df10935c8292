package app.core;

import com.dallevex.hyrender.opengles.EglCore;

/**
 * EGL display and context of the render thread, made without a shared context; detachCurrent
 * leaves no surface current on the calling thread.
 */
public class EglCore3 extends EglCore {

    public EglCore3() {
        super(null, 0);
    }

    public void detachCurrent() {
        makeNothingCurrent();
    }
}
