/*
 * Open holder pairing a mutable text color Int with textContext.
 */
package com.dallevex.live.beauty.base.bean

open class TvStyleBean(
    var textColor: Int,
    var textContext: String
)
