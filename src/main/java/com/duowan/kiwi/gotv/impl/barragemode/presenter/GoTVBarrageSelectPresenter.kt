/*
 * Forwards the panel part of the GoTV custom config to the barrage select panel. On resume it
 * binds config updates and passes each non-null tPanel to onGoTVShowAdChanged; on pause it unbinds
 * them again.
 */
package com.duowan.kiwi.gotv.impl.barragemode.presenter

import app.core.BaseLifeCycleComponent
import app.core.ServiceCenter2
import com.duowan.HUYA.OnTVCfgDiy
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.impl.barragemode.view.selector.IGoTVBarrageSelectPanel

/**
 * Holds no state of its own; the panel changes only through the bound config stream.
 */
class GoTVBarrageSelectPresenter(val mView: IGoTVBarrageSelectPanel) : BaseLifeCycleComponent(){

    private fun unbindValues() {
        ServiceCenter2.getService(IGoTVComponent::class.java).module.unbindTVCfgDiy(this)
    }

    private fun bindValues() {
        ServiceCenter2.getService(IGoTVComponent::class.java).module.bindTVCfgDiy(
                this,
                object : ViewBinder<GoTVBarrageSelectPresenter, OnTVCfgDiy>() {
                    override fun bindView(goTVShowTitleSetView: GoTVBarrageSelectPresenter, onTVCfgDiy: OnTVCfgDiy?): Boolean {
                        // A null config, or a config whose tPanel is null, is ignored.
                        if (onTVCfgDiy != null) {
                            val ad = onTVCfgDiy.tPanel
                            if (ad != null) {
                                mView.onGoTVShowAdChanged(ad)
                            }
                        }
                        return false
                    }
                })
    }

    override fun onResume(){
        super.onResume()
        // The binding lives only between resume and pause, so config updates that arrive while
        // paused are not forwarded to the panel.
        bindValues()
    }

    override fun onPause() {
        super.onPause()
        unbindValues()
    }
}
