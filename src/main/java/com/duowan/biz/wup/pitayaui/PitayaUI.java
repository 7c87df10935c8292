/*
 * An interface extending WupConstants whose nested FuncName interface declares no names.
 */
package com.duowan.biz.wup.pitayaui;

import com.duowan.biz.wup.WupConstants;

public interface PitayaUI extends WupConstants {
    /**
     * Wup函数名
     */
    interface FuncName{
    }
}
