/*
 * Holds a DownloadTask3 together with one boolean flag as a mutable pair.
 */
package app.core;

public class ValueFlagPair2 {
    public DownloadTask3 value;
    public boolean flag;

    public ValueFlagPair2(DownloadTask3 value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
