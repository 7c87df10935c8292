package com.duowan.kiwi.fm.view.props.order

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.fm.databinding.FmPropOrderPanelBinding
import com.duowan.kiwi.fm.databinding.FmPropOrderPanelOrderItemBinding
import com.duowan.kiwi.props.api.bean.PropTab
import com.duowan.kiwi.props.api.extratab.ExtraTab
import com.duowan.kiwi.props.api.extratab.ExtraTabs
import com.duowan.kiwi.props.api.fragment.IPropertyFragment
import com.duowan.kiwi.props.api.fragment.api.FmSelectionHeader
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo
import com.duowan.kiwi.props.api.fragment.api.OnSelectionCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 礼物面板的"点单"页签: lists the skills [FmOrderPanelRepository] finds for the anchor chosen in
 * the header (or for every mic); the one tapped is [selectedSkill]. Bound to the panel's lifecycle.
 */
class FmOrderExtraTabController(
    activity: Activity?,
    uid: Long,
    private val fragment: IPropertyFragment,
    val propHeaderFactory: () -> FmSelectionHeader
) : LifecycleObserver {

    var selectedSkill: FmOrderSkill? = null
        private set

    private val repository = FmOrderPanelRepository()
    private val adapter = SkillAdapter()
    private var skills: List<FmOrderSkill> = emptyList()
    private var disposable: Disposable? = null

    private val onAnchorChanged = object : OnSelectionCallback {
        override fun onAnchorChanged(oldAnchor: IAnchorInfo?, newAnchor: IAnchorInfo?) {
            newAnchor?.let { repository.onAnchorChanged(it) }
        }
    }

    private val orderTab = object : ExtraTab(0, PropTab.LOCAL_ID_ORDER, "点单") {
        override fun onCreatePanel(lifecycle: LifecycleOwner, parent: ViewGroup): View {
            val container = FrameLayout(parent.context)
            val binding = FmPropOrderPanelBinding.inflate(LayoutInflater.from(parent.context), container)
            binding.list.layoutManager = LinearLayoutManager(parent.context)
            binding.list.adapter = adapter
            return container
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        repository.onCreate()
        fragment.setExtraTabs(ExtraTabs(listOf(orderTab)))
        propHeaderFactory().addOnSelectionCallback(onAnchorChanged)
        propHeaderFactory().getAnchorInfo()?.let { repository.onAnchorChanged(it) }
        disposable = repository.currentSkillInfo
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { model ->
                skills = model.skillList
                // A new anchor, or a selection that is no longer offered, falls back to the first skill.
                if (model.resetSelectedSkill || selectedSkill !in skills) {
                    selectedSkill = skills.firstOrNull()
                }
                adapter.notifyDataSetChanged()
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposable?.dispose()
        propHeaderFactory().removeOnSelectionCallback(onAnchorChanged)
        repository.onDestroy()
    }

    /**
     * Prices and seats may have changed while the panel was hidden, so they are fetched again.
     */
    fun onPropFragmentVisibleChange(visible: Boolean) {
        if (visible) {
            repository.refreshSkillInfoOnSeat("panelVisible")
        }
    }

    private inner class SkillAdapter : RecyclerView.Adapter<SkillAdapter.Holder>() {
        inner class Holder(val binding: FmPropOrderPanelOrderItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(FmPropOrderPanelOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val skill = skills[position]
            val priceInfo = skill.micList.firstOrNull()
            holder.binding.nameText.text = skill.name
            holder.binding.levelText.text = skill.level
            holder.binding.nicknameText.text = priceInfo?.title ?: ""
            holder.binding.priceText.text = priceInfo?.let { it.price.price + it.price.unit } ?: ""
            holder.binding.root.isSelected = skill == selectedSkill
            holder.binding.root.setOnClickListener {
                selectedSkill = skill
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = skills.size
    }
}
