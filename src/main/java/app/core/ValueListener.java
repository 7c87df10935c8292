/*
 * Single-method callback interface that receives one int value per call.
 */
package app.core;

public interface ValueListener {
    void onValueChanged(int value);
}
