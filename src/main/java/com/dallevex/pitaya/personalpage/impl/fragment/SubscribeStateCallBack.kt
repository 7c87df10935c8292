/*
 * Keeps the raw relation value in a shared IntRef and updates the fragment's subscribe state from
 * it.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import com.duowan.kiwi.im.api.IImModel
import kotlin.jvm.internal.Ref

/**
 * Stores the relation and updates the subscribe state
 */
class SubscribeStateCallBack(private val relation: Ref.IntRef, private val fragment: PitayaPersonalFragment): IImModel.MsgCallBack<Int>() {
    override fun callBack(responseCode: Int, responseData: Int) {
        relation.element = responseData
        // Only bit 0 counts: a relation of 3 gives true and a relation of 2 gives false.
        fragment.setSubscribeState((responseData and 1) == 1)
    }
}
