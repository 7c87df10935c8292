/*
 * Builds four fixed groups of sample reply texts, keyed by the same type strings as
 * QuickReplyUtil's GREET, REPLY, TALK and REJECT constants. Each text begins with its group's key
 * in capitals.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.normal.quickreply

import java.util.LinkedList

fun build(): List<QuickReply>? {
    return mutableListOf(
            QuickReply("greet", LinkedList<String>(mutableListOf("GREET现在有空吗？", "GREET小可爱你在吗？", "GREET在！", "GREEThi~玩游戏么？"))),
            QuickReply("reply", LinkedList<String>(mutableListOf("REPLY现在有空吗？1", "REPLY小可爱你在吗？2", "REPLY在3！", "REPLYhi~玩游戏么？4"))),
            QuickReply("talk", LinkedList<String>(mutableListOf("TALK现在有空吗？", "TALK小可爱你在吗？", "TALK在！", "TALKhi~玩游戏么？"))),
            QuickReply("reject", LinkedList<String>(mutableListOf("REJECT现在有空吗？", "REJECT小可爱你在吗？", "REJECT在！", "REJECThi~玩游戏么？")))
    )
}
