/*
 * Holds a single SendItemNoticeGameBroadcastPacket in a public, reassignable field set by the
 * constructor.
 */
package app.core;

import com.duowan.HUYA.SendItemNoticeGameBroadcastPacket;

public class SendItemNoticePacketHolder {

    public SendItemNoticeGameBroadcastPacket packet;

    public SendItemNoticePacketHolder(SendItemNoticeGameBroadcastPacket packet) {
        this.packet = packet;
    }
}
