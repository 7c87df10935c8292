/*
 * The two possible first-recharge presentation styles, new and old.
 */
package com.duowan.kiwi.pay.api

enum class FirstRechargeStyle {
    /**
     * 新样式
     */
    NEW,

    /**
     * 老样式
     */
    OLD,
}
