/*
 * Exposes an interaction bridge to page scripts in the hybrid web view under the module name
 * "HYInteraction". Two script-callable methods answer with the current component id and status,
 * read from the interaction component's module. A bus subscriber turns visibility change events
 * into the VIEW_APPEAR or VIEW_DISAPPEAR events that scripts can listen for. The bus subscription
 * exists only between register and unregister.
 */
package com.duowan.kiwi.interaction.hybrid.webview;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.hybrid.webview.utils.WebLog;

import de.greenrobot.event.Subscribe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.JsCallbackUtils;
import app.core.ServiceCenter2;

public class HYWebInteraction extends BaseJsEmitterModule {
    public static final String TAG = "HYWebInteraction";
    public static final String VIEW_APPEAR = "VIEW_APPEAR";
    public static final String VIEW_DISAPPEAR = "VIEW_DISAPPEAR";

    @JsApi(compatible = true)
    public void currentInteractionInfo(Object jsonObject, JsCallback jsCallback) {
        // Responds with a one-entry map whose single key is "comID"; the incoming argument is
        // ignored.
        JsCallbackUtils.succeed(jsCallback, Collections.singletonMap("comID", ServiceCenter2.getService(IInteractionComponent.class).getModule().getComId()));
    }

    @Override
    public List<String> getCompatiableEventIds() {
        // Declares the two event names this module may emit, the same values passed to onChanged
        // below.
        return Arrays.asList(VIEW_APPEAR, VIEW_DISAPPEAR);
    }

    @Override
    public String getName() {
        return "HYInteraction";
    }

    @JsApi(compatible = true)
    public void getInteractiveComData(Object jsonObject, JsCallback jsCallback) {
        // Passes the module's status object straight to the callback, without wrapping it in a map
        // as currentInteractionInfo does.
        JsCallbackUtils.succeed(jsCallback, ServiceCenter2.getService(IInteractionComponent.class).getModule().getStatus());
    }

    @Subscribe
    public void onVisibleChanged(InteractionEvents.OnVisibleChanged event) {
        IHYWebView view = getWebView();
        if (view == null) {
            WebLog.debug(TAG, "getWebView=null");
            return;
        }
        // A web view is matched to an event by its toString result, so an event only reaches the
        // page whose view yields the same string.
        String identifier = view.toString();
        if (identifier == null) {
            WebLog.debug(TAG, "getWebView#identifier=null");
            return;
        }
        if (event == null || event.identifier == null) {
            WebLog.debug(TAG, "event or event.identifier is null");
            return;
        }
        if (!event.identifier.equals(identifier)) {
            WebLog.debug(TAG, "event.identifier is not equal this identifier");
        } else {
            // A visible event emits VIEW_APPEAR and an invisible one emits VIEW_DISAPPEAR; events
            // for another view are only logged.
            onChanged(event.visible ? VIEW_APPEAR : VIEW_DISAPPEAR);
        }
    }

    @Override
    public void register() {
        super.register();
        // Bus subscription is added after the base registration and removed before the base
        // unregistration, so bus delivery stays inside the span in which the base module is
        // registered.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
        super.unregister();
    }
}
