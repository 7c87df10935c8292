/*
 * Mutable box for one int, so a value can be shared and updated by reference.
 */
package app.core;

public class IntHolder {
        public int value = 0;

        public IntHolder(int v) {
            this.value = v;
        }

}
