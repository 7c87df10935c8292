/*
 * Holds one public, mutable boolean that callers can share and change by reference.
 */
package app.core;

public class BooleanHolder4 {
    public boolean flag;

    public BooleanHolder4(boolean v) {
        this.flag = v;
    }
}
