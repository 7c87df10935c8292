/*
 * Pairs an order-dispatch notice with a changeable dispatched flag and a free-text reason. The
 * notice reference itself is fixed once the object is built.
 */
package app.core;

import com.duowan.HUYA.AccompanyRoomDispatchOrderNotice;

public class AccompanyDispatchInfo {
    public final AccompanyRoomDispatchOrderNotice notice;
    public boolean dispatched;
    public String reason;

    public AccompanyDispatchInfo(AccompanyRoomDispatchOrderNotice notice, boolean dispatched, String reason) {
        this.notice = notice;
        this.dispatched = dispatched;
        this.reason = reason;
    }
}
