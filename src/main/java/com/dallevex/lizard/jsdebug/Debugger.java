/*
 * Bridges Chrome DevTools "Debugger" domain requests that arrive through Stetho to a V8 messenger,
 * and shows the host's JavaScript sources to the frontend. enable stores the peer, sends one
 * scriptParsed event per source id, registers a disconnect callback and marks the messenger
 * connected. Most commands pass their params on unchanged under the matching LZProtocol name.
 * setBreakpointByUrl records each breakpoint id so that a disconnect can remove them all from V8
 * before the peer is cleared. initialize must run before any command, because every handler calls
 * mV8Messenger.
 */
package com.dallevex.lizard.jsdebug;

import static com.dallevex.lizard.jsdebug.LZProtocol.*;

import android.util.Log;

import com.facebook.stetho.inspector.jsonrpc.DisconnectReceiver;
import com.facebook.stetho.inspector.jsonrpc.JsonRpcPeer;
import com.facebook.stetho.inspector.jsonrpc.JsonRpcResult;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsMethod;
import com.facebook.stetho.json.ObjectMapper;
import com.dallevex.lizard.log.LLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Debugger extends com.facebook.stetho.inspector.protocol.module.Debugger {
    public final String TAG = "LZDebugger";
    public ILZJSSourceProvider mSourceProvider;
    public JsonRpcPeer mConnectedPeer;
    public LZV8Messenger mV8Messenger;
    public ObjectMapper mDtoMapper = new ObjectMapper();
    /**
     * Ids returned by setBreakpointByUrl that removeBreakpoint has not yet dropped; onDisconnect
     * sends a removal for each one and then empties the list.
     */
    public List<String> mBreakpointsAdded = new ArrayList<String>();

    public Debugger(ILZJSSourceProvider sourceProvider) {
        mSourceProvider = sourceProvider;
    }

    public void initialize(LZV8Messenger v8Messenger) {
        mV8Messenger = v8Messenger;
    }

    /**
     * Reached only through the receiver registered in enable; removals are sent to V8 before the
     * peer is cleared and the connected flag is lowered.
     */
    private void onDisconnect() {
        LLog.debug(TAG, "Disconnecting from Chrome");
        try {
            for (String breakpoint : mBreakpointsAdded) {
                mV8Messenger.sendMessage(DEBUGGER_RemoveBreakpoint, new JSONObject().put("breakpointId", breakpoint));
            }
            mBreakpointsAdded.clear();

            mConnectedPeer = null;
            mV8Messenger.setDebuggerConnected(false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ChromeDevtoolsMethod
    public void disable(JsonRpcPeer peer, JSONObject params) {
        LLog.debug(TAG, "disable from Chrome");
        // Only lowers the messenger flag; the stored peer and the recorded breakpoints are kept.
        mV8Messenger.setDebuggerConnected(false);
    }

    @ChromeDevtoolsMethod
    public void enable(JsonRpcPeer peer, JSONObject params) {
        LLog.debug(TAG, "enable from Chrome");
        // The peer must be stored first, because onScriptsChanged returns early while
        // mConnectedPeer is null.
        mConnectedPeer = peer;
        onScriptsChanged();
        mConnectedPeer.registerDisconnectReceiver(new DisconnectReceiver() {
            @Override
            public void onDisconnect() {
                Debugger.this.onDisconnect();
            }
        });
        mV8Messenger.setDebuggerConnected(true);
    }

    /**
     * Does nothing until enable has stored a peer; otherwise it sends one scriptParsed event for
     * each id the provider returns.
     */
    public void onScriptsChanged() {
        if (mConnectedPeer == null) {
            return;
        }
        for (String assetName : mSourceProvider.getAllJSSourceIds()) {
            mConnectedPeer.invokeMethod(DEBUGGER_ScriptParsed, new LZMappers.LZScriptParsedEvent(assetName), null);
        }
    }

    @ChromeDevtoolsMethod
    public void pause(JsonRpcPeer peer, JSONObject params) {
        mV8Messenger.sendMessage(DEBUGGER_Pause, params);
    }

    @ChromeDevtoolsMethod
    public void removeBreakpoint(JsonRpcPeer peer, JSONObject params) {
        mV8Messenger.sendMessage(DEBUGGER_RemoveBreakpoint, params);
        try {
            // The message has already gone to V8 before the key is read; the String overload
            // removes by value, so only the first matching id leaves the list.
            mBreakpointsAdded.remove(params.getString("breakpointId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ChromeDevtoolsMethod
    public void resume(JsonRpcPeer peer, JSONObject params) {
        mV8Messenger.sendMessage(DEBUGGER_Resume, params);
    }

    @ChromeDevtoolsMethod
    public void setBreakpointsActive(JsonRpcPeer peer, JSONObject params) {
        mV8Messenger.sendMessage(DEBUGGER_SetBreakpointsActive, params);
    }

    @ChromeDevtoolsMethod
    public void setSkipAllPauses(JsonRpcPeer peer, JSONObject params) {
        try {
            // The frontend's "skipped" flag is renamed for V8, so {"skipped":true} is sent as
            // {"skip":true}; only this command passes the extra true argument.
            mV8Messenger.sendMessage(DEBUGGER_SetSkipAllPauses, new JSONObject().put("skip", params.getBoolean("skipped")), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ChromeDevtoolsMethod
    public void stepInto(JsonRpcPeer peer, JSONObject params) {
        mV8Messenger.sendMessage(DEBUGGER_StepInto, params);
    }

    @ChromeDevtoolsMethod
    public void stepOut(JsonRpcPeer peer, JSONObject params) {
        mV8Messenger.sendMessage(DEBUGGER_StepOut, params);
    }

    @ChromeDevtoolsMethod
    public void stepOver(JsonRpcPeer peer, JSONObject params) {
        mV8Messenger.sendMessage(DEBUGGER_StepOver, params);
    }

    @ChromeDevtoolsMethod
    public JsonRpcResult evaluateOnCallFrame(JsonRpcPeer peer, JSONObject params) {
        // Unlike the other commands, this one reads a reply string from V8; if the reply is not
        // valid JSON, an empty object is wrapped instead.
        String res = mV8Messenger.getV8Result(DEBUGGER_EvaluateOnCallFrame, params);
        try {
            return new LZMappers.EvaluateOnCallFrameResult(new JSONObject(res));
        } catch (JSONException e) {
            e.printStackTrace();
            return new LZMappers.EvaluateOnCallFrameResult(new JSONObject());
        }
    }

    @ChromeDevtoolsMethod
    public LZMappers.LZSetBreakpointByUrlResponse setBreakpointByUrl(JsonRpcPeer peer, JSONObject params) {
        LZMappers.LZSetBreakpointByUrlRequest request = mDtoMapper.convertValue(params, LZMappers.LZSetBreakpointByUrlRequest.class);
        // V8 receives the script id in place of the url
        request.url = request.getScriptId();

        // The request is converted back to JSON after the url swap, so V8 gets the script id in
        // the url field.
        mV8Messenger.sendMessage(DEBUGGER_SetBreakpointByUrl, mDtoMapper.convertValue(request, JSONObject.class));

        // The response is built from the request itself
        LZMappers.LZSetBreakpointByUrlResponse response = new LZMappers.LZSetBreakpointByUrlResponse(request);
        // Recorded so that onDisconnect can remove this breakpoint from V8 if the frontend goes
        // away.
        mBreakpointsAdded.add(response.breakpointId);
        return response;
    }

    @ChromeDevtoolsMethod
    public JsonRpcResult getScriptSource(JsonRpcPeer peer, JSONObject params) {
        try {
            LZMappers.LZGetScriptSourceRequest request = mDtoMapper.convertValue(params, LZMappers.LZGetScriptSourceRequest.class);
            String source = mSourceProvider.getSource(request.scriptId);
            return new LZMappers.LZGetScriptSourceResponse(source);
        } catch (Exception e) {
            // Any failure, in conversion or in the provider, is returned as the script text, so
            // the frontend shows the stack trace where the code would be.
            return new LZMappers.LZGetScriptSourceResponse(Log.getStackTraceString(e));
        }
    }


}
