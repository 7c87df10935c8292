package app.core;

/**
 * Mutable int box, letting callers share and update one index.
 */
public class IndexHolder {
    public int value;
    public IndexHolder(int value){
        this.value = value;
    }
}
