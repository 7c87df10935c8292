package app.core;

/**
 * DIY坐骑变化: a user's DIY pet mount, with the effect file once it is downloaded.
 */
public class DiyMountsChangedEvent {
    public final DiyPetMountsInfo mounts;

    public DiyMountsChangedEvent(DiyPetMountsInfo mounts) {
        this.mounts = mounts;
    }
}
