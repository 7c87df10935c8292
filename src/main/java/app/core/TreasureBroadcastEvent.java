/*
 * Carries one TreasureResultBroadcastPacket in a final field, set once at construction.
 */
package app.core;

import com.duowan.HUYA.TreasureResultBroadcastPacket;

public class TreasureBroadcastEvent {
    public final TreasureResultBroadcastPacket packet;

    public TreasureBroadcastEvent(TreasureResultBroadcastPacket packet) {
        this.packet = packet;
    }
}
