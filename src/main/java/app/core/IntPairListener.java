/*
 * Callback interface that receives a type and a value when something changes.
 */
package app.core;

public interface IntPairListener {
    void onValuesChanged(int type, int value);
}
