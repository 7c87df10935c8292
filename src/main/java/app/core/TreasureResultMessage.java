/*
 * Carries one TreasureResultBroadcastPacket in a public field set by the constructor.
 */
package app.core;

import com.duowan.HUYA.TreasureResultBroadcastPacket;

public class TreasureResultMessage {
    public TreasureResultBroadcastPacket packet;

    public TreasureResultMessage(TreasureResultBroadcastPacket packet) {
        this.packet = packet;
    };
};
