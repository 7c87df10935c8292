/*
 * Callback contract for DIY gift operations: material rendering, saving, the DIY list, the user's
 * own DIY list and prop selections each get one success method and one error method.
 */
package com.duowan.kiwi.props.api.callback

import com.duowan.HUYA.GetDIYGiftListRsp
import com.duowan.HUYA.GetMyDIYGiftListRsp
import com.duowan.HUYA.SaveMyDIYGiftRsp

interface DiyGiftInfoListener {
    fun onMaterialRenderingSuccess()

    fun onMaterialRenderingFailure()

    fun onSaveMyDIYGiftSuccess(response: SaveMyDIYGiftRsp?, showToast: Boolean)

    fun onSaveMyDIYGiftError()

    fun onGetDiySuccess(response: GetDIYGiftListRsp?)

    fun onGetDiyError()

    fun onGetMyDiySuccess(response: GetMyDIYGiftListRsp?)

    fun onGetMyDiyError()

    fun onGetPropSelectionsSuccess(list: List<Pair<String, String>>)

    fun onGetPropSelectionsError()
}
