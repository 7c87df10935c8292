/*
 * Callback interface that reports which of two flags, region and blur, has changed.
 */
package app.core;

public interface FlagChangeListener {
    public void onFlagsChanged(boolean regionChanged, boolean blurChanged);
}
