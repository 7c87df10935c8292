/*
 * Effect name and description data; customText sits outside equals and copy.
 */
package com.dallevex.live.beauty.aiwidget.bean

data class AiWidgetExtraBean(
    var effectName: String = "",
    var effectDesc: String = "",
) {
    var customText: String? = ""
}
