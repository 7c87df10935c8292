package com.dallevex.live.anchor;

import com.duowan.HUYA.SetBadgeVRsp;
import com.duowan.HUYA.GetPresenterLiveScheduleRsp;

public class AnchorCallback {

    /**
     * Event wrapper that only carries the response object.
     */
    @Deprecated
    public static class SetBadgeV {
        public SetBadgeVRsp resp;

        public SetBadgeV(SetBadgeVRsp response) {
            resp = response;
        }
    }

    /**
     * Event wrapper that only carries the response object.
     */
    @Deprecated
    public static class GetPresenterLiveSchedule {
        public GetPresenterLiveScheduleRsp rsp;

        public GetPresenterLiveSchedule(GetPresenterLiveScheduleRsp response) {
            rsp = response;
        }
    }
}
