/*
 * Wraps a single SendItemOtherBroadcastPacket in a final, publicly readable field.
 */
package app.core;

import com.duowan.HUYA.SendItemOtherBroadcastPacket;

public class ItemBroadcastHolder {

    public final SendItemOtherBroadcastPacket packet;
    
    public ItemBroadcastHolder(SendItemOtherBroadcastPacket packet) {
    	this.packet = packet;
    }
}
