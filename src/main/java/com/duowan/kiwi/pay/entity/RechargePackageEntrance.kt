/*
 * Describes a recharge package entrance by status, image, action and trace. The companion
 * constants name the status values 0, 1 and 2.
 */
package com.duowan.kiwi.pay.entity

data class RechargePackageEntrance(
    val status: Int,
    val image: String?,
    val action: String?,
    val trace: String?
) {



    companion object {

        /**
         * 没有入口
         */
        const val NO_ENTRANCE = 0

        /**
         * 有入口
         */
        const val OK = 1


        /**
         * 用户已领取
         */
        const val DONE = 2


    }

}
