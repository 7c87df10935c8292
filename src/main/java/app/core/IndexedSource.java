/*
 * Pairs an IconTextEntry with a fixed integer index.
 */
package app.core;

public class IndexedSource {
    public final int index;
    public final IconTextEntry source;

    public IndexedSource(int index, IconTextEntry source) {
        this.index = index;
        this.source = source;
    }
}
