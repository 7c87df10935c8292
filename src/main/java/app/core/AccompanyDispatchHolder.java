package app.core;

import com.duowan.HUYA.AccompanyRoomDispatchOrderNotice;

/**
 * A decoded accompany dispatch-order notice, reposted to the accompany dialog.
 */
public class AccompanyDispatchHolder {
    public final AccompanyRoomDispatchOrderNotice notice;

    public AccompanyDispatchHolder(AccompanyRoomDispatchOrderNotice notice) {
        this.notice = notice;
    }
}
