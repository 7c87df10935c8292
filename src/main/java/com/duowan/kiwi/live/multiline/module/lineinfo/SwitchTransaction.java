/*
 * Tracks a line and bitrate switch as a small transaction held in a holder-class singleton.
 * switchTo sets the pending target, commit makes both targets equal, and rollback points the
 * pending target back at the committed one. The registered watcher is then told to return to the
 * committed line and bitrate.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import com.duowan.ark.util.KLog;

public class SwitchTransaction {

    public Target2 currentTarget = new Target2();
    public Target2 nextTarget = new Target2();

    public boolean committed = false;

    public static SwitchTransaction getInstance() {
        return SwitchTransaction.InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static SwitchTransaction instance = new SwitchTransaction();
    }

    public interface RollbackWatcher {
        void onRollback(final int lineId, final int bitrate, final boolean clearAndReset, final boolean isRetrySameId);
    }

    public RollbackWatcher watcher;

    public void setRollbackWatcher(final RollbackWatcher watcher) {
        this.watcher = watcher;
    }

    public void commit(final int lineId, final int bitrate) {
        KLog.info("[KWMultiLineModule]" +"RETRY", "commit id %d rate %d ", lineId, bitrate);

        // Both targets are set to the same values, so a rollback right after commit goes back to
        // the line it is already on.
        currentTarget.bitrate = nextTarget.bitrate = bitrate;
        currentTarget.id = nextTarget.id = lineId;
        committed = true;
    }

    public void reset() {
        // Only the flag is cleared; the targets stay as they were, but rollback does nothing until
        // the next commit.
        committed = false;
    }

    public void rollback(final int lineId, final int bitrate, final boolean clearAndReset) {
        KLog.info("[KWMultiLineModule]" +"RETRY", "rollback id %d rate %d , current Id %d current bitrates %d, Next id %d Next bitrates %d", lineId, bitrate, currentTarget.id, currentTarget.bitrate, nextTarget.id, nextTarget.bitrate);
        if (!committed) {
            return;
        }

        // A rollback applies only to the pending target: after commit(1,500) and switchTo(2,1000),
        // rollback(2,1000,…) proceeds, while rollback(3,1000,…) is ignored.
        if (lineId != nextTarget.id || bitrate != nextTarget.bitrate) {
            return;
        }

        // This is true only when clearAndReset is false and no other switch was pending, e.g.
        // rollback(1,500,false) right after commit(1,500).
        final boolean isRetrySameId = !clearAndReset && (nextTarget.id == currentTarget.id);
        nextTarget.id = currentTarget.id;
        nextTarget.bitrate = currentTarget.bitrate;

        if (watcher != null) {
            KLog.info("[KWMultiLineModule]" +"RETRY", "rollback TO id %d rate %d ", currentTarget.id, currentTarget.bitrate);
            watcher.onRollback(currentTarget.id, currentTarget.bitrate, clearAndReset, isRetrySameId);

        }
    }

    public void switchTo(final int lineId, final int bitrate) {
        KLog.info("[KWMultiLineModule]" +"RETRY", "switchTo id %d rate %d ", lineId, bitrate);
        nextTarget.id = lineId;
        nextTarget.bitrate = bitrate;
    }

    public static class Target2 {
        public int id;
        public int bitrate;
    }
}
