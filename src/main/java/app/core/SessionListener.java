/*
 * Callback contract covering task queries, delivery of item batches, per-task statistics
 * reporting, cancellation by request id and session creation.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pelmelix.dual.by;

public interface SessionListener {
    void query(List<Integer> taskIDList, ResultHandler r);

    void onItems(ArrayList<tmsdkdual.b> items);

    void reportStats(long longId, long taskId, int nCharge, int nAssault, int flowType, int nRiskType);

    void cancel(int requestId);

    /**
     * The created counter comes back through a WeakReference, so callers must handle it being
     * cleared once nothing else holds it.
     */
    WeakReference<AtomicCounter> createSession(int chargeMoneyHoleFlag, by request,
                                               by response,
                                               int reqTimeout,
                                               OnTreasureEventListener l);
}
