/*
 * Backs a java.lang.reflect.Proxy with a Lua table: every interface call is looked up by method
 * name in the table and forwarded to that Lua function while the table's lock is held. Methods
 * with no matching function get default answers, so the proxy still works as a map key or in
 * comparisons.
 */
package app.core;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaState;

public class LuaProxyHandler implements InvocationHandler {
    public LuaTable table;

    public LuaProxyHandler(LuaTable t) {
        this.table = t;
    }

    public Object invoke(Object proxy, Method method, Object[] args)
            throws LuaException {
        synchronized (table.lock) {
            String methodname = method.getName();

            LuaTable func = table.getField(methodname);

            // no Lua function for this method
            if(func.isNil()){
                Class rt = method.getReturnType();
                int argc = args == null ? 0 : args.length;
                // Without a Lua hashCode or equals, identity is used, so two proxies over the same
                // table are still unequal.
                if (methodname.equals("hashCode") && argc == 0 && rt == int.class) return System.identityHashCode(proxy);
                if (methodname.equals("equals") && argc == 1 && rt == boolean.class) return proxy == args[0];
                // A one-element primitive array gives that type's zero value, for example false
                // for boolean or 0 for int; returning null would make the caller's unboxing throw
                // NullPointerException.
                if (rt.isPrimitive() && rt != void.class) return Array.get(Array.newInstance(rt, 1), 0);
                return null;
            }

            Class rett = method.getReturnType();
            if (rett.equals(Void.class) || rett.equals(void.class)) {
                // Asking for zero results discards anything the Lua function returns.
                func.call(args,0);
                return null;
            } else {
                Object obj = func.call(args, 1)[0];
                // Only Double results are passed to LuaState.c together with the declared return
                // type; any other value is returned exactly as the Lua call produced it.
                if (obj != null && obj instanceof Double) {
                    obj = LuaState.c((Double) obj, rett);
                }
                return obj;
            }
        }
    }
}
