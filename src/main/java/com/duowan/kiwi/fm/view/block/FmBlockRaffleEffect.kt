/*
 * A slide-up panel with two switches that set effect blocking and lucky-bag blocking through the
 * ILiveCommon service. Each switch shows the inverse of the service's "switch on" flag, so a
 * checked switch means blocking is active, and every change writes the inverse back. Checking the
 * effect-all switch also turns the lucky switch on, so hiding all effects hides lucky bags too.
 * Tapping the empty root area or the back button hides the panel and posts a ShowFmPanel event,
 * with false or true respectively.
 */
package com.duowan.kiwi.fm.view.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.ImageView
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.accompany.api.AccompanyEvent
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment
import com.duowan.kiwi.ui.widget.SwitchEx

class FmBlockRaffleEffect : BaseSlideUpFragment(), OnTouchListener {

    companion object {
        const val TAG = "FmBlockEffect"
    }

    private var mEmpty: View? = null
    private var mBlockBack: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fm_block_lucky_effect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root consumes every touch because onTouch returns true, so touches on the panel do
        // not reach the views beneath it.
        view.setOnTouchListener(this)
        mEmpty = findViewById(R.id.setting_root)
        mEmpty?.setOnClickListener {
            hideView()
            showFmPanel(false)
        }
        mBlockBack = findViewById(R.id.block_back)
        mBlockBack?.setOnClickListener {
            hideView()
            showFmPanel(true)
        }

        mEffectAll = findViewById<SwitchEx>(R.id.effect_all_btn)
        // Inverted mapping: if isEffectSwitchOn is true the switch starts unchecked, meaning
        // effects are shown.
        mEffectAll?.isChecked = !ServiceCenter2.getService(ILiveCommon::class.java).isEffectSwitchOn
        mLucky = findViewById<SwitchEx>(R.id.lucky_btn)
        mLucky?.isChecked = !ServiceCenter2.getService(ILiveCommon::class.java).isLuckySwitchOn

        // The callback reads mEffectAll?.isChecked to decide whether to force the lucky switch,
        // and uses isCheck to save the inverted flag.
        mEffectAll?.setOnCheckedStatusChangedListener { isCheck ->
            if (mEffectAll?.isChecked == true) {
                //隐藏特效隐藏福袋
                if (mLucky?.isChecked == false) {
                    // This only ever turns lucky on. Unchecking effect-all leaves the lucky switch
                    // as it is.
                    mLucky?.toggle()
                }
            }
            ServiceCenter2.getService(ILiveCommon::class.java).setEffectSwitchOn(!isCheck)
        }
        mLucky?.isChecked = !ServiceCenter2.getService(ILiveCommon::class.java).isLuckySwitchOn
        mLucky?.setOnCheckedStatusChangedListener { isCheck ->
            ServiceCenter2.getService(ILiveCommon::class.java).setLuckySwitchOn(!isCheck)
            // Only lucky changes are reported. Status is "1" when checked (lucky bags blocked) and
            // "0" otherwise.
            reportLuckyEffect(isCheck)
        }
    }

    private fun reportLuckyEffect(isCheck : Boolean){
        val refManager = RefManagerEx.getInstance()
        val currentRef = refManager.currentReportRefInfo
        // If there is no current report ref, the event is sent with a default RefInfo and carries
        // no page context.
        val builder = if (currentRef != null) {
            RefInfo.RefInfoBuilder(currentRef.curpage)
                .setCurLocation("特效屏蔽/福袋礼物屏蔽")
                .setPrePage(currentRef.prepage)
                .setPreLocation(currentRef.prelocation)
                .build()
        } else {
            RefInfo()
        }
        builder.let {
            val map = HashMap<String, String>()
            MapUtils.put(map, "status",  if(isCheck)"1" else "0")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/luckbag_gift_broadcast", it, map)
            MapUtils.clear(map)
        }
    }

    /**
     * The back button passes true and the empty area passes false, so the receiver of the event
     * can tell the two exits apart.
     */
    private fun showFmPanel(isShowPanel: Boolean) {
        val showEvent = AccompanyEvent.ShowFmPanel()
        showEvent.isShowPanel = isShowPanel
        ArkUtils.send(showEvent)
    }

    private var mEffectAll: SwitchEx? = null
    private var mLucky: SwitchEx? = null

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

}
