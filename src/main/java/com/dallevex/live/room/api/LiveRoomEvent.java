/*
 * Groups live-room event payloads as nested classes. Many are empty markers whose type alone is
 * the message, while the rest carry a few public fields set through their constructors.
 */
package com.dallevex.live.room.api;

import android.graphics.drawable.Drawable;

/**
 * 直播间相关的事件
 */
public interface LiveRoomEvent {

    class EndLiving {
        public String failReason;
    }

    class LivingEndDestroy {
    }

    /**
     * 播流成功时触发
     */
    class PushStarted {
    }

    class SetLivingBackground {
        public Drawable drawable;

        /**
         * Stores the given drawable as is; null is not rejected.
         */
        public SetLivingBackground(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    //检测开播权限，from 为触发来源
    class CheckLivePermission {

        /**
         * Trigger sources are numbered from 1 by chaining, so FROM_BEAUTIFY is 2 and
         * FROM_START_PC_LIVE is 6; appending a new source after the last keeps earlier values
         * unchanged.
         */
        public static final int FROM_START_LIVE = 1;
        public static final int FROM_BEAUTIFY = FROM_START_LIVE + 1;
        public static final int FROM_VIRTUAL_MODEL = FROM_BEAUTIFY + 1;
        public static final int FROM_CAMERA_SWITCH = FROM_VIRTUAL_MODEL + 1;
        public static final int FROM_SPECIAL_EFFECTS = FROM_CAMERA_SWITCH + 1;
        public static final int FROM_START_PC_LIVE = FROM_SPECIAL_EFFECTS + 1;

        public int from;

        public CheckLivePermission(int from) {
            this.from = from;
        }
    }

    /**
     * Holds a from code of the same int form as CheckLivePermission.
     */
    class CheckLivePermissionCallback {
        public int from;

        public CheckLivePermissionCallback(int from) {
            this.from = from;
        }
    }

    class ChangeChannelType {
        public boolean needFixCamera;
        public boolean isInit;

        /**
         * Argument order differs from field order: the first argument sets isInit and the second
         * sets needFixCamera, so new ChangeChannelType(true, false) gives isInit true and
         * needFixCamera false.
         */
        public ChangeChannelType(boolean isInit, boolean isFixCamera) {
            this.isInit = isInit;
            this.needFixCamera = isFixCamera;
        }
    }

    class ChangeScreenOrientation {
    }

    class ChangeCameraOrientation {
        public boolean isLandscape;

        public ChangeCameraOrientation(boolean isLandscape) {
            this.isLandscape = isLandscape;
        }
    }

    class CloseCamera {
    }

    /**
     * 频道点击加入频道
     */
    class JoinChannel {
        public String password;
        public long takeOverSessionId;

        public JoinChannel(String password, long takeOverSessionId) {
            this.password = password;
            this.takeOverSessionId = takeOverSessionId;
        }
    }

    class OnSelectChannel {
    }

    class UpdateResolution {
    }

    class GameUpdateResolution {
        public int resolution;

        public GameUpdateResolution(int resolution) {
            this.resolution = resolution;
        }
    }

    class OnClearMode {

        public boolean isOn;

        public OnClearMode(boolean isOn) {
            this.isOn = isOn;
        }
    }
    class SwitchToHuyaUpload{}
    class OnMoreTipsVisibleEvent {
    }

}
