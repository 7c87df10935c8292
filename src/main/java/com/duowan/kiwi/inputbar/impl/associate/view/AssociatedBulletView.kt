/*
 * Shows a horizontal strip of suggested message styles for the text being typed, driven by
 * observers on IInputBarModule. onCreate binds three observers: the associate result fills or
 * empties the AssociatedBulletAdapter, a change of the current message style rebinds the rows, and
 * the associate config sets the title prompt. onDestroy unbinds them, resets the stored result and
 * clears the rows. A successful result maps formatIds to MessageStyleInfo, builds one row per
 * known id, shows the view and sends a hit event unless the same id set was the one reported last.
 */
package com.duowan.kiwi.inputbar.impl.associate.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ArrayUtils2
import app.core.ColorUtils3
import app.core.MapUtils
import app.core.OrientationUtil
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.YybHelper
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo
import com.duowan.kiwi.inputbar.api.associate.AssociateResult
import com.duowan.kiwi.inputbar.api.bean.AssociateConf
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.AssociateMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.mtp.utils.FP

/**
 * 自动联想弹幕气泡View
 */

internal class AssociatedBulletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = AssociatedBulletView::class.java.simpleName

    /**
     * Holds the formatId list most recently reported, so an identical result does not send a
     * second hit event; it changes only when a report is sent.
     */
    private var lastContent: List<Long>? = null

    private val PORTRAIT_OPTIONS: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
        setDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build())
        setScaleType(IImageLoaderStrategy.ScaleType.CENTER_CROP)
        setFadeDuration(300)
    }.build()

    // 联想提示头
    private lateinit var mAssociatedTitle: TextView

    // 列表
    private lateinit var mRecyclerView: RecyclerView

    // 联想列表适配器
    private var mAdapterAssociated: AssociatedBulletAdapter? = null

    /**
     * Whichever layout is inflated must provide bullet_recycler_view and associate_title, because
     * both are looked up right after.
     */
    init {
        if (OrientationUtil.isPCLandscape()) {
            // 横屏模式与竖屏模式 代码相同, 仅样式布局不同
            LayoutInflater.from(context).inflate(R.layout.view_associated_bullet_landscape, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_associated_bullet, this)
        }

        mRecyclerView = findViewById(R.id.bullet_recycler_view)
        mAssociatedTitle = findViewById(R.id.associate_title)
        // Only when both checks pass is the container flattened: no background, wrap-content
        // height, white title and hidden shadows, with rows given the landscape background through
        // the adapter flag true.
        if (YybHelper.isYYb() && OrientationUtil.isPCLandscape()) {
            val view = findViewById<View>(R.id.associated_bullet_layout)
            view.background = null
            val contentLayoutParams = view.layoutParams as LayoutParams
            contentLayoutParams.height = LayoutParams.WRAP_CONTENT
            view.layoutParams = contentLayoutParams
            mAssociatedTitle.setTextColor(Color.WHITE)
            findViewById<View>(R.id.shadow_top).visibility = GONE
            findViewById<View>(R.id.shadow_bottom).visibility = View.GONE
            mAdapterAssociated = AssociatedBulletAdapter(context, ArrayList(), true)
        } else {
            mAdapterAssociated = AssociatedBulletAdapter(context, ArrayList(), false)
        }
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = mAdapterAssociated
    }

    fun onCreate() {
        (ServiceCenter2.getService(IInputBarModule::class.java)).bindCurrentMessageStyleItem(this, object : ViewBinder<AssociatedBulletView, MessageStyleItem?>() {
            override fun bindView(observable: AssociatedBulletView?, messageStyle: MessageStyleItem?): Boolean {
            // Any change of the current message style rebinds every row, so each row's
            // MessageStyleView is updated again.
            mAdapterAssociated?.notifyDataSetChanged()
            return false
            }
        })
        (ServiceCenter2.getService(IInputBarModule::class.java)).bindCurrentAssociateResult(this, object : ViewBinder<AssociatedBulletView, AssociateResult?>() {
            override fun bindView(observable: AssociatedBulletView?, result: AssociateResult?): Boolean {
            // A null result is handled as a failed lookup, which hides the strip unless an
            // associate style is selected.
            if (null == result) {
                onAssociateFailed()
                return false
            }
            // 设置联想结果
            onAssociateSuccess(result.text, result.list)
            return false
            }
        })
        (ServiceCenter2.getService(IInputBarModule::class.java)).bindAssociateConf(this, object : ViewBinder<AssociatedBulletView, AssociateConf?>() {
            override fun bindView(observable: AssociatedBulletView?, vo: AssociateConf?): Boolean {
            // Any missing or disabled config leaves the title as the layout set it.
            if (observable == null || vo == null || !vo.isAssociateConfEnable()) {
                KLog.info(TAG, "bindAssociateConf associateConf unable")
                return false
            }
            if (!vo.isUseTipsConf()) {
                KLog.info(TAG, "bindAssociateConf useTipsConf unable")
                return false
            }
            val associate = vo.conf
            if (associate == null || associate.tUseTipsConf == null) {
                return false
            }
            // Blank prompt text keeps the current title; otherwise a full-width colon is appended,
            // so a prompt P shows as P：.
            if (!FP.empty(associate.tUseTipsConf.sPromptText)) {
                mAssociatedTitle.text = "${associate.tUseTipsConf.sPromptText}："
            }
            return false
            }
        })
    }

    fun onDestroy() {
        (ServiceCenter2.getService(IInputBarModule::class.java)).unbindCurrentMessageStyleItem(this)
        (ServiceCenter2.getService(IInputBarModule::class.java)).unbindCurrentAssociateResult(this)
        (ServiceCenter2.getService(IInputBarModule::class.java)).resetCurrentAssociateResult()
        (ServiceCenter2.getService(IInputBarModule::class.java)).unbindAssociateConf(this)
        // With the rows emptied, a later showBulletView keeps the view gone until new results
        // arrive.
        mAdapterAssociated?.clearAll()
    }

    fun hideBulletView() {
        // The strip stays visible while the associate style is selected, so a failed or empty
        // lookup does not hide it then; a null current item counts as not associate and hides the
        // strip.
        if (ServiceCenter2.getService(IInputBarModule::class.java).currentMessageStyleItem?.messageStyle != MessageStyleItem.MessageStyle.MESSAGE_STYLE_ASSOCIATE) {
            visibility = GONE
        }
    }

    fun showBulletView() {
        // Shown only when the adapter holds at least one row, so calling this on an empty list
        // hides the view.
        visibility = if (mAdapterAssociated != null && mAdapterAssociated!!.itemCount > 0) VISIBLE else GONE
    }

    /**
     * 关联查询结果失败
     */
    fun onAssociateFailed() {
        hideBulletView()
    }

    /**
     * 关联查询结果成功
     *
     * @param list 消息格式formatId列表
     */
    fun onAssociateSuccess(text: String?, list: List<Long>?) {
        val list2 = ArrayList<AssociateMessageStyleItem>()
        if (list != null) {
            // 过滤不支持的formatId
            val infos = list.mapNotNull { MessageStyleBarSelectionUtil.getMessageStyleInfoByFormatId(it) }

            // 构造数据
            infos.forEach { ListUtils.add(list2, buildMessageStyleItem(it)) }
        }
        // Emptiness is checked on the built rows, not the incoming ids, so a list of only unknown
        // ids clears and hides the strip.
        if (FP.empty(list2)) {
            mAdapterAssociated?.clearAll()
            hideBulletView()
        } else {
            // setItem with true replaces the previous rows; the report below receives the
            // unfiltered id list, unknown ids included.
            mAdapterAssociated?.setItem(list2, true)
            showBulletView()
            report(text, list)
        }
    }

    private fun report(hitwords: String?, list: List<Long>?) {
        if (list == null) {
            return
        }
        // Equal size plus containsAll treats the lists as the same regardless of order: after
        // reporting [3, 7], a result of [7, 3] is skipped, while [3, 7, 9] is reported.
        if (!FP.empty(lastContent) && !FP.empty(list) && lastContent?.size == list.size && ListUtils.containsAll(lastContent!!, list, false)) {
            // 与上次的结果完全相同 则不再上报
            return
        }
        report(hitwords)
        lastContent = list
    }

    private fun buildMessageStyleItem(info: MessageStyleInfo): AssociateMessageStyleItem {
        // 展示最后的颜色
        var color = Color.WHITE
        // Only the last color entry is used: with colors [A, B], index 1 gives B; an empty array
        // keeps white.
        if (!FP.empty(info.color)) {
            color = ArrayUtils2.getInt(info.color, info.color.size - 1, Color.WHITE)
        }
        return AssociateMessageStyleItem(ColorUtils3.withOpaqueAlpha(color), info.formatId, info.senceType, info)
    }

    /**
     * 上报
     *
     * @param hitwords 抓取的关键字
     */
    private fun report(hitwords: String?) {
        val map = HashMap<String, String?>()
        MapUtils.put(map, "sencetype", (ServiceCenter2.getService(IInputBarModule::class.java)).currentSenceType.toString())
        MapUtils.put(map, "hitwords", hitwords)
        (ServiceCenter2.getService(IReportModule::class.java)).eventWithProps("usr/hit/aibarrage", map)
    }
}
