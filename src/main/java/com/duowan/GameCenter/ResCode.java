/*
 * Defines a fixed set of result codes as an enum-style class. The static block builds fifteen
 * instances, each pairing a numeric value with its name, and each constructor call registers its
 * instance in the shared __values table at the given index. The int constants hold the same
 * numbers as plain ints, while the two convert methods map a number or a name back to its instance
 * by scanning __values in index order. Indices run from 0 to 14 without gaps, but the values jump
 * from 4 to 1001 and from 1007 to 2001.
 */
package com.duowan.GameCenter;

public final class ResCode {
    public static final int _CODE_WELFARE_IS_END = 1004;
    public static final int _CODE_WELFARE_LIMIT = 1005;
    public static final int _CODE_WELFARE_NOT_START = 1003;
    public static final int _CODE_WELFARE_NO_EXIST = 1001;
    public static final int _CODE_WELFARE_OFFLINE = 1002;
    public static final int _CODE_WELFARE_RECORD_LIMIT = 1006;
    public static final int _CODE_WELFARE_USER_LIMIT = 1007;
    public static final int _GAME_REVERSE_INFO_ERROR = 2002;
    public static final int _GAME_REVERSE_PHONE_ERROR = 2003;
    public static final int _GAME_REVERSE_SERVER_ERROR = 2001;
    public static final int _fail = 2;
    public static final int _loginError = 4;
    public static final int _paramError = 1;
    public static final int _success = 0;
    public static final int _unkown = 3;
    public static final com.duowan.GameCenter.ResCode CODE_WELFARE_IS_END;
    public static final com.duowan.GameCenter.ResCode CODE_WELFARE_LIMIT;
    public static final com.duowan.GameCenter.ResCode CODE_WELFARE_NOT_START;
    public static final com.duowan.GameCenter.ResCode CODE_WELFARE_NO_EXIST;
    public static final com.duowan.GameCenter.ResCode CODE_WELFARE_OFFLINE;
    public static final com.duowan.GameCenter.ResCode CODE_WELFARE_RECORD_LIMIT;
    public static final com.duowan.GameCenter.ResCode CODE_WELFARE_USER_LIMIT;
    public static final com.duowan.GameCenter.ResCode GAME_REVERSE_INFO_ERROR;
    public static final com.duowan.GameCenter.ResCode GAME_REVERSE_PHONE_ERROR;
    public static final com.duowan.GameCenter.ResCode GAME_REVERSE_SERVER_ERROR;
    public static final com.duowan.GameCenter.ResCode fail;
    public static final com.duowan.GameCenter.ResCode loginError;
    public static final com.duowan.GameCenter.ResCode paramError;
    public static final com.duowan.GameCenter.ResCode success;
    /**
     * Lookup table filled by the constructor; its length of 15 bounds the valid indices, and both
     * convert methods call into every slot they reach, so each slot must be non-null.
     */
    public static com.duowan.GameCenter.ResCode[] __values;
    public String __T;
    public int __value;
    public static final com.duowan.GameCenter.ResCode unkown;

    static {
        // Must run before any constructor call, since each constructor writes into this array.
        __values = new com.duowan.GameCenter.ResCode[15];
        
        success = new com.duowan.GameCenter.ResCode(0, 0, "success");
        paramError = new com.duowan.GameCenter.ResCode(1, 1, "paramError");
        fail = new com.duowan.GameCenter.ResCode(2, 2, "fail");
        unkown = new com.duowan.GameCenter.ResCode(3, 3, "unkown");
        loginError = new com.duowan.GameCenter.ResCode(4, 4, "loginError");
        CODE_WELFARE_NO_EXIST = new com.duowan.GameCenter.ResCode(5, 1001, "CODE_WELFARE_NO_EXIST");
        CODE_WELFARE_OFFLINE = new com.duowan.GameCenter.ResCode(6, 1002, "CODE_WELFARE_OFFLINE");
        CODE_WELFARE_NOT_START = new com.duowan.GameCenter.ResCode(7, 1003, "CODE_WELFARE_NOT_START");
        CODE_WELFARE_IS_END = new com.duowan.GameCenter.ResCode(8, 1004, "CODE_WELFARE_IS_END");
        CODE_WELFARE_LIMIT = new com.duowan.GameCenter.ResCode(9, 1005, "CODE_WELFARE_LIMIT");
        CODE_WELFARE_RECORD_LIMIT = new com.duowan.GameCenter.ResCode(10, 1006, "CODE_WELFARE_RECORD_LIMIT");
        CODE_WELFARE_USER_LIMIT = new com.duowan.GameCenter.ResCode(11, 1007, "CODE_WELFARE_USER_LIMIT");
        GAME_REVERSE_SERVER_ERROR = new com.duowan.GameCenter.ResCode(12, 2001, "GAME_REVERSE_SERVER_ERROR");
        GAME_REVERSE_INFO_ERROR = new com.duowan.GameCenter.ResCode(13, 2002, "GAME_REVERSE_INFO_ERROR");
        GAME_REVERSE_PHONE_ERROR = new com.duowan.GameCenter.ResCode(14, 2003, "GAME_REVERSE_PHONE_ERROR");
    }

    /**
     * The index picks the slot in __values and is separate from the code value; a later call with
     * an index already in use replaces that slot's entry, and an index of 15 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public ResCode(int index, int value, String name) {
        super();
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        ResCode.__values[index] = this;
    }

    /**
     * Returns the first instance whose value matches, or null when none does; for example
     * convert(1003) checks slots 0 through 7 and returns CODE_WELFARE_NOT_START, while convert(5)
     * checks all fifteen slots and returns null.
     */
    public static com.duowan.GameCenter.ResCode convert(int value) {
        int i = 0;
        while(i < ResCode.__values.length) {
            if(ResCode.__values[i].value() == value) {
                return ResCode.__values[i];
            }

            ++i;
        }

        return null;
    }

    /**
     * Matches on the name given at construction and is case-sensitive. It returns null when
     * nothing matches, including for a null name.
     */
    public static com.duowan.GameCenter.ResCode convert(String name) {
        int i = 0;
        while(i < ResCode.__values.length) {
            if(ResCode.__values[i].toString().equals(name)) {
                return ResCode.__values[i];
            }

            ++i;
        }

        return null;
    }

    /**
     * Returns the name given at construction, which convert(String) compares against.
     */
    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
