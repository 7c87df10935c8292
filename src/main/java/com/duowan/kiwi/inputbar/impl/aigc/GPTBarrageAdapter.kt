/*
 * Shows recommended messages as a row of tappable entries, turning emoticon codes into images when
 * the emoticon module finds any. The adapter passes its click listener and the orientation
 * captured at its creation into every holder it creates. Each holder reports a click event, and on
 * each bind an exposure event, both carrying the message text and its position.
 */
package com.duowan.kiwi.inputbar.impl.aigc

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.OrientationUtil
import app.core.ServiceCenter2
import com.duowan.ActAiChat.RecommendMessage
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.inputbar.impl.aigc.view.PubGPTBarrageLineView
import com.duowan.kiwi.ui.adapter.RecyclerArkAdapter

class GPTBarrageAdapter(context: Context, items: List<RecommendMessage>) :
    RecyclerArkAdapter<RecommendMessage, GPTBarrageAdapter.GPTBarrageLineViewHolder>(
        context,
        items,
        R.layout.gptbarrage_item
    ) {
    private var mListener: PubGPTBarrageLineView.OnItemClickListener? = null
    /**
     * Captured once when the adapter is built; holders compare it with the current orientation to
     * decide whether to report exposure.
     */
    private var mIsLandscape = OrientationUtil.isLandscape()

    /**
     * Only holders created after this call get the listener, because it is handed to the holder
     * constructor rather than read at bind time.
     */
    fun setOnItemClickListener(listener: PubGPTBarrageLineView.OnItemClickListener?) {
        mListener = listener
    }

    override fun onBindViewHolder(vh: GPTBarrageLineViewHolder?, t: RecommendMessage?, position: Int) {
        vh?.bindViewHolder(t, position = position)
    }

    override fun onCreateViewHolder(v: View, viewType: Int): GPTBarrageLineViewHolder {
        return GPTBarrageLineViewHolder(v, mListener, mIsLandscape)
    }

    class GPTBarrageLineViewHolder(
        val view: View,
        val listener: PubGPTBarrageLineView.OnItemClickListener?,
        val isLandscape: Boolean
    ) :
        RecyclerView.ViewHolder(view) {
        private val mGPTRecommendView: TextView = view.findViewById(R.id.item_gpt_recommend_view)
        private val mFlContainer: FrameLayout = view.findViewById(R.id.fl_ai_barrage_container)

        fun bindViewHolder(item: RecommendMessage?, position: Int) {
            // A null item or null message becomes an empty string, so the text view is cleared and
            // a click reports empty content.
            val content = item?.sRecommendMessage ?: ""
            // matchText is only called when hasSmile reports emoticon codes in the text; otherwise
            // the text is shown as a plain SpannableString.
            val ssb = if (ServiceCenter2.getService(IEmoticonComponent::class.java).module.hasSmile(content)) {
                ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(BaseApp.gContext, content)
            } else {
                SpannableString(content)
            }
            mGPTRecommendView.text = ssb
            // The click handler is replaced on every bind so it captures this bind's content and
            // position, with the position sent as a string.
            mFlContainer.setOnClickListener {
                listener?.onItemClick(content)
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                    "click/ai_candidate_barrage",
                    mapOf(
                        "barrage_content" to content,
                        "indexpos" to position.toString()
                    )
                )
            }
            // Only report the exposure while the orientation matches the one the adapter was created in
            if (isLandscape == OrientationUtil.isLandscape()) {
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                    "show/ai_candidate_barrage",
                    mapOf(
                        "barrage_content" to content,
                        "indexpos" to position.toString()
                    )
                )
            }
        }

    }
}
