/*
 * Carries a numeric code, message and level for subclasses and returns them through the ICode
 * accessors; the two-argument constructor defaults the level to 3.
 */
package app.core;

import com.dallevex.ciku.apm.function.ICode;

public abstract class BaseCode implements ICode {

    public int code;

    public String msg;

    public int level;

    public BaseCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.level = 3;
    }

    public BaseCode(int code, String msg, int level) {
        this.code = code;
        this.msg = msg;
        this.level = level;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public int level() {
        return level;
    }

    @Override
    public String msg() {
        return msg;
    }
}
