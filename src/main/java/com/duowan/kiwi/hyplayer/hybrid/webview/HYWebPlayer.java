/*
 * Web-page bridge module registered under the name "HYPlayer" that exposes two microphone calls.
 * Each call looks up the player component through ServiceCenter2 and acts on its publisher
 * strategy, ignoring the params argument.
 */
package com.duowan.kiwi.hyplayer.hybrid.webview;

import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import app.core.ServiceCenter2;

public class HYWebPlayer extends BaseJsModule {
    @JsApi(
            compatible = true
    )
    public void micClose(Object params) {
        // Closing the mic stops audio publishing.
        ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().stopPublishAudio();
    }

    @JsApi(compatible = true)
    public void micOpen(Object params) {
        // Opening the mic calls retryPublish instead of a separate audio start.
        ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().retryPublish();
    }

    @Override
    public String getName() {
        // Name under which this module's methods are exposed to pages.
        return "HYPlayer";
    }
}
