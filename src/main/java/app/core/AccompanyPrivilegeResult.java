package app.core;

public class AccompanyPrivilegeResult {
    public final int code;

    /**
     * msg is not stored. Only the code is kept.
     */
    public AccompanyPrivilegeResult(int code, String msg) {
        this.code = code;
    }

}
