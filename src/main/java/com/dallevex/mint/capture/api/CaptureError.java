/*
 * Carries a capture failure as a numeric code, a message and an extra object; the nested
 * annotation limits the code, in source only, to two negative constants.
 */
package com.dallevex.mint.capture.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CaptureError {

    public int code;
    public String msg;

    @IntDef({CaptureErrorCode.PROJECT_OCCUPIED,
            CaptureErrorCode.PROJECT_CREATE_DISPLAY})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface CaptureErrorCode {

        //采集失败，目前是投屏
        //被MPA占用掉了，外面的投屏已经被MPA占用
        int PROJECT_OCCUPIED = -1;
        //需要创建createVirtualDisplay
        int PROJECT_CREATE_DISPLAY = -2;
    }

    public Object errorOj;

}
