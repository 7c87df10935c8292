/*
 * Process-wide holder for one GestureStyleBean. Callers store it with initGestureStyle and read it
 * back through instance; it is null until then.
 */
package com.dallevex.live.pgesture.style

import com.dallevex.live.gesture.style.GestureStyleBean

class GestureStyleFactory private constructor() {
    var gestureStyleBean: GestureStyleBean? = null


    fun initGestureStyle(gestureStyleBean: GestureStyleBean) {
        this.gestureStyleBean = gestureStyleBean
    }

    companion object {
        val instance: GestureStyleFactory
            get() = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE: GestureStyleFactory = GestureStyleFactory()
    }

}
