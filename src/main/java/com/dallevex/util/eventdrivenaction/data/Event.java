/*
 * Tracks one named event's arrival: the constructor stamps createTime and leaves it unarrived, and
 * setArrived stamps arriveTime and sets arrived.
 */
package com.dallevex.util.eventdrivenaction.data;

public class Event {

    public String key;
    public long createTime;//事件创建时间
    public long arriveTime;//事件到达时间
    public boolean arrived;

    public Event(String name) {
        this.key = name;
        this.createTime = System.currentTimeMillis();
        this.arriveTime = 0;
        this.arrived = false;
    }

    public boolean isArrived() {
        return this.arrived;
    }

    /**
     * A second call overwrites arriveTime; EventOnetimeActionRelationRecord only calls this while
     * arrived is still false.
     */
    public void setArrived() {
        this.arriveTime = System.currentTimeMillis();
        this.arrived = true;
    }
}
