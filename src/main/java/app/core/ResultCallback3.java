/*
 * Single-method callback that receives one untyped result object.
 */
package app.core;

public interface ResultCallback3 {
    public void onResult(Object result);
}
