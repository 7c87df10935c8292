/*
 * Callback contract for a view that receives tab sticker lists, failures and update notices.
 */
package com.dallevex.live.textwidget.view

import com.dallevex.live.textwidget.bean.TabStickerInfo

interface IStickerTabView : IBaseView {

    fun onSuccess(t: List<TabStickerInfo>)

    fun onFail()

    fun onUpdate()
}
