/*
 * Single-method callback receiving a status change as a plain int.
 */
package app.core;

public interface StatusListener {
    void onStatusChanged(int status);
}
