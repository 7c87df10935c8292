/*
 * Mutable set of tone-mapping settings: a type code, three luma weights, a white-point parameter
 * and a gamma, each with a default set where it is declared.
 */
package app.core;

import java.util.Arrays;

public class HdrConfig {

    public int toneMappingType = 0;

    public float[] dstLuma = new float[]{0.21263677f, 0.715183f, 0.07218021f};

    public float wpParam = 49.261086f;

    public float gamma = 2.2f;

    /**
     * Copies in place: dstLuma is written element by element into this object's existing array, so
     * both arrays need at least three elements or System.arraycopy throws.
     */
    public void copyFrom(HdrConfig other) {
        this.toneMappingType = other.toneMappingType;
        System.arraycopy(other.dstLuma,0,this.dstLuma,0,3);
        this.wpParam = other.wpParam;
        this.gamma = other.gamma;
    }

    @Override
    public String toString() {
        return "HYRHDRConfig{" +
                "toneMappingType=" + toneMappingType +
                ", dstLuma=" + Arrays.toString(dstLuma) +
                ", wpParam=" + wpParam +
                ", gamma=" + gamma +
                '}';
    }

    /**
     * Stores the given dstLuma array reference itself, so a later copyFrom on this object writes
     * into the caller's array.
     */
    public HdrConfig(int toneMappingType, float[] dstLuma, float wpParam, float gamma) {
        this.toneMappingType = toneMappingType;
        this.dstLuma = dstLuma;
        this.wpParam = wpParam;
        this.gamma = gamma;
    }

    public HdrConfig() {
    }
}
