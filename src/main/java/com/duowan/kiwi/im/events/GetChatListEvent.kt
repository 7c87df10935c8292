/*
 * Keeps a process-wide registry that links a session ID to a PublishSubject waiting for chat
 * records. A caller registers a subject with addJsCallback before the work that produces records
 * starts. Later, notifyJsChatRecords takes the entry for that ID out through MapUtils.remove and
 * emits the list to it. If nothing is registered for the ID, the safe call drops the result
 * silently.
 */
package com.duowan.kiwi.im.events

import android.os.Parcelable
import app.core.MapUtils
import com.google.gson.annotations.SerializedName
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

object GetChatListEvent {
    @Parcelize
    data class GetChatResult(
        // 消息ID  mid
        @SerializedName("mid") val msgId: String,
        // 消息内容
        @SerializedName("content") val msgContent: String,
        // 消息用户ID
        @SerializedName("send_uid") val sendUid : String,
        // 用户昵称
        @SerializedName("nick_name") val nickName: String,
        // 消息时间戳
        @SerializedName("timestamp") val timestamp: String,
    ): Parcelable, Serializable {
        /**
         * Accepts a numeric timestamp and stores its decimal string, for example 1700000000
         * becomes "1700000000", so the serialized field stays a string.
         */
        constructor(
            msgId: String,
            msgContent: String,
            sendUid: String,
            nickName: String,
            timestamp: Long,
        ) : this(
            msgId = msgId,
            msgContent = msgContent,
            sendUid = sendUid,
            nickName = nickName,
            timestamp = timestamp.toString()
        )
    }

    @JvmField
    val waitForIMActivity: MutableMap<Long, PublishSubject<List<GetChatResult>>> = mutableMapOf()

    fun addJsCallback(sessionId: Long, observer: PublishSubject<List<GetChatResult>>) {
        MapUtils.put(waitForIMActivity, sessionId, observer)
    }

    fun notifyJsChatRecords(sessionId: Long, result: List<GetChatResult>) {
        MapUtils.remove(waitForIMActivity, sessionId)?.onNext(result)
    }
}
