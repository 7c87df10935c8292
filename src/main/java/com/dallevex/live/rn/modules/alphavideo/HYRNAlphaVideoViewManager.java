package com.dallevex.live.rn.modules.alphavideo;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class HYRNAlphaVideoViewManager extends SimpleViewManager<HYRNAlphaVideoView>{

    public static final String REACT_CLASS = "HYRNAlphaVideoView";
    public final ReactInstanceManager mReactInstanceManager;

    public HYRNAlphaVideoViewManager(ReactInstanceManager reactInstanceManager){
        mReactInstanceManager = reactInstanceManager;
    }

    private ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    /**
     * Returns false when the instance manager or the mediaInterceptor is missing, so without an
     * interceptor no URL is blocked.
     */
    private boolean isIntercept(String fullUrl) {
        if (getReactInstanceManager() != null &&
                getReactInstanceManager().getDynamic("mediaInterceptor") != null &&
                ((ReactMediaInterceptor) getReactInstanceManager().getDynamic("mediaInterceptor")).isIntercept(getReactInstanceManager(), fullUrl)) {
            return true;
        }

        return false;
    }

    /**
     * Returns null when the instance manager or the cacheInterceptor is missing. The caller then
     * plays the original URL.
     */
    private String tryGetFileUri(String fullUrl) {
        if (getReactInstanceManager() != null) {
            ReactFileCacheInterceptor interceptor = (ReactFileCacheInterceptor)getReactInstanceManager().getDynamic("cacheInterceptor");
            if (interceptor != null) {
                return interceptor.tryGetFileUri(getReactInstanceManager(), fullUrl);
            }
        }

        return null;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Maps each event name to the same registration name, so JavaScript receives the events
     * through props named onStart, onEnd and onError.
     */
    @Override
    public @Nullable
    Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.of("onStart", MapBuilder.of("registrationName", "onStart"),
                "onEnd", MapBuilder.of("registrationName", "onEnd"),
                "onError",MapBuilder.of("registrationName", "onError"));
    }

    @ReactProp(name = "loop")
    public void setLoop(HYRNAlphaVideoView view, boolean loop) {
        view.setLoop(loop);
    }

    @ReactProp(name = "src")
    public void setSource(HYRNAlphaVideoView view, String src) {
        // A blocked source calls the view's public onError directly, so the error event goes
        // straight to JavaScript without passing through the container's listener list.
        if (isIntercept(src)) {
            view.onError(new Throwable("权限不足，资源无法加载"));
            return;
        }

        //判断文件是否需要从本地获取
        String fileUri = tryGetFileUri(src);
        if (fileUri != null) {
            fileUri = "file://" + fileUri;
            view.startWithUri(fileUri);
        } else {
            view.startWithUri(src);
        }
    }

    @ReactProp(name = "videoType")
    public void setVideoType(HYRNAlphaVideoView view, String video_type) {
        view.setVideoMode(video_type);
    }

    @Override
    public HYRNAlphaVideoView createViewInstance(ThemedReactContext reactContext) {
        return new HYRNAlphaVideoView(reactContext);
    }

    @Override
    public void onDropViewInstance(HYRNAlphaVideoView view) {
        // After the base cleanup, destroy stops rendering and clears the listeners, so no more
        // events are dispatched for the dropped view.
        super.onDropViewInstance(view);
        view.destroy();
    }

}
