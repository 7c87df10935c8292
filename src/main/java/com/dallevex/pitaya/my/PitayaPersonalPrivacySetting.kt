package com.dallevex.pitaya.my

import android.os.Bundle
import com.duowan.biz.ui.PitayaBaseActivity
import com.dallevex.pitaya.R
import com.dallevex.pitaya.my.databinding.PitayaActivityPersonalPrivacyBinding
import com.dallevex.pitaya.my.viewmodel.PitayaPrivacySettingViewModel

/**
 * 个性化推荐开关页：进入时查询开关状态，切换时写回服务端
 */
class PitayaPersonalPrivacySetting : PitayaBaseActivity() {

    private val viewModel by lazy { PitayaPrivacySettingViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.privacy_personal_recommend)
        val binding = PitayaActivityPersonalPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.userGuideViewSwitch.setLeftText(getString(R.string.privacy_personal_recommend))
        // The switch follows the server state silently, so showing it never writes it back.
        viewModel.switchLiveData.observe(this) { binding.userGuideViewSwitch.setCheckStatusSilently(it) }
        binding.userGuideViewSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAcPersonalRcmdSwitch(isChecked)
        }
        viewModel.getAcPersonalRcmdSwitchState()
    }
}
