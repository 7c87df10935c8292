package com.dallevex.mtp.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {

    /**
     * 从 start 起取 count 个，越界部分忽略；返回新列表
     */
    public static <T> List<T> subList(List<T> list, int start, int count) {
        List<T> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        for (int i = Math.max(0, start); i < list.size() && i < start + count; i++) {
            out.add(list.get(i));
        }
        return out;
    }
}
