/*
 * Event that carries the total paid for a successful accompany order.
 */
package com.duowan.kiwi.accompany.api.event

class AccompanyOrderSuccess(val totalPay : String)
