package app.core;

import android.net.Uri;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.api.DynamicResModuleTag;
import com.dallevex.hybrid.react.ReactConstants;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import java.util.Collections;
import java.util.List;

/**
 * 决定 RN 使用的 JS 引擎（1：JSC，2：Hermes，3：V8）以及对应的动态资源模块
 */
public class RnBundleResolver {

    /**
     * 动态配置下发的引擎，未配置时为 0
     */
    public static int getDynamicEngine() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt(ReactConstants.KEY_RN_ENGINE, ReactConstants.ENGINE_NONE);
    }

    /**
     * 动态配置的引擎无效时使用 V8，与 ReactNativeStartupAction 的兜底一致
     */
    public static int getReactEngineType() {
        int engine = getDynamicEngine();
        if (engine >= ReactConstants.ENGINE_JSC && engine <= ReactConstants.ENGINE_V8) {
            return engine;
        }
        return ReactConstants.ENGINE_V8;
    }

    /**
     * uri 上的 rnengine 优先，否则使用全局引擎
     */
    public static int getEngineType(Uri uri) {
        int engine = uri == null ? ReactConstants.ENGINE_NONE : ReactUriHelper.readInt(uri, ReactConstants.KEY_RN_ENGINE, ReactConstants.ENGINE_NONE);
        if (engine >= ReactConstants.ENGINE_JSC && engine <= ReactConstants.ENGINE_V8) {
            return engine;
        }
        return getReactEngineType();
    }

    /**
     * 当前引擎对应的模块及其依赖（RN 基础模块）
     */
    public static Result resolve() {
        int engine = getReactEngineType();
        DynamicResModuleTag tag = engine == ReactConstants.ENGINE_HERMES ? DynamicResModuleTag.RN_HERMES
                : engine == ReactConstants.ENGINE_V8 ? DynamicResModuleTag.RN_V8 : DynamicResModuleTag.RN_JSC;
        return new Result(tag, Collections.singletonList(DynamicResModuleTag.RN));
    }

    public static class Result {
        public final DynamicResModuleTag tag;
        public final List<DynamicResModuleTag> tags;

        public Result(DynamicResModuleTag tag, List<DynamicResModuleTag> tags) {
            this.tag = tag;
            this.tags = tags;
        }
    }
}
