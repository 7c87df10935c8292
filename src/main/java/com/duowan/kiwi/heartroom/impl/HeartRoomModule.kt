/*
 * Implements IHeartRoomModule by sending entrance and receptionist checks to HeartRoomOtherServer
 * and by turning match and invite requests into connection-status switches. Each match or invite
 * builds a CreateOrderOption and sets it as data on the MATCH constant. It then passes MATCH to
 * HeartRoomConnectionProcessor.switchConnectionStatus and afterwards merges receptionist or gender
 * and timbre details into HeartRoomOrderServer.orderExtraData. Invite dialogs switch to INVITE
 * carrying an InviteData instead. The uid-only invite first fetches match info in
 * HeartRoomServer.globalScope.
 */
package com.duowan.kiwi.heartroom.impl

import androidx.fragment.app.FragmentActivity
import app.core.EOrderSource
import app.core.Gender
import app.core.ServiceCenter2
import com.duowan.PrivateCall.CreateOrderOption
import com.duowan.PrivateCall.OrderDiscount
import com.duowan.PrivateCall.ReceptionistTimbre
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.heartroom.api.IHeartRoomModule
import com.duowan.kiwi.heartroom.api.entity.InviteScene
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.model.InviteData
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.heartroom.impl.server.HeartRoomOrderServer
import com.duowan.kiwi.heartroom.impl.server.HeartRoomOtherServer
import com.duowan.kiwi.heartroom.impl.server.HeartRoomServer
import kotlinx.coroutines.launch

class HeartRoomModule : IHeartRoomModule {

    // region implement for IHeartRoomModule
    override suspend fun hasHeartRoomEntrance(uid: Long, scene: Int): Boolean {
        return HeartRoomOtherServer.checkOnlineEntrance(uid, scene)
    }

    override val heartRoomRulesPageUrl: String
        get() {
            // Read from dynamic config on each access, with a built-in default when the key has no
            // value.
            val url =
                ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(HeartRoomConstants.HEART_ROOM_RULES_PAGE_LINK, "https://zt.example/324adc99/mobile/index.html")
            return url
        }

    override suspend fun checkHaveReceptionistIdentity(uid: Long): Boolean {
        return HeartRoomOtherServer.checkHaveReceptionistIdentity(uid)
    }

    override fun match(
        activity: FragmentActivity, timbreIds: ArrayList<ReceptionistTimbre>, gender: Gender,
        discount: OrderDiscount, source: EOrderSource
    ) {
        // Qualified by the class name, so this calls the companion function rather than recursing
        // into the override.
        HeartRoomModule.match(activity, timbreIds, gender, discount, source)
    }

    override fun invite(
        activity: FragmentActivity, uid: Long, nick: String,
        avatar: String, discount: OrderDiscount, source: EOrderSource
    ) {
        HeartRoomModule.invite(activity, uid, nick, avatar, discount, source)
    }

    override fun inviteDialog(activity: FragmentActivity, uid: Long, scene: InviteScene) {

        // Covers both InviteScene values: each one wraps the same uid in its own InviteData type.
        val inviteData = when(scene) {
            InviteScene.Normal -> {
                InviteData.Normal(uid)
            }
            InviteScene.PersonalPage -> {
                InviteData.PersonalPage(uid)
            }
        }

        // The data is stored on the INVITE constant itself, so any later reader of INVITE.data
        // sees this value until the next call replaces it.
        EHeartRoomConnectionStatus.INVITE.apply {
            data = inviteData
        }.also {
            HeartRoomConnectionProcessor.switchConnectionStatus(activity, it)
        }
    }

    override fun inviteDialog(activity: FragmentActivity, uid: Long) {
        // Overload that defaults the scene to Normal.
        inviteDialog(activity, uid, InviteScene.Normal)
    }

    override fun invite(activity: FragmentActivity, uid: Long, source: EOrderSource) {
        // Runs in the global scope, so an unsuccessful response or null data ends silently with no
        // invite.
        HeartRoomServer.globalScope.launch {
            HeartRoomOrderServer.getMatchInfo(uid).also {
                if (it.isSuccessful()) {
                    val receptionInfo = it.data
                    if (receptionInfo != null) {
                        HeartRoomModule.invite(
                            activity, uid, receptionInfo.sReceptionistNick,
                            receptionInfo.sReceptionistAvatar, receptionInfo.tDiscount, source
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Both the invite and match paths pass through here; the option rides on MATCH.data for
         * the processor to pick up.
         */
        private fun createOrder(
            activity: FragmentActivity?,
            createOrderOption: CreateOrderOption
        ) {
            EHeartRoomConnectionStatus.MATCH.apply {
                data = createOrderOption
            }.also {
                HeartRoomConnectionProcessor.switchConnectionStatus(activity, it)
            }
        }

        /**
         * 全局发起的邀请
         * */
        fun invite(
            activity: FragmentActivity?, lReceptionistUid: Long, nick: String?,
            avatar: String?, tDiscount: OrderDiscount?, source: EOrderSource
        ) {
            (CreateOrderOption().apply {
                iSource = source.value
                // Price is the discount price, or 0 when no discount is given; for example, a null
                // tDiscount gives lPrice 0L.
                lPrice = tDiscount?.lDiscountPrice ?: 0L
                this.tDiscount = tDiscount
                this.lReceptionistUid = lReceptionistUid
            }).also {
                // The status switch happens before the extra data below is merged.
                createOrder(activity, it)
                HeartRoomOrderServer.run {
                    // 保存额外的订单信息
                    orderExtraData = orderExtraData?.copy(receptionistUid = lReceptionistUid, receptionistName = nick, receptionistAvatar = avatar)
                }
            }

        }

        /***
         * 全局发起的匹配
         * */
        fun match(
            activity: FragmentActivity?, timbreIds: ArrayList<ReceptionistTimbre>,
            gender: Gender, tDiscount: OrderDiscount?, source: EOrderSource,
        ) {
            // 订单类型，收费相关信息
            (CreateOrderOption().apply {
                iSource = source.value
                lPrice = tDiscount?.lDiscountPrice ?: 0L
                // Only the ids go into the order; for example, timbres with iId 3 and 7 give [3,
                // 7]. The full timbre objects are kept in orderExtraData.timbers.
                vTimbreId = timbreIds.map { it.iId }.toCollection(ArrayList())

                this.tDiscount = tDiscount
                iGender = gender.value
            }).also {
                createOrder(activity, it)
                HeartRoomOrderServer.run {
                    // 保存额外的订单信息
                    orderExtraData = orderExtraData?.copy(selectGender = gender, timbers = timbreIds)
                }
            }

        }
    }
    // endregion

}
