package com.duowan.kiwi.inputbar.api.listener

import com.duowan.HUYA.AuthUserMessageFormatRsp

/**
 * - 作用
 * 主要用于认证用户消息样式的格式化。
 *
 */
interface IAuthMessageStyleListener {
    /**
     * 格式化消息
     *
     * @param formatId  消息的formatId
     * @param response  消息
     */
    fun onSuccess(formatId: Long, response: AuthUserMessageFormatRsp)

    /**
     * 格式化失败
     */
    fun onFailed()
}
