package app.core;

import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveroom.api.ILiveRoomActionHandlerModule;
import com.duowan.kiwi.status.api.ILiveStatusModule;

/**
 * Starts the services the live room works with, before the channel page creates its fragment.
 */
public class LivingRoomModule {
    public static void start() {
        ServiceCenter2.startService(ILiveInfoModule.class);
        ServiceCenter2.startService(ILiveStatusModule.class);
        ServiceCenter2.startService(ILiveComponent.class);
        ServiceCenter2.startService(ILiveRoomActionHandlerModule.class);
    }
}
