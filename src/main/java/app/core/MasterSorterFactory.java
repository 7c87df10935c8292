/*
 * Builds three fixed MasterSorter values, constructed with the argument pairs (1, 1), (1, 0) and
 * (0, 0); every call returns a new instance.
 */
package app.core;

import com.duowan.HUYA.MasterSorter;

public class MasterSorterFactory {

    public static MasterSorter createPrimarySorter() {
        return new MasterSorter(1, 1);
    }

    public static MasterSorter createSecondarySorter() {
        return new MasterSorter(1, 0);
    }

    public static MasterSorter createNoneSorter() {
        return new MasterSorter(0, 0);
    }
}
