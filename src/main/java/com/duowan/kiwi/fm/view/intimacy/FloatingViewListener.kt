/*
 * Callback fired when the first floating heart nears its end point.
 */
package com.duowan.kiwi.fm.view.intimacy

import android.os.Bundle

interface FloatingViewListener {
    /**
     * 当第一个爱心飞到接近终点时调用
     */
    abstract fun animEnd(listener: FloatingViewListener, bundle: Bundle)
}
