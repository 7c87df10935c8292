/*
 * Deprecated contract pairing view access with ad updates from a config panel.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view.selector

import com.duowan.HUYA.OnTVCfgDiyPanel

@Deprecated("")
interface IGoTVBarrageSelectPanel {
    fun getView()

    fun onGoTVShowAdChanged(panel: OnTVCfgDiyPanel)
}
