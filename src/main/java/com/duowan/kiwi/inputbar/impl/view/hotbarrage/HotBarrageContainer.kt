/*
 * Shows a hot-barrage panel: a ranked list of message styles with a background image, or an
 * empty-state text when nothing can be shown. queryData sends a rank request for the current
 * presenter. Its callbacks switch to the main thread, cache the response and turn it into adapter
 * items by looking up each format id among the known message styles. Dynamic config decides
 * whether the panel may show at all and supplies its background image. A later message style list
 * lets a cached response be rebuilt, and setVisible combines the caller's wish with the config
 * flag.
 */
package com.duowan.kiwi.inputbar.impl.view.hotbarrage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ArrayUtils2
import app.core.ColorUtils3
import app.core.MathUtils2
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.GetMsgAssociateHotFormatRankReq
import com.duowan.HUYA.GetMsgAssociateHotFormatRankRsp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.AssociateConf
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.HotMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.duowan.kiwi.inputbar.impl.wup.InputBarWupFunction
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.thread.ThreadUtils
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads

class HotBarrageContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = HotBarrageContainer::class.java.simpleName

    /**
     * Decodes the background as RGB_565 and stretches it with FIT_XY; the bitmap's aspect ratio is
     * then applied to the view height on load.
     */
    private val PORTRAIT_OPTIONS: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().run {
        setDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build()); setScaleType(IImageLoaderStrategy.ScaleType.FIT_XY); setErrorResId(300); build()
    }
    private val KEY_HOTBARRAGE_REQUEST_ENABLE = "hyadr_hotbarrage_visiblerequest_enable";
    /**
     * Read once, on first use in setVisible, from dynamic config with a default of true; when
     * false, showing the panel sends no fresh query.
     */
    private val mIsConfigEnableVisibleRequest:Boolean by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(KEY_HOTBARRAGE_REQUEST_ENABLE, true)
    }

    /**
     * Set only by the associate-conf binding, so it stays false until that config arrives and
     * setVisible keeps the panel hidden before then.
     */
    private var canShow = false

    private val mAdapter: HotBarrageAdapter = HotBarrageAdapter(context, mutableListOf<HotMessageStyleItem>())
    private lateinit var mContentGroup: Group
    private lateinit var mBackground: ImageView
    private lateinit var mEmptyView: TextView
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Last response received, kept so tryShowHotFormatRank can rebuild the list without a new
     * request.
     */
    private var rsp: GetMsgAssociateHotFormatRankRsp? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hyinputbar_hotbarrage, this)
        mEmptyView = findViewById(R.id.hot_barrage_empty)
        mContentGroup = findViewById(R.id.hot_barrage_content_group)
        mBackground = findViewById(R.id.background_hot_barrage_panel)
        mRecyclerView = findViewById(R.id.recyclerview_hot_barrage_panel)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        queryData()
    }

    private fun buildMessageStyleItem(context: MessageStyleInfo, hotValue: Long): HotMessageStyleItem {
        val defaultColor = Color.WHITE
        // Uses the last entry of the style's color array, or white when the array is empty; e.g.
        // colors [red, blue] give blue, then forced fully opaque.
        val color = if (!FP.empty(context.color)) ArrayUtils2.getInt(context.color, context.color.size - 1, defaultColor) else defaultColor
        return HotMessageStyleItem(ColorUtils3.withOpaqueAlpha(color), context.formatId, context.senceType, hotValue, context)
    }

    /**
     * Returns null when MessageStyleBarSelectionUtil has no style for the format id; callers drop
     * such entries.
     */
    private fun buildMessageStyleItem(formatId: Long, hotValue: Long): HotMessageStyleItem? {
        MessageStyleBarSelectionUtil.getMessageStyleInfoByFormatId(formatId)?.run {
            return buildMessageStyleItem(this, hotValue)
        }
        return null
    }

    /**
     * A null response or format list yields an empty list; entries with no matching style are
     * dropped, so three ranked ids with one unknown give two items.
     */
    private fun getData(rsp: GetMsgAssociateHotFormatRankRsp?): MutableList<HotMessageStyleItem> {
        val result = mutableListOf<HotMessageStyleItem>()
        return result.also {
            rsp?.run {
                vFormatList?.run {
                    filterNotNull().map {
                        buildMessageStyleItem(it.lFormatId, it.lHotValue)
                    }.filterNotNull().forEach {
                        ListUtils.add(result, it)
                    }
                }
            }
        }
    }

    private fun hideEmptyView() {
        mContentGroup.visibility = View.VISIBLE
        mEmptyView.visibility = View.GONE
    }


    /**
     * Two emptiness checks are needed: the raw list can be non-empty while every entry fails the
     * style lookup, which also ends in the empty view.
     */
    private fun onHotFormatRankRspSuccess(rsp: GetMsgAssociateHotFormatRankRsp?) {
        if (FP.empty(rsp?.vFormatList)) {
            KLog.info(TAG, "getMsgAssociateHotFormatRank empty response")
            showEmptyView()
            return
        }

        val items = getData(rsp)
        KLog.info(TAG, "getData items size= ${items.size}")
        if (FP.empty(items)) {
            showEmptyView()
        } else {
            hideEmptyView()
            mAdapter.setItem(items, true)
        }
    }

    private fun queryData() {
        val req = GetMsgAssociateHotFormatRankReq()
        req.tId = WupHelper.getUserId()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        req.iStart = 0
        // Asks for the top 20 ranked formats starting at index 0.
        req.iCount = 20
        val getMsgAssociateRank = object : InputBarWupFunction.GetMsgAssociateHotFormatRank(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                ThreadUtils.runOnMainThread {
                    KLog.error(TAG, "queryData error reason ${error?.message}")
                    showEmptyView()
                }
            }

            override fun onResponse(rsp: GetMsgAssociateHotFormatRankRsp?, fromCache: Boolean) {
                super.onResponse(rsp, fromCache)
                ThreadUtils.runOnMainThread {
                    // Cached even when empty or unusable, so a later style-list update can retry
                    // the conversion.
                    this@HotBarrageContainer.rsp = rsp
                    onHotFormatRankRspSuccess(rsp)
                }
            }
        }
        // queryData runs from init, from every enabled associate config and from setVisible, each
        // time with a new request, so responses can overlap.
        getMsgAssociateRank.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(req.lPid, getMsgAssociateRank)
    }

    private fun showEmptyView() {
        mContentGroup.visibility = View.GONE
        mEmptyView.visibility = View.VISIBLE
    }

    /**
     * Rebuilds only while the adapter is empty: if the rank arrived before the style list, every
     * lookup failed, so the cached response is converted again.
     */
    private fun tryShowHotFormatRank() {
        mAdapter.takeIf { it.itemCount > 0 } ?: run {
            rsp?.run {
                onHotFormatRankRspSuccess(this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ServiceCenter2.getService(IInputBarModule::class.java).bindAssociateConf(this, object : ViewBinder<HotBarrageContainer, AssociateConf>() {
            override fun bindView(view: HotBarrageContainer?, viewObject: AssociateConf?): Boolean {
                // The panel is allowed only when the associate config and its hot-format-rank part
                // are both enabled; any other case hides it and clears canShow.
                if (view != null  && viewObject?.isAssociateConfEnable() == true) {
                    if(!viewObject.isHotFormatRankConfEnable()) {
                        KLog.info(TAG, "bindAssociateConf inputBarConf unable")
                        canShow = false
                        visibility = View.GONE
                        return false
                    }
                    canShow = true
                    viewObject?.run {
                        conf?.run {
                            tHotFormatRankConf?.run {
                                sTitleFigure?.run {
                                    ImageLoader.getInstance().loaderImage(
                                            mBackground,
                                            AssociateConf.getRealImageUrl(this),
                                            PORTRAIT_OPTIONS,
                                            object : IImageLoaderStrategy.BitmapLoadListener {
                                                override fun onLoadingComplete(bitmap: Bitmap?) {
                                                    bitmap?.run {
                                                        mBackground.setImageBitmap(this)
                                                        mBackground.layoutParams = mBackground.layoutParams.apply {
                                                            // Height follows the bitmap's aspect ratio at the
                                                            // view's width; e.g. 750x200 in a 375-wide view
                                                            // gives 200*375/750 = 100, and max(width, 1) avoids
                                                            // division by zero.
                                                            height = this@run.height * mBackground.width / MathUtils2.max(this@run.width, 1)
                                                        }
                                                    }
                                                }

                                                override fun onLoadingFail(reason: String?) {

                                                }
                                            }
                                    )
                                }
                            }
                        }
                    }
                    queryData()
                } else {
                    KLog.info(TAG,"bindAssociateConf associate unable")
                    canShow = false
                    visibility = View.GONE
                }
                return false
            }
        })

        ServiceCenter2.getService(IInputBarModule::class.java).bindDynamicMessageStyleList(this, object : ViewBinder<HotBarrageContainer, List<MessageStyleInfo>?>() {
            override fun bindView(view: HotBarrageContainer?, vo: List<MessageStyleInfo>?): Boolean {
                // A non-empty style list may make earlier unmatched format ids resolvable, so the
                // cached response is retried.
                if (!FP.empty(vo)) {
                    tryShowHotFormatRank()
                }
                return false
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both the associate-conf binding and the message style list binding are released here.
        ServiceCenter2.getService(IInputBarModule::class.java).unbindAssociateConf(this)
        ServiceCenter2.getService(IInputBarModule::class.java).unbindDynamicMessageStyleList(this)
    }

    /**
     * Visibility needs both the caller's request and canShow; e.g. setVisible(true) before any
     * config arrives still yields GONE.
     */
    fun setVisible(visible: Boolean) {
        visibility = if (visible && canShow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A re-query is sent only when the panel actually ended up visible and the dynamic config
        // flag allows it.
        visibility.takeIf { it == View.VISIBLE && mIsConfigEnableVisibleRequest }?.run { queryData() }
    }
}
