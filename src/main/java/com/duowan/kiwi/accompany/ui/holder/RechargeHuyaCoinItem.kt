/*
 * Holds one optional text value for the coin-wallet row item.
 */
package com.duowan.kiwi.accompany.ui.holder

data class RechargeHuyaCoinItem (
    var text : String?
)
