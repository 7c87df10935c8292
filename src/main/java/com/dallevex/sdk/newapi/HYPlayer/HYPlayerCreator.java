/*
 * Static factory: the live, VOD and RTC methods each build a new implementation from the internal
 * package, passing the init parameters through, and return only the interface type.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.newapi.internal.HYLivePlayerImp;
import com.dallevex.sdk.newapi.internal.HYRtcPlayerImp;
import com.dallevex.sdk.newapi.internal.HYVODPlayerImp;

public class HYPlayerCreator {
    public static HYLivePlayer createLivePlayer(HYPlayerInitParam initConfig) {
        return new HYLivePlayerImp(initConfig);
    }

    public static HYVODPlayer createVODPlayer(HYPlayerInitParam initConfig) {
        return new HYVODPlayerImp(initConfig);
    }

    public static HYOBPlayer createOBPlayer(HYPlayerInitParam initConfig) {
        return null;
    }

    /**
     * The return type is the HYPlayer from the Rtc package, fully qualified because this package
     * has its own HYPlayer.
     */
    public static com.dallevex.sdk.newapi.Rtc.HYPlayer createRtcPlayer(HYPlayerInitParam initConfig) {
        return new HYRtcPlayerImp(initConfig);
    }
}
