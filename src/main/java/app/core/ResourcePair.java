/*
 * Pairs an integer key with a string resource id for its label, both fixed at construction.
 */
package app.core;

import androidx.annotation.StringRes;

public class ResourcePair {
    public final int key;

    public final int labelRes;

    public ResourcePair(int key, @StringRes int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }
}
