/*
 * Provides the "MiniAppObserver" React Native module, which forwards server push messages to JS.
 * It adds itself as a PushService watcher in initialize and removes itself when the React instance
 * is torn down. onPush decodes only pushes with command 1040000 as a Jce Message, and then emits
 * the body's event name with its content through the device event emitter.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;

import com.duowan.DEV.Message;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.oak.miniapp.net.PushService;

import app.core.HyLog;

public class MiniAppObserver extends ReactContextBaseJavaModule implements PushService.IPushWatcher {

    public static final String TAG = "MiniAppObserver";
    public static final String REACT_CLASS = "MiniAppObserver";

    public MiniAppObserver(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    private void onReceivedMessage(Message message){
        HyLog.debugTag(TAG, "received message\n%s", message);
        // A message without a body produces no event.
        if(message.body != null){
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(message.body.event, message.body.content);
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        HyLog.debugTag(TAG, "initialize");
        // This watcher must be removed in onCatalystInstanceDestroy, or PushService keeps calling
        // a torn-down module.
        PushService.getInstance().addWatcher(this);
    }

    @Override
    public synchronized void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        HyLog.debugTag(TAG, "onCatalystInstanceDestroy");
        PushService.getInstance().removeWatcher(this);
    }

    @Override
    public void onPush(int cmd, byte[] data) {
        // Pushes with any other command are ignored.
        if(cmd !=1040000 ) return;
        Message message = null;
        try{
            message = new Message();
            JceInputStream is = new JceInputStream(data);
            message.readFrom(is);
        }catch(Exception e){
            HyLog.errorTag(TAG, "%s" ,e);
            message = null;
        }
        if(message != null){
            onReceivedMessage(message);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
