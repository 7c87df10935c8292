package app.core;

public class CodeHolder {
    public final int code;

    /**
     * msg is not stored. Only the code is kept.
     */
    public CodeHolder(int code, String msg) {
        this.code = code;
    }

}
