package com.duowan.kiwi.userinfo.hobby

/**
 * @param mId 兴趣模块（如：王者荣耀）id
 * @param mType 兴趣模块类型
 * @param text 兴趣模块text
 * @param itemSelected 兴趣模块是否被选中
 * @param onItemSelected 兴趣模块被点击回调
 */
open class HobbyItem constructor(
    val mId: Int,
    val mType: Int,
    val text: String,
    var itemSelected: Boolean = false,
) {
    /**
     * Starts as a no-op so callers can invoke it without a null check; assign a handler to react.
     */
    var onItemSelected: (Boolean) -> Unit = {

    }
}
