/*
 * Gives mini apps one React Native call, openVideo, which opens a video detail page. The call
 * checks tryCall and that a vid is present on the calling thread. It then routes on the main
 * thread and resolves "success" from inside that runnable.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import android.text.TextUtils;

import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

public class HyExtVideo extends BaseMiniAppJavaModule {

    public static final String REACT_CLASS = "HYExtVideo";

    public HyExtVideo(ReactApplicationContext reactContext, ReactInstanceManager mReactInstanceManager) {
        super(reactContext, mReactInstanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * 打开视频详情页
     *
     * @param params 主要有 vid 参数
     * @param promise
     */
    @ReactMethod
    public void openVideo(ReadableMap params, final Promise promise) {
        if (!tryCall("hyExt.hyv.openVideo", promise)) {
            return;
        }
        final String vid = ReactHelper.safelyParseString(params, "vid", null);
        // A missing or empty vid rejects with 9016 and 1004 before any work is queued.
        if (TextUtils.isEmpty(vid)) {
            ReactPromiseUtils.reject(promise, 9016, "vid is null", 1004);
            return;
        }

        // Navigation starts Android UI, which must happen on the main thread, so the promise
        // settles later from there.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A non-numeric vid such as "abc" becomes 0 instead of throwing, while "123"
                // becomes 123L.
                long lVid = DecimalUtils.safelyParseLong(vid, 0);
                VideoJumpParam param = new VideoJumpParam.VideoJumpParamBuilder().setVid(lVid).build();
                // The current activity is read when the runnable runs, not when openVideo was
                // called.
                RouterHelper.toVideoFeedDetail(getCurrentActivity(), param);
                ReactPromiseUtils.resolve(promise, "success");
            }
        });
    }
}
