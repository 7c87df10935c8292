/*
 * Holds one immutable firstNickName string, fixed at construction.
 */
package com.dallevex.live.beauty.base.bean

class UpdateCustomTextEffect constructor(
    val firstNickName: String
)
