/*
 * Repeats the lazy view setup on each resume until onLazyInitView reports success, then stops
 * calling it.
 */
package com.duowan.kiwi.interaction.impl.fragment.oakweb

/**
 * 二代前端方案
 */
class InteractionOakWeb2Fragment : InteractionOakWebFragment() {

    override fun onResume() {
        super.onResume()
        if (!isLazyInitCalled) {
            isLazyInitCalled = onLazyInitView()
        }
    }

}
