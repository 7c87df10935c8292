/*
 * Lists parameter key strings as compile-time constants; several constant names differ from the
 * strings they hold.
 */
package com.dallevex.mint.filter.beauty.smartassistant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LuaParamName {
    String animationName        = "animationName";
    /**
     * The value is "loopCount", matching ResourceConfig's field name rather than this constant's.
     */
    String animationLoopCount   = "loopCount";
    String defaultAnimation     = "defaultAnimation";
    String IsLiveTestEnv        = "isLiveTestEnv";
    String IsSnapshotEnv        = "isSnapshotEnv";
    /**
     * The key string here is "startParams".
     */
    String LuaInitParams        = "startParams";
    String BgPutRect            = "bgPutRect";
    String TextPutRect          = "textPutRect";
    String Msg                  = "msg";
    String TextSize             = "textSize";
}
