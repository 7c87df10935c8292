/*
 * Loads the luaext native library on class initialisation and declares one native method taking a
 * long handle.
 */
package com.dallevex.mint.androidlua;

public class LuaExtRegister {

    public native void registerLog(long L);

    static {
        System.loadLibrary("luaext");
    }
}
