package app.core;

import android.content.Context;

/**
 * Holds the live identity InteractionFacade.init hands over, and answers the device mid that the
 * config requests carry.
 */
public class InteractionLauncher {
    public Context context;
    public String zuid;
    public String productKey;
    public String channelId;
    public String appId;
    public String key;
    public String liveType;

    public void init(Context context, String zuid, String productKey, String channelId, String appId, String key, String liveType) {
        this.context = context;
        this.zuid = zuid;
        this.productKey = productKey;
        this.channelId = channelId;
        this.appId = appId;
        this.key = key;
        this.liveType = liveType;
    }

    public String getMid() {
        return DeviceInfo4.getInstance().getMid();
    }
}
