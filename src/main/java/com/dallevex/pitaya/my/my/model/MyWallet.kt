package com.dallevex.pitaya.my.my.model

/**
 * 我的钱包
 */
data class MyWallet(val isMaster: Boolean,
                    val hyCoin: Long,
                    val coupon: Int,
                    val payment: Long,
                    val commission: Long)
