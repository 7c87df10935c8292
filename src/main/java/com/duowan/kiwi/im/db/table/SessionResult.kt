package com.duowan.kiwi.im.db.table

import com.duowan.kiwi.im.api.IImModel

/**
 * 会话结果模型
 *
 * 封装会话列表查询结果，包含是否还有更多数据和会话数据
 *
 * @property hasNext 是否还有更多数据
 * @property sessionList 会话列表
 *
 * @Sample
 * SessionResult(true, listOf(msgSession1, msgSession2))
 */
data class SessionResult(
    val hasNext: Boolean,
    val sessionList: List<IImModel.MsgSession>
)
