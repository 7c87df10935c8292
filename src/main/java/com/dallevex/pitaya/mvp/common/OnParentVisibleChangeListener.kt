/*
 * Callback that pushes the parent's user-visible flag down to a child.
 */
package com.dallevex.pitaya.mvp.common

@Deprecated("使用 FragmentPagerAdapter#BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT 特性")
interface OnParentVisibleChangeListener {
    fun setParentUserVisibleHint(visible: Boolean)
}
