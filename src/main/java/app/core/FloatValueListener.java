/*
 * Callback that receives one float value through onValue.
 */
package app.core;

public interface FloatValueListener {
    void onValue(float value);
}
