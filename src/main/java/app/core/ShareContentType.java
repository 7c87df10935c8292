/*
 * Enum-like set of four share content types, each pairing a numeric id with a label string. Every
 * constructor call stores the new instance in VALUES at its index. VALUES must therefore be
 * declared before the constants for static initialization to succeed. fromId scans that array to
 * map an id back to an instance.
 */
package app.core;

public final class ShareContentType {
    private static ShareContentType[] VALUES = new ShareContentType[4];

    public static final ShareContentType MINI_PROGRAM = new ShareContentType(0, 1, "SHARE_TYPE_MINI_PROGRAM");

    static {
        // registers the URL type in VALUES
        new ShareContentType(1, 2, "SHARE_TYPE_URL");
    }

    public static final ShareContentType PICTURE = new ShareContentType(2, 3, "SHARE_TYPE_PICTURE");
    public static final ShareContentType QQ_MINI_PROGRAM = new ShareContentType(3, 4, "SHARE_TYPE_QQ_MINI_PROGRAM");

    private int id = 0;

    private String label = new String();

    private ShareContentType(int index, int id, String label) {
        this.label = label;
        this.id = id;
        VALUES[index] = this;
    }

    /**
     * Linear scan over the four slots; e.g. fromId(3) returns PICTURE, fromId(2) returns the URL
     * type, and an id with no match returns null.
     */
    public static ShareContentType fromId(int id) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getId() == id) {
                return VALUES[i];
            }
        }
        return null;
    }

    public int getId() {
        return this.id;
    }

    public String toString() {
        return this.label;
    }
}
