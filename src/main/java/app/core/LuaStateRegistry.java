/*
 * Keeps a process-wide list of LuaState objects so that each native Lua state can be reached by an
 * integer index. The static block loads the luajava native library first, and prints the error and
 * carries on if it cannot be loaded.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.keplerproject.luajava.LuaState;

public final class LuaStateRegistry {
    public static final List<Object> states;

    static {
        try {
            System.loadLibrary("luajava");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        states = new ArrayList<>();
    }

    /**
     * Matching is by native pointer, not object identity: with [A, null, B], registering C returns
     * 1, and a new wrapper around A's pointer returns 0.
     */
    public static synchronized int registerState(LuaState L) {
        int i;
        for (i = 0; i < states.size(); i++) {
            LuaState state = (LuaState) states.get(i);
            if (state != null && state.getCPtrPeer() == L.getCPtrPeer()) {
                return i;
            }
        }
        i = findFreeIndex();
        // 没有空位时追加到末尾
        if (i == states.size()) {
            states.add(L);
        } else {
            states.set(i, L);
        }
        return i;
    }

    public static synchronized int findFreeIndex() {
        int i = 0;
        while (i < states.size() && states.get(i) != null) {
            i++;
        }
        return i;
    }
}
