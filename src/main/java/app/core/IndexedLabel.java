/*
 * Mutable pair of an integer index and a label string.
 */
package app.core;

public class IndexedLabel {

    public int index = 0;
    public String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

}
