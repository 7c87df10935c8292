/*
 * Shows a picker of gift quantities for one prop and keeps track of the chosen count. Setting
 * tabId and then propId reads the stored selection for that prop. It rebuilds the adapter list of
 * preset counts plus a trailing custom entry, and updates the current selection, which calls
 * listener when it changes. An item click either saves a count through the props module and runs
 * the propId setter again to rebuild, or only moves the selection onto the custom entry. A
 * MotionLayout switches between collapsed and expanded states, and the send button reports the
 * current choice before passing the click on.
 */
package com.duowan.kiwi.props.impl.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import app.core.ColorUtils3
import app.core.ParseUtil2
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.hyplayer.api.strategy.ILiveStrategy
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.impl.databinding.PropSelectionLayoutBinding
import com.duowan.kiwi.props.impl.dynamic.enableGiftSelectionManualExpansion
import com.duowan.kiwi.props.impl.view.propselect.view.SimpleTransitionListener
import com.duowan.kiwi.props.impl.view.propselect.view.SmoothScrollLinearLayoutManager
import com.duowan.kiwi.props.impl.view.propselect.viewbinder.NormalItemViewBinder
import com.duowan.kiwi.props.impl.view.propselect.viewbinder.OtherItemViewBinder
import com.duowan.kiwi.ui.widget.LinearDividerDecoration
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP
import me.drakeet.multitype.MultiTypeAdapter

class PropSelectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PropSelectionLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = MultiTypeAdapter()

    /**
     * Set from the prop's maxSend in the propId setter; while true, a tap on the mask does not
     * expand the picker.
     */
    private var maxSendAtMostOne: Boolean = false
        set(value) {
            field = value
            val arrowIcon = binding.kiPopSeat
            value.so {
                arrowIcon.visibility = View.GONE
                arrowIcon
            } ?: run { arrowIcon.visibility = View.VISIBLE }
            // A prop that can be sent at most once has nothing to choose, so the picker is
            // collapsed when manual expansion is enabled.
            if (value && manualExpansion) {
                binding.motionLayout.transitionToStart()
            }
        }

    private var propNumSelect: PropNumSelect? = null
        set(value) {
            // Changes are detected with !=, so assigning an equal selection still updates both
            // texts but does not call listener.
            val changed = field != value
            field = value
            binding.tvTitle.setText(value?.num)
            binding.tvContent.setText(value?.des)
            val subtitleText = binding.tvContent
            FP.empty(subtitleText.text).so {
                subtitleText.visibility = View.GONE
                subtitleText
            } ?: run { subtitleText.visibility = View.VISIBLE }
            changed.so {
                listener?.invoke(value)
            }
        }

    /**
     * The propId setter reads this to look up the stored selection, so it has to be set before
     * propId.
     */
    var tabId = -1

    var propId: Int = -1
        set(value) {
            val changed = field != value
            field = value
            // The count stored for this prop and tab becomes the current selection, with its
            // description taken from PropSelectNumDataProvider.
            val curNumSelect = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule()
                .getPropSelection(value, tabId)
                .let { num ->
                    PropNumSelect(num.toString(), PropSelectNumDataProvider.getDes(value, num.toString()), pid = value)
                }
            propNumSelect = curNumSelect

            val list = mutableListOf<PropNumSelect>()
            ListUtils.addAll(
                list,
                PropSelectNumDataProvider.get(value),
                false
            )

            // Show events are sent only when the id really changes, so the propId = propId
            // refreshes elsewhere report nothing.
            if (changed) {
                list.forEach { numSelect ->
                    ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                        "show/gift_digitalselective",
                        RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                        mapOf(
                            "num" to numSelect.num
                        )
                    )
                }
            }

            // Example: with presets 1, 10 and 66 and a stored 20, no preset is equal, so the
            // appended entry "20" is created selected as the last item; with a stored 10, the
            // second preset is marked and the appended entry is left unselected.
            list.firstOrNull { it == curNumSelect }?.sel = true
            // trailing custom entry, selected when none of the preset numbers matches
            ListUtils.add(
                list,
                PropNumSelect(
                    curNumSelect.num,
                    curNumSelect.des,
                    list.none { it.sel },
                    curNumSelect.pid
                )
            )

            adapter.items = list
            adapter.notifyDataSetChanged()
            // The appended entry guarantees that at least one item is selected, so indexOfFirst
            // never returns -1 here.
            binding.recyclerView.smoothScrollToPosition(list.indexOfFirst { it.sel })

            val propItem = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule().getProp(value)
            // A prop the module cannot find counts as maxSend 0, so it is treated as sendable at
            // most once.
            maxSendAtMostOne = (propItem?.maxSend ?: 0) <= 1

            KLog.info(
                "PropSelectedView", "propId $value, curNumSelect $curNumSelect, " +
                        "maxSendAtMostOne $maxSendAtMostOne"
            )
        }

    /**
     * Passes 1 to ParseUtil2.parseInt as the default, which also covers a missing selection.
     */
    val selectionNumber: Int
        get() = ParseUtil2.parseInt(propNumSelect?.num, 1)

    var listener: ((PropNumSelect?) -> Unit)? = null

    private val manualExpansion = enableGiftSelectionManualExpansion()

    init {
        // Every item is a PropNumSelect, so the class linker picks the binder by position: only
        // the last item, the custom entry added by the propId setter, uses OtherItemViewBinder.
        adapter.register(PropNumSelect::class.java).to(NormalItemViewBinder(
            listener = { _, numSelect ->
                store(numSelect)
            }
        ), OtherItemViewBinder(
            listener = { _, numSelect, sel ->
                when {
                    // A digits-only num on the custom entry is a concrete count and is stored just
                    // like a preset.
                    TextUtils.isDigitsOnly(numSelect.num) -> {
                        store(numSelect)
                    }

                    numSelect.num == OtherItemViewBinder.CUSTOM_TEXT -> {
                        // Tapping the selected custom label clears it and rebuilds from the stored
                        // count; tapping it while unselected only moves the selection onto it and
                        // stores nothing.
                        if (sel) {
                            numSelect.sel = false
                            propId = propId
                        } else {
                            handleClickedCustom(numSelect)
                        }
                    }
                }
            }
        )).withClassLinker { position, _ ->
            if (position == adapter.itemCount - 1) {
                OtherItemViewBinder::class.java
            } else {
                NormalItemViewBinder::class.java
            }
        }

        // Without manual expansion, the picker stays fixed in its end state and its close button
        // is hidden.
        if (!manualExpansion) {
            binding.kiClose.visibility = View.GONE
            binding.motionLayout.progress = 1f
        }

        binding.recyclerView.run {
            adapter = this@PropSelectedView.adapter
            addItemDecoration(
                LinearDividerDecoration(
                    ColorUtils3.getColor(2131101069),
                    DensityUtil.dip2px(BaseApp.gContext, 8F)
                )
            )
            layoutManager = SmoothScrollLinearLayoutManager(context, 150)
        }
        binding.allScreenMask.setOnClickListener {
            // Expansion is reported and run only when manual expansion is on and the prop allows
            // more than one to be sent.
            if (manualExpansion && !maxSendAtMostOne) {
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                    "click/expand_digitalselective",
                    RefManager.getInstance().getUnBindViewRef("礼物模块入口")
                )
                binding.motionLayout.transitionToEnd()
            }
        }
        binding.kiClose.setOnClickListener {
            if (manualExpansion) {
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                    "click/hide_digitalselective",
                    RefManager.getInstance().getUnBindViewRef("礼物模块入口")
                )
                binding.motionLayout.transitionToStart()
            }
        }
        binding.motionLayout.setTransitionListener(object : SimpleTransitionListener() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Reaching the expanded state runs the list build again, including the scroll to
                // the selected entry.
                if (currentId == androidx.constraintlayout.widget.R.id.end) {
                    propId = propId
                }
            }
        })
    }

    /**
     * Copies the clicked entry's num into the last item and selects only that item; nothing is
     * saved, so a later rebuild from propId brings back the stored count.
     */
    private fun handleClickedCustom(numSelect: PropNumSelect) {
        val max = adapter.items.size - 1
        adapter.items.forEachIndexed { index, item ->
            if (item !is PropNumSelect) {
                return@forEachIndexed
            }

            if (index == max) {
                item.num = numSelect.num
                item.sel = true
            } else {
                item.sel = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun store(numSelect: PropNumSelect) {
        KLog.info("PropSelectedView", "store numSelect $numSelect")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/gift_digitalselective",
            RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
            mapOf(
                "gift_id" to numSelect.pid.toString(),
                "gift_num" to numSelect.num
            )
        )
        // A num that does not parse is stored with the default 0.
        ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule()
            .putPropSelection(numSelect.pid, ParseUtil2.parseInt(numSelect.num, 0))
        // The setter runs again with the same id, so the list is rebuilt from the new stored value
        // without repeating the show reports.
        propId = propId
    }

    /**
     * Status codes for the send report: 1 for a live player that is on air, 2 for a live player
     * that is not, 0 for a live player without liveInfo or any other player type, and 3 for video
     * on demand.
     */
    private val currentPlayerStatus: Int
        get() {
            val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
            return when (val currentPlayer =
                ServiceCenter2.getService(IHYPlayerComponent::class.java).player) {
                is ILiveStrategy -> {
                    liveInfo?.run {
                        if (isBeginLiving) {
                            1
                        } else {
                            2
                        }
                    } ?: 0
                }

                is IVodStrategy -> {
                    3
                }

                else -> {
                    0
                }
            }
        }

    private val currentPlayerVid: Long
        get() {
            val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
            return when (val currentPlayer =
                ServiceCenter2.getService(IHYPlayerComponent::class.java).player) {
                is IVodStrategy -> {
                    // Only a VOD player supplies a vid; every other player reports 0.
                    currentPlayer.vid
                }

                else -> {
                    0
                }
            }
        }

    /**
     * Replaces any earlier click handler on btnOk; the report is always sent first, even when
     * clickListener is null.
     */
    fun setOnSendClickListener(clickListener: OnClickListener?) {
        binding.btnOk.setOnClickListener {
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                "click/send_gift",
                RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                mapOf(
                    "gift_id" to propNumSelect?.pid.toString(),
                    "gift_num" to propNumSelect?.num,
                    "vid" to currentPlayerVid.toString(),
                    "status" to currentPlayerStatus.toString(),
                )
            )
            clickListener?.onClick(it)
        }
    }

    fun setSendButtonVisibility(visibility: Int) {
        binding.btnOk.visibility = visibility
    }
}
