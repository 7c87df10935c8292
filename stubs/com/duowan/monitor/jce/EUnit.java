// Stand-in for the maker's monitoring structs (com.duowan.monitor.jce), written for this project:
// the unit a metric value is measured in.
package com.duowan.monitor.jce;

/**
 * Unit of a metric value, an enum-like JCE type: each constant has a slot in VALUES and a wire
 * value.
 */
public final class EUnit {

    public static EUnit[] VALUES = new EUnit[7];

    public String label = new String();
    public int value;

    public EUnit(int index, int value, String label) {
        this.label = label;
        this.value = value;
        VALUES[index] = this;
    }

    public static final EUnit EUnit_Milliseconds = new EUnit(0, 0, "EUnit_Milliseconds");
    public static final EUnit EUnit_Bytes = new EUnit(1, 1, "EUnit_Bytes");
    public static final EUnit EUnit_BytesPerSecond = new EUnit(2, 2, "EUnit_BytesPerSecond");
    public static final EUnit EUnit_MegabytesPerSecond = new EUnit(3, 3, "EUnit_MegabytesPerSecond");
    public static final EUnit EUnit_Count = new EUnit(4, 4, "EUnit_Count");
    public static final EUnit EUnit_CountPerSecond = new EUnit(5, 5, "EUnit_CountPerSecond");
    public static final EUnit EUnit_Percent = new EUnit(6, 6, "EUnit_Percent");

    @Override
    public String toString() {
        return label;
    }
}
