package com.duowan.kiwi.liveinfo.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 作用：取代替换背景的方式：在Unity上做，还是在正常模式进行
 */
@IntDef(flag = false, value = {
    BgReplaceWay.BG_REPLACE_BY_UNITY,
    BgReplaceWay.BG_REPLACE_BY_NORMAL
})
@Retention(RetentionPolicy.SOURCE)
public @interface BgReplaceWay {
    /*
     *Unity上进行背景替换
     */
    int BG_REPLACE_BY_UNITY = 100;
    /*
     *正常模式进行背景替换
     */
    int BG_REPLACE_BY_NORMAL = 200;
}
