/*
 * A horizontal strip that shows the filtered punch-line list and hides itself when loading fails
 * or the filtered list is empty. The presenter created with this view delivers results through the
 * IPunchLineView callbacks. Each successful result passes through PunchLineFilter before it
 * reaches the adapter, which sits inside a header-and-footer wrapper adapter. When an emoticon
 * package finishes downloading, the response cached by the input-bar module is filtered again, so
 * items rejected earlier can now appear. Callers control updates through register and unregister.
 */
package com.duowan.kiwi.inputbar.impl.punchline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.GetEmojiListRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.YybHelper
import com.duowan.kiwi.gag.view.PunchLineView
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter
import com.duowan.kiwi.inputbar.impl.punchline.PubPunchLineAdapter
import com.duowan.kiwi.inputbar.impl.punchline.presenter.PubPunchLinePresenter
import com.duowan.kiwi.inputbar.impl.punchline.utils.PunchLineFilter
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.widget.LinearDividerDecoration
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP
import app.core.KRouterCore
import app.core.CenteredImageSpan2
import app.core.ColorUtils3
import app.core.ServiceCenter2

open class PubPunchLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IPunchLineView {

    /**
     * Property initializers run before the init block, so the presenter exists during
     * construction. It delivers nothing until register is called.
     */
    private val mPresenter = PubPunchLinePresenter(this)
    var mAdapter: PubPunchLineAdapter? = null
    var mRecyclerView: RecyclerView? = null
    private var mHeaderAndFooterAdapter: HeaderAndFooterRecyclerViewAdapter? = null

    init {
        // Inflation must come first because findViewById below searches the inflated layout. The
        // container and item layouts use the same landscape-style check, so they always switch
        // together.
        LayoutInflater.from(context).inflate(getLayoutId(), this)
        val punchLineAdapter = PubPunchLineAdapter(context, mutableListOf(), getItemLayoutId())
        mAdapter = punchLineAdapter
        mHeaderAndFooterAdapter = HeaderAndFooterRecyclerViewAdapter(punchLineAdapter)

        // If the layout lacks this recycler view, mRecyclerView stays null and neither adapter is
        // attached.
        mRecyclerView = findViewById<RecyclerView>(R.id.live_punchline_recycler_view)?.apply {
            adapter = mHeaderAndFooterAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(LinearDividerDecoration(ColorUtils3.getColor(R.color.color_38393b), DensityUtil.dip2px(BaseApp.gContext, 8f)))
        }
    }

    private fun createHeaderView(emojiList: GetEmojiListRsp?): View {
        return LayoutInflater.from(context).inflate(R.layout.item_punchline_footer, mRecyclerView, false).apply {
            setOnClickListener {
                val trialJump: String? = emojiList?.sTrialJumpUrl
                KRouterCore.builderFromString(trialJump).navigate(it.context)
                ArkUtils.send(InputBarEvent.CloseInputBoard())
            }
            findViewById<TextView>(R.id.tv_hot_punch_line_title)?.let {
                val spannableStringBuilder = SpannableStringBuilder(emojiList?.sTrialBtonText)
                        .append(" *")
                val drawable = ContextCompat.getDrawable(it.context, R.drawable.redenvelope_asterisk)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                spannableStringBuilder.setSpan(CenteredImageSpan2(drawable), spannableStringBuilder.length - 1, spannableStringBuilder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.text = spannableStringBuilder

            }

            findViewById<TextView>(R.id.tv_tip_vip_popular)?.let {
                it.setText(emojiList?.sTrialCondition)
                FP.empty(emojiList?.sTrialCondition).so {
                    it.visibility = View.GONE
                    it
                } ?: run { it.visibility = View.VISIBLE }
            }
        }
    }

    override fun onEmojiLoadError() {
        visibility = View.GONE
    }

    override fun onEmojiLoadSuccess(emojiList: GetEmojiListRsp?) {

        // A null response or a null vList yields an empty list, which hides the whole view. For
        // example, if a response has three entries and only one resolves, one item is shown and
        // the view stays visible.
        val list = PunchLineFilter.filterNotDownloadSuccessItem(emojiList?.vList)
        (!FP.empty(list)).so {
            visibility = View.VISIBLE
            this
        } ?: run { visibility = View.GONE }

        // Header views are cleared on every result, so the list is shown without any header.
        mAdapter?.setItem(list, true)
        mHeaderAndFooterAdapter?.clearHeaderViews()
    }

    override fun onEmoticonPackageFinish() {
        // Rereads the last response held by the module instead of fetching a new one. If no
        // response is held, the null input hides the view.
        onEmojiLoadSuccess(ServiceCenter2.getService(IInputBarComponent::class.java).module.emojiListRsp)
    }

    fun register() {
        mPresenter.register()
    }

    fun unregister() {
        mPresenter.unregister()
    }

    private fun getLayoutId(): Int {
        // Uses the same check as getItemLayoutId, so the container style always matches the item
        // style.
        return if (YybHelper.usePCLandscapeStyle(this)) {
            R.layout.layout_live_punchline_pc_land
        } else {
            R.layout.layout_live_punchline
        }
    }

    private fun getItemLayoutId(): Int {
        return if (YybHelper.usePCLandscapeStyle(this)) {
            R.layout.item_live_punchline_pc_land
        } else {
            R.layout.item_live_punchline
        }
    }

    fun setOnItemClickListener(listener: PunchLineView.OnPunchLineViewClickCallback?) {
        mAdapter?.setOnItemClickListener(listener)
        // Rebinding hands each holder the listener it stored when it was created, which is the
        // listener the adapter held at that moment.
        mAdapter?.notifyDataSetChanged()
    }
}
