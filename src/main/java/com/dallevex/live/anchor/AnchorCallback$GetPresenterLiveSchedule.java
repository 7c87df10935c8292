package com.dallevex.live.anchor;

import com.duowan.HUYA.GetPresenterLiveScheduleRsp;

/**
 * Event wrapper that only carries the response object.
 */
@Deprecated
public class AnchorCallback$GetPresenterLiveSchedule {
    public GetPresenterLiveScheduleRsp rsp;

    public AnchorCallback$GetPresenterLiveSchedule(GetPresenterLiveScheduleRsp response) {
        rsp = response;
    }
}
