package com.duowan.live.speed.presenter;

import com.duowan.HUYA.BandWidthMsg;
import com.duowan.HUYA.PresenterBandWidthReq;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.speed.wup.IPresenterSpeedWup;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;

/**
 * 向 bandwidthui 要测速服务器地址，交给测速面板。
 */
public class SpeedPresenter extends AbsPresenter {
    public static final String TAG = "SpeedPresenter";

    public ISpeedView mSpeedView;

    public SpeedPresenter(ISpeedView speedView) {
        mSpeedView = speedView;
    }

    public void loadBandWidth() {
        PresenterBandWidthReq req = new PresenterBandWidthReq();
        req.tId = UserApi.getUserId();
        NS.get(IPresenterSpeedWup.class).getPresenterBandWidth(req)
                .compose(SchedulerUtils.<BandWidthMsg>io2main())
                .subscribe(new WupObserver<BandWidthMsg>() {
                    @Override
                    public void onNext(BandWidthMsg msg) {
                        L.info(TAG, "loadBandWidth " + msg);
                        if (mSpeedView != null) {
                            mSpeedView.onSpeedCallback(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mSpeedView != null) {
                            mSpeedView.onSpeedCallback(null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSpeedView = null;
    }
}
