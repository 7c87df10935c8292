/*
 * Declares one WUP call, testRpc on the leafui servant, which sends a UserId and emits a UserId
 * through an RxJava Observable.
 */
package com.dallevex.live.nsrpc;

import com.duowan.HUYA.UserId;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface ITestRpcWup {

    @WupFunc(servant = "leafui", value = "testRpc")
    Observable<UserId> testRpc(UserId req);

}
