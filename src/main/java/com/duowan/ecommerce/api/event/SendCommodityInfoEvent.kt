/*
 * Event carrying one untyped payload; as a data class, equality compares that payload.
 */
package com.duowan.ecommerce.api.event

data class SendCommodityInfoEvent(
    val param: Any
)
