/*
 * Holds the state shared by the cast-device panel fragments. deviceListStatus drives which panel
 * screen is shown, and each status method posts one DeviceListStatus. dataSourceLiveData carries
 * the latest device-change event. seekTime, vid and the other plain vars are not observable, so
 * readers get whatever was last assigned.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.kiwi.common.base.viewmodel.BaseViewModel
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent

class TVDeviceViewModel :BaseViewModel(){

    private val _deviceListStatus = MutableLiveData<DeviceListStatus>(DeviceListStatus.InitScan)
    val deviceListStatus:LiveData<DeviceListStatus> =_deviceListStatus


    /**
     * Null means no device event yet or a reset; observers in the fragment skip null.
     */
    private val _dataSourceLiveData= MutableLiveData<TVScreenEvent.OnCastDeviceChange?>(null)
    val dataSourceLiveData : LiveData<TVScreenEvent.OnCastDeviceChange?> = _dataSourceLiveData

    /**
     * A vid of 0 is what the fragment treats as live content.
     */
    var seekTime = 0L
    var vid = 0L
    var selectDownloadIp = ""

    var isScanning = false

    fun updateDataSource(dataSource: TVScreenEvent.OnCastDeviceChange) {
        _dataSourceLiveData.value = dataSource
    }

    /**
     * Clears the device list before setting the status, so observers reacting to InitScan see no
     * list.
     */
    fun resetStatus() {
        _dataSourceLiveData.value = null
        _deviceListStatus.value = DeviceListStatus.InitScan
    }


    fun rescan(){
        _deviceListStatus.value = DeviceListStatus.Rescan
    }


    fun showInstallGuide(){
        _deviceListStatus.value = DeviceListStatus.InstallGuide
    }

    fun showInstallGuideOnly(){
        _deviceListStatus.value = DeviceListStatus.InstallGuideOnly
    }

    fun showFeedback(){
        _deviceListStatus.value = DeviceListStatus.Feedback
    }
    /**
     * 返回到投屏列表
     */
    fun onGuideBack(){
        _deviceListStatus.value = DeviceListStatus.InitScan
    }
    /**
     * 关闭投屏面板
     */
    fun dismiss(closeType:Int){
        _deviceListStatus.value = DeviceListStatus.Dismiss(closeType)
    }
    /**
     * dataSource 是否为空
     */
    fun isDataSourceEmpty():Boolean{
        // True for a null event or an empty device list; it counts the raw list, including devices
        // the fragment filters out.
        return dataSourceLiveData.value?.devices.isNullOrEmpty()
    }

}
