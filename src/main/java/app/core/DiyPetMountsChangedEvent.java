package app.core;

/**
 * Holds a single info value.
 */
public class DiyPetMountsChangedEvent {

    public DiyPetMountsInfo dc;

    public DiyPetMountsChangedEvent(DiyPetMountsInfo diyPetMountsInfo) {
        this.dc = diyPetMountsInfo;
    }
}
