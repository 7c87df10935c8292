package com.dallevex.pitaya.my

import android.os.Bundle
import android.view.View
import com.duowan.biz.ui.PitayaBaseActivity
import com.duowan.kiwi.background.api.IBackgroundPlayModule
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.dallevex.pitaya.my.databinding.PitayaMsgSettingItemBinding
import app.core.ServiceCenter2

/**
 * 播放设置: background audio play, ignoring audio focus (only where it is offered) and auto play on
 * mobile data; each switch is filled silently and writes its setting as soon as it is toggled.
 */
class PlaySettingActivity : PitayaBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131495210)
        setTitle(R.string.video_player_setting)
        val config = ServiceCenter2.getService(IBackgroundPlayModule::class.java).config
        PitayaMsgSettingItemBinding.bind(findViewById(2131296705)).apply {
            textView.text = "后台播放"
            toggleSwitch.checkSilently(config.isBackgroundPlayAudio)
            toggleSwitch.setOnCheckedChangeListener { _, isChecked -> config.setBackgroundPlayAudio(isChecked) }
        }
        PitayaMsgSettingItemBinding.bind(findViewById(2131296740)).apply {
            root.visibility = if (config.isShowIgnoreAudioFocus) View.VISIBLE else View.GONE
            textView.text = "与其他应用同时播放"
            toggleSwitch.checkSilently(config.isIgnoreAudioFocus)
            toggleSwitch.setOnCheckedChangeListener { _, isChecked -> config.setIgnoreAudioFocus(isChecked) }
        }
        val freeFlow = ServiceCenter2.getService(IFreeFlowModule::class.java)
        PitayaMsgSettingItemBinding.bind(findViewById(2131298348)).apply {
            textView.setText(R.string.allow_4g_auto_play)
            toggleSwitch.checkSilently(freeFlow.isAllow4GAutoPlay)
            toggleSwitch.setOnCheckedChangeListener { _, isChecked -> freeFlow.switchAllow4GAutoPlay(isChecked) }
        }
    }
}
