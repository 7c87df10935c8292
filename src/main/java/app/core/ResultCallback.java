/*
 * Declares a one-method callback that hands an ItemData result to the implementer.
 */
package app.core;

public interface ResultCallback {
    void onResult(ItemData gifProperty);
}
