/*
 * Enumerates the states of the device-list dialog. The guide fragment observes these through
 * TVDeviceViewModel.deviceListStatus and reacts to each case.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog

sealed class DeviceListStatus {
    open val name: String = ""
    object InitScan : DeviceListStatus() {
        override val name: String = "Init Scan"
    }

    object Rescan : DeviceListStatus() {
        override val name: String = "Rescan"
    }

    object InstallGuide : DeviceListStatus() {
        override val name: String = "Install Guide"
    }

    /**
     * Has the same name as InstallGuide, but the guide fragment hides its back image for this case
     * and shows it for InstallGuide.
     */
    object InstallGuideOnly : DeviceListStatus() {
        override val name: String = "Install Guide"
    }

    object Feedback : DeviceListStatus() {
        override val name: String = "Feedback"
    }

    class Dismiss(
        val closeType: Int,
        val onPause: Boolean = false,
    ) : DeviceListStatus() {
        override val name: String = "Dismiss"
    }
}
