/*
 * Holds a numeric code, message text and level, and returns them through the ICode accessors; the
 * two-argument constructor fixes the level at 3.
 */
package app.core;

import com.dallevex.unity.apm.ICode;

public abstract class CodedMessage implements ICode {
    public int code;
    public String text;
    public int level;

    public CodedMessage(int code, String text) {
        this.code = code;
        this.text = text;
        this.level = 3;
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
        return text;
    }

    public CodedMessage(int code, String text, int level) {
        this.code = code;
        this.text = text;
        this.level = level;
    }

}
