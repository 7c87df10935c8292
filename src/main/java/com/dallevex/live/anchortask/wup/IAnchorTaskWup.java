/*
 * Declares one remote call, addressed by the servant name and function name in the two constants,
 * that sends a presenter-task request and hands back the reply as an RxJava Observable.
 */
package com.dallevex.live.anchortask.wup;

import com.duowan.HUYA.GetPresenterTasksReq;
import com.duowan.HUYA.GetPresenterTasksRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IAnchorTaskWup {

    String PRESENTER_UI = "presenterui";
    String GET_PRESENTER_TASKS = "getPresenterTasks";

    /**
     * 获取任务列表
     */
    @WupFunc(servant = PRESENTER_UI, value = GET_PRESENTER_TASKS)
    Observable<GetPresenterTasksRsp> getPresenterTasks(GetPresenterTasksReq req);
}
