/*
 * Wraps a single SuperFansPopWindows reference fixed at construction.
 */
package app.core;

import com.duowan.HUYA.SuperFansPopWindows;

public class SuperFansHolder {
    public final SuperFansPopWindows popWindows;

    public SuperFansHolder(SuperFansPopWindows popWindows) {
        this.popWindows = popWindows;
    }
}
