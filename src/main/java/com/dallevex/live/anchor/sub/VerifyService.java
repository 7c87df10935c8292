/*
 * Opens the verification web page and fetches the presenter's verification status, caching the
 * result in ConfigFlag.verifyState. startVerify first hands control to the dynamic resource
 * interceptor when that service exists, and opens the page only if the interceptor reports true;
 * without the interceptor it opens the page at once. The service registers for events in onCreate
 * and unregisters in onStop, so the logout slot resets the cached state only between those two
 * calls.
 */
package com.dallevex.live.anchor.sub;

import android.app.Activity;

import com.duowan.HUYA.GetPresenterVeriInfoReq;
import com.duowan.HUYA.GetPresenterVeriInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.webview.api.IWebViewService;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.live.anchor.IVerifyWupApi;
import com.dallevex.live.anchor.api.IVerifyService;
import com.dallevex.live.anchor.videopoint.R;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;
import com.dallevex.live.service.InitServiceType;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import app.core.ConfigFlag;
import app.core.ScreenLifecycle;
import app.core.ServiceCenter;
import app.core.WebUrlConfig;

@InitServiceType(type = "ASYN")
public class VerifyService extends ScreenLifecycle implements IVerifyService {

    public static final String TAG = "VerifyService";

    @Override
    public void startVerify(final Activity activity) {
        IDynamicResInterceptor service = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (service != null){
            // The page opens only after this callback receives true; a false result leaves the
            // user where they are.
            service.goToAuth(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean aBoolean) {
                    if (aBoolean) {
                        IWebViewService service1 = ServiceCenter.getInstance().getService(IWebViewService.class);
                        if (service1 !=null){
                            service1.openWebViewActivity(activity, WebUrlConfig.verifyUrlProperty.get(), R.string.verify_center_title);
                        }
                    }
                }
            }, activity);
            // Returning here stops the direct open below from also running, so each call opens the
            // page at most once.
            return;
        }
        // Reached only when no interceptor service exists, so the page opens without an auth step.
        IWebViewService service1 = ServiceCenter.getInstance().getService(IWebViewService.class);
        if (service1 !=null){
            service1.openWebViewActivity(activity, WebUrlConfig.verifyUrlProperty.get(), R.string.verify_center_title);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        L.info(TAG, "onCreate");
    }

    /**
     * Runs only while registered; clearing the flag stops the next user from inheriting this
     * user's verification state.
     */
    @IASlot
    public void onLogout(LoginEvent.LogoutRest event) {
        ConfigFlag.verifyState.reset();
    }

    @Override
    public void onStop() {
        super.onStop();
        ArkUtils.unregister(this);
        L.info(TAG, "onStop");
    }

    @Override
    public Observable<GetPresenterVeriInfoRsp> getPresenterVeriInfo() {
        GetPresenterVeriInfoReq req = new GetPresenterVeriInfoReq();
        req.tId = BaseApi.getUserId();
        req.lPresenterUid = LoginProperties.uid.get();
        // These hooks only update the cached state; the returned Observable still passes each
        // response or error on to the subscriber.
        return NS.get(IVerifyWupApi.class).getPresenterVeriInfo(req).doOnNext(new Consumer<GetPresenterVeriInfoRsp>() {
            @Override
            public void accept(GetPresenterVeriInfoRsp getPresenterInfoRsp) throws Exception {
                L.info(TAG, "presentVerifyPresenterInfo doOnNext response : " + getPresenterInfoRsp);
                // Only iVerified equal to 1 counts as verified; any other value, such as 0 or 2,
                // stores false.
                if (getPresenterInfoRsp.iVerified == 1) {
                    ConfigFlag.verifyState.set(true);
                } else {
                    ConfigFlag.verifyState.set(false);
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                L.error(TAG, "presentVerifyPresenterInfo doOnError response " + throwable);
                // A failed request stores true, so after an error the presenter is treated as
                // verified.
                ConfigFlag.verifyState.set(true);
            }
        });
    }
}
