package app.core;

import com.duowan.HUYA.FireworksAudienceCheerNotify;

/**
 * Event: the audience cheer notify of a fireworks gift, handed on from the props module.
 */
public class FireworksCheerHolder {
    public final FireworksAudienceCheerNotify notify;

    public FireworksCheerHolder(FireworksAudienceCheerNotify notify) {
        this.notify = notify;
    }
}
