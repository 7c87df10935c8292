package core;

import app.core.StreamInfo2;

/**
 * Gift word broadcast for a seat: info.status bit 4 marks it for the room, info.duration is the
 * presenter (seated user) uid, info.width/height the gift type and count, info.timestamp the sender.
 */
public class GiftWordBroadcastNotice {
    public StreamInfo2 info;

    public GiftWordBroadcastNotice(StreamInfo2 info) {
        this.info = info;
    }
}
