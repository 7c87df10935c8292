/*
 * A callback that receives an integer key with an untyped value on each dispatch.
 */
package app.core;

public interface KeyValueCallback {

    void dispatch(int key, Object value);
}
