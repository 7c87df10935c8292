/*
 * Declares the love-letter feature switch, readable directly or as a Flow; per-scene authority
 * checks and Flows; navigation to the letter screen; and read, read-all and reply callbacks keyed
 * by target uid and message ids.
 */
package com.dallevex.kiwi.loveletter.api

import android.content.Context
import kotlinx.coroutines.flow.Flow

interface ILoveLetterModule {
    /**
     * 是否开启情书功能
     */
    fun isLetterFeatureOn(): Boolean

    /**
     * 是否开启情书功能
     */
    fun setLetterFeatureOn(featureOn: Boolean)

    /**
     * 是否开启情书功能
     */
    fun isLetterFeatureOnFlow(): Flow<Boolean>

    /**
     * 获取秘密情书权限
     */
    fun checkAuthority(vararg scenes: Scene)

    /**
     * 是否可以展示秘密情书
     */
    fun isAuthority(scene: Scene): Boolean

    /**
     * 是否可以展示秘密情书Flow
     */
    fun getAuthorityFlow(scene: Scene): Flow<Boolean>

    fun toLoveLetter(context: Context, defaultTab: Int = 0)

    /**
     * 定义场景type为2的幂。这样私聊列表页是权限的时候，可以通过定义
     * scenes this =Scene.IMList.type | Scene.IMChat.type等情况
     */
    enum class Scene {
        /**
         * 函数卡页(找老板)
         */
        FindBoss,

        /**
         * 私聊页
         */
        IMChat,

        /**
         * 私聊列表页
         */
        IMList;

        // Each scene's type is its own bit taken from its ordinal: FindBoss is 1, IMChat 2 and
        // IMList 4, so IMChat.getType() or IMList.getType() gives 6. Reordering or inserting
        // constants changes these values.
        fun getType(): Int {
            return 1 shl ordinal
        }
    }

    fun onRead(targetUid: Long, msgId: Long)
    fun onReadAll(targetUid: Long)
    fun onReply(targetUid: Long, msgId: Long, replyMsgId: Long)
}
