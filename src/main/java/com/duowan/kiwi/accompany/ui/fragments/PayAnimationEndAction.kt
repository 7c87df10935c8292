/*
 * Function object that, given a RechargePayOrderFragment, switches it to its success view.
 */
package com.duowan.kiwi.accompany.ui.fragments

object PayAnimationEndAction : (RechargePayOrderFragment) -> Unit {
    override fun invoke(child: RechargePayOrderFragment) {
        child.showSuccessView()
    }
}
