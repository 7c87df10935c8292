package com.duowan.kiwi.heartroom.impl

import androidx.fragment.app.Fragment
import com.duowan.kiwi.heartroom.api.IHeartRoomUI
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.fragment.HeartRoomFragmentInit
import com.duowan.kiwi.heartroom.impl.fragment.HeartRoomLinkingFragment
import com.duowan.kiwi.heartroom.impl.fragment.HeartRoomMatchingFragment

/**
 * 心动厅页面按连接状态展示的 fragment：排麦中、连麦中各有一页，其余为初始页
 */
class HeartRoomUI : IHeartRoomUI {

    override fun createRoomFragment(statue: EHeartRoomConnectionStatus): Fragment {
        return when (statue) {
            EHeartRoomConnectionStatus.MATCHING -> HeartRoomMatchingFragment()
            EHeartRoomConnectionStatus.CONNECTING, EHeartRoomConnectionStatus.CONNECTED -> HeartRoomLinkingFragment()
            else -> HeartRoomFragmentInit()
        }
    }
}
