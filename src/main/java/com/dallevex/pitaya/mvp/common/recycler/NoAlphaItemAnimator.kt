package com.dallevex.pitaya.mvp.common.recycler

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator without the cross-fade on item changes, so a row updated in place does not blink.
 */
class NoAlphaItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
