package com.dallevex.pitaya.accompany.skill.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.BundleKeys
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.accompany.skill.detail.viewmodel.PitayaSkillDetailViewModel
import com.dallevex.pitaya.mvp.rx.LifecycleConvert

/**
 * Skill detail of one master: header (avatar, voice, subscribe, share), content (price, tags,
 * achievements) and evaluations, fed by PitayaSkillDetailViewModel; the bottom bar opens the chat
 * or the order page.
 */
class PitayaSkillDetailFragment : Fragment() {

    private val masterUid: Long get() = arguments?.getLong(BundleKeys.MASTER_UID) ?: 0L
    private val skillId: Int get() = arguments?.getInt(BundleKeys.SKILL_ID) ?: 0
    private val srcType: Int get() = arguments?.getInt(BundleKeys.SRC_TYPE) ?: 0
    private val traceId: String get() = arguments?.getString("trace_id") ?: ""

    lateinit var viewModel: PitayaSkillDetailViewModel
        private set

    private val headerUi = PitayaSkillHeaderUi(this)
    private val contentUi = PitayaSkillContentUi(this)
    private val evaluateUi = PitayaSkillEvaluateUi(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PitayaSkillDetailViewModel(masterUid, skillId, srcType, traceId) as T
        }).get(PitayaSkillDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pitaya_skill_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerUi.onViewCreate(view, masterUid, skillId)
        contentUi.onViewCreated(view, masterUid, skillId)
        evaluateUi.onViewCreated(view, viewModel, masterUid, skillId)
        view.findViewById<View>(R.id.skill_detail_chat).onSingleClick { viewModel.toChat(it.context) }
        view.findViewById<View>(R.id.skill_detail_order).onSingleClick { viewModel.toOrder(it.context) }

        LifecycleConvert.bindLifecycle(viewModel.licence, viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe { licence ->
                headerUi.updateView(licence, viewModel)
                contentUi.updateView(licence)
                evaluateUi.updateView(licence)
            }
        LifecycleConvert.bindLifecycle(viewModel.evaluate, viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe { evaluate -> evaluateUi.updateView(evaluate) }
        viewModel.requestData()
    }

    override fun onStart() {
        super.onStart()
        headerUi.onStart(requireView(), masterUid)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopVoicePlayer()
    }
}
