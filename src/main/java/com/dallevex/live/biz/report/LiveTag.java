/*
 * Builds a live attribute request for the current user and live session, fills it with a feature
 * string and a privacy flag, and sends it through the setLiveTag remote call. The call runs
 * asynchronously. The method returns the feature string it sent without waiting for the reply, and
 * a successful reply is only logged.
 */
package com.dallevex.live.biz.report;

import com.duowan.HUYA.LiveAttributeInfo;
import com.duowan.HUYA.SetLiveAttributeReq;
import com.duowan.auk.util.L;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.biz.wup.EmptyRsp;
import com.dallevex.live.biz.wup.ILiveWupApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import app.core.LiveConfigManager;
import app.core.MapUtils2;

/**
 * 直播属性标签上报
 */
public class LiveTag {
    /**
     * Byte payloads for the privacy attribute: the text "1" when privacy is on and "0" when it is
     * off.
     */
    public static final byte[] ON_VALUE = "1".getBytes();
    public static final byte[] OFF_VALUE = "0".getBytes();


    public static String setLiveAttributes() {
        SetLiveAttributeReq request = new SetLiveAttributeReq();
        request.tId = UserApi.getUserId();
        request.lLiveId = LiveConfigManager.getInstance().getLiveId();

        Map<String, LiveAttributeInfo> mpAttribute = new HashMap<String, LiveAttributeInfo>();

        // 开播特效上报
        LiveAttributeInfo featureA = new LiveAttributeInfo();
        String featureString = "";
        // When no FeaturesReportApi is registered, the feature string stays empty. An empty byte
        // array is then still sent under "liveFeatures" rather than leaving that key out.
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            featureString = BaseApi.getApi(FeaturesReportApi.class).buildFeatureString();
        }
        L.debug("LiveTag", "Set_live_features: " + featureString);
        featureA.vData = featureString.getBytes();
        MapUtils2.put(mpAttribute, "liveFeatures", featureA);

        // 隐私上报
        LiveAttributeInfo privacyInfo = new LiveAttributeInfo();
        privacyInfo.vData = (LiveProperties.openPrivacy.get() ? ON_VALUE : OFF_VALUE);
        MapUtils2.put(mpAttribute, "privacyMS", privacyInfo);
        
        request.mpAttribute = mpAttribute;

        // subscribeOn runs the call on an io thread, while observeOn delivers onNext on the
        // Android main thread, so the success log is written from the UI thread.
        NS.get(ILiveWupApi.class).setLiveTag(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new WupObserver<EmptyRsp>() {
            @Override
            public void onNext(EmptyRsp response) {
                L.info("LiveTag", "SetLiveTag_SUCCESS!!!");
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        return featureString;
    }
}
