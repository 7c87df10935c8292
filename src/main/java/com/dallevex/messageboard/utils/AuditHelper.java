/*
 * Asks the server for the current user's auditor list and runs the callback only when that list
 * comes back empty or missing. The static sent flag is set before the first callback fires. After
 * that, later requestAuditors calls return without a request until reset clears it. A non-empty
 * list or a failed request only logs and leaves the flag false, so the next call asks again.
 */
package com.dallevex.messageboard.utils;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.GetAuditorListReq;
import com.duowan.HUYA.GetAuditorListRsp;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.anchor.wup.IPresenterWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;
import com.rxjava.rxlife.RxLife;

public class AuditHelper {

    /**
     * The flag is public and static, so all callers and all lifecycle owners share one state.
     */
    public static boolean sent;

    public static boolean isSent() {
        return sent;
    }

    /**
     * Returns the value it was given, not the previous value.
     */
    public static boolean setSent(boolean sent) {
        AuditHelper.sent = sent;
        return sent;
    }

    public static void reset() {
        AuditHelper.sent = false;
    }

    public static void requestAuditors(LifecycleOwner lifecycleOwner, OnCallback cb) {
        // This check is unlocked, so several requests can be in flight. The locked check in onNext
        // still limits the callback to one.
        if (sent) {
            L.info("AuditHelper", "msg has send");
            return;
        }
        String TAG = "AuditHelper";
        GetAuditorListReq getAuditorListReq = new GetAuditorListReq();
        getAuditorListReq.tId = UserApi.getUserId();
        getAuditorListReq.lPresenterUid = LoginApi.getUid();
        NS.get(IPresenterWup.class)
                .getAuditorList(getAuditorListReq)
                .compose(SchedulerUtils.ioio())
                .as(RxLife.as(lifecycleOwner))
                .subscribe(new WupObserver<GetAuditorListRsp>() {

                    @Override
                    public void onError(Throwable e) {
                        L.info(TAG, "onRequestSupervise error " + e);
                    }

                    @Override
                    public void onNext(GetAuditorListRsp getAuditorListRsp) {
                        L.info(TAG, "onRequestSupervise:" + getAuditorListRsp);
                        // A non-empty auditor list means nothing is sent, and the flag stays
                        // false.
                        if (null != getAuditorListRsp && null != getAuditorListRsp.vAuditorItem && getAuditorListRsp.vAuditorItem.size() != 0) {
                            return;
                        }
                        // The check and the set happen together under the class lock. When two
                        // responses arrive at once, only one reaches cb until reset is called.
                        synchronized (AuditHelper.class) {
                            if (isSent()) {
                                L.info(TAG, "msg has send 2");
                                return;
                            } else {
                                setSent(true);
                            }
                        }

                        if (null != cb) {
                            cb.onSuccess();
                        }
                    }
                });
    }

    public interface OnCallback {
        void onSuccess();
    }
}
