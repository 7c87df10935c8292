package com.duowan.kiwi.hybrid.base.react.views.alphavideo;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class HYRNAlphaVideoViewManager extends SimpleViewManager<HYRNAlphaVideoView> {
    public static final String REACT_CLASS = "HYRNAlphaVideoView";
    public final ReactInstanceManager mReactInstanceManager;

    public HYRNAlphaVideoViewManager(ReactInstanceManager reactInstanceManager) {
        mReactInstanceManager = reactInstanceManager;
    }

    private ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    /**
     * False when there is no instance manager or nothing is registered under mediaInterceptor. The
     * cast assumes the registered object is a ReactMediaInterceptor.
     */
    private boolean isIntercept(String url) {
        return getReactInstanceManager() != null && getReactInstanceManager().getDynamic("mediaInterceptor") != null &&
                ((ReactMediaInterceptor) getReactInstanceManager().getDynamic("mediaInterceptor")).isIntercept(getReactInstanceManager(), url);
    }

    /**
     * Null when there is no manager or no cacheInterceptor. Otherwise it returns whatever the
     * interceptor gives back for the url.
     */
    private String tryGetFileUri(String url) {
        if (getReactInstanceManager() != null) {
            ReactFileCacheInterceptor fileCacheInterceptor = (ReactFileCacheInterceptor) getReactInstanceManager().getDynamic("cacheInterceptor");
            if (fileCacheInterceptor != null) {
                return fileCacheInterceptor.tryGetFileUri(getReactInstanceManager(), url);
            }
        }
        return null;
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Maps each native event name to a registrationName of the same text, which names the JS
        // prop that receives it.
        return MapBuilder.<String, Object>of(
                "onStart",
                MapBuilder.of("registrationName", "onStart"),
                "onEnd",
                MapBuilder.of("registrationName", "onEnd"),
                "onError",
                MapBuilder.of("registrationName", "onError")
        );
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public HYRNAlphaVideoView createViewInstance(ThemedReactContext context) {
        return new HYRNAlphaVideoView(context);
    }

    /**
     * Releases the texture view and drops the listeners when React removes the view.
     */
    @Override
    public void onDropViewInstance(final HYRNAlphaVideoView view) {
        super.onDropViewInstance(view);
        view.destroy();
    }

    @ReactProp(name = "loop")
    public void setLoop(HYRNAlphaVideoView view, boolean loop) {
        view.setLoop(loop);
    }

    @ReactProp(name = "src")
    public void setSource(HYRNAlphaVideoView view, String src) {
        if (isIntercept(src)) {
            return;
        }

        String file = tryGetFileUri(src);
        view.startWithUri(file != null ? "file://" + file : src);
    }
}
