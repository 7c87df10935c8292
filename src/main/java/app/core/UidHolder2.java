/*
 * Holds one presenter uid, fixed at construction.
 */
package app.core;

public class UidHolder2 {
    public final long presenterUid;

    public UidHolder2(long presenterUid) {
        this.presenterUid = presenterUid;
    }
}
