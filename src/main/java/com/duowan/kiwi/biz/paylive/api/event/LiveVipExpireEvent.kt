/*
 * Holds one isClose flag that defaults to false; @JvmOverloads gives Java callers a no-argument
 * constructor.
 */
package com.duowan.kiwi.biz.paylive.api.event

class LiveVipExpireEvent @JvmOverloads constructor(val isClose: Boolean = false)
