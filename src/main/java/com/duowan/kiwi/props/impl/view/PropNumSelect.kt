/*
 * One selectable send count with its description text, a selection flag and the prop id.
 */
package com.duowan.kiwi.props.impl.view

data class PropNumSelect(var num: String, var des: String?, var sel: Boolean = false, val pid: Int)
