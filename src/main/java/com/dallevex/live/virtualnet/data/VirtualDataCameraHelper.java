/*
 * Builds a fixed list of two camera presets once, when the class loads; getVirtualCameraList
 * returns that same mutable list, so a change made by any caller is seen by every other caller.
 */
package com.dallevex.live.virtualnet.data;

import com.dallevex.live.virtualbase.bean.VirtualCameraBeanSdk;

import java.util.ArrayList;
import java.util.List;

public class VirtualDataCameraHelper {

    public static List<VirtualCameraBeanSdk> virtualCameraBeanSdkList = new ArrayList<>();

    static {

        // The two presets share type 7 and screen value "1" and differ only in the camera value,
        // "0" versus "1".
        VirtualCameraBeanSdk virtualCamera = new VirtualCameraBeanSdk();
        virtualCamera.setType(7);
        virtualCamera.setTypeCamera("0");
        virtualCamera.setTypeScreen("1");
        virtualCamera.setDescription("横屏全身");
        virtualCameraBeanSdkList.add(virtualCamera);

        VirtualCameraBeanSdk virtualCamera2 = new VirtualCameraBeanSdk();
        virtualCamera2.setType(7);
        virtualCamera2.setTypeCamera("1");
        virtualCamera2.setTypeScreen("1");
        virtualCamera2.setDescription("横屏近身");
        virtualCameraBeanSdkList.add(virtualCamera2);
    }

    public static List<VirtualCameraBeanSdk> getVirtualCameraList() {
        return virtualCameraBeanSdkList;
    }


}
