package com.duowan.live.speed.service;

import android.text.TextUtils;

import com.duowan.HUYA.BandWidthMsg;
import com.duowan.HUYA.PresenterBandWidthReq;
import com.duowan.auk.util.L;
import com.duowan.live.speed.api.ISpeedService;
import com.duowan.live.speed.api.InetSpeedImpl;
import com.duowan.live.speed.api.InetSpeedStateImpl;
import com.duowan.live.speed.utils.SpeedTestUtil;
import com.duowan.live.speed.wup.IPresenterSpeedWup;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;

import app.core.ScreenLifecycle;

/**
 * 测速服务：每次给出一个测速器，它先向 bandwidthui 要测速服务器，再向它做上行测速。
 */
public class SpeedService extends ScreenLifecycle implements ISpeedService {
    public static final String TAG = "SpeedService";

    @Override
    public InetSpeedImpl getSpeedTestImpl(InetSpeedStateImpl speedState) {
        return new UploadSpeedTest(speedState);
    }

    public static class UploadSpeedTest implements InetSpeedImpl {
        public InetSpeedStateImpl mSpeedState;
        public final SpeedTestUtil mSpeedTestUtil;
        public boolean mDestroyed;

        public UploadSpeedTest(InetSpeedStateImpl speedState) {
            mSpeedState = speedState;
            mSpeedTestUtil = new SpeedTestUtil(speedState);
        }

        @Override
        public void setSpeedStateImpl(InetSpeedStateImpl speedState) {
            mSpeedState = speedState;
            mSpeedTestUtil.setSpeedStateImpl(speedState);
        }

        @Override
        public void startUploadSpeedTest() {
            PresenterBandWidthReq req = new PresenterBandWidthReq();
            req.tId = UserApi.getUserId();
            NS.get(IPresenterSpeedWup.class).getPresenterBandWidth(req)
                    .compose(SchedulerUtils.<BandWidthMsg>io2main())
                    .subscribe(new WupObserver<BandWidthMsg>() {
                        @Override
                        public void onNext(BandWidthMsg msg) {
                            if (mDestroyed) {
                                return;
                            }
                            if (msg == null || TextUtils.isEmpty(msg.ip) || msg.port == 0) {
                                L.error(TAG, "getPresenterBandWidth: no test server");
                                onFail();
                                return;
                            }
                            mSpeedTestUtil.startUploadSpeedTest(msg.ip, msg.port);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (!mDestroyed) {
                                onFail();
                            }
                        }
                    });
        }

        private void onFail() {
            if (mSpeedState != null) {
                mSpeedState.onUploadSpeedTestStatus(SpeedTestUtil.STATUS_FAIL, 0);
            }
        }

        @Override
        public void onDestroy() {
            mDestroyed = true;
            mSpeedTestUtil.onDestroy();
        }
    }
}
