/*
 * Class whose constructor accepts a maximum width and two measure specs.
 */
package app.core;

public class IntTriple2 {

    public IntTriple2(int maxWidth, int measureSpecX, int measureSpecY) {
    }
}
