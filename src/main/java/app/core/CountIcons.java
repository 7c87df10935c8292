/*
 * Picks one of four drawables by count thresholds checked from the top down; 250000 fails the
 * million test and matches the 100000 one.
 */
package app.core;

import androidx.annotation.DrawableRes;

public class CountIcons {

    public static @DrawableRes int getCountIcon(long count) {
        if (count >= 1000000L) {
            return 2131234166;
        } else if (count >= 100000L) {
            return 2131234167;
        } else if (count >= 1000L) {
            return 2131234164;
        } else {
            return 2131234165;
        }
    }
}
