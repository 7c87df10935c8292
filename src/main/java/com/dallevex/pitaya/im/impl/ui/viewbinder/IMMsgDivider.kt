/*
 * Empty marker item that lets the message list hold a divider row.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

data class IMMsgDivider(val a: String = "")
