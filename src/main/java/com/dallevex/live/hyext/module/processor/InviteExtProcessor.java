/*
 * Delivers invitations addressed to this processor's extension to JS as "inviteExt" events. One
 * bus slot takes a ParamBundle whose name must equal the extension uuid and forwards its Java map
 * to sendInvite. Another takes an ExtRouterEvent with a matching uuid and forwards its ReadableMap
 * to sendPrivateInvite. Both put the parameters under "passParam". They differ on missing input:
 * sendInvite still emits an event without "passParam", while sendPrivateInvite emits nothing for a
 * null map.
 */
package com.dallevex.live.hyext.module.processor;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;
import com.dallevex.mtp.utils.FP;

import java.util.Map;

import app.core.ExtRouterEvent;
import app.core.ParamBundle;
import app.core.ReactHelper2;

public class InviteExtProcessor extends BaseProcessor {

    public InviteExtProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider iProcessorInfoProvider) {
        super(reactContext, lifecycleOwner, iProcessorInfoProvider);
    }

    /**
     * The ReadableMap is nested as-is without conversion; null input produces no event at all.
     */
    public void sendPrivateInvite(ReadableMap param) {
        if (!isEnable) {
            return;
        }
        if (param != null) {
            WritableMap map = Arguments.createMap();
            map.putMap("passParam", param);
            L.info("InviteExtProcessor", param.toString());
            dispatchJSEvent("inviteExt", map);
        }
    }

    /**
     * A null or empty map still emits "inviteExt" with an empty payload; only a non-empty one is
     * converted through ReactHelper2.fromMap and attached.
     */
    public void sendInvite(Map param) {
        if (!isEnable) {
            return;
        }
        WritableMap map = Arguments.createMap();
        if (!FP.empty(param)) {
            map.putMap("passParam", ReactHelper2.fromMap(param));
            L.info("InviteExtProcessor", param.toString());
        }
        dispatchJSEvent("inviteExt", map);
    }

    @IASlot(executorID = 1)
    public void onExtInviteMsg(ParamBundle paramBundle) {
        // Here the extension uuid is matched against the bundle's name field rather than a uuid
        // field.
        if (getProcessExtInfo() != null && TextUtils.equals(getProcessExtInfo().extUuid, paramBundle.name)) {
            sendInvite(paramBundle.params);
        }
    }

    @IASlot(executorID = 1)
    public void onExtInvitePrivateEvent(ExtRouterEvent extRouterEvent) {
        if (getProcessExtInfo() != null && TextUtils.equals(getProcessExtInfo().extUuid, extRouterEvent.extUuid)) {
            sendPrivateInvite(extRouterEvent.passParam);
        }
    }

}
