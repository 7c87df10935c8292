/*
 * Exposes HYRNNormalVideoView to React Native under REACT_CLASS. It creates the views, maps the
 * src and loop props onto them, declares the three direct events the view emits, and destroys the
 * player when a view is dropped. A src value is first offered to an optional media interceptor. It
 * is then mapped to a local file through an optional cache interceptor. Both interceptors are
 * looked up by name on the instance manager passed in at construction.
 */
package com.dallevex.live.rn.modules.normalvideo;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

/**
 * mp4通用播发器，rn端View管理类，负责解析rn端Props
 */
public class HYRNNormalVideoViewManager extends SimpleViewManager<HYRNNormalVideoView> {
    public static final String REACT_CLASS = "HYRNNormalVideoView";

    public final ReactInstanceManager mReactInstanceManager;

    public HYRNNormalVideoViewManager(ReactInstanceManager reactInstanceManager) {
        mReactInstanceManager = reactInstanceManager;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each event name maps to the JS prop that receives it, so onStart, onEnd and onError here
        // must match the names the view dispatches.
        return MapBuilder.<String, Object>of(
                "onStart", MapBuilder.of("registrationName", "onStart"),
                "onEnd", MapBuilder.of("registrationName", "onEnd"),
                "onError", MapBuilder.of("registrationName", "onError")
        );
    }

    /**
     * 设置播放路径
     *
     * @param view 播放器，用来设置播放路径
     * @param uri  播放路径(可以写成 file:///sdcard/avItem.mp4，也可以是文件路径)
     */
    @ReactProp(name = "src")
    public void setSource(HYRNNormalVideoView view, String uri) {
        // When the media interceptor claims the uri, nothing is played.
        if (isIntercept(uri)) return;

        String fileUri = tryGetFileUri(uri);

        String playUri = uri;
        if (fileUri != null) {
            playUri = "file://" + fileUri;
        }

        view.startWithUri(playUri);
    }

    /**
     * 循环播放
     *
     * @param view 播放器，用来设置是否循环播放
     * @param loop 是否循环播放 true or false
     */
    @ReactProp(name = "loop")
    public void setLoop(HYRNNormalVideoView view, boolean loop) {
        if (view != null) {
            view.setLoop(loop);
        }
    }


    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public HYRNNormalVideoView createViewInstance(ThemedReactContext reactContext) {
        return new HYRNNormalVideoView(reactContext);
    }

    /**
     * 当NormalVideoView视图销毁的时候自动调用；
     *
     * @param view 播放器
     */
    @Override
    public void onDropViewInstance(HYRNNormalVideoView view) {
        super.onDropViewInstance(view);
        // Releases the player once React Native's own drop handling has run.
        view.destroy();
    }

    /**
     * True only when an instance manager exists, it holds a "mediaInterceptor" entry and that
     * interceptor accepts the uri; a null manager or a missing entry means no interception.
     */
    private boolean isIntercept(String uri) {
        return getReactInstanceManager() != null &&
                getReactInstanceManager().getDynamic("mediaInterceptor") != null &&
                ((ReactMediaInterceptor) getReactInstanceManager().getDynamic("mediaInterceptor")).isIntercept(getReactInstanceManager(), uri);
    }

    private String tryGetFileUri(String uri) {
        if (getReactInstanceManager() != null) {
            ReactFileCacheInterceptor cacheInterceptor = (ReactFileCacheInterceptor) getReactInstanceManager().getDynamic("cacheInterceptor");
            if (cacheInterceptor != null) {
                return cacheInterceptor.tryGetFileUri(getReactInstanceManager(), uri);
            }
        }
        return null;
    }

    private ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }
}
