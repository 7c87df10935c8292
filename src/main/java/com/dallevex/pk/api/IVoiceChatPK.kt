/*
 * Declares the voice chat PK API: a privilege request, an optional decoration, and a start/stop
 * status listener.
 */
package com.dallevex.pk.api

import com.dallevex.pk.GridPkDecoration

/**
 * 语音交友版PK API
 */
interface IVoiceChatPK {
    /**
     * 对外PKStatus监听接口
     */
    interface PKStatusListener {
        fun onPkStart()
        fun onPkStop()
    }

    /**
     * 获取语音交友PK权限
     */
    fun getVoiceChatPKPrivilege()

    val pkDecoration: GridPkDecoration?
}
