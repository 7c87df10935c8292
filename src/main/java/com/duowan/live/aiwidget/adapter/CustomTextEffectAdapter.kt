/*
 * Lists text-effect choices for the current AI widget and applies the one the user taps. The
 * bean's type picks the row: 1 gets the extended layout with an edit icon, anything else the plain
 * one. A tap clears every item's selected flag, marks the tapped one, saves its id in
 * AiWidgetConfigStore and posts an AiWidgetMessage through ArkUtils.send. The item with id 100
 * first asks for custom text in a dialog and applies the choice only once non-empty text comes
 * back.
 */
package com.duowan.live.aiwidget.adapter

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.AiWidgetConfigStore
import app.core.AiWidgetMessage
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.live.aiwidget.AIWidgetContext
import com.duowan.live.aiwidget.callback.ITextEffectInputCallback
import com.duowan.live.aiwidget.model.CustomTextBean
import com.duowan.live.aiwidget.util.AIWidgetFileUtil
import com.duowan.live.aiwidget.view.TextEffectInputFragment
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean
import com.dallevex.live.ui.BaseSupportDialogFragment

class CustomTextEffectAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<CustomTextBean>() {
    /**
     * A null bean counts as type 0; any type other than 1, such as 2, gets the plain layout, and
     * setData then binds neither branch.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = dataList!![position]
        return bean?.type ?: 0
    }

    override fun getViewHolder(
        view: View?,
        viewType: Int
    ): ItemViewHolder<CustomTextBean, CustomTextEffectAdapter> {
        return CustomTextViewHolder(view, viewType)
    }

    override fun getLayoutResource(viewType: Int): Int {
        return if (viewType == 1)
            R.layout.aw_item_text_effect_extend
        else
            R.layout.aw_item_text_effect
    }

    private inner class CustomTextViewHolder(
        itemView: View?,
        viewType: Int
    ) : ItemViewHolder<CustomTextBean, CustomTextEffectAdapter>(itemView, viewType) {
        private var mRootView: View? = null
        private var mTextView: TextView? = null
        private var mIvEdit: ImageView? = null
        private var mRlEdit: RelativeLayout? = null
        /**
         * The edit icon and its container are looked up only for view type 1; in plain rows they
         * stay null and the ?. calls skip them.
         */
        override fun initView(view: View?) {
            mRootView = view
            mTextView = view?.findViewById(R.id.tv_effect_extension)
            if (mViewType == 1) {
                mIvEdit = view?.findViewById(R.id.aw_iv_input)
                mRlEdit = view?.findViewById(R.id.aw_ll_extension)
            }
        }

        override fun setData(data: CustomTextBean?, pos: Int) {
            if (data != null) {
                if (data.type == 0) {
                    mTextView?.background = ArkValue.gContext.getDrawable(R.drawable.aw_text_effect_bg)
                    mTextView?.isSelected = data.selected
                    mTextView?.text = data.text
                } else if (data.type == 1) {
                    mRlEdit?.isSelected = data.selected
                    // Stored custom text wins over the bean's default text whenever it is
                    // non-empty.
                    mTextView?.text =
                        if (AiWidgetConfigStore.getCustomText().isNullOrEmpty()) {
                            data.text
                        } else {
                            AiWidgetConfigStore.getCustomText()
                        }
                    // The edit icon shows only when the displayed text differs from the default,
                    // e.g. no stored text means data.text is shown and the icon is hidden.
                    mIvEdit?.visibility = if (mTextView?.text == data.text) View.GONE else View.VISIBLE
                }
            }
            // The listener is set on every bind, even when data is null, and captures this row's
            // bean.
            mRootView?.setOnClickListener {
                val aiWidget = AIWidgetContext.getInstance().currentAiWidget
                // When the current widget does not support this text edit, a tap changes no
                // selection and only refreshes the list.
                if (AIWidgetFileUtil.isSupportTextEdit2(aiWidget)) {
                    if (data != null && data.id == 100) {
                        val inputFragment: BaseSupportDialogFragment = TextEffectInputFragment(object: ITextEffectInputCallback {
                            override fun onTextInputCallback(text: String) {
                                // Empty input leaves the selection and stored text as they were.
                                if (text.isEmpty()) {
                                    return
                                }
                                for (item in dataList) {
                                    item.selected = false
                                }
                                AiWidgetConfigStore.setTextEffectExtension(data.id)
                                data.selected = true
                                mTextView?.text = text
                                mIvEdit?.visibility = View.VISIBLE
                                mRlEdit?.isSelected = true
                                AiWidgetConfigStore.setCustomText(text)
                                val bean = AiWidgetExtraBean(
                                    aiWidget.pasterName,
                                    aiWidget.desc
                                )
                                val widgetMessage = AiWidgetMessage(
                                    aiWidget.filePath,
                                    aiWidget.id.toString(),
                                    bean
                                )
                                bean.customText = text
                                ArkUtils.send(widgetMessage)
                                // Runs when the dialog returns text, so the cleared flags of other
                                // rows are redrawn then.
                                notifyDataSetChanged()
                            }
                        }, AiWidgetConfigStore.getCustomText(), data.limit)
                        // The dialog is shown only when the context is a ContextThemeWrapper whose
                        // base context is a FragmentActivity; otherwise the tap has no visible
                        // effect beyond the refresh.
                        if (mContext is ContextThemeWrapper &&
                            (mContext as ContextThemeWrapper).baseContext is FragmentActivity
                        ) {
                            val fragmentActivity =
                                (mContext as ContextThemeWrapper).baseContext as FragmentActivity
                            inputFragment.show(
                                fragmentActivity.supportFragmentManager,
                                "TextEffectInputFragment"
                            )
                        }
                    } else {
                        for (item in dataList) {
                            item.selected = false
                        }
                        data?.selected = true
                        // A null bean stores -1 as the selected id.
                        AiWidgetConfigStore.setTextEffectExtension(data?.id ?: -1)
                        // This path sends the widget's default text, not the stored custom text.
                        val defText: String = AIWidgetFileUtil.getAIWidgetText(aiWidget)
                        val bean = AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc)
                        val widgetMessage = AiWidgetMessage(
                            aiWidget.filePath,
                            aiWidget.id.toString(),
                            bean
                        )
                        bean.customText = defText
                        ArkUtils.send(widgetMessage)
                    }
                }
                // Runs right after the tap, before any dialog text comes back, so the id 100 row
                // is only redrawn as selected from inside the callback.
                notifyDataSetChanged()
            }
        }
    }
}
