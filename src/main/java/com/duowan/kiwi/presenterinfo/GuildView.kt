/*
 * Shows a guild row (name, an optional certification tag image loaded from a URL, and an icon
 * shown for one guild type) inside a LinearLayout inflated from a layout resource. The init block
 * inflates, binds child views, applies XML attributes and installs the click handler; setGuildInfo
 * then fills the views and stores the info that each click passes to the registered
 * OnGuildClickListener. The guild type is decoded from a bit field in the companion object.
 */
package com.duowan.kiwi.presenterinfo

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.EGuildType
import app.core.TextSpanUtils
import com.duowan.HUYA.GuildBaseInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder

class GuildView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, style: Int = 0) : LinearLayout(context, attributeSet, style) {
    private lateinit var mGuildName: TextView
    private lateinit var mGuildArea: View
    private lateinit var mGuildIcon: ImageView
    lateinit var mGuildCertifyIcon: ImageView
    private lateinit var mGuildArrow: View
    private var mGuildInfo: GuildBaseInfo? = null

    private var mClickListener: OnGuildClickListener? = null

    /**
     * Order matters: initView assigns the lateinit views that initAttr reads, so running initAttr
     * first would throw on the first access to the arrow view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_presenter_info_guild_view, this)
        initView()

        initAttr(context, attributeSet)

        initListener()
    }

    /**
     * Maps the gSize attribute to the arrow's visibility: 0 visible, 1 invisible, 2 gone, and any
     * other value or a missing attribute visible. The TypedArray is recycled once it has been
     * read.
     */
    private fun initAttr(context: Context, attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.GuildView)
            when (array.getInt(R.styleable.GuildView_gSize, GUILD_VISIBLE)) {
                GUILD_VISIBLE -> mGuildArrow.visibility = View.VISIBLE
                GUILD_INVISIBLE -> mGuildArrow.visibility = View.INVISIBLE
                GUILD_GONE -> mGuildArrow.visibility = View.GONE
                else -> mGuildArrow.visibility = View.VISIBLE
            }
            array.recycle()
        }
    }

    private fun initListener() {
        // mGuildInfo is read when the click happens, so the listener gets whatever setGuildInfo
        // stored last; with no listener set, clicks do nothing.
        setOnClickListener { v -> mClickListener?.onClick(v, mGuildInfo) }
    }

    private fun initView() {
        mGuildName = findViewById(R.id.personal_info_guild_name)
        mGuildArea = findViewById(R.id.personal_info_guild_icon_area)
        mGuildIcon = findViewById(R.id.personal_info_guild_icon_img)
        mGuildCertifyIcon = findViewById(R.id.personal_info_guild_icon_img_cer)
        mGuildArrow = findViewById(R.id.personal_info_guild_icon_enter)
    }

    /**
     * A null or empty name becomes a fixed placeholder label; otherwise a positive maxLength
     * truncates it, while zero or a negative value keeps it whole.
     */
    fun setGuildInfo(guildInfo: GuildBaseInfo?, maxLength: Int) {
        this.mGuildInfo = guildInfo

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[refreshGuildInfo] guildName = %s, %s", guildInfo?.sName, maxLength)
        }

        var name = guildInfo?.sName
        if (TextUtils.isEmpty(name)) {
            name = "暂无"
        } else if (maxLength > 0) {
            name = TextSpanUtils.truncateChars(guildInfo?.sName, maxLength)
        }

        // Hides the whole view if the name is still empty after truncation.
        if (TextUtils.isEmpty(name)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        mGuildName.text = name

        // The tag image loads asynchronously: the view is made visible first and hidden again if
        // loading fails.
        if (guildInfo?.tCertifiInfo != null && !TextUtils.isEmpty(guildInfo.tCertifiInfo?.sTagUrl)) {
            mGuildCertifyIcon.visibility = View.VISIBLE
            ImageLoader.getInstance().loaderImage(mGuildCertifyIcon, guildInfo.tCertifiInfo?.sTagUrl,
                    GUILT_CERTIFY_LABEL_PORTRAIT_OPTIONS, object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap) {
                    mGuildCertifyIcon.setImageBitmap(bitmap)
                }

                override fun onLoadingFail(reason: String?) {
                    mGuildCertifyIcon.visibility = View.GONE
                }
            }
            )
        } else {
            mGuildCertifyIcon.visibility = View.GONE
        }

        // The icon shows only for the Jewel type; null bits decode to unknown and hide it.
        mGuildIcon.visibility = if (getEGuildType(guildInfo?.iGuildTypeBits) != EGuildType.EGuildType_Jewel) View.GONE else View.VISIBLE
    }

    interface OnGuildClickListener {
        fun onClick(v: View, mGuildInfo: GuildBaseInfo?)
    }

    fun setOnGuildClickListener(listener: OnGuildClickListener) {
        this.mClickListener = listener
    }

    companion object {
        const val TAG = "GuildView"

        const val GUILD_VISIBLE = 0// 显示
        const val GUILD_INVISIBLE = 1
        const val GUILD_GONE = 2

        /**
         * Bits are tested from highest to lowest, so the higher bit wins: 6 (4|2) gives Jewel, 3
         * gives Pt, 1 gives Normal, and 0 or 8 gives unknown.
         */
        fun getEGuildType(iGuildTypeBits: Int?): EGuildType {
            return if (iGuildTypeBits == null) {
                EGuildType.EGuildType_UnKnow
            } else if (iGuildTypeBits and 4 == 4) {
                EGuildType.EGuildType_Jewel
            } else if (iGuildTypeBits and 2 == 2) {
                EGuildType.EGuildType_Pt
            } else if (iGuildTypeBits and 1 == 1) {
                EGuildType.EGuildType_Normal
            } else {
                EGuildType.EGuildType_UnKnow
            }
        }

        //公会认证标签
        val GUILT_CERTIFY_LABEL_PORTRAIT_OPTIONS = IImageLoaderStrategy.ImageDisplayConfigBuilder()
                .setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565).setForceStaticImage(true)))
                .setFadeDuration(300)
                .build()
    }
}
