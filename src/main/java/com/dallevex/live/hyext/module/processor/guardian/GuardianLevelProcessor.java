/*
 * Listens for guardian-opened push messages and forwards those addressed to the logged-in
 * presenter to the extension as "openGuardianNotice" events. The watcher is registered for one
 * push uri in onCreate and removed in onDestroy, so notices arrive only between those two
 * lifecycle calls. Each push is parsed from its JCE bytes in handleGuardianPush, checked against
 * the current login uid, and turned into a map in dispatchGuardianNotice, which does nothing
 * unless isEnable is set.
 */
package com.dallevex.live.hyext.module.processor.guardian;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.live.data.NobleProperties;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.biz.wup.WupHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

import app.core.ChannelInfoCache;
import app.core.MapUtils2;
import app.core.ReactUdbHelper;
import app.core.ThrottledLogger3;

public class GuardianLevelProcessor extends BaseProcessor implements IPushWatcher {

    public GuardianLevelProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider provider) {
        super(reactContext, lifecycleOwner, provider);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The uri registered here must match the one in onDestroy and in the onCastPush check, or
        // the watcher is never removed or never receives anything.
        TransmitService.getInstance().registerWatcher(this, 1020001);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TransmitService.getInstance().unregisterWatcher(this, 1020001);
    }

    @Override
    public void onCastPush(int uri, byte[] jce) {
        // Pushes with any other uri are ignored.
        if (uri == 1020001) {
            handleGuardianPush(jce);
        }
    }

    public final void handleGuardianPush(byte[] jce) {
        GuardianPresenterInfoNotice lGuardianInfo = WupHelper.parseJce(jce, new GuardianPresenterInfoNotice());
        // Logging happens before the null check, so a notice that fails to parse is still logged
        // as null. The throttled logger is given a 1000 ms window under this tag.
        ThrottledLogger3.logThrottled("GuardianLevelProcessor", 1000L, "GuardianLevelProcessor", "开通守护:" + lGuardianInfo);
        // Only notices whose lUid equals the logged-in uid are forwarded. A null parse result
        // stops here.
        if (lGuardianInfo != null && lGuardianInfo.lUid == LoginApi.getUid()) {
            dispatchGuardianNotice(lGuardianInfo, getExtAppId());
        }
    }


    /**
     * 派发开通守护通知
     *
     * @param lGuardianInfo 守护开通信息
     */
    public void dispatchGuardianNotice(GuardianPresenterInfoNotice lGuardianInfo, String mExtAppId) {
        if (!isEnable) {
            return;
        }
        WritableMap params = Arguments.createMap();
        params.putInt("guardType", lGuardianInfo.iGuardType);
        params.putInt("openDays", lGuardianInfo.iOpenDays);
        params.putInt("lastGuardianLevel", lGuardianInfo.iLastLevel);
        params.putInt("openGuardianLevel", lGuardianInfo.iLevel);
        params.putString("presenterNick", lGuardianInfo.sNick);
        // The room id comes from the channel cache, not the notice. It is narrowed to int and then
        // sent as a double.
        params.putDouble("roomId", ChannelInfoCache.roomId.get().intValue());//当前房间id
        params.putString("unionId", ReactUdbHelper.getUnionId2(lGuardianInfo.lGuardianUid, mExtAppId));
        params.putString("userAvatarUrl", lGuardianInfo.sGuardianLogo);
        // userLevel is added only when the VIP bar list holds an entry for the guardian's uid.
        // Otherwise the key is absent from the event.
        NobleProperties.VipBarData vipBarData = MapUtils2.get(NobleProperties.vipBarList, lGuardianInfo.lGuardianUid, null);
        if (vipBarData != null) {
            params.putInt("userLevel", vipBarData.userLevel);
        }
        params.putString("userNick", lGuardianInfo.sGuardianNick);
        dispatchJSEvent("openGuardianNotice", params);
    }
}
