/*
 * Single-method callback that hands one Message2 to its implementer through onResult.
 */
package app.core;

public interface ResultCallback4 {
    void onResult(Message2 message2);
}
