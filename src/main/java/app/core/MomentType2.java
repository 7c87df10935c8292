/*
 * Fixed set of six moment types, each pairing a display label with a numeric code. fromCode maps
 * codes back to the shared instances.
 */
package app.core;

public final class MomentType2 {

    /**
     * Has room for exactly six slots, one per static instance; an index outside 0 to 5 throws on
     * construction.
     */
    public static MomentType2[] values = new MomentType2[6];

    public final static MomentType2 COMPLEX_MOMENT;

    public String label = new String();

    public int code;

    // Every instance registers itself in values at its index
    static {
        new MomentType2(0, 1, "E_VIDEO_MOMENT");
        new MomentType2(1, 2, "E_COM_BLOCK");
        COMPLEX_MOMENT = new MomentType2(2, 3, "E_COMPLEX_MOMENT");
        new MomentType2(3, 4, "E_MIXED_MOMENT");
        new MomentType2(4, 100, "E_INSERT_TOPIC_MOMENT");
        new MomentType2(5, 101, "E_INSERT_AD_MOMENT");
    }

    public MomentType2(int index, int value, java.lang.String sName) {
        label = sName;
        code = value;
        // A later instance built with an index already in use replaces the earlier entry.
        values[index] = this;
    }


    public int getCode() {
        return code;
    }

    /**
     * Scans the slots in order and returns the first match, or null for an unknown code; for
     * example, fromCode(100) returns E_INSERT_TOPIC_MOMENT.
     */
    public static MomentType2 fromCode(int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getCode() == value) {
                return values[i];
            }
        }
        return null;
    }

    public String toString() {
        return label;
    }

}
