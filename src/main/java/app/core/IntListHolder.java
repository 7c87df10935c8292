/*
 * Wraps a list of Integer: one constructor keeps the given list reference as is, and the other
 * starts a new ArrayList holding one value.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含List<Integer>的封装类
 */
public class IntListHolder {
    public List<Integer> values;

    public IntListHolder(List<Integer> valueList) {
        values = valueList;
    }

    public IntListHolder(int value) {
        values = new ArrayList<>();
        CrashSafeListUtil.add(values, value);
    }
}
