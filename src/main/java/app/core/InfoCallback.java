/*
 * Callback that receives one SsdpPacket through each onResult call.
 */
package app.core;

public interface InfoCallback {
    void onResult(SsdpPacket device);
}
