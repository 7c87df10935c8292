/*
 * Declares a four-level logging contract in which every call takes a context object, a message
 * pattern and variable arguments.
 */
package com.dallevex.statistics.log;

public interface IL {
    public abstract void debug(Object context, String pattern, Object... args);

    public abstract void info(Object context, String pattern, Object... args);

    public abstract void warn(Object context, String pattern, Object... args);

    public abstract void error(Object context, String pattern, Object... args);
}
