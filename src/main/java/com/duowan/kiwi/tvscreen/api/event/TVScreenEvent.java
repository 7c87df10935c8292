/*
 * Groups the payload classes posted as events by the casting feature. Some carry data (a device
 * list with SSID and error, an installer, a state, an IP, list-show parameters). The others are
 * empty and carry meaning only by their type.
 */
package com.duowan.kiwi.tvscreen.api.event;

import com.duowan.kiwi.tvscreen.api.entity.TVDevice;

import java.util.List;

import app.core.DeviceAppInstaller;

public class TVScreenEvent {

    public static class ShowVerifyDialog {
        /**
         * The installer the verify dialog should act on.
         */
        public DeviceAppInstaller equipment;

        public ShowVerifyDialog(DeviceAppInstaller equipment) {
            this.equipment = equipment;
        }
    }

    /**
     * Shares its simple name with the state type it wraps, so the field uses the fully qualified
     * name to tell the two apart.
     */
    public static class TVState {
        public com.duowan.kiwi.tvscreen.state.TVState mState;

        public TVState(com.duowan.kiwi.tvscreen.state.TVState state) {
            mState = state;
        }
    }

    /**
     * Empty classes such as this one carry no data, so receivers react to the event type alone.
     */
    public static class ShowMultiDialog {
    }

    public static class UpdateMyTabDot {
    }


    public static class UpdateTvTips {
    }

    /**
     * Carries the IP of the device that tips on the channel page refer to.
     */
    public static class UpdateChannelPageTvTips {
        public String selectedIp;

        public UpdateChannelPageTvTips(String selectedIp) {
            this.selectedIp = selectedIp;
        }
    }

    public static class InstallTVApp {
        public String installIp;

        public InstallTVApp(String ip) {
            installIp = ip;
        }

        /**
         * Leaves installIp null, so receivers must handle an install request without a target IP.
         */
        public InstallTVApp() {

        }
    }

    /**
     * The list and SSID are final references fixed at construction, while the error code and
     * message can still be reassigned after posting.
     */
    public static class OnCastDeviceChange {
        public final List<TVDevice> devices;
        public final String wifiSSID;
        public int errorCode;
        public String errorMessage;

        public OnCastDeviceChange(List<TVDevice> devices, String wifiSsid, int errorCode, String msg) {
            this.devices = devices;
            this.wifiSSID = wifiSsid;
            this.errorCode = errorCode;
            this.errorMessage = msg;
        }
    }

    /**
     * Every shorter constructor delegates to the four-argument one, with vid 0, seek time 0 and no
     * install guide by default.
     */
    public static class TVScreenListShow {
        public long mVid;
        public long mSeekTime;
        public int mContentHeight;
        public boolean mToInstallGuide;
        public TVScreenListShow(int contentHeight) {
            this(0, 0, contentHeight, false);
        }

        public TVScreenListShow(int contentHeight, boolean toInstallGuide) {
            this(0, 0, contentHeight, toInstallGuide);
        }

        /**
         * For example, (42, 1500, 600) stores vid 42, seek time 1500 and height 600, with the
         * install guide off.
         */
        public TVScreenListShow(long vid, long seekTime, int contentHeight) {
            this(vid, seekTime, contentHeight, false);
        }

        public TVScreenListShow(long vid, long seekTime, int contentHeight, boolean toInstallGuide) {
            mVid = vid;
            mSeekTime = seekTime;
            mContentHeight = contentHeight;
            mToInstallGuide = toInstallGuide;
        }

        public int getContentHeight() {
            return mContentHeight;
        }

        public long getSeekTime() {
            return mSeekTime;
        }

        public long getVid() {
            return mVid;
        }

        public boolean isToInstallGuide() {
            return mToInstallGuide;
        }
    }

    public static class HideList {
    }

    /**
     * The fromType values 0 to 4 identify the entry page that asked for the guide.
     */
    public static class TVScreencastGuideShow {
        /**
         * 从频道页进入
         */
        public static final int FROM_CHANNEL_PAGE = 0;
        public static final int FROM_IMMERSE_LIVE = 1;
        public static final int FROM_HOME_IMMERSIVE_PAGE = 2;
        /**
         * 短视频列表页
         */
        public static final int FROM_IMMERSIVE_VIDEO_PAGE = 3;
        /**
         * 短视频详情页
         */
        public static final int FROM_DETAIL_VIDEO_PAGE = 4;

        public TVScreencastGuideShow(int fromType) {
            this.mFromType = fromType;
        }

        /**
         * Declared after the constructor but still final, so the constructor must assign it
         * exactly once.
         */
        public final int mFromType;

        public int getFromType() {
            return mFromType;
        }

    }
}
