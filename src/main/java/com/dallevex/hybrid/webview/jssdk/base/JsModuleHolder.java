/*
 * Wraps one BaseJsModule and, when constructed, uses reflection to index each declared @JsApi
 * method by name, recording whether it takes data and a JsCallback. invoke looks a name up in that
 * index, calls the module method and routes the result to the shared JsCallbackHandler. For
 * methods that take a JsCallback, the result goes through that callback. For methods without one,
 * success is reported as soon as the method returns. on and off pass through only for emitter
 * modules, and compatible method names and emitter event ids are gathered for callers.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.JsCallbackHandler;
import com.dallevex.hybrid.webview.jssdk.JsCallbackWrap;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代理BaseJsModule,使用注解映射Js方法
 */
public class JsModuleHolder {
    /**
     * Keyed by plain Java method name, so overloads and repeats share one entry.
     */
    public Map<String, MethodInfo> mMethods = new HashMap<>();
    /**
     * Maps each compatible method name back to this holder.
     */
    public Map<String, JsModuleHolder> mCompatibleMethods = new HashMap<>();
    public final List<String> mCompatibleJsEvent = new ArrayList<>();
    public String mName;
    public BaseJsModule mModule;
    public JsCallbackHandler mJsCallbackHandler;

    public JsModuleHolder(BaseJsModule module, JsCallbackHandler jsCallbackHandler) {
        mJsCallbackHandler = jsCallbackHandler;
        mModule = module;
        mName = module.getName();
        Class cls = module.getClass();
        // Covers only methods declared on the module's own class, not inherited ones, in no
        // guaranteed order.
        Method[] methods = cls.getDeclaredMethods();

        for (Method method : methods) {
            JsApi jsApi = method.getAnnotation(JsApi.class);
            if (jsApi == null) {
                continue;
            }
            String name = method.getName();
            // A duplicate is only logged; the put below replaces the earlier entry, so reflection
            // order decides which method wins.
            if (mMethods.containsKey(name)) {
                WebLog.info("[JSSDK]", "%s is duplicate", name);
            }
            boolean hasParam = false;
            boolean hasCallback = false;
            Class[] parames = method.getParameterTypes();
            if (parames.length > 0) {
                // A parameter of exactly type JsCallback sets hasCallback, and any other parameter
                // sets hasParam. For example, (Object, JsCallback) gives true and true, and ()
                // gives false and false.
                for (Class param : parames) {
                    if (param == JsCallback.class) {
                        hasCallback = true;
                    } else {
                        hasParam = true;
                    }
                    if (hasCallback && hasParam) {
                        break;
                    }
                }
            }
            method.setAccessible(true);
            MethodInfo info = new MethodInfo(method, hasParam, hasCallback);
            mMethods.put(name, info);
            if (jsApi.compatible()) {
                mCompatibleMethods.put(name, this);
            }
        }
        if (isEmitter()) {
            BaseJsEmitterModule module1 = (BaseJsEmitterModule) mModule;
            List<String> ids = module1.getCompatiableEventIds();
            if (!FP.empty(ids)) {
                mCompatibleJsEvent.addAll(ids);
            }
        }
    }

    public BaseJsModule getModule() {
        return mModule;
    }

    public boolean isEmitter() {
        return mModule instanceof BaseJsEmitterModule;
    }

    public void on(String eventId, Object params) {
        if (isEmitter()) {
            ((BaseJsEmitterModule) mModule).on(eventId, params);
        }
    }

    public void off(String eventId) {
        if (isEmitter()) {
            ((BaseJsEmitterModule) mModule).off(eventId);
        }
    }

    public String getName() {
        return mName;
    }

    public List<String> getCompatibleJsEvents() {
        return mCompatibleJsEvent;
    }

    public Map<String, JsModuleHolder> getCompatibleMethods() {
        return mCompatibleMethods;
    }

    /**
     * @param methodName 映射Js方法名称
     * @param data       Js传递的参数
     * @param callback   Js回调回调参数
     */
    public void invoke(String methodName, Object data, JsCallbackWrap callback) throws Throwable {
        MethodInfo info = mMethods.get(methodName);
        // An unknown name returns without any callback reaching JavaScript.
        if (info == null) {
            return;
        }
        Method method = info.getMethod();
        // Arguments are passed as data then callback, so an annotated method takes at most one
        // data parameter, placed before the JsCallback. Any other signature makes Method.invoke
        // throw IllegalArgumentException.
        if (info.hasParam()) {
            if (info.hasCallback()) {
                method.invoke(getModule(), data, createJsCallback(callback));
            } else {
                method.invoke(getModule(), data);
                // Success is sent only if the method returns normally. If it throws,
                // InvocationTargetException propagates out of invoke and no callback is sent here.
                onInvokeWithoutCallback(callback, JsSdkConst.SUCCESS_CODE);
            }
        } else {
            if (info.hasCallback()) {
                method.invoke(getModule(), createJsCallback(callback));
            } else {
                method.invoke(getModule());
                onInvokeWithoutCallback(callback, JsSdkConst.SUCCESS_CODE);
            }
        }
    }

    @NonNull
    private JsCallback createJsCallback(JsCallbackWrap callback) {
        return new JsCallback() {
            @Override
            public void onFailure(int errorCode, Object rsp) {
                if (mJsCallbackHandler != null) {
                    mJsCallbackHandler.onCallback(callback, errorCode, rsp);
                }
            }

            @Override
            public void onSuccess(Object rsp) {
                if (mJsCallbackHandler != null) {
                    mJsCallbackHandler.onCallback(callback, JsSdkConst.SUCCESS_CODE, rsp);
                }
            }
        };
    }

    private boolean hasCallback(Method method) {
        if (method != null) {
            Class[] args = method.getParameterTypes();
            if (args.length > 0) {
                return JsCallback.class.isAssignableFrom(args[args.length - 1]);
            }
        }
        return false;
    }

    private void onInvokeWithoutCallback(JsCallbackWrap callback, int errorCode) {
        if (mJsCallbackHandler != null) {
            mJsCallbackHandler.onCallback(callback, errorCode, null);
        }
    }
}
