/*
 * Wraps a Kiwi WUP function in a JDK dynamic proxy so that calls to its onResponseInner and
 * onErrorInner also reach a DataCallback. createProxy builds the function reflectively through
 * new_, passing the request as the only constructor argument, then gives it to ProxyHandler.
 * ProxyHandler runs each intercepted method on the real object first and only then notifies the
 * callback. The proxy implements only the interfaces declared directly on the function's concrete
 * class; findInterfaces walks up superclasses instead but is not called by createProxy.
 */
package com.duowan.biz.wup.mvvmext

import com.duowan.ark.ArkUtils
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.taf.jce.JceStruct
import app.core.ArrayUtils2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 通过动态代理包装WUP函数，把onResponseInner和onErrorInner的回调转发给[DataCallback]。
 */
class WupProxy {

    inline fun <Req : JceStruct, Rsp : JceStruct, reified T : KiwiWupFunction<Req, Rsp>> createProxy(
        params: Req, callback: DataCallback<Rsp>
    ): T {
        // Wrapped in an Array<Any> so new_ receives the request as its single vararg element.
        val paramsArr = arrayOf<Any>(params)
        return new_<T>(*paramsArr).let { pureFunction ->
            ProxyHandler(pureFunction, callback).run {
                // Takes only interfaces declared on the concrete class itself, not those inherited
                // from its superclasses.
                val interfaces = pureFunction::class.java.interfaces
                Proxy.newProxyInstance(pureFunction::class.java.classLoader, interfaces, this) as T
            }
        }
    }

    fun findInterfaces(type: Class<out Any>): Array<Class<*>>? {
        var temp: Class<*> = type
        do {
            val interfaces = temp.interfaces
            if (interfaces.isNotEmpty()) {
                return interfaces
            }
            temp = temp.superclass
        } while (temp != Any::class.java)
        ArkUtils.crashIfDebug("UnsupportedOperationException: The type does not implement any interface")
        return null
    }

    /**
     * 按参数的运行时类型查找T的构造函数并创建实例
     */
    inline fun <reified T : Any> new_(vararg params: Any): T {
        // The constructor is matched by the arguments' exact runtime classes, so passing a
        // subclass of the declared parameter type fails the lookup.
        val parameterCs = params.map { it.javaClass }.toTypedArray()
        // Making the constructor accessible lets non-public constructors be used too.
        val constructorCs = T::class.java.getDeclaredConstructor(*parameterCs).apply { isAccessible = true }
        val result: T = constructorCs.newInstance(*params)
        return result
    }

    class ProxyHandler<Rsp : JceStruct>(private val proxyObject: Any, private val callback: DataCallback<Rsp>) :
        InvocationHandler {

        /**
         * 动态代理中得到的参数是个数组（无参方法时为 null），使用时需要按位置进行类型匹配
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(proxy: Any, method: Method, params: Array<Any>?): Any? {
            // No-argument methods only pass through to the real object and never reach the
            // callback.
            if (params == null) {
                return method.invoke(proxyObject)
            }
            // The real method runs before the callback, and its return value is what the proxy
            // hands back at the end.
            val result = method.invoke(proxyObject, *params)
            when (method.name) {
                "onResponseInner" -> {
                    // Argument 0 is cast to the response type, while argument 1 is passed on
                    // uncast.
                    callback.onResponseInner(
                        ArrayUtils2.get(params, 0, null) as Rsp, ArrayUtils2.get(params, 1, null)
                    )
                }
                "onErrorInner" -> {
                    // Only the three-argument form (code, message, flag) is forwarded; calls with
                    // any other argument count skip the callback.
                    if (params.size == 3) {
                        callback.onErrorInner(
                            ArrayUtils2.get(params, 0, 0) as Int,
                            ArrayUtils2.get(params, 1, null) as String,
                            ArrayUtils2.get(params, 2, false) as Boolean
                        )
                    }
                }
            }
            return result
        }

    }
}
