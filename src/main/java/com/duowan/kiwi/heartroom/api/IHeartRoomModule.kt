/*
 * Declares heart room actions: inviting a user by uid, showing an invite dialog, matching against
 * receptionist timbres with a gender and discount, and suspend checks for an entrance and a
 * receptionist identity.
 */
package com.duowan.kiwi.heartroom.api

import androidx.fragment.app.FragmentActivity
import app.core.EOrderSource
import app.core.Gender
import com.duowan.PrivateCall.OrderDiscount
import com.duowan.PrivateCall.ReceptionistTimbre
import com.duowan.kiwi.heartroom.api.entity.InviteScene

/**
 * The invite overloads differ in whether a title, content and discount are given, and the
 * inviteDialog overloads differ in whether an InviteScene is given.
 */
interface IHeartRoomModule {

    /**
     * H5 心动房游戏领取规则
     */
    val heartRoomRulesPageUrl:String

    /**
     * 邀请用户加入心动房
     */
    fun invite(
        activity: FragmentActivity,
        uid: Long,
        source:EOrderSource
    )

    /**
     * 邀请用户加入心动房
     */
    fun invite(
        activity: FragmentActivity,
        uid: Long,
        title: String,
        content:String,
        discount: OrderDiscount,
        source:EOrderSource,
    )

    /**
     * 拨号
     */
    fun match(
        activity: FragmentActivity,
        receptionistTimbres: ArrayList<ReceptionistTimbre>,
        gender: Gender,
        discount: OrderDiscount,
        source:EOrderSource
    )

    /**
     * 是否有心动房入口
     */
    suspend fun hasHeartRoomEntrance(
        uid: Long, @EntranceScene scene: Int,
    ): Boolean

    /**
     * 是否带有 角色身份
     */
    suspend fun checkHaveReceptionistIdentity(uid: Long): Boolean

    /**
     * 弹出邀请用户加入心动房的 Dialog
     */
    fun inviteDialog(activity: FragmentActivity, uid: Long)

    /**
     * 弹出邀请用户加入心动房的 Dialog
     *
     * @param scene [InviteScene] 心动房邀请的场景
     */
    fun inviteDialog(activity: FragmentActivity, uid: Long, scene: InviteScene)

    /**
     * This marks the scene Int of hasHeartRoomEntrance, but with source retention and no listed
     * values it is dropped by the compiler and restricts nothing.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EntranceScene


}
