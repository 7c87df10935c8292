/*
 * Interface for objects that can be disposed and asked whether that has already happened.
 */
package app.core;

public interface Disposable {

    /**
     * 解除观察
     */
    void dispose();

    boolean isDisposed();
}
