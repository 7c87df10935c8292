/*
 * Callbacks through which the presenter reports an AIGC reply or its failure.
 */
package com.duowan.kiwi.inputbar.impl.aigc.view

import com.duowan.ActAiChat.GetAIGCChatMessageRsp

interface IGPTBarrageLineView {

    fun onAIGCChatMessageLoadSuccess(rsp: GetAIGCChatMessageRsp?)

    fun onAIGCChatMessageLoadError()

}
