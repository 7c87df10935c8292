/*
 * Result of turning live push on for one uid, with a success flag and the relation after the
 * change.
 */
package com.duowan.kiwi.basesubscribe.api.event;

public class OpenLivePushEvent {
    public boolean isSuccess;
    public int newRelation;
    public long uid;

    public OpenLivePushEvent(long uid,boolean isSuccess, int newRelation) {
        this.isSuccess = isSuccess;
        this.newRelation = newRelation;
        this.uid = uid;
    }
}
