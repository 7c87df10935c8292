package app.core;

import com.duowan.kiwi.hybrid.base.react.views.alphavideo.HYRNAlphaVideoViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.empty.HYRNEmptyViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.flowtip.HYRNLiveFlowTipViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.lizard.HyExtKiwiLizardViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.loading.HYRNLoadingViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNACMasterLevelViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNACUserLevelViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNGuestLevelViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNNobleViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNPrivilegeAvatarManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNUserLevelViewManager;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The business view managers; the rapid and section lists have packages of their own.
 */
public class RNBizViewPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new HYRNLoadingViewManager(),
                new HYRNEmptyViewManager(),
                new HYRNLiveFlowTipViewManager(), // 直播间飘屏
                new HYRNUserLevelViewManager(),  // 普通用户等级标签
                new HYRNACMasterLevelViewManager(),
                new HYRNACUserLevelViewManager(),
                new HYRNGuestLevelViewManager(), // 游客等级标签
                new HYRNNobleViewManager(), // 贵族标签
                new HYRNPrivilegeAvatarManager(),  // 特权标签
                new HyExtKiwiLizardViewManager(),
                new HYRNAlphaVideoViewManager(getReactInstanceManager())
        );
    }
}
