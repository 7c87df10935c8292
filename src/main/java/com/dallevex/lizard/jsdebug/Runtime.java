/*
 * Exposes the DevTools Runtime domain to the JS debugger, passing most requests to a library
 * Runtime module built from the REPL factory and answering getProperties from the V8 engine
 * instead. The V8 messenger is supplied separately through initialize, which has to run before any
 * getProperties request because that method uses it without a null check. Requests that fail with
 * a JSONException print the trace and then yield null or nothing.
 */
package com.dallevex.lizard.jsdebug;

import com.facebook.stetho.inspector.console.RuntimeReplFactory;
import com.facebook.stetho.inspector.jsonrpc.JsonRpcException;
import com.facebook.stetho.inspector.jsonrpc.JsonRpcPeer;
import com.facebook.stetho.inspector.jsonrpc.JsonRpcResult;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Runtime implements ChromeDevtoolsDomain {
    /**
     * Library Runtime module that serves callFunctionOn, evaluate and both release calls; it is
     * created once, in the constructor.
     */
    public com.facebook.stetho.inspector.protocol.module.Runtime mAdaptee;
    public LZV8Messenger mV8Messenger;

    public Runtime(RuntimeReplFactory replFactory) {
        mAdaptee = new com.facebook.stetho.inspector.protocol.module.Runtime(replFactory);
    }

    public void initialize(LZV8Messenger v8Messenger) {
        this.mV8Messenger = v8Messenger;
    }

    @ChromeDevtoolsMethod
    public JsonRpcResult callFunctionOn(JsonRpcPeer peer, JSONObject params) {
        // A JsonRpcException from the adaptee is passed on so the peer receives it as an error.
        try {
            return mAdaptee.callFunctionOn(peer, params);
        } catch (JsonRpcException e) {
            e.printStackTrace();
            // The type argument lets the compiler treat the checked exception as unchecked, so it
            // leaves this method without a throws clause; since rethrow always throws, the return
            // below is not reached from here.
            Runtime.<RuntimeException>rethrow(e);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @ChromeDevtoolsMethod
    public JsonRpcResult evaluate(JsonRpcPeer peer, JSONObject params) {
        return mAdaptee.evaluate(peer, params);
    }

    @ChromeDevtoolsMethod
    public JsonRpcResult getProperties(JsonRpcPeer peer, JSONObject params) {
        try {
            // The engine replies with a JSON array string, which becomes the "result" field of the
            // response; a malformed reply lands in the catch and the method returns null.
            String result = mV8Messenger.getV8Result("Runtime.getProperties", params);
            LZMappers.GetPropertiesResult getPropertiesResult = new LZMappers.GetPropertiesResult();
            ((JSONObject) getPropertiesResult).put("result", new JSONArray(result));
            return getPropertiesResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @ChromeDevtoolsMethod
    public void releaseObject(JsonRpcPeer peer, JSONObject params) {
        try {
            mAdaptee.releaseObject(peer, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ChromeDevtoolsMethod
    public void releaseObjectGroup(JsonRpcPeer peer, JSONObject params) {
        mAdaptee.releaseObjectGroup(peer, params);
    }

}
