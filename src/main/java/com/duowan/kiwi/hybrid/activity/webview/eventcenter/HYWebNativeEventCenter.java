/*
 * Lets H5 pages subscribe to named native events and receive them back through the emitter
 * channel. addEventListener and removeEventListener edit the TagSet held by the current
 * KiwiWebView, so each web view keeps its own subscriptions. onReceivedNativeEvent runs on a
 * background bus thread and forwards an event under the key "nativeEvent" only when its name is in
 * that set. postEvent lets the page broadcast its own event on the ArkUtils bus, where this same
 * handler can pick it up. Bus subscription follows register and unregister.
 */
package com.duowan.kiwi.hybrid.activity.webview.eventcenter;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkUtils;
import com.duowan.hybrid.webview.event.WebNativeEventEntity;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

import app.core.MapUtils;
import app.core.TagSet;

/**
 * 将h5注册监听的native事件通过emit模式回传给h5
 */
public class HYWebNativeEventCenter extends BaseJsEmitterModule {

    public static final String TAG = "HYWebNativeEventCenter";

    public static final String KEY_EVENT_NAME = "eventName";
    public static final String KEY_PARAMS = "userInfo";


    /** event names */
    public static final String KEY_NATIVE_EVENT = "nativeEvent";

    @JsApi
    public void addEventListener(Object param){
        IHYWebView webView = getWebView();
        // Calls with a non-Map argument, or from a web view that is not a KiwiWebView, are dropped
        // without effect.
        if(param instanceof Map && webView instanceof KiwiWebView){
            Map<String,String> data = (Map)param;
            String eventName = MapUtils.get(data,KEY_EVENT_NAME,"");
            TagSet tagList  = ((KiwiWebView) webView).getNativeEventHolder();
            if(tagList != null){
                tagList.add(eventName);
            }
        }
    }
    
    @Override
    public String getName() {
        return "HYNativeEventCenter";
    }

    @JsApi
    public void removeEventListener(Object param){
        IHYWebView webView = getWebView();
        if(param instanceof Map && webView instanceof KiwiWebView){
            Map<String,String> data = (Map)param;
            String eventName = MapUtils.get(data,KEY_EVENT_NAME,"");
            TagSet tagList  = ((KiwiWebView) webView).getNativeEventHolder();
            if(tagList != null){
                tagList.remove(eventName);
            }
        }
    }

    /**
     * Events are dropped when the web view is not a KiwiWebView, it has no listener set, or the
     * name was never added.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceivedNativeEvent(WebNativeEventEntity nativeEventEntity){
        IHYWebView webView = getWebView();
        if(webView instanceof KiwiWebView){
            TagSet tagList = ((KiwiWebView) webView).getNativeEventHolder();
            if(tagList != null ){
                if(tagList.contains(nativeEventEntity.getName()))
                onChanged(KEY_NATIVE_EVENT,nativeEventEntity);
            }
        }
    }

    /**
     * 由h5发出事件
     * @param param
     */
    @JsApi
    @SuppressLint("AvoidExMethodDefaultNull")
    public void postEvent(Object param){
        if(param instanceof Map){
            Map data = (Map)param;
            String eventName = MapUtils.get(data,KEY_EVENT_NAME,"");
            // An empty event name means nothing is sent.
            if(!FP.empty(eventName)){
                // Passing null as the default means userInfo may be absent and the event is still
                // sent.
                Object params = MapUtils.get(data,KEY_PARAMS,null);
                ArkUtils.send(new WebNativeEventEntity (eventName,params));
            }
        }
    }

    

    @Override
    public void register() {
        // The parent registers first, then the bus subscription; unregister undoes both in the
        // same order.
        super.register();
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }
}
