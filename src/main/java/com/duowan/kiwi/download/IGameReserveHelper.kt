package com.duowan.kiwi.download

import android.content.Context
import com.duowan.GameCenter.GameCancelReserveResp
import com.duowan.GameCenter.GameReserveReq
import com.duowan.GameCenter.GameReserveResp
import com.duowan.biz.util.callback.DataCallback

/**
 * The three doGameReserve overloads differ only in their trailing parameters. The third adds
 * extras, which defaults to null, so a call that gives all the arguments of the second without
 * extras matches both the second and third overloads and fails to resolve as ambiguous.
 * doCancelGameReserve reports the result as Boolean?, while cancelGameReserve hands back the raw
 * GameCancelReserveResp.
 */
interface IGameReserveHelper {
    /**
     * 请求预约
     * @param context
     * @param gameId
     * @param gameName
     * @param gameBaseId
     * @param fromId
     * @param gid
     * @param appId
     * @param area
     * @param showDialog
     * @param clickBtnReserveListener
     * @param callback
     */
    fun doGameReserve(
        context: Context, gameId: Int, gameName: String?, gameBaseId: Int, fromId: String?, extFromId: String?, curFromId: String?,
        gid: String?, appId: Int, area: Int, showDialog: Boolean, clickBtnReserveListener: IClickBtnReserveListener?, callback: DataCallback<Boolean?>?
    )
    /**
     * 请求预约
     * @param context
     * @param gameId
     * @param gameName
     * @param gameBaseId
     * @param fileName
     * @param cardName
     * @param gameIcon
     * @param fromId
     * @param gid
     * @param appId
     * @param area
     * @param showDialog
     * @param clickBtnReserveListener
     * @param callback
     */
    fun doGameReserve(
        context: Context, gameId: Int, gameName: String?, gameBaseId: Int, fileName: String?, cardName: String?, gameIcon: String?, fromId: String?, extFromId: String?, curFromId: String?,
        gid: String?, appId: Int, area: Int, showDialog: Boolean, clickBtnReserveListener: IClickBtnReserveListener?, callback: DataCallback<Boolean?>?
    )
    /**
     * 请求预约
     * @param context
     * @param gameId
     * @param gameName
     * @param gameBaseId
     * @param fileName
     * @param cardName
     * @param gameIcon
     * @param fromId
     * @param gid
     * @param appId
     * @param area
     * @param showDialog
     * @param clickBtnReserveListener
     * @param callback
     * @param extras
     */
    fun doGameReserve(
        context: Context, gameId: Int, gameName: String?, gameBaseId: Int, fileName: String?, cardName: String?, gameIcon: String?, fromId: String?, extFromId: String?, curFromId: String?,
        gid: String?, appId: Int, area: Int, showDialog: Boolean, clickBtnReserveListener: IClickBtnReserveListener?, callback: DataCallback<Boolean?>?, extras: Map<Any, Any>? = null
    )
    /**
     * 请求取消预约
     * @param gameId
     * @param appId
     * @param callback
     */
    fun cancelGameReserve(gameId: Int, appId:Int, callback: DataCallback<GameCancelReserveResp>?)

    /**
     * 进行取消预约请求
     * @param gameId
     * @param gameBaseId
     * @param appId
     * @param callback
     */
    fun doCancelGameReserve(gameId: Int, gameBaseId:Int,appId: Int, callback: DataCallback<Boolean?>?)

    /**
     * 查询预约状态
     * @param req
     * @param callback
     */
    fun startQueryReserveReq(req: GameReserveReq, callback: DataCallback<GameReserveResp>)
}
