/*
 * Holds one process-wide mutable integer in a companion object, starting at 3.
 */
package com.duowan.kiwi.gotv.api.util

class GoTvMock {


    companion object{
        var mPartic: Int = 3
    }
}
