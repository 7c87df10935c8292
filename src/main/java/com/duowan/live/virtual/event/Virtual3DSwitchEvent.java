/*
 * Event holding one flag, isOpen, set from the constructor argument.
 */
package com.duowan.live.virtual.event;

/**
 * 打开/关闭3D
 */

public class Virtual3DSwitchEvent {
    public boolean isOpen;

    public Virtual3DSwitchEvent(boolean is) {
        this.isOpen = is;
    }
}
