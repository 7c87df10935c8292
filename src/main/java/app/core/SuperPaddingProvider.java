/*
 * Contract for objects that report four padding values separately and set all four together in one
 * call.
 */
package app.core;

public interface SuperPaddingProvider {
    int getSuperPaddingBottom();

    int getSuperPaddingLeft();

    int getSuperPaddingRight();

    int getSuperPaddingTop();

    void setSuperPadding(int i, int i2, int i3, int i4);
}
