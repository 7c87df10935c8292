package app.core;

import com.duowan.HUYA.SendItemActivityNoticeBroadcastPacket;

/**
 * Bus event of the live side's prop service: the gift activity notice pushed to the room.
 */
public class ItemActivityNoticeEvent {
    public final SendItemActivityNoticeBroadcastPacket packet;

    public ItemActivityNoticeEvent(SendItemActivityNoticeBroadcastPacket packet) {
        this.packet = packet;
    }
}
