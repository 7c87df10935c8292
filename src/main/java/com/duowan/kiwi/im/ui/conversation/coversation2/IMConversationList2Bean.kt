package com.duowan.kiwi.im.ui.conversation.coversation2

import com.dallevex.kiwi.loveletter.api.entity.LetterConversationEntrance
import com.duowan.kiwi.im.api.IImModel

/**
 * One page of the conversation list: the IM component's result code and session page, and the
 * love-letter entrance (null when it failed or timed out).
 */
class IMConversationList2Bean(
    val resultCode: Int,
    val response: android.util.Pair<Boolean, List<IImModel.MsgSession>>,
    val letterEntrance: LetterConversationEntrance?
)
