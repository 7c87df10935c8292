/*
 * Picks the input bar implementation for a chat from the presenter's session type. Official and
 * public sessions get the official adapter, and every other session gets the normal emoji adapter.
 * Both adapters are built from the same fragment, presenter and root view.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar

import android.view.View
import com.dallevex.pitaya.im.impl.fragment.IMMessageListFragment
import com.dallevex.pitaya.im.impl.fragment.IMMessageListPresenter
import com.dallevex.pitaya.im.impl.fragment.inputbar.normal.ui.IMNormalEmojiInputBarAdapter
import com.dallevex.pitaya.im.impl.fragment.inputbar.official.ui.IMPublicOfficialInputBarAdapter

object  IMMessageInputBarFactory{
    fun create(imFragment: IMMessageListFragment, imPresenter: IMMessageListPresenter, rootView: View): IMMessageInputBar {
        return when{
            // A session that is either official or public takes this branch.
            imPresenter.msgSession.isOfficialSessionType() || imPresenter.msgSession.isPublicSessionType()->{
                //官方号或官方群聊
                IMPublicOfficialInputBarAdapter(imFragment, imPresenter, rootView)
            }
            else-> {
                //正常的表情输入
                IMNormalEmojiInputBarAdapter(imFragment, imPresenter, rootView)
            }
        }
    }
}
