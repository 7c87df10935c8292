/*
 * A horizontal strip of AI-suggested barrage messages that shows itself only when a reply carries
 * messages. It registers its presenter when attached to a window and unregisters when detached, so
 * replies arrive only while it is attached. The presenter calls back into the load methods, which
 * set this view's visibility, copy it to an optional companion view, and refill the adapter. Item
 * taps go through the adapter to a listener set from outside.
 */
package com.duowan.kiwi.inputbar.impl.aigc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ColorUtils3
import com.duowan.ActAiChat.GetAIGCChatMessageRsp
import com.duowan.ActAiChat.RecommendMessage
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.inputbar.impl.aigc.GPTBarrageAdapter
import com.duowan.kiwi.inputbar.impl.aigc.presenter.GPTBarragePresenter
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.widget.LinearDividerDecoration
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP

class PubGPTBarrageLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), IGPTBarrageLineView {

    private val mPresenter = GPTBarragePresenter(this)
    private var mRecyclerView: RecyclerView? = null
    private val mAdapter: GPTBarrageAdapter
    /**
     * Optional view whose visibility follows this view's after every load.
     */
    private var mDriverView: View? = null

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_aigc_barrage, this)
        mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(LinearDividerDecoration(ColorUtils3.getColor(R.color.a01), DensityUtil.dip2px(
                BaseApp.gContext,8f
            )))
        }
    }

    /**
     * An error hides the strip and the companion view but leaves the adapter's earlier items in
     * place.
     */
    override fun onAIGCChatMessageLoadError() {
        visibility = View.GONE
        mDriverView?.visibility = View.GONE
    }

    override fun onAIGCChatMessageLoadSuccess(rsp: GetAIGCChatMessageRsp?) {
        val list = rsp?.vMessages ?: ArrayList()
        // An empty or missing message list hides the strip; a non-empty one shows it.
        so(!FP.empty(list)) {
            visibility = View.VISIBLE
        } ?: kotlin.run {
            visibility = View.GONE
        }
        mDriverView?.visibility = visibility
        mAdapter.setItem(list, true)
    }

    /**
     * The adapter must exist before init(context) runs, because init attaches it to the
     * RecyclerView.
     */
    init {
        mAdapter = GPTBarrageAdapter(context, ArrayList<RecommendMessage>())
        init(context)
    }

    override fun onAttachedToWindow() {
        mPresenter.register()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        mPresenter.unregister()
        super.onDetachedFromWindow()
    }

    fun setDriverView(driverView: View) {
        mDriverView = driverView
    }

    interface OnItemClickListener {
        fun onItemClick(content: String)
    }

    /**
     * Should be called before the adapter creates its holders, since each holder takes the
     * listener when it is created.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mAdapter.setOnItemClickListener(listener)
    }
}
