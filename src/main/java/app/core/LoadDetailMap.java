/*
 * Wraps an integer-to-integer map in one public final field that the constructor sets once.
 */
package app.core;

import java.util.Map;

public class LoadDetailMap {
    public final Map<Integer, Integer> detailValues;

    public LoadDetailMap(Map<Integer, Integer> detailValues) {
        this.detailValues = detailValues;
    }
}
