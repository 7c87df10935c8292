/*
 * Callback interface that receives each SsdpPacket result through onResult.
 */
package app.core;

public interface ResultListener {
    void onResult(SsdpPacket packet);
}
