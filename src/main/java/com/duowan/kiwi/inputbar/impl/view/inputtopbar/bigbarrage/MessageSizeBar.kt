/*
 * A settings bar that lets the user pick a barrage text size from a five-column grid, persisting
 * the choice and checking the user's right to each size. Init inflates the layout and builds the
 * adapter around the stored size id. It wires the adapter's auth, select and report callbacks,
 * then binds to a view model scoped to the hosting FragmentActivity. The view model's size list
 * drives the adapter contents and the bar's visibility. Auth replies, both the silent check of the
 * stored id at startup and user-triggered checks, pass through onAuthed, which may show a rights
 * popup before telling the adapter the result.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.bigbarrage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.HUYA.AuthUserMessageSizeTemplateRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.delegate.delegateMMKV
import com.duowan.kiwi.base.barrage.IPubTextModule
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.GridSpaceItemDecoration
import com.duowan.kiwi.inputbar.impl.vm.BarrageSizeViewModel
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ui.widget.AlertDialogFragment
import com.dallevex.kiwiui.widget.KiwiText

/**
 * 弹幕大小条
 */
class MessageSizeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Shared by the grid layout manager and the spacing decoration so columns and gaps stay
         * aligned.
         */
        const val DEFAULT_SPAN_COUNT = 5
    }
    /**
     * Selected size template id stored through delegateMMKV under a fixed key, read as 0 when
     * nothing was saved.
     */
    private var savedSizeId: Long by delegateMMKV(context, "send_message_text_size_template_id", { 0L })
    private val messageSizeAdapter: MessageSizeAdapter
    private var viewModel: BarrageSizeViewModel? = null
    /**
     * Gate set by setSizeEnable; the list observer shows the bar only while it is true.
     */
    private var enable = true

    /**
     * Receives whether the latest size list is non-empty, independent of the enable flag.
     */
    var visibleListener: Consumer<Boolean>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.inputbar_view_input_top_big_barrage_settings, this)

        // Read once so the adapter's initial selection and the startup auth check use the same id.
        val size = savedSizeId
        messageSizeAdapter = MessageSizeAdapter(size) {
            // Auth is requested against the current presenter's uid; the reply goes through
            // onAuthed with auto false, so a refusal can open the rights popup.
            onAuth { id ->
                viewModel?.authBarrageSize(ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid, id) {
                    onAuthed(it, false)
                }
            }
            // Pushes the id to the text-sending module and persists it so the next bar starts with
            // it selected.
            onSelect { id ->
                ServiceCenter2.getService(IPubTextModule::class.java).setBarrageSizeTemplateId(id)
                savedSizeId = id
            }
            // Click events are reported with the bar's view reference, which is registered at the
            // end of init.
            onReportClick { id ->
                val viewRef = RefManager.getInstance().getViewRef(this@MessageSizeBar)
                ServiceCenter2.getService(INewReportModule::class.java)
                    .eventWithRef("click/danmu_font", viewRef, mapOf("template_id" to id.toString()))
            }
        }

        val messageSizeList = findViewById<RecyclerView>(R.id.message_size_list)
        messageSizeList.layoutManager = GridLayoutManager(context, DEFAULT_SPAN_COUNT)
        messageSizeList.adapter = messageSizeAdapter
        messageSizeList.addItemDecoration(
            GridSpaceItemDecoration(
                DEFAULT_SPAN_COUNT,
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.inputbar_44dp), BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.inputbar_6dp),
                false,
            )
        )
        // Scrolling of the grid is left to the enclosing layout.
        messageSizeList.isNestedScrollingEnabled = false
        (context as? FragmentActivity)?.let { act ->
            viewModel = ViewModelProvider(act).get(BarrageSizeViewModel::class.java).also { model ->
                model.sizeList.observe(act, { list ->
                    messageSizeAdapter.submitList(list)
                    // shown only while enabled and there are sizes to pick
                    (enable && !list.isNullOrEmpty()).so {
                        visibility = View.VISIBLE
                        this@MessageSizeBar
                    } ?: run {
                        visibility = View.GONE
                    }
                    // Called after every list update, even when the bar stays hidden because
                    // enable is false.
                    visibleListener?.accept(!list.isNullOrEmpty())
                })
            }
        }

        // When the context is not a FragmentActivity, viewModel stays null and neither the query
        // nor the startup auth runs.
        val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        viewModel?.queryBarrageSize(presenterUid)
        // Silent check of the stored id; auto true suppresses the popup on refusal.
        viewModel?.authBarrageSize(presenterUid, size, true) {
            onAuthed(it, true)
        }
        this.orientation = VERTICAL

        // Registers the view so the getViewRef calls used by the reports can resolve it.
        RefManager.getInstance().addSelfToRef(this)
    }

    /**
     * Sets visibility straight from the flag without looking at the size list; a later list update
     * reapplies both conditions.
     */
    fun setSizeEnable(enable: Boolean) {
        this.enable = enable

        // 外部设置不可显示 设置不可见, 否则可见
        (!enable).so {
            visibility = View.GONE
            this
        } ?: run {
            visibility = View.VISIBLE
        }
    }

    /**
     * Success is iFlag 1. A popup appears only for iFlag 0 on a user-triggered check that carries
     * tPopWindow. A null reply counts as failure without a popup.
     */
    private fun onAuthed(it: AuthUserMessageSizeTemplateRsp?, auto: Boolean) {
        //是否鉴权成功 & 通知适配器处理
        val success = (it?.iFlag == 1)
        //权限不足则弹窗
        if (it?.iFlag == 0 && !auto) {
            //当前正在鉴权的id
            val id = messageSizeAdapter.authingId
            //鉴权信息窗口
            it?.tPopWindow?.let { pop ->
                AlertDialogFragment.show(context,
                    pop.sTitle ?: "",
                    pop.sContent ?: "",
                    null,
                    pop.sButton ?: "",
                    context.getText(R.string.definitely_next_time),
                    {
                        // The positive button follows the popup's link and then reports
                        // button_type 1; dismissing reports 0.
                        KRouterCore.builderFromString(pop.sButtonUrl).navigate(context)
                        reportPopBtnClick(true, id)
                    },
                    { reportPopBtnClick(false, id) })
                // The popup exposure is reported once per shown dialog, with the id that was being
                // authed.
                val viewRef = RefManager.getInstance().getViewRef(this)
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                    "show/open_rights_window", viewRef,
                    mapOf("template_id" to id.toString(), "gift_id" to "")
                )
            }
        }
        // Runs on every path, including refusals and null replies, so the adapter always learns
        // the outcome.
        messageSizeAdapter.onAuthed(success, auto)
    }

    /**
     * true maps to button_type "1" (positive button) and false to "0"; gift_id is sent empty.
     */
    private fun reportPopBtnClick(buttonTypePos: Boolean, id: Long) {
        val viewRef = RefManager.getInstance().getViewRef(this)
        val map = mapOf(
            "button_type" to if (buttonTypePos) "1" else "0",
            "template_id" to id.toString(),
            "gift_id" to ""
        )
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/open_rights_window", viewRef, map)
    }

    fun isVisible() = visibility == View.VISIBLE

    /**
     * Colors only the bar's title text, not the size items.
     */
    fun setTextColor(color: Int) {
        findViewById<KiwiText>(R.id.title).setTextColor(color)
    }
}
