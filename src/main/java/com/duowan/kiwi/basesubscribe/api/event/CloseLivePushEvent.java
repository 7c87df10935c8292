/*
 * Result of turning live push off for one uid, with a success flag and the relation after the
 * change.
 */
package com.duowan.kiwi.basesubscribe.api.event;

public class CloseLivePushEvent {
    public boolean isSuccess;
    public int newRelation;
    public long uid;

    public CloseLivePushEvent(long uid,boolean isSuccess, int newRelation) {
        this.isSuccess = isSuccess;
        this.newRelation = newRelation;
        this.uid = uid;
    }
}
