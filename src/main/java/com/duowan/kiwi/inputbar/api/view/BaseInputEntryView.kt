/*
 * A square input-bar entry button: a FrameLayout holding a centered icon, whose background follows
 * the live-room style service and whose clicks fan out to a list of listeners. The landscape flag
 * comes from the constructor but the LiveRoomStyle XML attribute overrides it during construction.
 * On attach the view sets its side margins, installs the click dispatcher and binds to the style
 * service, which drives updateBg; on detach it unbinds. Subclasses change the icon, type, payload
 * and whether a background is wanted.
 */
package com.duowan.kiwi.inputbar.api.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.inputbar.api.R
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule
import com.duowan.kiwi.liveroom.style.LiveRoomStyleImageType
import com.duowan.taf.jce.JceStruct
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.DensityUtil
import app.core.ListUtils
import app.core.ServiceCenter2

/**
 * An entry button of the input bar.
 *
 * Subclasses describe how the entry is displayed by overriding its type, icon and background rules.
 */
open class BaseInputEntryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var isLandscape: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnEntryClickListener {
        fun onEntryClick(view: BaseInputEntryView)
    }

    val TAG: String = javaClass.simpleName.toString()
    /**
     * Entries may be null, and dispatch skips them; listeners stay registered until
     * clearAllEntryClickListeners is called.
     */
    var clickListenerList: MutableList<OnEntryClickListener?> = ArrayList()

    /**
     * Built on first access, which happens in initViews during construction, using iconResId.
     */
    val icon: KiwiImageView by lazy {
        KiwiImageView(context).apply {
            setImageResource(iconResId)
        }
    }

    var title: String? = ""
    /**
     * Raw payload bytes; setData keeps this non-null by substituting an empty array for null.
     */
    var vData: ByteArray? = ByteArray(0)

    open var type: Int = InputEntryType.None.type

    open fun getData(): JceStruct? = null

    open fun get(): View = this

    /**
     * Size of icon
     */
    open val defaultEntrySize = DensityUtil.dip2px(BaseApp.gContext, 36f)

    open val entryViewLayoutParams = MarginLayoutParams(
            DensityUtil.dip2px(BaseApp.gContext, 36f),
            DensityUtil.dip2px(BaseApp.gContext, 36f)
    )

    /**
     * Horizontal margin on each side of the entry view
     */
    open val horizontalMargin = DensityUtil.dip2px(BaseApp.gContext, 6).toInt()

    @DrawableRes
    open val iconResId: Int = R.drawable.bg_kiwi_input_more

    init {
        // initViews runs before the XML attribute is read, so its log shows the constructor's
        // isLandscape, not the final value.
        initViews()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveRoomStyle, defStyleAttr, 0)
        isLandscape = typedArray.getBoolean(R.styleable.LiveRoomStyle_isiLandscape,
                isLandscape) //the second parameter is the value used when the attribute is absent
        typedArray.recycle()
    }

    private fun initViews() {
        KLog.info(TAG, "kingchowEntryTest** isLandscape: $isLandscape.")
        val params = LayoutParams(defaultEntrySize, defaultEntrySize)
        params.gravity = Gravity.CENTER
        addView(icon, params)
    }

    fun clearAllEntryClickListeners() {
        ListUtils.clear(clickListenerList)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        KLog.info(TAG, "onAttachedToWindow, isLandscape: $isLandscape.")

        layoutParams.let {
            if (it is MarginLayoutParams) {
                it.marginStart = horizontalMargin
                it.marginEnd = horizontalMargin
            }
            // Reassigning the same params object makes the view request a new layout with the
            // updated margins.
            layoutParams = it
        }

        // Replaced on every attach; each click calls every non-null listener in registration
        // order, passing this view.
        setOnClickListener {
            KLog.info(TAG, "onEntryClick, listeners: $clickListenerList.")
            clickListenerList.forEach { listener ->
                listener?.onEntryClick(this)
            }
        }

        ServiceCenter2.getService(ILiveRoomStyleModule::class.java).bindEnableLiveRoomStyle(
                this,
                object : ViewBinder<BaseInputEntryView, Int>() {
                    override fun bindView(view: BaseInputEntryView?, vo: Int?): Boolean {
                        // A non-null value means the live-room style is enabled.
                        updateBg(vo != null)
                        return false
                    }
                }
        )
    }

    override fun onDetachedFromWindow() {
        // Pairs with the bind in onAttachedToWindow so the style binding does not outlive
        // attachment.
        ServiceCenter2.getService(ILiveRoomStyleModule::class.java).unbindEnableLiveRoomStyle(this)
        super.onDetachedFromWindow()
    }

    fun setData(data: ByteArray?) {
        vData = data?.let { it } ?: ByteArray(0)
    }

    fun setOnEntryClickListener(listener: OnEntryClickListener?) {
        ListUtils.add(clickListenerList, listener)
    }

    open fun updateBg(liveRoomStyle: Boolean) {
        // Worked cases: landscape gives bg_kiwi_input_more whatever the style; portrait with
        // needBackground false gives the same; portrait with a background needed and style off
        // gives bg_transparent; portrait with a background needed and style on loads the
        // BOTTOM_ENTRANCE image.
        val show = isLandscape || !needBackground()
        if (show || !liveRoomStyle) {
            var existingBg = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.bg_kiwi_input_more)

            if (!show) {
                existingBg = null
            }

            val defaultBg = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.bg_transparent)
            background = existingBg ?: defaultBg
        } else {
            ServiceCenter2.getService(ILiveRoomStyleModule::class.java).let {
                val url = it.getImageUrl(LiveRoomStyleImageType.BOTTOM_ENTRANCE)
                // With no URL, the current background is left unchanged.
                if (TextUtils.isEmpty(url)) return@let
                ImageLoader.getInstance().loaderImage(this@BaseInputEntryView, url,
                        IImageLoaderStrategy.ImageDisplayConfigBuilder().build(),
                        object : IImageLoaderStrategy.BitmapLoadListener {
                            override fun onLoadingComplete(bitmap: Bitmap?) {
                                // A null bitmap, like a failed load, keeps whatever background was
                                // set before.
                                bitmap?.let {
                                    background = BitmapDrawable(resources, it)
                                }
                            }

                            override fun onLoadingFail(reason: String?) {
                                KLog.info(TAG, "updateBg, onLoadingFail, reason: $reason.")
                            }
                        })
            }
        }
    }

    /**
     * Returning false makes updateBg always use bg_kiwi_input_more.
     */
    open fun needBackground(): Boolean = true
}
