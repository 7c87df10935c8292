/*
 * Receives a list of devices when a device change is reported.
 */
package com.dallevex.cast.control;

import java.util.List;

public interface OnDeviceChangeListener {
    void onDeviceChange(List<Device> devices);
}
