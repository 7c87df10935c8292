/*
 * Sends a leaf-data verification request to the backend and only logs the outcome. reportLeafData
 * gets the ILeafVerifyApi service from NS, runs the call on the RxJava io scheduler and delivers
 * the response or error on the Android main thread. One shared instance is made lazily by
 * getInstance.
 */
package com.dallevex.live.leafverify.mgr;

import com.duowan.HUYA.VerifyLeafDataReq;
import com.duowan.HUYA.VerifyLeafDataRsp;
import com.duowan.auk.util.L;
import com.dallevex.live.leafverify.api.ILeafVerifyApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class VerifyLeafDataMgr {

    /**
     * Log tag for both the success and the error log line in reportLeafData.
     */
    public String tag = "VerifyLeafDataMgr";
    public static VerifyLeafDataMgr instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static VerifyLeafDataMgr getInstance() {
        if (instance == null) {
            instance = new VerifyLeafDataMgr();
        }
        return instance;
    }

    /**
     * 上报后台
     *
     * @param req reqData
     */
    public void reportLeafData(VerifyLeafDataReq req) {
        // Fire-and-forget: the method returns nothing, so callers cannot see the response or the
        // failure. subscribeOn moves the request to io, and observeOn puts both callbacks on the
        // main thread.
        NS.get(ILeafVerifyApi.class).veriyLeafData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<VerifyLeafDataRsp>() {

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base observer's error handling before logging the message.
                        super.onError(e);
                        L.error(tag, "reportLeafDataRsp=" + e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull VerifyLeafDataRsp verifyLeafDataRsp) {
                        super.onNext(verifyLeafDataRsp);
                        L.info(tag, "reportLeafDataRsp=" + verifyLeafDataRsp);
                    }
                });
    }

}
