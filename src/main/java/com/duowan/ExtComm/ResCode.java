/*
 * Provides a fixed set of nine named result codes, each pairing an int value with a name, and maps
 * an int or a name back to the matching instance. Every constructor call registers the new
 * instance in __values at its index, and convert scans that array.
 */
package com.duowan.ExtComm;

public final class ResCode {
    public static final int _success = 0;
    public static final ResCode success;
    public static final int _paramError = 1;
    public static final ResCode paramError;
    public static final int _fail = 2;
    public static final ResCode fail;
    public static final int _unkown = 3;
    public static final ResCode unkown;
    public static final int _loginError = 4;
    public static final ResCode loginError;
    public static final int _authorizeError = 5;
    public static final ResCode authorizeError;
    public static final int _objNotFound = 6;
    public static final ResCode objNotFound;
    public static final int _objAlreadyExist = 7;
    public static final ResCode objAlreadyExist;
    public static final int _limitUpload = 8;
    public static final ResCode limitUpload;
    public String __T = new String();
    public int __value;
    /**
     * Declared before the static block, so the array already exists when the constructors there
     * fill slots 0 to 8; moving it below the block would make them fail.
     */
    public static ResCode[] __values = new ResCode[9];

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    public static ResCode convert(int val) {
        // Linear scan: convert(4) stops at index 4 and returns loginError, while a value outside 0
        // to 8 returns null.
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == val) {
                return __values[i];
            }
        }

        return null;
    }

    public static ResCode convert(String val) {
        for (int i = 0; i < __values.length; ++i) {
            // A null val never matches, because equals with null is false, so the method returns
            // null.
            if (__values[i].toString().equals(val)) {
                return __values[i];
            }
        }

        return null;
    }

    public ResCode(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        // Overwrites any code already at that index; an index of 9 or more throws
        // ArrayIndexOutOfBoundsException.
        __values[index] = this;
    }

    static {
        success = new ResCode(0, _success, "success");
        paramError = new ResCode(1, _paramError, "paramError");
        fail = new ResCode(2, _fail, "fail");
        unkown = new ResCode(3, _unkown, "unkown");
        loginError = new ResCode(4, _loginError, "loginError");
        authorizeError = new ResCode(5, _authorizeError, "authorizeError");
        objNotFound = new ResCode(6, _objNotFound, "objNotFound");
        objAlreadyExist = new ResCode(7, _objAlreadyExist, "objAlreadyExist");
        limitUpload = new ResCode(8, _limitUpload, "limitUpload");
    }
}
