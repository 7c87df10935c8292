/*
 * Builds a nested timing tree for one thread, with mCurrentEntity as a cursor. enter adds a child
 * under the cursor and moves down to it, and leave stamps the cursor's end time and moves up to
 * its parent. For example, enter A, enter B, leave, leave puts B under A and returns the cursor to
 * the root.
 */
package com.duowan.ark.util;

public class DurationTreeRecorder {

    public DurationRecorderEntityLink mRootEntity;
    public DurationRecorderEntityLink mCurrentEntity;

    public long mTid;

    public DurationTreeRecorder() {
        mRootEntity = new DurationRecorderEntityLink();
        mCurrentEntity = mRootEntity;
        mTid = Thread.currentThread().getId();
    }

    public void clear() {
        mRootEntity.clearChild();
        mCurrentEntity = null;
    }

    public void enter(String tag) {
        if (mCurrentEntity == null) {
            mCurrentEntity = mRootEntity;
        }
        DurationRecorderEntityLink newEntity = new DurationRecorderEntityLink();
        mCurrentEntity.addChild(newEntity);
        DurationRecordEntity entity = newEntity.getEntity();
        entity.enter(tag);
        mCurrentEntity = newEntity;
    }

    public void leave() {
        if (mCurrentEntity == null) {
            return;
        }
        mCurrentEntity.getEntity().leave();
        // At the root the parent is null, so one extra leave stamps the root's own entity and
        // nulls the cursor. The next leave then returns early, and the next enter restarts at the
        // root.
        mCurrentEntity = mCurrentEntity.getParent();

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(DurationTreeRecorder.class.getSimpleName());
        sb.append(" mTid = ").append(mTid);
        sb.append(", result = ").append(mRootEntity.getChildList());
        return sb.toString();
    }
}
