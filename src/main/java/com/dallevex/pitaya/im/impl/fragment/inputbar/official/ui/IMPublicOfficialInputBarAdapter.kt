/*
 * Builds an official-account input bar for an IM chat screen once tab groups for the current
 * session arrive, and serves as that screen's IMMessageInputBar. The init block requests the tabs,
 * and a non-empty result drives initView, which inflates a view stub holding two stacked panels: a
 * tab row and a text input bar. Arrow buttons slide one panel out and the other in, and tabs
 * either open a route or pop up a bubble list of sub-tabs. Until the stub is inflated, container
 * stays null, so the interface methods quietly do nothing or report an empty draft.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.official.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.cpiz.android.bubbleview.BubbleFrameLayout
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.BubbleStyle
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.FrequencyControl
import com.duowan.kiwi.im.ui.widgets.MenuMonitorEditText
import com.duowan.kiwi.kotlinext.afterTextChanged
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.im.impl.fragment.IMMessageListFragment
import com.dallevex.pitaya.im.impl.fragment.IMMessageListPresenter
import com.dallevex.pitaya.im.impl.fragment.inputbar.IMMessageInputBar
import com.dallevex.pitaya.im.impl.fragment.inputbar.official.model.IMPublicTabGroup
import com.dallevex.pitaya.im.impl.fragment.inputbar.official.presenter.IMPublicTabsRepo
import com.dallevex.pitaya.im.impl.fragment.inputbar.official.statistic.IMOfficialBarStatistic
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.noober.background.view.BLTextView

import io.reactivex.android.schedulers.AndroidSchedulers

import app.core.KRouterCore
import app.core.ViewInflater
import app.core.ServiceCenter2

/**
 * Works with the fragment for scrolling, resources and the host activity, with the presenter for
 * the session and for sending, and with rootView for finding the stub.
 */
class IMPublicOfficialInputBarAdapter(private val imFragment: IMMessageListFragment, private val imPresenter: IMMessageListPresenter, private val rootView: View): IMMessageInputBar {

    /**
     * Holds the inflated stub content, or null until tabs have loaded; every later lookup goes
     * through it with safe calls.
     */
    private var container: View? = null

    /**
     * The request lives only until the fragment view's ON_DESTROY, and results are handled on the
     * main thread. An error arrives with a null list, which isNullOrEmpty treats like an empty
     * one, so the bar is simply never built.
     */
    init {
        LifecycleConvert.bindLifecycleWithError(
                IMPublicTabsRepo.requestPublicTabs(msgSession.msgSessionId).observeOn(AndroidSchedulers.mainThread()),
                imFragment.viewLifecycleOwner,
                Lifecycle.Event.ON_DESTROY
        ).subscribe { it: List<IMPublicTabGroup>?, _: Throwable? ->
            if (!it.isNullOrEmpty()) {
                initView(it)
            }
        }
    }

    /**
     * This is a getter with no backing field, so the init block above can use it safely, and it
     * always reads the presenter's current session.
     */
    private val msgSession get() = imPresenter.msgSession

