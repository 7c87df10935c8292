/*
 * Single-method callback that is handed an SsdpPacket.
 */
package app.core;

public interface PayloadListener {
    void onPayload(SsdpPacket packet);
}
