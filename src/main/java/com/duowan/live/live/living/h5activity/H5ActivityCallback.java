/*
 * Event type that carries the H5 activity response over the ArkUtils bus; a null activityInfo
 * means the request failed.
 */
package com.duowan.live.live.living.h5activity;

import com.duowan.HUYA.H5ActivityInfoRsp;

public interface H5ActivityCallback {

    class ActivityInfoEvent {
        public ActivityInfoEvent(H5ActivityInfoRsp activityInfo) {
            this.activityInfo = activityInfo;
        }
        public H5ActivityInfoRsp activityInfo;
    }

}
