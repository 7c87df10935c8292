/*
 * Relays FM gift-panel state changes from native code to React Native JavaScript. The static
 * notify methods push a new receiver or selected skill into shared PublishSubjects. Each
 * registered instance subscribes in register and re-emits each value as a device event, and
 * unregister drops those subscriptions. The subjects replay nothing, so only changes notified
 * after register reach JavaScript.
 */
package com.duowan.kiwi.fm.view.props.crossplatform

import com.duowan.ark.util.KLog
import com.duowan.kiwi.fm.view.props.order.FmOrderSkill
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dallevex.hybrid.react.core.BaseReactEvent
import com.dallevex.pitaya.mvp.rx.Optional
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class HYRNFmGiftEvent(context: ReactApplicationContext) : BaseReactEvent(context) {
    companion object {
        const val TAG = "HYRNFmGiftEvent"

        @JvmField
        val onSkillSelectedChange: PublishSubject<RNSelectedSkill> = PublishSubject.create()
        @JvmField
        val onReceiverChanged: PublishSubject<Optional<IAnchorInfo>> = PublishSubject.create()

        fun notifyPropReceiverChanged(receiver: IAnchorInfo?) {
            KLog.info(TAG, "notifyPropReceiverChanged receiver = $receiver")
            // A null receiver is wrapped as an empty Optional because RxJava subjects reject null
            // items.
            onReceiverChanged.onNext(Optional.ofNullable(receiver))
        }

        fun notifySelectedSkillChanged(skill: FmOrderSkill?, reason: String) {
            KLog.info(TAG, "notifySelectedSkillChanged reason = $reason, skill = $skill")
            onSkillSelectedChange.onNext(RNSelectedSkill.from(skill))
        }
    }

    @JvmField
    val disposable = CompositeDisposable()
    override fun register() {
        super.register()
        disposable.add(onSkillSelectedChange.subscribe {
          reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("kNoticeOrderPanelSkillSelected", it.toMap())
        })
        disposable.add(onReceiverChanged.subscribe {
            // An empty Optional turns back into null here, and the nullable toMap extension then
            // emits an empty map.
            val map = it.orElse(null).toMap()
            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
              .emit("kNoticeGiftPanelReceiverChanged", map)
        })
    }

    override fun unregister() {
        super.unregister()
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // register can subscribe again.
        disposable.clear()
    }
}
