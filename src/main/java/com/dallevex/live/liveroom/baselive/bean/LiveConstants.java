/*
 * Groups source-retained constant sets: int codes for how a live ended, and Chinese label strings
 * for why it ended (normal end, start failure, start cancelled).
 */
package com.dallevex.live.liveroom.baselive.bean;

import com.duowan.auk.NoProguard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LiveConstants extends NoProguard {

    @Retention(RetentionPolicy.SOURCE)
    @interface LiveEndType {
        int DEFAULT = 0;
        int GUESS = 1;
        int ANCHOR_LINK = 2;
        int GB_TIMEOUT = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface EndLiveReason {
        String NORMAL = "正常结束";
        String FAIL = "开播失败";
        String START_CANCEL = "取消开播";
    }

}
