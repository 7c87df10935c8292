/*
 * Constructor takes two booleans but stores neither, so instances hold no state.
 */
package app.core;

/**
 * 两个Boolean值
 */
public class BooleanPair {

    public BooleanPair(boolean hb, boolean md) {
    }

}
