/*
 * A callback interface that receives one ItemData result through onResult.
 */
package app.core;

public interface ResultListener2 {
    void onResult(ItemData data);
}
