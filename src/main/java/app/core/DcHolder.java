package app.core;

/**
 * Holds a single info value.
 */
public class DcHolder {

    public DiyPetMountsInfo dc;

    public DcHolder(DiyPetMountsInfo diyPetMountsInfo) {
        this.dc = diyPetMountsInfo;
    }
}
