/*
 * Loads one page of IM conversations and the letter-conversation entrance at the same time on a
 * background dispatcher. It merges them into an IMConversationList2Bean and passes it to the
 * caller on the main dispatcher. The callback-based conversation query is turned into a suspending
 * call, and any uncaught failure is only logged.
 */
package com.duowan.kiwi.im.ui.conversation.coversation2

import androidx.core.util.Consumer
import androidx.lifecycle.viewModelScope

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.common.base.coroutineDispatcher
import com.duowan.kiwi.common.base.mainDispatcher
import com.duowan.kiwi.common.base.launchWithCatch
import com.duowan.kiwi.common.base.viewmodel.BaseViewModel
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.kiwi.loveletter.api.IIMLoveLetterModule
import com.dallevex.kiwi.loveletter.api.entity.LetterConversationEntrance

import app.core.ServiceCenter2

import kotlin.coroutines.resume

import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class IMConversationList2VM : BaseViewModel() {

    /**
     * A null session pair becomes (false, empty list), so the bean always gets a non-null pair;
     * the entrance may stay null.
     */
    private fun zipData(
        sessionList: Pair<Int, android.util.Pair<Boolean, List<IImModel.MsgSession>>?>,
        entrance: LetterConversationEntrance?
    ): IMConversationList2Bean {
        return IMConversationList2Bean(
            sessionList.first,
            sessionList.second ?: android.util.Pair(false, emptyList()),
            entrance
        )
    }

    fun queryData(sessionId: Long, page: Int, callback: Consumer<IMConversationList2Bean>) {
        viewModelScope.launchWithCatch(coroutineDispatcher) {
            val sessionDef = async {
                val query = Consumer<IImModel.MsgCallBack<android.util.Pair<Boolean, List<IImModel.MsgSession>>>> { msgCallBack ->
                    ServiceCenter2.getService(IImComponent::class.java)
                        .getImConversationList(sessionId, page, msgCallBack)
                }
                // Suspends until getImConversationList calls back, then returns the result code
                // together with the possibly null list.
                suspendCancellableCoroutine<Pair<Int, android.util.Pair<Boolean, List<IImModel.MsgSession>>?>> { ct ->
                    query.accept(object : IImModel.MsgCallBack<android.util.Pair<Boolean, List<IImModel.MsgSession>>>() {
                        override fun callBack(result: Int, sessionList: android.util.Pair<Boolean, List<IImModel.MsgSession>>?) {
                            // Resuming only while the continuation is active keeps a late callback
                            // from acting on a cancelled coroutine.
                            if (ct.isActive) {
                                ct.resume(Pair(result, sessionList))
                            }
                        }
                    })
                }
            }

            // 私信入口最多等待两秒,超时或失败则作为空处理
            val letterSession = async {
                try {
                    ServiceCenter2.getService(IIMLoveLetterModule::class.java)
                        .getLetterConversationEntrance()
                } catch (e: Throwable) {
                    ArkUtils.crashIfDebug("IMConversationList2VM-letterEntrance", e)
                    null
                }
            }
            // The session list is awaited first, so the timeout below starts only once it returns.
            // For example, if the list takes 3 s and the entrance takes 4 s, the entrance still
            // arrives within the timeout that ends at 5 s.
            val session = sessionDef.await()
            val letterEntrance = try {
                withTimeout(2000) {
                    letterSession.await()
                }
            } catch (e: Throwable) {
                ArkUtils.crashIfDebug("IMConversationList2VM-letterEntrance", e)
                null
            }
            val bean = zipData(session, letterEntrance)
            // If the scope was cancelled, for example because the ViewModel was cleared, the
            // callback is skipped.
            if (isActive) {
                withContext(mainDispatcher) {
                    callback.accept(bean)
                }
            }
        }.catch {
            KLog.error("IMConversationList2VM", "queryData", it)
        }
    }
}
