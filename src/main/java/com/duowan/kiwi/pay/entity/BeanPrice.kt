/*
 * Holds a gold-bean price and a silver-bean price, both defaulting to zero.
 */
package com.duowan.kiwi.pay.entity

data class BeanPrice(
    var goldBeanPrice: Int = 0,
    var silverBeanPrice: Int = 0
)
