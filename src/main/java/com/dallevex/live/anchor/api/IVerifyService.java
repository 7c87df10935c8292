/*
 * Contract for fetching presenter verification info and for starting verification from an
 * activity.
 */
package com.dallevex.live.anchor.api;

import android.app.Activity;

import com.duowan.HUYA.GetPresenterVeriInfoRsp;

import io.reactivex.Observable;

public interface IVerifyService {
    Observable<GetPresenterVeriInfoRsp> getPresenterVeriInfo();

    void startVerify(Activity activity);
}
