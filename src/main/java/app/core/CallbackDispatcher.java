/*
 * Keeps draw callbacks keyed by resource id and, on each dispatch, calls onDraw on every non-null
 * one in ascending id order, the order SparseArray iterates its sorted keys. notifyCallback sends
 * an update to one callback by id. removeCallback and clearCallbacks call release before they drop
 * entries.
 */
package app.core;

import android.util.SparseArray;

public class CallbackDispatcher {
    public SparseArray<EffectInfo2> callbacks = new SparseArray<>();

    public void addCallback(int resourceId, EffectInfo2 callback) {
        // If the id is already present, the earlier callback is replaced without its release being
        // called.
        callbacks.append(resourceId, callback);
    }

    public void dispatch(ProgramDrawer firstToDraw, ProgramDrawer previousToDraw,
                         int frameBufferId, int frameBufferTextureId) {
        for (int pos = 0; pos < callbacks.size(); pos++) {
            int key = callbacks.keyAt(pos);
            EffectInfo2 callback = callbacks.get(key);
            if (callback != null) {
                callback.onDraw(firstToDraw, previousToDraw, frameBufferId,
                        frameBufferTextureId);
            }
        }
    }

    public void removeCallback(int resourceId) {
        EffectInfo2 callback = callbacks.get(resourceId);
        if (callback != null) {
            callback.release();
            callbacks.remove(resourceId);
        }
    }

    public void clearCallbacks() {
        for (int pos = 0; pos < callbacks.size(); pos++) {
            int key = callbacks.keyAt(pos);
            EffectInfo2 callback = callbacks.get(key);
            if (callback != null) {
                callback.release();
            }
        }
        // The map is cleared only after the loop, so the positions passed to keyAt stay valid
        // while callbacks are released.
        callbacks.clear();
    }

    public void notifyCallback(int resourceId, EffectUpdate target) {
        EffectInfo2 callback = callbacks.get(resourceId);
        if (callback != null) {
            callback.update(target);
        }
    }
}
