/*
 * A frame layout that shows a product selection strip made of a tips label, a close icon and a
 * JointImageView. Styled attributes are read once in init, and they pick the layout and decide
 * whether the strip can be closed. display fills the label and passes the image URLs, cut with
 * takeEx(3), to the joint view. setCallback wires taps to the CallBack, and which views get
 * listeners depends on the closeable flag.
 */
package com.duowan.kiwi.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.duowan.HUYA.GoodsDetail
import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.takeEx

class CommoditySelectView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    private var mCloseView: ImageView? = null
    private var mTipsView: TextView? = null
    private var mJointView: JointImageView? = null
    /**
     * Defaults to true when the attribute is absent, and it is not changed after init.
     */
    private var closeable: Boolean = false
    /**
     * When true, the immerse-video layout is inflated, and its background, close icon and text
     * colour are overridden.
     */
    private var immerseVideo: Boolean = false
    private var rootLayout: View? = null

    companion object {
        const val TAG = "CommoditySelectView"
    }

    init {
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.CommoditySelectView)
        closeable = typedArray.getBoolean(R.styleable.CommoditySelectView_cl_closeable, true)
        immerseVideo = typedArray.getBoolean(R.styleable.CommoditySelectView_cl_immerseVideo, false)
        typedArray.recycle()
        // The attribute must be read before inflation because it chooses which layout is inflated.
        val layout = if (immerseVideo) R.layout.layout_commodity_select_immerse_video else R.layout.layout_commodity_select
        LayoutInflater.from(context).inflate(layout, this)
        mCloseView = findViewById(R.id.iv_close)
        mJointView = findViewById(R.id.cmn_joint_image)
        mTipsView = findViewById(R.id.tv_sure)
        rootLayout = findViewById(R.id.root_layout)
        if (immerseVideo) {
            findViewById<View>(R.id.root_layout).background = resources.getDrawable(R.drawable.shape_bg_4_cornder)
            mCloseView?.background = resources.getDrawable(R.drawable.live_video_close_selector)
            mTipsView?.setTextColor(resources.getColor(R.color.ki_white))
        }
    }

    fun display(vos: List<GoodsDetail>) {
        KLog.info(TAG, "display:$vos")
        // An empty list leaves the previous text and images as they were.
        if (vos.isEmpty()) {
            return
        }
        if (vos.size == 1) {
            val tips = vos.firstOrNull()?.name ?: ""
            // Names longer than 8 characters are cut and marked with an ellipsis
            mTipsView?.text = if (tips.length > 8) tips.substring(0, 8) + "..." else tips
        } else {
            // With two or more goods, the label shows a count, so four goods format the string
            // with 4.
            mTipsView?.text = resources.getString(R.string.live_video_support_by, vos.size)
        }
        // Goods with a null imageUrl are dropped, so the image list can be shorter than vos.
        val images = vos.mapNotNullTo(mutableListOf(), GoodsDetail::imageUrl)

        mJointView?.display(images.takeEx(3), closeable)
    }

    fun setCallback(callBack: CallBack) {
        // Closeable strips send label and image taps to onClick and close taps to onClose.
        // Otherwise only the root layout listens, and onClose is never called.
        if (closeable) {
            mTipsView?.setOnClickListener {
                callBack.onClick()
            }
            mCloseView?.setOnClickListener {
                callBack.onClose()
            }
	    mJointView?.setOnClickListener {
		callBack.onClick()
	    }
        } else {
            rootLayout?.setOnClickListener {
                callBack.onClick()
            }
        }
    }

    interface CallBack {
        fun onClick()
        fun onClose()
    }
}
