/*
 * Keeps a flat, one-level list of timed sections under mRootEntity, at most one per tag. enter
 * starts a section only for a tag not yet listed, and leave stamps its end time once. clear, enter
 * and leave lock on this recorder, so calls from different threads do not interleave.
 */
package com.duowan.ark.util;

public class DurationListRecorder {

    public DurationRecorderEntityLink mRootEntity = new DurationRecorderEntityLink();

    public synchronized void clear() {
        mRootEntity.clearChild();
    }

    public synchronized void enter(String tag) {
        // A repeated tag keeps its first start time, so enter("a") followed by enter("a") leaves a
        // single entry.
        boolean has = false;
        for (DurationRecorderEntityLink entityLink : mRootEntity.getChildList()) {
            DurationRecordEntity entity = entityLink.getEntity();
            if (entity.getTag() != null && entity.getTag().equals(tag)) {
                has = true;
            }
        }
        if (!has) {
            DurationRecorderEntityLink item = new DurationRecorderEntityLink();
            mRootEntity.addChild(item);
            DurationRecordEntity entity = item.getEntity();
            entity.enter(tag);
        }
    }

    public synchronized void leave(String tag) {
        for (DurationRecorderEntityLink entityLink : mRootEntity.getChildList()) {
            DurationRecordEntity entity = entityLink.getEntity();
            if (entity.getTag() != null && entity.getTag().equals(tag)) {
                // Only the first leave counts; a later leave for the same tag keeps the earlier
                // end time.
                if (!entity.hasLeave()) {
                    entity.leave();
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(DurationListRecorder.class.getSimpleName());
        sb.append(", result = ").append(mRootEntity.getChildList());
        return sb.toString();
    }
}
