/*
 * Callback notified when capture state changes, passing one isVPN flag.
 */
package com.dallevex.hysignal.packet;

public interface NetworkPacketCaptureReport {
  void onCaptureStateChanged(boolean isVPN);

}
