/*
 * Immutable holder for one boolean, fixed when constructed.
 */
package app.core;

public class BooleanFlag3 {
    public final boolean flag;

    public BooleanFlag3(boolean flag) {
        this.flag = flag;
    }
}
