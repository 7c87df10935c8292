/*
 * Declares a callback that receives a new x and y position.
 */
package app.core;

public interface PositionCallback2 {
    void onPositionChanged(float x, float y);
}
