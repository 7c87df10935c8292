/*
 * Backs the matching and linking screen of a one-to-one call by turning callbacks from three
 * shared server objects into LiveData for the UI. Listener callbacks post order, match, countdown
 * and meeting values into private MutableLiveData. Meeting info is mapped into the participant
 * pair and into whether the logged-in user is the customer side. That flag picks which rotating
 * tip stream is shown and feeds two MediatorLiveData visibility flags. Listeners are registered in
 * init and removed in onCleared, and a coroutine advances both tip loops every five seconds.
 */
package com.duowan.kiwi.heartroom.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.core.ServiceCenter2
import com.duowan.PrivateCall.MeetingReadyNotice
import com.duowan.PrivateCall.MeetingUserInfo
import com.duowan.PrivateCall.PrivateCallMatchingNotify
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.base.ioDispatcher
import com.duowan.kiwi.heartroom.impl.helper.Loop
import com.duowan.kiwi.heartroom.impl.listener.IHeartRoomConnectListener
import com.duowan.kiwi.heartroom.impl.listener.IHeartRoomMatchListener
import com.duowan.kiwi.heartroom.impl.listener.IHeartRoomOrderListener
import com.duowan.kiwi.heartroom.impl.model.OrderExtraData
import com.duowan.kiwi.heartroom.impl.server.HeartRoomConnectServer
import com.duowan.kiwi.heartroom.impl.server.HeartRoomMatchServer
import com.duowan.kiwi.heartroom.impl.server.HeartRoomOrderServer
import com.duowan.kiwi.mvvm.viewmodel.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.json.JsonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MatchLinkingViewModel : BaseViewModel(),
    IHeartRoomConnectListener,
    IHeartRoomOrderListener,
    IHeartRoomMatchListener {

    companion object {
        /**
         * JSON array of strings passed as the default to the dynamic-config lookup in init; it
         * must remain a valid JSON array, because it is parsed there with no error handling.
         */
        const val DEFAULT_TIPS_CONSUMER =
            "[\n" +
            "  \"属于你们的8分钟，尽请畅聊~\",\n" +
            "  \"不知道怎么玩？让TA教教你吧~\",\n" +
            "  \"对声音不满意？90S可以免费换一位~\",\n" +
            "  \"不妨进行角色扮演，体验完美恋人的快乐~\",\n" +
            "  \"说不了话？可以检查左下角麦克风是否打开~\",\n" +
            "  \"试试让TA给你讲个故事吧~\",\n" +
            "  \"听不见声音？试试打开扬声器~\",\n" +
            "  \"结束后可以跟随TA进厅，互动更精彩~\",\n" +
            "  \"不好意思开口的话，可以让对方展示一下歌喉~\",\n" +
            "  \"我们一起学猫叫，一起喵喵喵， TA似乎很擅长~\",\n" +
            "  \"最甜心动时刻，当然是让TA来一段甜蜜告白~\",\n" +
            "  \"结束后和TA多联系吧，对你的心动不止此刻~\",\n" +
            "  \"感情需要维护，结束后和TA再聊聊~\"\n" +
            "]"

        const val DEFAULT_TIPS_RECEPTIONIST =
            "[\n" +
            "  \"老板如果是新人，教教他怎么玩吧~\",\n" +
            "  \"注意查看老板要求的音色哦~\",\n" +
            "  \"不妨给老板唱首歌展示才艺~\",\n" +
            "  \"听不见声音？试试打开扬声器~\",\n" +
            "  \"和老板聊得越久，收益越高哦~\",\n" +
            "  \"结束后，让他来直播间找你继续互动吧~\",\n" +
            "  \"老板害羞的话，积极跟他多聊聊~\",\n" +
            "  \"聊聊爱好，聊聊日常~\",\n" +
            "  \"找找你们的契合点~\",\n" +
            "  \"说不了话？可以检查左下角麦克风是否打开~\",\n" +
            "  \"跟老板来一次心动表白，俘获TA的心\",\n" +
            "  \"主动挂断无收益，不要手抖哦~\",\n" +
            "  \"留个小谜题？再次连线给TA答案~\",\n" +
            "  \"感情需要维护，结束后和TA再聊聊~\",\n" +
            "  \"来段心动小故事？抓住TA的心~\"\n" +
            "]"
    }

    /**
     * 心动连线中，"我"是老板时轮播的提示语
     */
    val tipsConsumer: Loop<String>

    /**
     * 心动连线中，"我"是接待方时轮播的提示语
     */
    val tipsReceptionIst: Loop<String>

    init {
        // The config string is parsed as a list and shuffled once per view model, then spread into
        // Loop's varargs; a null config string gives an empty Loop.
        tipsConsumer = Loop<String>(
            *ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getString("heart_room_consumer_guide_tips", DEFAULT_TIPS_CONSUMER).let {
                    if (it == null) {
                        return@let emptyArray()
                    }
                    val type = object : TypeToken<List<String?>?>() {}.type
                    return@let JsonUtils.parseJson<List<String>>(it, type)
                        .shuffled()
                        .toTypedArray()
                }

        )
        // Mirrors the consumer block above with the receptionist config key; keep the two in step
        // when changing parsing.
        tipsReceptionIst = Loop<String>(
            *ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getString("heart_room_receptionist_guide_tips", DEFAULT_TIPS_RECEPTIONIST).let {
                    if (it == null) {
                        return@let emptyArray()
                    }
                    val type = object : TypeToken<List<String?>?>() {}.type
                    return@let JsonUtils.parseJson<List<String>>(it, type)
                        .shuffled()
                        .toTypedArray()
                }

        )
    }

    private val _linkingTipConsumer = MutableLiveData<String>()

    private val _linkingTipReceptionist = MutableLiveData<String>()

    private val _orderOption = MutableLiveData<OrderExtraData?>()

    private val _customerMatchInfo = MutableLiveData<PrivateCallMatchingNotify?>()

    private val _countDownTime = MutableLiveData<Long>()

    private val _meetingInfo = MutableLiveData<MeetingReadyNotice?>()

    /**
     * Recomputed from isBoss, meetingInfo and countDownTime by initSwitchVisible.
     */
    private val _isUserCanSwitch = MediatorLiveData<Boolean>()

    /**
     * Recomputed from isBoss and _customerMatchInfo by initBossRequireVisible.
     */
    private val _isShowBossRequire = MediatorLiveData<Boolean>()

    val countDownTime: LiveData<Long>
        get() = _countDownTime

    val customerMatchInfo: LiveData<PrivateCallMatchingNotify?>
        get() = _customerMatchInfo

    val matchingTip: LiveData<String>
        get() = _linkingTipConsumer

    val meetingInfo: LiveData<MeetingReadyNotice?>
        get() = _meetingInfo

    val orderOption: LiveData<OrderExtraData?>
        get() = _orderOption

    val isShowBossRequire: LiveData<Boolean>
        get() = _isShowBossRequire

    val isUserCanSwitch: LiveData<Boolean>
        get() = _isUserCanSwitch


    /**
     * 开始连线的两个人的信息
     *
     * first：对方
     * second：自己
     */
    val connectInfos: LiveData<Pair<MeetingUserInfo?, MeetingUserInfo?>> = _meetingInfo.map {
        if (it == null) {
            return@map Pair(null, null)
        }
        // A matching uid means the local user is the customer, so the receptionist is first
        // ("other"); otherwise, including a null customer profile, the customer profile is placed
        // first.
        if (it.tCustomerProfile?.lUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid) {
            return@map Pair(it.tReceptionListProfile, it.tCustomerProfile)
        } else {
            return@map Pair(it.tCustomerProfile, it.tReceptionListProfile)
        }
    }

    /**
     * Null when meeting info or the customer uid is missing, so checks below compare with == true
     * or == false and treat null as neither.
     */
    val isBoss = meetingInfo.map { info ->
        info?.tCustomerProfile?.lUid?.let { bossUid ->
            bossUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        }
    }

    /**
     * Only an explicit false selects the receptionist tips; true and null both show the consumer
     * tips.
     */
    val linkingTip = isBoss.switchMap { isBoss ->
        if (isBoss == false) {
            _linkingTipReceptionist
        } else {
            _linkingTipConsumer
        }
    }

    private fun initSwitchVisible() {
        // 老板在连线开始后的90秒内可以换人
        fun getSwitchVisible() {
            // All three must hold: the user is the customer, iChangeFlag is 1, and the countdown
            // is above total minus 90000 ms. For example, with a total of 480000 ms, switching
            // shows while more than 390000 ms remain; a missing countdown counts as 0 and hides
            // it.
            val switchVisible = isBoss.value == true
                    && (meetingInfo.value?.iChangeFlag ?: 0) == 1
                    && (countDownTime.value ?: 0L) > HeartRoomConnectServer.meetingTotalTime - 90 * 1000L
            _isUserCanSwitch.value = switchVisible
        }

        // Each source re-runs the same check, so a change in any one of the three inputs updates
        // the flag.
        _isUserCanSwitch.addSource(isBoss) { getSwitchVisible() }
        _isUserCanSwitch.addSource(meetingInfo) { getSwitchVisible() }
        _isUserCanSwitch.addSource(countDownTime) { getSwitchVisible() }
    }

    private fun initBossRequireVisible() {
        // Both lambdas compute the same condition, each using its own argument plus the other
        // source's current value. The requirement is shown only to a non-customer when iMatchType
        // is 1.
        _isShowBossRequire.addSource(isBoss) { isBoss ->
            _isShowBossRequire.value = isBoss == false && _customerMatchInfo.value?.iMatchType == 1
        }
        _isShowBossRequire.addSource(_customerMatchInfo) { matchInfo ->
            _isShowBossRequire.value = matchInfo?.iMatchType == 1 && isBoss.value == false
        }
    }

    init {
        initSwitchVisible()
        initBossRequireVisible()
        HeartRoomOrderServer.addListener(this)
        HeartRoomConnectServer.addListener(this)
        HeartRoomMatchServer.addListener(this)

        // Seeds the LiveData with the servers' current state. postValue delivers these values on
        // the main thread after init returns, and later updates come through the listener
        // callbacks.
        _orderOption.postValue(HeartRoomOrderServer.orderExtraData)
        _customerMatchInfo.postValue(HeartRoomMatchServer.mCustomerMatchInfo)
        _meetingInfo.postValue(HeartRoomConnectServer.mConnectInfo)

        // Runs until viewModelScope is cancelled on clear. postValue is used because this runs on
        // the IO dispatcher, and an empty string is posted when a loop yields null.
        viewModelScope.launch(ioDispatcher) {
            while (isActive) {
                _linkingTipConsumer.postValue(tipsConsumer.moveNext() ?: "")
                _linkingTipReceptionist.postValue(tipsReceptionIst.moveNext() ?: "")
                delay(5000L)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The servers are shared objects, so the view model must unregister here or they keep
        // calling into it after it is cleared.
        HeartRoomOrderServer.removeListener(this)
        HeartRoomConnectServer.removeListener(this)
        HeartRoomMatchServer.removeListener(this)
    }

    override fun onOrderExtraChange(data: OrderExtraData?) {
        // postValue lets these callbacks be called from any thread.
        _orderOption.postValue(data)
    }

    override fun onCustomerMatchInfoChange(info: PrivateCallMatchingNotify?) {
        _customerMatchInfo.postValue(info)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Each tick also re-evaluates isUserCanSwitch through its mediator source.
        _countDownTime.postValue(millisUntilFinished)
    }

    override fun onMeetingReadyNotice(notice: MeetingReadyNotice?) {
        // Replacing the meeting info recomputes connectInfos, isBoss, the tip stream and both
        // visibility flags.
        _meetingInfo.postValue(notice)
    }
}
