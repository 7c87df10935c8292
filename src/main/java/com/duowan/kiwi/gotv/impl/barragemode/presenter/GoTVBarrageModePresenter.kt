/*
 * Picks a barrage participation strategy from the partic value and forwards the view's queries to
 * it, together with the selected button: whether the user can participate, the select panel, the
 * stencil click listener and the stencil text. On resume it binds UI theme data and partic updates
 * from the GoTV module. Each partic update unregisters the old strategy, builds and registers a
 * new one, then refreshes the stencil and the select panel. On pause both bindings are dropped and
 * the current strategy is unregistered.
 */
package com.duowan.kiwi.gotv.impl.barragemode.presenter

import android.view.View
import app.core.BaseLifeCycleComponent
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.impl.barragemode.stragety.AbsBarrageModeStrategy
import com.duowan.kiwi.gotv.impl.barragemode.stragety.BarrageModeDefaultStrategy
import com.duowan.kiwi.gotv.impl.barragemode.stragety.BarrageModeFansStrategy
import com.duowan.kiwi.gotv.impl.barragemode.stragety.BarrageModeGuardStrategy
import com.duowan.kiwi.gotv.impl.barragemode.stragety.BarrageModeSuperFansPlusStragety
import com.duowan.kiwi.gotv.impl.barragemode.stragety.BarrageModeSuperFansStrategy
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import java.util.HashMap

/**
 * Description: 弹幕参与栏的Presenter
 * 根据Partic 采用不同的参与栏
 */
class GoTVBarrageModePresenter(private val mView: IGoTVBarrageModeView) : BaseLifeCycleComponent() {
    private var mPartic : Int = 0
    /**
     * Built during construction while mPartic is still 0, so it starts as the default strategy and
     * is not registered until a partic update arrives.
     */
    private var mStrategy: AbsBarrageModeStrategy = createStrategy()
    private var selectItem: IGoTVShowBarrageBtn? = null

    fun setSelectItem(item: IGoTVShowBarrageBtn?) {
        // Selecting the same button again does nothing, so the stencil view is refreshed only on a
        // real change; passing null clears the selection, and strategies then receive null.
        if (selectItem == item) {
            return
        }
        selectItem = item

        mView.updateStencilView()
    }

    /**
     * 能否参与
     */
    fun canParticipate(): Boolean {
        return mStrategy.canParticipate(selectItem)
    }

    /**
     * 获取参与栏
     */
    fun getBarrageSelectPanel(): View {
        return mStrategy.getBarrageSelectPanel(mView.getContext())
    }

    /**
     * 参与栏的点击事件
     */
    fun getOnStencilClickListener(): View.OnClickListener? {
        return mStrategy.getOnStencilClickListener(selectItem)
    }

    /**
     * 获取参与栏的显示文字
     */
    fun getStencilText(): String {
        return mStrategy.getStencilText(selectItem)
    }

    private fun bindValues() {
        ServiceCenter2.getService(IGoTVComponent::class.java).module.bindUIData(
                this,
                object : ViewBinder<GoTVBarrageModePresenter, HashMap<String, String>>() {
                    override fun bindView(presenter: GoTVBarrageModePresenter, goTVShowUIInfo: HashMap<String, String>?): Boolean {
                        mView.onUiThemeChanged(goTVShowUIInfo)
                        return false
                    }
                })
        ServiceCenter2.getService(IGoTVComponent::class.java).module.bindPartic(
                this,
                object : ViewBinder<GoTVBarrageModePresenter, Int>() {
                    override fun bindView(presenter: GoTVBarrageModePresenter?, partic: Int?): Boolean {
                        // Null partic updates are dropped and the current strategy stays in place.
                        if (partic != null) {
                            onParticChanged(partic)
                        }
                        return false
                    }
                }
        )
    }

    private fun createStrategy(): AbsBarrageModeStrategy {
          // Values without a mapping fall to the default strategy; for example, partic 3 gives
          // BarrageModeSuperFansStrategy, while 0 or 2 gives BarrageModeDefaultStrategy.
          return when (mPartic) {
            1 -> BarrageModeFansStrategy(mView)
            3 -> BarrageModeSuperFansStrategy(mView)
            5 -> BarrageModeGuardStrategy(mView)
            4 -> BarrageModeSuperFansPlusStragety(mView)
            else -> BarrageModeDefaultStrategy(mView)
        }
    }

    private fun onParticChanged(partic: Int) {
        // mPartic must be set before createStrategy, which reads it. Unlike the badge tip
        // presenter, an unchanged value still rebuilds and re-registers the strategy.
        mPartic = partic
        mStrategy.unregister()
        mStrategy = createStrategy()
        mStrategy.register()
        mView.updateStencilView()
        mView.updateBarrageSelectPanel()
    }

    private fun unbindValues() {
        ServiceCenter2.getService(IGoTVComponent::class.java).module.unbindUIData(this)

        ServiceCenter2.getService(IGoTVComponent::class.java).module.unbindPartic(this)
        // The strategy object is kept after it is unregistered; it is registered again only when a
        // partic update arrives after a later resume.
        mStrategy.unregister()
    }

    override fun onResume(){
        super.onResume()
        bindValues()
    }

    override fun onPause() {
        super.onPause()
        unbindValues()
    }
}
