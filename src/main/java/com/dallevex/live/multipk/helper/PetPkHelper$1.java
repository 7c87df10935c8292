/*
 * A Function1 callback that logs the Lua resource request result map at info level under the
 * PetPkHelper tag.
 */
package com.dallevex.live.multipk.helper;

import com.duowan.auk.util.L;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 打印LUA资源请求的结果
 */
public final class PetPkHelper$1 implements Function1<Map<String, String>, Unit> {
    @Override
    public Unit invoke(Map<String, String> it) {
        // Calling toString() on a null map would throw here.
        L.info("PetPkHelper", "requestLuaRes:" + it.toString());
        return null;
    }
}