    private fun initView(it: List<IMPublicTabGroup>) {
        // Inflating replaces the stub in the hierarchy, and all three controls below are looked up
        // from its result.
        container = (rootView.findViewById(R.id.root_view_stub) as ViewStub).inflate()
        val root1 = container!!.findViewById<ConstraintLayout>(R.id.container1)
        val root2 = container!!.findViewById<ConstraintLayout>(R.id.container2)

        // Clears any existing children before one tab view is added per group, in list order.
        root1.findViewById<LinearLayout>(R.id.tabs).removeAllViews()
        it.forEach { group ->
            val tabView = LayoutInflater.from(rootView.context).inflate(R.layout.layout_item_im_public_official_tab, root1.findViewById(R.id.tabs), false)
            // A drawable id of 0 means no icon, so only groups that have children get the group
            // marker.
            tabView.findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(if (group.children.isEmpty()) 0 else R.drawable.icon_official_group_tab, 0, 0, 0)
            tabView.findViewById<TextView>(R.id.title).text = group.title

            // A group with children opens the sub-tab popup anchored to this tab, and any other
            // group goes straight to its action route. Both cases record the click.
            tabView.onSingleClick {
                if (group.children.isNotEmpty()) {
                    showSubTabView(it, group)
                } else {
                    KRouterCore.builderFromString(group.action)
                            .start(it.context)
                }
                IMOfficialBarStatistic.clickTab(group.title, msgSession.msgSessionId)
            }
            root1.findViewById<LinearLayout>(R.id.tabs).addView(tabView)
        }
        // Slide the tab bar away, then slide the input bar in
        val arrows = root1.findViewById<ImageView>(R.id.tab_to_keyboard_btn)
        // Sliding root1 down by its own measured height moves it out of view, and root2 then
        // returns to translation 0.
        arrows.onSingleClick {
            AnimatorSet().apply { 
                playSequentially(
                        ObjectAnimator.ofFloat(root1, View.TRANSLATION_Y, root1.translationY, root1.measuredHeight.toFloat()),
                        ObjectAnimator.ofFloat(root2, View.TRANSLATION_Y, root2.translationY, 0f)
                )
                // AnimatorSet applies this duration to each child, so the two sequential steps
                // take about 200 ms in total.
                duration = 100L
            }.start()
        }

        // Slide the input bar away, then slide the tab bar back in
        root2.findViewById<ImageView>(R.id.keyboard_to_tab_btn).onSingleClick {
            // Clearing focus first triggers the focus listener below, which hides the keyboard
            // before the panels swap.
            clearFocus()
            AnimatorSet().apply {
                playSequentially(
                        ObjectAnimator.ofFloat(root2, View.TRANSLATION_Y, root2.translationY, root2.measuredHeight.toFloat()),
                        ObjectAnimator.ofFloat(root1, View.TRANSLATION_Y, root1.translationY, 0f)
                )
                duration = 100L
            }.start()
        }
        root2.findViewById<MenuMonitorEditText>(R.id.official_bar_edit).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) ViewInflater.hideKeyboard(v)
        }

        // A blank or null draft starts the field empty. Anything else is passed through the
        // emoticon module's matchText before it is shown.
        root2.findViewById<MenuMonitorEditText>(R.id.official_bar_edit).setText(if (msgSession.msgDraft.isNullOrBlank()) "" else  ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(BaseApp.gContext, msgSession.msgDraft))
        root2.findViewById<MenuMonitorEditText>(R.id.official_bar_edit).afterTextChanged {
            // Send stays disabled for whitespace-only text, such as "  ", because isNullOrBlank is
            // true for it.
            root2.findViewById<BLTextView>(R.id.send).isEnabled = !it.isNullOrBlank()
        }

        // The change listener was attached after the draft was set, so it never saw that text, and
        // the initial enabled state is computed here.
        root2.findViewById<BLTextView>(R.id.send).isEnabled = !root2.findViewById<MenuMonitorEditText>(R.id.official_bar_edit).text.isNullOrBlank()
        root2.findViewById<BLTextView>(R.id.send).onSingleClick {
            val frequency = FrequencyControl.onMsgSend()
            // A positive value from FrequencyControl.onMsgSend blocks sending, and that number is
            // formatted into the too-fast toast.
            if (frequency > 0) {
                val msg = imFragment.resources.getString(R.string.send_msg_too_fast_format, frequency)
                ToastUtil.showToast(msg)
            } else {
                val success = imPresenter.sendMsg(root2.findViewById<MenuMonitorEditText>(R.id.official_bar_edit).text.toString())
                // The field is cleared only when the presenter reports success, so text from a
                // failed send stays for a retry.
                if (success) {
                    root2.findViewById<MenuMonitorEditText>(R.id.official_bar_edit).setText("")
                }
            }
        }

        // Posting defers the scroll until queued layout work runs. If the fragment has no view,
        // nothing is scheduled.
        imFragment.view?.post {
            imFragment.scrollToBottom()
        }
        IMOfficialBarStatistic.exposedBar(msgSession.msgSessionId)
    }

    private fun showSubTabView(it: View, group: IMPublicTabGroup) {
        // 初始化BubblePopupView
        val subTabs = group.children
        // The popup window hosts this view, so it is inflated without a parent. The same bubble
        // layout is passed as both content and bubble.
        val bubbleView = LayoutInflater.from(it.context).inflate(R.layout.layout_im_public_officials_tab_popup_window, null) as BubbleFrameLayout
        val window = BubblePopupWindow(imFragment.requireActivity(), bubbleView, bubbleView)
        bubbleView.findViewById<RecyclerView>(R.id.content).adapter = object : RecyclerView.Adapter<VH>() {
            override fun getItemCount() = subTabs.size

            override fun onBindViewHolder(holder: VH, position: Int) {
                val data = subTabs[position]
                val separator = holder.separator
                (position != 0).so {
                    separator.visibility = View.VISIBLE
                    separator
                } ?: run { separator.visibility = View.GONE }
                holder.textView.text = data.title
                // A sub-tab opens its action route, dismisses the popup and then records the click
                // with both the group and sub-tab titles.
                holder.textView.onSingleClick {
                    KRouterCore.builderFromString(data.action)
                            .start(it.context)
                    window.dismiss()
                    IMOfficialBarStatistic.clickSubTab(group.title, data.title, msgSession.msgSessionId)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                return VH(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_im_public_official_sub_tab, parent, false))
            }
        }

        // Converts 18 dp to pixels with the system density; at density 3.0 this gives 54 px, and
        // the arrow points down at the tapped tab.
        window.showArrowTo(it, BubbleStyle.ArrowDirection.Down, (18 * Resources.getSystem().displayMetrics.density).toInt())
    }

    override fun clearFocus() {
        container?.findViewById<EditText>(R.id.official_bar_edit)?.clearFocus()
    }

    override fun onKeyboardStateChanged() {
        // Scrolls the list to the bottom only while the bar's edit field is focused, so keyboard
        // changes caused by other inputs are ignored.
        if (container?.findViewById<EditText>(R.id.official_bar_edit)?.isFocused == true) {
            imFragment.scrollToBottom()
        }
    }

    override fun saveDraft(onFinish: ((String) -> Unit)?) {
        val info = container?.findViewById<EditText>(R.id.official_bar_edit)?.text?.toString()
        // If the bar was never built, the callback gets an empty string right away and no draft
        // update is made.
        if (info == null) {
            onFinish?.invoke("")
            return
        }
        // onFinish receives the text whatever the result code is. Code 200 is only logged as done,
        // and other codes are logged as errors.
        ServiceCenter2.getService(IImComponent::class.java).updateDraftMsgSession(info, msgSession, object : IImModel.MsgCallBack<Boolean>() {
            override fun callBack(code: Int, result: Boolean?) {
                if (code == 200) {
                    KLog.info("IMMessageListFragment", "update draft done:${result}")
                } else {
                    KLog.error("IMMessageListFragment", "update draft error")
                }
                onFinish?.invoke(info)
            }
        })
    }

    /**
     * The default arguments resolve the title and separator views once, when the holder is
     * created, so binding does not search for them again.
     */
    class VH(
            rootView: View,
            val textView: TextView = rootView.findViewById(R.id.sub_tab_title),
            val separator: View = rootView.findViewById(R.id.separator)
    ): RecyclerView.ViewHolder(rootView)
}
