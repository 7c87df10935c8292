/*
 * Stores an integer divisor given at construction. isEnabled returns true for every instance.
 */
package app.core;

public class ValueGuard {
    public boolean isEnabled() {
        return true;
    }

    public int divisor;

    public ValueGuard(int divisor) {
        this.divisor = divisor;
        int ratio = 1000 / FallbackValues.orDefaultInt(divisor, 1);
    }
}
