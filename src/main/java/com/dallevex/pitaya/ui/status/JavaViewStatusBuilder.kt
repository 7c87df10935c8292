package com.dallevex.pitaya.ui.status

/**
 * 供 Java 代码按 (key, 状态) 逐个登记，build() 的结果交给 [PageStatusTransformer.newInstance]
 */
class JavaViewStatusBuilder {

    private val statuses = LinkedHashMap<Any, PageDisplayStatus>()

    fun putStatus(status: Pair<Any, PageDisplayStatus>): JavaViewStatusBuilder {
        statuses[status.first] = status.second
        return this
    }

    fun build(): Map<Any, PageDisplayStatus> = statuses
}
