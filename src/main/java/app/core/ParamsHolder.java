/*
 * Type with a single constructor taking a long, a boolean and an int.
 */
package app.core;

public class ParamsHolder {
    public ParamsHolder(long privateFreeBarrage, boolean localBind, int enableDrawOverlays) {
    }
}
