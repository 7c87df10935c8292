/*
 * Mutable box for one int that callers can share and update.
 */
package app.core;

public class IntHolder5 {
    public int value;

    public IntHolder5(int value) {
        this.value = value;
    }


}
