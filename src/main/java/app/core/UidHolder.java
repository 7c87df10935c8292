/*
 * Keeps only the target uid; the constructor ignores the user uid argument.
 */
package app.core;

public class UidHolder {
    public final long uid;

    public UidHolder(long userUid, long targetUid) {
        this.uid = targetUid;
    }
}
