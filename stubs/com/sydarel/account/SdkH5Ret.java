package com.sydarel.account;

/**
 * Stand-in for the sign-in SDK's result codes of its H5 pages (register, bind mobile, upgrade,
 * find password), which the pages hand back through the web bridge as a number.
 */
public enum SdkH5Ret {
    H5Ret_Unknown(0),
    H5Ret_Reg(1),
    H5Ret_BindMobile(2),
    H5Ret_LgnThird_BindMobile(3),
    H5Ret_Upgrade(4),
    H5Ret_FindPassword(5);

    private final int mValue;

    SdkH5Ret(int value) {
        mValue = value;
    }

    /** The result of the given code; a code the SDK doesn't know is H5Ret_Unknown. */
    public static SdkH5Ret valueOf(int value) {
        for (SdkH5Ret ret : values()) {
            if (ret.mValue == value) {
                return ret;
            }
        }
        return H5Ret_Unknown;
    }
}
