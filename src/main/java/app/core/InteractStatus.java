/*
 * Fixed table of eight interaction states; each constructor call stores the new instance in the
 * static all array at its index, and fromCode scans that array by code.
 */
package app.core;

/**
 * 互动状态，可按状态码查找。
 */
public final class InteractStatus {
    /**
     * Must stay above the static block, since static initializers run in source order and the
     * constructors write into this array.
     */
    public static InteractStatus[] all = new InteractStatus[8];

    static {
        new InteractStatus(0, 0, "STATUS_NONE");
        new InteractStatus(1, 1, "STATUS_GATHERING");
        new InteractStatus(2, 2, "STATUS_GATHER_END");
        new InteractStatus(3, 3, "STATUS_RAISE_FLAG");
        new InteractStatus(4, 4, "STATUS_INVITING");
        new InteractStatus(5, 5, "STATUS_INVITED");
        new InteractStatus(6, 6, "STATUS_PKING");
        new InteractStatus(7, 7, "STATUS_PK_RESULT");
    }

    public static InteractStatus fromCode(int code) {
        for(int i=0; i<all.length; i++){
            if(all[i].getCode() == code)
                return all[i];
        }
        // Unknown codes, e.g. fromCode(9), give null.
        return null;
    }

    public InteractStatus(int index,int code, String label) {
        this.label = label;
        this.code = code;
        // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException, and reusing an index
        // replaces the earlier entry.
        all[index]=this;
    }

    public String label = new String();
    public int code;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }
}
