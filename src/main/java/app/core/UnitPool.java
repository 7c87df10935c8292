/*
 * Keeps animated 2D units in three lists. spawn and enqueue add units to pendingUnits under the
 * object's lock; update moves them into activeUnits, draws every active unit with one shared
 * timestamp, and moves finished units to recycledUnits. spawn reuses recycled units through reset
 * instead of constructing new ones. pendingUnits and recycledUnits are changed only under the
 * lock, while activeUnits is changed only in update, without it. idle becomes true when an update
 * finds nothing pending and nothing active.
 */
package app.core;

import android.os.SystemClock;

import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.gl.camera.KGLAbsCamera;
import com.dallevex.mtp.utils.gl.core.KGLCoordinate;
import com.dallevex.mtp.utils.gl.unit.KGLUnit2D;

import java.util.ArrayList;
import java.util.List;

public class UnitPool {
    public List<PooledUnit> pendingUnits = new ArrayList<>();
    public List<PooledUnit> activeUnits = new ArrayList<>();
    public List<PooledUnit> recycledUnits = new ArrayList<>();
    public volatile boolean idle;

    /**
     * Takes all pending units and empties pendingUnits in one locked step, so units enqueued while
     * drawing wait for the next update. idle is computed here, before the new units are inserted.
     */
    private synchronized List<PooledUnit> copyList() {
        List<PooledUnit> copy = new ArrayList<>(pendingUnits);
        CrashSafeListUtil.clear(pendingUnits);
        idle = FP.empty(copy) && FP.empty(activeUnits);
        return copy;
    }

    public void enqueue(PooledUnit pooledUnit) {
        synchronized (this) {
            CrashSafeListUtil.add(pendingUnits, pooledUnit);
        }
    }

    public void spawn(KGLUnit2D kglUnit2D, float x, float y, boolean local) {
        PooledUnit pooledUnit;
        synchronized (this) {
            if (recycledUnits.size() > 0) {
                pooledUnit = CrashSafeListUtil.remove(recycledUnits, 0);
                pooledUnit.reset(kglUnit2D, x, y, local);
            } else {
                pooledUnit = new PooledUnit(kglUnit2D, x, y, local);
            }
        }
        enqueue(pooledUnit);

    }

    public void update(KGLCoordinate kglCoordinate, KGLAbsCamera kglAbsCamera) {
        List<PooledUnit> copyList = copyList();
        // With nothing pending and nothing active, the frame ends without drawing.
        if(idle) return;
        /**
         * 插入新加入的动画
         */
        if (!FP.empty(copyList)) {
            // Finds where the non-top-layer run ends and the top-layer run begins. If no such
            // boundary exists, new non-top units go at the front when the list starts with a
            // top-layer unit, and at the end of the list otherwise.
            int insertPosition = activeUnits.size();
            // Example: [N, N, T, T] gives 2, [T, T] gives 0 and [N, N] gives 2 (the end). New
            // top-layer units are always appended at the end.
            if (!activeUnits.isEmpty() && CrashSafeListUtil.get(activeUnits, 0, null).isTopLayer()) {
                insertPosition = 0;
            }
            for (int i = 0; i < activeUnits.size(); i++) {
                if (i < activeUnits.size() - 1) {
                    PooledUnit pooledUnit = CrashSafeListUtil.get(activeUnits, i, null);
                    if (!pooledUnit.isTopLayer() &&
                            CrashSafeListUtil.get(activeUnits, i + 1, null).isTopLayer()) {
                        insertPosition = i + 1;
                        break;
                    }
                }
            }
            for (PooledUnit pooledUnit : copyList) {
                if (pooledUnit.isTopLayer()) {
                    CrashSafeListUtil.add(activeUnits, pooledUnit);
                } else {
                    CrashSafeListUtil.add(activeUnits, insertPosition, pooledUnit);
                    // The position is advanced so that several new non-top units keep their
                    // arrival order.
                    insertPosition++;
                }

            }
        }

        /**
         * 循环遍历播放所有的unit
         */
        long millisTime = SystemClock.uptimeMillis();
        // i-- after a removal stops the next unit, which has shifted into slot i, from being
        // skipped.
        for (int i = 0; i < activeUnits.size(); i++) {
            PooledUnit pooledUnit = CrashSafeListUtil.get(activeUnits, i, null);
            pooledUnit.draw(kglCoordinate, kglAbsCamera, millisTime);

            if (pooledUnit.isFinished()) {
                CrashSafeListUtil.remove(activeUnits, pooledUnit);
                synchronized (this) {
                    // recycledUnits is shared with spawn, so adding to it takes the lock.
                    CrashSafeListUtil.add(recycledUnits, pooledUnit);
                }
                i--;
            }

        }
    }

}
