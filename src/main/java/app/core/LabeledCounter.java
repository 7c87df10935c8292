/*
 * Mutable label with a count that starts at zero.
 */
package app.core;

public class LabeledCounter {

    public int count;
    public String text = "";

    public LabeledCounter(String label) {
        this.text = label;
    }
}
