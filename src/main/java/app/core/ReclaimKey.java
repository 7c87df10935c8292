package app.core;

import com.dallevex.ciku.apm.model.ReclaimData;

/**
 * Holds a live type and a channel type together.
 */
public class ReclaimKey {
    public ReclaimData.TotalLiveType totalLiveType;
    public ReclaimData.ChannelType channelType;
}
