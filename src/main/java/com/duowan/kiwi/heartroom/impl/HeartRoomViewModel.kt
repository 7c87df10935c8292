package com.duowan.kiwi.heartroom.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Gender
import com.duowan.PrivateCall.CreateOrderPannelRsp
import com.duowan.PrivateCall.TimbreCard
import com.duowan.ark.util.KLog
import com.duowan.kiwi.heartroom.impl.server.HeartRoomOrderServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 心动厅页面共享的数据：音色卡片列表、当前选中的卡片、邀请面板信息
 */
class HeartRoomViewModel : ViewModel() {

    private val _cards = MutableLiveData<List<TimbreCard>?>()
    val cards: LiveData<List<TimbreCard>?> = _cards

    private val _matchPanel = MutableLiveData<CreateOrderPannelRsp?>()
    val matchPanel: LiveData<CreateOrderPannelRsp?> = _matchPanel

    /**
     * 用户最后停留的卡片，刷新后恢复到它
     */
    var selectCard: TimbreCard? = null
        private set

    private var mRefreshJob: Job? = null

    fun setSelectCard(card: TimbreCard?) {
        selectCard = card
    }

    /**
     * 按性别拉取音色卡片；新的请求取代还未返回的旧请求
     */
    fun refreshCards(gender: Gender) {
        mRefreshJob?.cancel()
        mRefreshJob = viewModelScope.launch {
            val rsp = HeartRoomOrderServer.getMatchList(gender)
            KLog.info(TAG, "refreshCards gender=${gender.value} code=${rsp.code}")
            _cards.value = if (rsp.isSuccessful()) rsp.data?.vSortedCard else null
        }
    }

    fun getMatchInfo(uid: Long) {
        viewModelScope.launch {
            val rsp = HeartRoomOrderServer.getMatchInfo(uid)
            _matchPanel.value = if (rsp.isSuccessful()) rsp.data else null
        }
    }

    companion object {
        private const val TAG = "HeartRoomViewModel"
    }
}
