/*
 * Holds one bound pretty-number row, with its number, bind time and a row type that defaults to
 * the only defined type.
 */
package com.duowan.kiwi.common.base.model

data class MyPrettyNumberBindModel(
    val type: Int = TYPE_RECORD_ITEM,
    val huyaId: String,//靓号
    val bindTime: String//绑定时间
) {
    companion object{
        /**
         * 绑定列表
         */
        const val TYPE_RECORD_ITEM = 0
    }
}
