/*
 * Wraps a byte stream as a raw Callable so it can be submitted as a task. Callers must cast the
 * Object result back to ByteArrayInputStream, and any exception thrown during the call reaches
 * them.
 */
package app.core;

import com.google.ar.sceneform.rendering.LoadRenderableFromSfbTask;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

/**
 * Hands the stream to LoadRenderableFromSfbTask and returns the same stream.
 */
public final class RenderableLoadTask implements Callable {
    public final ByteArrayInputStream stream;

    public RenderableLoadTask(ByteArrayInputStream stream) {
        this.stream = stream;
    }

    @Override
    public Object call() throws Exception {
        ByteArrayInputStream stream = this.stream;
        LoadRenderableFromSfbTask.e(stream);
        return stream;
    }
}
