/*
 * Shows a freshly taken screenshot, read from a local file path, alongside a QR code of the share
 * URL and five share buttons, as a full-screen dialog fragment. Callers obtain it through
 * getInstance(isLandscape, picUrl), which stores the arguments, resets the shared first-show flag
 * and reuses one weakly held instance per orientation. onCreateView inflates the layout and
 * reports a show event. onResume and onHiddenChanged both call updateDialogData, which loads the
 * picture and QR code only once per getInstance call. A button click maps to a share type, reports
 * it, and hands the image URL to the share UI.
 */
package com.duowan.kiwi.base.share.biz.screenshot

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.biz.api.IShareComponent
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.common.ResizeOptions
import com.dallevex.mtp.utils.DensityUtil
import app.core.MapUtils
import app.core.QrCodeUtil2
import app.core.ServiceCenter2
import app.core.UnbindViewRefs
import java.lang.ref.WeakReference

class VirtualRoomScreenShotWithShareDialog : BaseDialogFragment(), View.OnClickListener {
    private lateinit var mContainer: RelativeLayout
    private lateinit var mScreenshotPic: ImageView
    private lateinit var mQRView: ImageView
    private lateinit var mWeChatShareBtn: ImageView
    private lateinit var mMomentShareBtn: ImageView
    private lateinit var mQQShareBtn: ImageView
    private lateinit var mZoneShareBtn: ImageView
    private lateinit var mSinaShareBtn: ImageView
    private var mDialogView: View? = null
    private lateinit var mRootView: RelativeLayout
    private var mPicUrl: String? = null
    /**
     * Decodes as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888), skips the fade animation
     * and resizes to fit within 500 by 500 pixels.
     */
    private val captureOptions: IImageLoaderStrategy.ImageDisplayConfig = run {
        val builder: IImageLoaderStrategy.ImageDisplayConfigBuilder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
        builder.setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565)))
        builder.setNeedFadeAnimation(false)
        builder.setResizeOptions(ResizeOptions(500, 500))
        return@run builder.build()
    }
    private var mIsLandscape = false

    companion object{
        const val TAG_LANDSCAPE = "VirtualRoomScreenShotWithQRDialogLandscape"
        const val TAG_PORTRAIT = "VirtualRoomScreenShotWithQRDialogPortrait"
        private val tag: String = this.javaClass.simpleName
        /**
         * Lives in the companion, so both the landscape and portrait instances share it.
         * getInstance sets it to true and updateDialogData clears it after the first load, so
         * later resumes or unhides do not reload.
         */
        private var mIsFirstShow = true
        /**
         * Weak references let an unused dialog be garbage collected; getDialogByOrientation then
         * creates a fresh one and replaces the reference.
         */
        private var mDialogLandscapeRef = WeakReference<VirtualRoomScreenShotWithShareDialog>(null)
        private var mDialogPortraitRef = WeakReference<VirtualRoomScreenShotWithShareDialog>(null)
        
        private fun getDialogByOrientation(isLandscape: Boolean, bundle: Bundle): VirtualRoomScreenShotWithShareDialog {
            var dialog = if (isLandscape) {
                mDialogLandscapeRef.get()
            } else {
                mDialogPortraitRef.get()
            }
            if (dialog == null) {
                dialog = VirtualRoomScreenShotWithShareDialog()
                if (isLandscape) {
                    mDialogLandscapeRef = WeakReference(dialog)
                } else {
                    mDialogPortraitRef = WeakReference(dialog)
                }
            }
            // Setting arguments on a fragment whose state is already saved throws
            // IllegalStateException. The fallback merges the new bundle into the existing one,
            // overwriting isLandscape and picUrl; if there are no existing arguments, nothing is
            // stored.
            try {
                dialog.arguments = bundle
            } catch (e: java.lang.IllegalStateException) {
                if (ArkValue.debuggable()) KLog.debug(tag, e)
                dialog.arguments?.putAll(bundle)
            }
            return dialog
        }

        fun getInstance(isLandscape: Boolean, picUrl: String?): VirtualRoomScreenShotWithShareDialog {
            val bundle = Bundle()
            bundle.putBoolean("isLandscape", isLandscape)
            bundle.putString("picUrl", picUrl)
            // Reset before returning, so a reused instance reloads the new picture on its next
            // resume or unhide.
            mIsFirstShow = true
            val dialog = getDialogByOrientation(isLandscape, bundle)
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.ScreenShotWithShareDialogTheme)
            return dialog
        }

        /**
         * Lookup only: returns null if no dialog was created for that orientation or it has been
         * collected.
         */
        fun getInstance(isLandscape: Boolean): VirtualRoomScreenShotWithShareDialog? {
            return if (isLandscape) mDialogLandscapeRef.get() else mDialogPortraitRef.get()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView = findViewById(R.id.virtual_room_screenshot_root_view)
        mContainer = findViewById(R.id.virtual_room_screenshot_container)
        mScreenshotPic = findViewById(R.id.iv_screen_shot_pic)
        mQRView = findViewById(R.id.qr_view)
        mWeChatShareBtn = findViewById(R.id.btn_wechat_share)
        mMomentShareBtn = findViewById(R.id.btn_moment_share)
        mQQShareBtn = findViewById(R.id.btn_qq_share)
        mZoneShareBtn = findViewById(R.id.btn_zone_share)
        mSinaShareBtn = findViewById(R.id.btn_sina_share)
        mWeChatShareBtn.setOnClickListener(this)
        mMomentShareBtn.setOnClickListener(this)
        mQQShareBtn.setOnClickListener(this)
        mZoneShareBtn.setOnClickListener(this)
        mSinaShareBtn.setOnClickListener(this)

        // Taps on the root dismiss the dialog; taps on the share buttons reach their own listeners
        // instead.
        mRootView.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without arguments, mIsLandscape keeps its previous value, false initially.
        arguments?.getBoolean("isLandscape")?.let { mIsLandscape = it }
        // The view is inflated only when both the dialog and its window exist; otherwise the
        // earlier mDialogView, or null, is returned. The content view supplies layout params
        // without attaching, the window is stretched to full screen, and a show event is reported
        // on every view creation.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                val windowBackground = window.findViewById<View>(android.R.id.content) as ViewGroup
                mDialogView = inflater.inflate(R.layout.dialog_vroom_screen_shot_fragment, windowBackground, false)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

                showScreenshotDialogEvent()
            }
        }
        return mDialogView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateDialogData()
        }
    }

    private fun updateDialogData() {
        // The animation is chosen before the flag is cleared: the show animation on the first
        // pass, the hide animation on every later one.
        dialog?.window?.setWindowAnimations(if (mIsFirstShow) R.style.ScreenShotWithShareDialogShowAnimation else R.style.ScreenShotWithShareDialogHideAnimation)
        if (mIsFirstShow) {
            mPicUrl = arguments?.getString("picUrl")
            setScreenshotPic(true)
            setQRViewData()
            mIsFirstShow = false
        }
    }

    override fun onResume() {
        super.onResume()
        updateDialogData()
    }

    override fun onClick(v: View?) {
        val type: KiwiShareType = when (v?.id) {
            R.id.btn_wechat_share -> KiwiShareType.WeiXin
            R.id.btn_moment_share -> KiwiShareType.Circle
            R.id.btn_qq_share -> KiwiShareType.QQ
            R.id.btn_zone_share -> KiwiShareType.QZone
            R.id.btn_sina_share -> KiwiShareType.SinaWeibo
            else -> KiwiShareType.Unknown
        }
        // Clicks from any other view stop here, with no report and no share.
        if (type == KiwiShareType.Unknown) {
            return
        }
        reportScreenshotShareEvent(type)
        // The report event is already sent at this point; if the fragment has no activity, the
        // share below is skipped but the report stands.
        val screenShotParam: ShareReportParam = ShareReportParam.Builder()
            .setEventId("click/share/entry")
            .setPosition("live_screenshot")
            .setContentType("live")
            .setGameId(ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getGameId())
            .setAnchorUid(ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid())
            .setImageUrl(mPicUrl)
            .setShareUid(ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid())
            .setShareTraceId(ShareReportHelper.generateTraceId())
            .build()
        // The three booleans and the trailing null are passed as fixed values; the picture reaches
        // the share UI only through screenShotParam's image URL.
        activity?.also {
            ServiceCenter2.getService(IShareComponent::class.java).getShareUI()
                .shareToPlatform4LiveRoom(type, it, true, false, false, screenShotParam, null)
        }
    }

    /**
     * isAllowed limits retries. The first load passes true and the retry passes false, so each
     * load makes at most two attempts.
     */
    private inner class VirtualRoomScreenShotImageLoadingListener(val isAllowed: Boolean) : IImageLoaderStrategy.BitmapLoadListener {

        override fun onLoadingComplete(bitmap: Bitmap?) {
            mScreenshotPic.setImageBitmap(bitmap)
            mContainer.setBackgroundColor(ContextCompat.getColor(BaseApp.gContext, R.color.screen_shot_fragment_picbg)) //图片背景色
        }

        /**
         * Sets the fallback background before retrying, so the container keeps it if the retry
         * also fails.
         */
        override fun onLoadingFail(exception: String?) {
            mContainer.setBackgroundColor(ContextCompat.getColor(BaseApp.gContext, R.color.screen_shot_fragment_bg)) //背景色
            loadPicAgain(isAllowed)
        }
    }

    /**
     * The retry waits 300 ms here, plus the 300 ms inside setScreenshotPic, so it starts about 600
     * ms after the failure.
     */
    private fun loadPicAgain(isAllowed: Boolean) {
        if (isAllowed) {
            BaseApp.runOnMainThreadDelayed( { setScreenshotPic(false) }, 300)
        }
    }

    private fun reportScreenshotShareEvent(type: KiwiShareType) {
        // onClick filters out Unknown first, so only the five named types arrive here from that
        // caller.
        val sharePlatformStr: String = when (type) {
            KiwiShareType.WeiXin -> "wechat" //微信
            KiwiShareType.Circle -> "wechat_moments" //朋友圈
            KiwiShareType.QQ -> "qq" //QQ
            KiwiShareType.QZone -> "qzone" //QQ空间
            KiwiShareType.SinaWeibo -> "sina" //新浪微博
            else -> "sharetocopylink"//复制链接
        }
        val map = HashMap<String, String>()
        MapUtils.put(map, "platform", sharePlatformStr)
        // Uses the same ref label as the show event, linking the click to the screenshot share
        // panel.
        UnbindViewRefs.takeUnbindViewRef("截屏分享").let {
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/screenshot_share", it, map)
        }
    }

    private fun setQRViewData() {
        val mContent = ShareUtils.getShareUrl()
        setQRViewData(mContent)
    }

    private fun setQRViewData(data: String) {
        // Converts 36 dp to pixels; for example, at a density of 3.0 the result is 108 px.
        val dipSize = DensityUtil.dip2px(BaseApp.gContext, 36f)
        val bitmap = QrCodeUtil2.createQrBitmap(data, dipSize, true)
        mQRView.setImageBitmap(bitmap)
    }

    private fun setScreenshotPic(isAllowTryAgain: Boolean) {
        BaseApp.runOnMainThreadDelayed( {
            ImageLoader.getInstance().loaderImage(mScreenshotPic,
                    String.format("file://%s", mPicUrl),
                    captureOptions, VirtualRoomScreenShotImageLoadingListener(isAllowTryAgain))
        }, 300)
    }

    private fun showScreenshotDialogEvent() {
        UnbindViewRefs.takeUnbindViewRef("截屏分享").let {
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/screenshot_share", it)
        }
    }
}
