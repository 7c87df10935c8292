package app.core;

import com.duowan.HUYA.ActivitySpecialNoticeBroadcastPacket;

/**
 * Bus event of the live side's prop service: an activity's special effect notice pushed to the room.
 */
public class ActivitySpecialNoticeEvent {
    public final ActivitySpecialNoticeBroadcastPacket packet;

    public ActivitySpecialNoticeEvent(ActivitySpecialNoticeBroadcastPacket packet) {
        this.packet = packet;
    }
}
