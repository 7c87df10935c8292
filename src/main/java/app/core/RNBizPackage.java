package app.core;

import com.duowan.biz.subscribe.impl.react.HYRNPrivateCall;
import com.duowan.kiwi.badge.hybrid.react.HYRNFansBadgeSelect;
import com.duowan.kiwi.base.login.hybrid.react.HYRNLogin;
import com.duowan.kiwi.base.login.hybrid.react.HYRNMobileLogin;
import com.duowan.kiwi.base.login.hybrid.react.HYRNQuickLogin;
import com.duowan.kiwi.base.report.hybrid.react.HYRNStatistic;
import com.duowan.kiwi.base.transmit.hybrid.react.HYRNBroadCast;
import com.duowan.kiwi.crossplatform.HYRNMyHistory;
import com.duowan.kiwi.download.impl.HYRNGameDownloadHelper;
import com.duowan.kiwi.download.impl.HYRNGameReserve;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNAppInfo;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNBlankScreenManager;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNCache;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNDeviceInfo;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNKiwiDialog;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNKiwiImageView;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNKiwiToast;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNMonitor;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNNetwork;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNSettings;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNToast;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNVideoInfo;
import com.duowan.kiwi.livecommonbiz.hybrid.react.HYRNAlert;
import com.duowan.kiwi.livecommonbiz.hybrid.react.HYRNUser;
import com.duowan.kiwi.presenterinfo.hybrid.react.HYRNPresenterLevel;
import com.duowan.kiwi.props.hybrid.react.HYRNGiftPanel;
import com.duowan.kiwi.react.module.HYRNVip;
import com.duowan.kiwi.roomaudit.impl.react.HYRNAuditorRoleAdapter;
import com.duowan.kiwi.springboard.hybrid.react.HYRNRouter;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * The business modules: the hybrid biz modules and those of the business components.
 */
public class RNBizPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new HYRNMonitor(reactContext),
                new HYRNRouter(reactContext, getReactInstanceManager()),
                new HYRNToast(reactContext),
                new HYRNCache(reactContext),
                new HYRNAppInfo(reactContext),
                new HYRNDeviceInfo(reactContext),
                new HYRNNetwork(reactContext),
                new HYRNSettings(reactContext),
                new HYRNVideoInfo(reactContext),
                new HYRNKiwiImageView(reactContext),
                new HYRNKiwiToast(reactContext),
                new HYRNKiwiDialog(reactContext),
                new HYRNBlankScreenManager(reactContext, getReactInstanceManager()),
                new HYRNUser(reactContext),
                new HYRNAlert(reactContext),
                new HYRNStatistic(reactContext, getReactInstanceManager()),
                new HYRNBroadCast(reactContext, getReactInstanceManager()),
                new HYRNLogin(reactContext),
                new HYRNMobileLogin(reactContext),
                new HYRNQuickLogin(reactContext),
                new HYRNFansBadgeSelect(reactContext),
                new HYRNGiftPanel(reactContext),
                new HYRNAuditorRoleAdapter(reactContext),
                new HYRNMyHistory(reactContext),
                new HYRNVip(reactContext),
                new HYRNPresenterLevel(reactContext),
                new HYRNPrivateCall(reactContext),
                new HYRNGameReserve(reactContext),
                new HYRNGameDownloadHelper(reactContext)
        );
    }
}
