/*
 * Exposes two JavaScript bridge calls. getChatRecords converts the raw params into GetChatParam
 * through a Gson round trip and registers a PublishSubject in GetChatListEvent under the session
 * ID. It subscribes to that subject, so a later notifyJsChatRecords for the same ID answers the JS
 * callback. It then looks up the conversation and routes to im/imReport with the count limit, the
 * preselected messages and the session. updateUserMessageBubble converts params the same way, sets
 * the bubble ID on the IM ui module and calls getUserMsgBubble.
 */
package com.duowan.kiwi.im.hybrid.react

import android.content.Context
import android.os.Parcelable
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.events.GetChatListEvent
import com.duowan.kiwi.im.events.GetChatListEvent.GetChatResult
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dallevex.hybrid.webview.annotation.JsApi
import com.dallevex.hybrid.webview.jssdk.JsCallback
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

class HYWebChat: BaseJsModule() {
    @Parcelize
    data class GetChatParam(
        @SerializedName("uid") private val uid: String?,
        // 最多可选择条数
        @SerializedName("count") private val count: String?,
        @SerializedName("data") private val data: List<GetChatResult>?,
    ): Parcelable, Serializable {
        /**
         * A missing or non-numeric uid falls back to 0, so "12a" gives 0L and the request
         * registers and opens under session 0.
         */
        fun getSessionId() = uid?.toLongOrNull() ?: 0L
        /**
         * A missing or non-numeric count defaults to 100, while "20" gives 20.
         */
        fun getCountInt() = count?.toIntOrNull() ?: 100
        /**
         * Copies into a fresh ArrayList so an ArrayList can be handed to withParcelableArrayList.
         * A null data field yields an empty list.
         */
        fun getChatList() = if (data != null) {
            ArrayList(data)
        } else arrayListOf<GetChatResult>()
    }

    @Parcelize
    data class UserMsgBubbleParam(
        @SerializedName("bubbleId") val bubbleId: Long,
    ): Parcelable, Serializable

    /**
     * 获取聊天记录
     * @param params: 获取当前聊天会话信息
     * @param callback
     */
    @JsApi(compatible = true)
    fun getChatRecords(params: Any?, callback: JsCallback?) {
        val context: Context? = webView?.context
        KLog.info(name, "getChatRecords param = $params, context = $context")
        // Failure is reported through onSuccess with a wrapped "fail" status and -1. No subject is
        // registered on this path.
        if (params == null || context == null) {
            callback?.let {
                it.onSuccess(
                    WrapUtils.wrap(
                        mapOf<String, Any>(),
                        "fail",
                        "parameter is null or context is null",
                        "",
                        -1
                    )
                )
            }
        } else {
            val gson = Gson()
            // Serializes the untyped params to JSON and parses them back, so a map from the bridge
            // is read by its SerializedName keys.
            val param = gson.fromJson(gson.toJson(params), GetChatParam::class.java)
            KLog.info(name, "getChatRecords convert param = $param")
            // 使用RX观察者等待Activity
            val observer = PublishSubject.create<List<GetChatResult>>()
            // 等待Activity返回结果
            GetChatListEvent.addJsCallback(param.getSessionId(), observer)
            // Subscribing before navigation matters because a PublishSubject replays nothing to
            // later subscribers.
            observer.subscribe {
                KLog.info(name, "getChatRecords result = $it")
                callback?.let { callback ->
                    callback.onSuccess(
                        WrapUtils.wrap(mapOf(
                            "code" to 0,
                            "data" to it,
                            "uid" to param.getSessionId()),
                            "ok"
                        )
                    )
                }
            }
            // 打开Act
            val serviceIM = ServiceCenter2.getService(IImComponent::class.java)
            // The report page opens inside this callback whatever responseCode is. A null session
            // is replaced by a new session built from the uid.
            serviceIM.getImConversationById(param.getSessionId(), object:
                IImModel.MsgCallBack<IImModel.MsgSession>() {
                override fun callBack(responseCode: Int, session: IImModel.MsgSession?) {
                    KRouterCore.builderFromString("im/imReport")
                        .withString("title", "选择举报内容")
                        .withBoolean("show_back", true)
                        .withInt("im_msg_max_report_count", param.getCountInt())
                        .withParcelableArrayList(
                            "im_msg_selected_chat_list",
                            param.getChatList(),
                        )
                        .withParcelable(
                            "im_msg_session",
                            session ?: IImModel.MsgSession.newSession(param.getSessionId())
                        )
                        .navigate(context)
                }
            })
        }
    }

    /**
     * 更新用户消息气泡
     * @param params: 气泡信息
     * @param callback
     */
    @JsApi(compatible = true)
    fun updateUserMessageBubble(params: Any?, callback: JsCallback?) {
        // With null params nothing is updated, yet the callback below still reports code 0.
        params?.let {
            val gson = Gson()
            val param = gson.fromJson(gson.toJson(it), UserMsgBubbleParam::class.java)
            KLog.info(name, "updateUserMessageBubble param = $param")
            ServiceCenter2.getService(IImComponent::class.java).uiModule.setUserBubbleId(param.bubbleId)
            ServiceCenter2.getService(IImComponent::class.java).uiModule.getUserMsgBubble()
        }
        callback?.let { it.onSuccess(WrapUtils.wrap(mapOf("code" to 0), "ok")) }
    }

    /**
     * This name is also the tag passed to KLog.info in both methods.
     */
    override fun getName(): String = "HYChat"
}
