/*
 * Keeps frame processors keyed by integer id in a SparseArray and hands each frame to all of them
 * in ascending key order, along with a type code that the two helpers fix at 1 or 2. setHandler
 * drives the lifecycle from data: non-null data creates a processor for an unknown id and then
 * feeds it the data, while null data resets and removes it. Removal paths reset a processor before
 * dropping it.
 */
package app.core;

import android.util.SparseArray;

public class HandlerMap {
    public SparseArray<FrameProcessor> handlers = new SparseArray<>();

    public void register(int id, FrameProcessor frameHandler) {
        // SparseArray.append falls back to put when the id is not above the existing keys,
        // replacing any processor at that id without resetting it.
        handlers.append(id, frameHandler);
    }

    public final void dispatch(ProgramDrawer program, ProgramDrawer normalProgram, int textureId, int texRotation, int type) {
        for (int i = 0; i < handlers.size(); i++) {
            FrameProcessor frameHandler = handlers.get(handlers.keyAt(i));
            if (frameHandler != null) {
                frameHandler.mix(program, normalProgram, textureId, texRotation, type);
            }
        }
    }

    public void dispatchType2(ProgramDrawer program, ProgramDrawer normalProgram, int textureId, int texRotation) {
        dispatch(program, normalProgram, textureId, texRotation, 2);
    }

    public void dispatchType1(ProgramDrawer program, ProgramDrawer normalProgram, int textureId, int texRotation) {
        dispatch(program, normalProgram, textureId, texRotation, 1);
    }

    public FrameProcessor findHandler(int id) {
        return handlers.get(id);
    }

    /**
     * Resets every processor but keeps them all registered, unlike clearHandlers.
     */
    public void releaseAll() {
        for (int i = 0; i < handlers.size(); i++) {
            FrameProcessor frameHandler = handlers.get(handlers.keyAt(i));
            if (frameHandler != null) {
                frameHandler.reset();
            }
        }
    }

    public void removeHandler(int id) {
        FrameProcessor frameHandler = handlers.get(id);
        if (frameHandler != null) {
            frameHandler.reset();
            handlers.remove(id);
        }
    }

    public void clearHandlers() {
        for (int i = 0; i < handlers.size(); i++) {
            int key = handlers.keyAt(i);
            FrameProcessor frameHandler = handlers.get(key);
            if (frameHandler != null) {
                frameHandler.reset();
            }
        }
        handlers.clear();
    }

    public void notifyHandler(int id, CanvasDrawerData data) {
        FrameProcessor frameHandler = handlers.get(id);
        if (frameHandler != null) {
            frameHandler.setSource(data);
        }
    }

    public void setHandler(int id, CanvasDrawerData data) {
        if (findHandler(id) == null && data != null) {
            register(id, SenderFactory.createSender(data));
        }

        if (data == null) {
            removeHandler(id);
        }

        // After a null-data removal the lookup finds nothing, so this call does nothing; otherwise
        // the existing or newly created processor receives the data.
        notifyHandler(id, data);
    }
}
