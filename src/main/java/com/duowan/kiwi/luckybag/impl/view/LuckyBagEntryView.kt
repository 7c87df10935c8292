/*
 * Shows the lucky bag entry inside a passage container. It inflates its layout, fills the whole
 * parent and passes lifecycle calls to a LuckyBagPresenter. The presenter then sets the entry's
 * visibility, its state icon and its countdown text through updateState and updateTimer. A click
 * does not open anything directly: it posts an OpenLuckyBagMiniApp event, and only when
 * ClickUtil.canClick() allows it.
 */
package com.duowan.kiwi.luckybag.impl.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.common.event.LuckyBagEvent
import com.duowan.kiwi.passage.api.view.AbsPassageItemView
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.ui.utils.ClickUtil

class LuckyBagEntryView(passageContainer: IPassageContainer) : AbsPassageItemView(passageContainer) {
    /**
     * The presenter is built before the init block inflates the layout, so at this point it only
     * stores this view; its binding and event registration start in onCreate.
     */
    val mPresenter = LuckyBagPresenter(this)

    lateinit var mIvStatus: ImageView
    lateinit var mTvTimer: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.k_layout_sign_passage_lucky_bag, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
    }

    override fun onCreate() {
        mPresenter.onCreate()
    }

    override fun onDestroy() {
        mPresenter.onDestroy()
    }

    private fun initView() {
        mIvStatus = findViewById(R.id.iv_lucky_bag_state)
        mTvTimer = findViewById(R.id.tv_lucky_bag_time)
        // The listener sits on the whole entry, so a tap anywhere inside it, whether on the icon
        // or on the timer text, reaches doClick.
        setOnClickListener {
            doClick()
        }
    }

    private fun doClick() {
        if (!ClickUtil.canClick()){
            return
        }
        ArkUtils.send(LuckyBagEvent.OpenLuckyBagMiniApp())

    }


    fun updateState(resId: Int) {
        mIvStatus.setImageResource(resId)
    }

    fun updateTimer(text: String) {
        mTvTimer.text = text
    }
}
