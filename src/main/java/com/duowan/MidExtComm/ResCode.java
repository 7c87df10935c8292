/*
 * Emulates an enum of eight result codes: each constant registers itself in the static __values
 * table under its index, and the convert methods scan that table to map a numeric value or a name
 * back to its constant, returning null when nothing matches. The int constants mirror the same
 * values for use where a compile-time constant is needed.
 */
package com.duowan.MidExtComm;

/**
 * 返回码定义
 */
public final class ResCode {
    /**
     * Declared before the constants so the array exists when their constructors store into it; its
     * length of 8 matches indexes 0 to 7.
     */
    public static ResCode[] __values = new ResCode[8];

    /* 成功 */
    public static final ResCode success = new ResCode(0, 0, "success");
    /* 参数错误 */
    public static final ResCode paramError = new ResCode(1, 1, "paramError");
    /* 其他错误 */
    public static final ResCode fail = new ResCode(2, 2, "fail");
    /* 未知错误 */
    public static final ResCode unknown = new ResCode(3, 3, "unknown");
    /* 未登录 */
    public static final ResCode loginError = new ResCode(4, 4, "loginError");
    /* 无权限 */
    public static final ResCode authorizeError = new ResCode(5, 5, "authorizeError");
    /* 对象未找到 */
    public static final ResCode objNotFound = new ResCode(6, 6, "objNotFound");
    /* 已存在 */
    public static final ResCode objAlreadyExist = new ResCode(7, 7, "objAlreadyExist");

    /* 成功 */
    public static final int _success = 0;
    /* 参数错误 */
    public static final int _paramError = 1;
    /* 其他错误 */
    public static final int _fail = 2;
    /* 未知错误 */
    public static final int _unknown = 3;
    /* 未登录 */
    public static final int _loginError = 4;
    /* 无权限 */
    public static final int _authorizeError = 5;
    /* 对象未找到 */
    public static final int _objNotFound = 6;
    /* 已存在 */
    public static final int _objAlreadyExist = 7;

    public String toString() {
        return __T;
    }

    public int value() {
        return __value;
    }

    public static ResCode convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    /**
     * Matches the name exactly and case-sensitively; a null name matches nothing and yields null.
     */
    public static ResCode convert(String name) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(name))
                return __values[i];
        }
        return null;
    }

    public ResCode(int index, int value, String name) {
        __T = name;
        __value = value;
        __values[index] = this;
    }

    public String __T = new String();
    public int __value;

}
