/*
 * Takes a BaseLiveManager when built and declares no fields or methods.
 */
package app.core;

import com.dallevex.live.liveroom.baselive.module.BaseLiveManager;

public class LiveRoomBinder {

    public LiveRoomBinder(BaseLiveManager lifeManager) {
    }
}
