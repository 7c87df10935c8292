/*
 * Maps a numeric prop to a boolean, where an intValue of exactly 1 gives true and anything else
 * gives false (1.7 truncates to 1, so it is true).
 */
package com.dallevex.lizard.component.manager.setters;

public class PropConverter {

    public static boolean convertNumber2Bool(Number prop) {
        return prop.intValue() == 1;
    }
}
