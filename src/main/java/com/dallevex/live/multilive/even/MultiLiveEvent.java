/*
 * Event classes sent through ArkUtils.send between the device list adapter, the set container and
 * other subscribers of the multi-phone live feature. Each class carries at most two fields.
 */
package com.dallevex.live.multilive.even;

import com.dallevex.live.multilive.data.MultiLiveItem;
import com.dallevex.live.ui.TopSnackBar;

/**
 * @brief 多手机直播相关事件
 */
public interface MultiLiveEvent {

    public static class PlaceholderEvent {

    }

    public static class MarkerEvent {

    }


    /**
     * Sent by the adapter when a device switch is refused. It carries the warning text and its
     * snack-bar style.
     */
    public static class SnackBarEvent {

        public String message;
        public TopSnackBar.SnackBarType snackBarType;

        public SnackBarEvent(String message, TopSnackBar.SnackBarType snackBarType) {
            this.message = message;
            this.snackBarType = snackBarType;
        }
    }


    // 选择某个直播设备观看时
    public static class ItemSelectedEvent {
        public MultiLiveItem item;

        public ItemSelectedEvent(MultiLiveItem item) {
            this.item = item;
        }

    }


    //设备列表有变化
    public static class DeviceLinkEvent {

        /**
         * No state is kept from the arguments. The container's handler uses only the event's
         * arrival, either to refresh its list or to ask the host to hide.
         */
        public DeviceLinkEvent(boolean haNewDevice, int delayShow) {

        }
    }


    //断开连接时
    public static class DisconnectEvent {
        public MultiLiveItem item;

        public DisconnectEvent(MultiLiveItem item) {
            this.item = item;
        }

    }


    //设备列表面板 是否弹出编码选择|断开连接框
    public static class StreamDialogEvent {
        /**
         * True when the container opens the stream dialog for a non-first device. A false event
         * lets the container accept touches again.
         */
        public boolean show;

        public StreamDialogEvent(boolean show) {
            this.show = show;
        }
    }

}
