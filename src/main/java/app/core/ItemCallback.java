/*
 * Listener interface whose single method receives an EffectItem through onItemFinished.
 */
package app.core;

public interface ItemCallback {
    void onItemFinished(EffectItem item);
}
