/*
 * Shows a moment as a shareable card in a full-window dialog and shares an image of that card to a
 * chosen platform. onViewCreated reads the moment and report parameters from the arguments, builds
 * a QR code from the report parameter's action URL and fills the card through initView. Once the
 * card's cover image has loaded, a delayed callback draws the card's scroll view into
 * mShareBitmap. Every platform button then shares that bitmap through startShare, and a tap before
 * the bitmap exists only shows a failure toast. QQ shares go through a JPEG in the cache directory
 * that is deleted once the share ends, and a successful share or IM hand-off reports the share and
 * dismisses the dialog.
 */
package com.dallevex.pitaya.moment.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentUrl
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.util.write
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.moment.api.IMomentModule
import com.duowan.kiwi.base.moment.data.resolvedText
import com.duowan.kiwi.base.moment.data.momentType
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.duowan.kiwi.base.share.biz.api.IShareComponent
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.facebook.drawee.view.SimpleDraweeView
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.mtp.utils.ResourceCompactUtils
import com.duowan.ark.util.thread.ThreadUtils
import com.dallevex.pitaya.im.api.IImPitayaModule
import com.brisaria.social.share.ShareParams
import com.brisaria.social.share.listener.OnShareListener

import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import app.core.DateFormatPool
import app.core.FileUtils2
import app.core.ImageOptions2
import app.core.KiwiShareParams
import app.core.QrCodeUtil2
import app.core.ServiceCenter2

/**
 * Needs a Parcelable MomentInfo under "key_moment_info" and a ShareReportParam under
 * "key_share_report_param" in its arguments; without both, the view is left unfilled and no button
 * gets a listener.
 */
class PitayaMomentShareDialogStyle2 : BaseDialogFragment() {

    /**
     * Set from the arguments in onViewCreated; it is read again by the IM button and by the share
     * success callbacks to get the moment id.
     */
    lateinit var mMomentInfo: MomentInfo
    /**
     * Supplies the QR code's action URL and is passed unchanged to every shareToPlatform call.
     */
    lateinit var mShareReportParam: ShareReportParam
    /**
     * Stays null until the cover image has loaded and onLoadImageComplete has drawn the card;
     * startShare refuses to share while it is null.
     */
    var mShareBitmap: Bitmap? = null

    /**
     * Set only inside dismissAllowingStateLoss, so the IM button and a share success callback that
     * both dismiss reach the superclass only once.
     */
    val mIsDismissing = AtomicBoolean(false)
    /**
     * Returns a bitmap the size of the view's current layout, or null if creating or drawing it
     * throws. A view that has not been laid out has a width or height of zero, which makes
     * createBitmap throw, so the result is null in that case.
     */
    private fun getViewBitmap(addViewContent: View): Bitmap? {
        try {
            val screenshot =
                Bitmap.createBitmap(addViewContent.width, addViewContent.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screenshot) //创建一个画布，将刚才的图层放上去
            // Fills the canvas with the app background colour first, so that transparent parts of
            // the view appear over that colour in the shared image.
            canvas.drawColor(
                ResourceCompactUtils.getColor(
                    BaseApp.gContext,
                    R.color.app_bg
                )
            )
            addViewContent.draw(canvas) //将控件的视图放到画布上
            return screenshot
        } catch (e: Exception) {
            KLog.error(TAG, e)
        }
        return null
    }

    private fun initView(moment: MomentInfo, qrCode: Bitmap?) {
        // Only the first attachment is used; a missing or empty attachment list gives an empty
        // MomentAttachment, so the type falls to the else branch below.
        val attachment = moment.vMomentAttachment?.firstOrNull() ?: MomentAttachment()
        val container = requireView().findViewById<View>(R.id.pitaya_moment_share_container)
        container.setOnClickListener {
            dismiss()
        }
        val scrollView = requireView().findViewById<LinearLayout>(R.id.pitaya_moment_share_scroll_view)
        //防止内容区域点击时dismiss
        scrollView.setOnClickListener {

        }

        val pitayaMomentShareContainer = requireView().findViewById<View>(R.id.pitaya_moment_share_ll)
        pitayaMomentShareContainer.setOnClickListener {

        }


        val shareUrl = attachment.sUrl?.firstOrNull()

        // An attachment with no URLs gives an empty MomentUrl, so the cover or URL lookups below
        // read from that empty object.
        val sb = shareUrl ?: MomentUrl()
        val logoView = requireView().findViewById<SimpleDraweeView>(R.id.pitaya_moment_share_logo_iv)
        // Picks the logo image by attachment type: 1 uses the cover, 3 uses a local drawable, 4
        // uses the URL itself, and any other type uses the cover. For type 3 the drawable's
        // resource id becomes the path of a "res" scheme URI, so the same image loader can show a
        // packaged image.
        val uri:String? = when(attachment.iType){
            //图文
            1 -> sb.sCover
            //小视频
            3 -> {
                Uri.Builder()
                    .scheme("res")
                    .path(R.drawable.share_mini_video_bg.toString())
                    .build().toString()
            }
            4 -> sb.sUrl
            else -> sb.sCover
        }
        // The load callbacks matter only on completion, because that is what starts the snapshot;
        // a failed or cancelled load leaves mShareBitmap null.
        ImageLoader.getInstance()
            .displayImage(uri, logoView, ImageOptions2.avatarConfig, object :IImageLoaderStrategy.ImageLoadListener {
                override fun onLoadingCancelled(sourceUri: String?, reference: WeakReference<View>) {
                    super.onLoadingCancelled(sourceUri, reference)
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLoadingCancelled")
                    }
                }

                override fun onLoadingComplete(
                    sourceUri: String?,
                    reference: WeakReference<View>,
                    isPrefetch: Boolean
                ) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLoadingComplete")
                    }
                    // Waits 100 ms before drawing the card, which gives the loaded image time to
                    // reach the view before it is captured.
                    ThreadUtils.runOnMainThread({
                        this@PitayaMomentShareDialogStyle2.onLoadImageComplete()
                    },100)
                }

                override fun onLoadingFailed(
                    sourceUri: String?,
                    reference: WeakReference<View>,
                    throwable: Throwable?,
                    isPrefetch: Boolean
                ) {
                    super.onLoadingFailed(sourceUri, reference, throwable, isPrefetch)
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLoadingFailed")
                    }

                }

                override fun onLoadingStarted(
                    sourceUri: String?,
                    reference: WeakReference<View>,
                    isPrefetch: Boolean
                ) {
                    super.onLoadingStarted(sourceUri, reference, isPrefetch)
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLoadingStarted")
                    }

                }



            })

        // Shows the camera marker only for type-1 attachments.
        if(attachment.iType == 1){
            requireView().findViewById<ImageView>(R.id.pitaya_moment_top_camera_iv).visibility = View.VISIBLE
        }else {
            requireView().findViewById<ImageView>(R.id.pitaya_moment_top_camera_iv).visibility = View.GONE
        }

        val momentShareDesStr = activity?.resources?.getString(R.string.share_moment_desc)
        // iCTime holds seconds, so it is turned into milliseconds for Date; for example 86400
        // becomes 86,400,000 ms before formatting as year/month/day.
        val timeStamp =
            DateFormatPool.getInstance().obtainDateFormat("yyyy/MM/dd").format(
                Date(TimeUnit.SECONDS.toMillis(moment.iCTime.toLong()))
            )
        // The description string is used as a format pattern with the date as its single argument;
        // if the dialog is not attached to an activity, the text is set to null.
        requireView().findViewById<TextView>(R.id.pitaya_moment_share_des_tv).text =
            if (momentShareDesStr == null) null else java.lang.String.format(
                momentShareDesStr,
                timeStamp
            )

        val momentIcon = requireView().findViewById<SimpleDraweeView>(R.id.pitaya_moment_share_user_icon_iv)
        ImageLoader.getInstance().displayImage(moment.sIconUrl, momentIcon)

        requireView().findViewById<TextView>(R.id.pitaya_moment_share_user_name_tv).text = moment.sNickName


        val momentTitle = requireView().findViewById<TextView>(R.id.pitaya_moment_share_title_tv)
        val service = ServiceCenter2.getService(IEmoticonComponent::class.java)
        val module = service.module
        // Passes the moment text through the emoticon module's matcher before it is shown as the
        // title.
        momentTitle.text = module.matchText(activity, moment.resolvedText)


        // The three counts are formatted in the order comment, favour, share, and that order must
        // match the placeholders in share_moment_num_desc.
        val str1 = DecimalFormatHelper.formatWithCHNUnit(moment.iCommentCount.toLong())
        val str2 = DecimalFormatHelper.formatWithCHNUnit(moment.iFavorCount.toLong())
        val str3 = DecimalFormatHelper.formatWithCHNUnit(moment.iShareCount.toLong())

        val momentNumStr = activity?.resources?.getString(R.string.share_moment_num_desc)
        requireView().findViewById<TextView>(R.id.pitaya_moment_share_num_des_tv).text =
            if (momentNumStr == null) null else java.lang.String.format(momentNumStr, *arrayOf(
                str1,
                str2,
                str3
            ))


        val shareQrCode = requireView().findViewById<ImageView>(R.id.pitaya_moment_share_qr_code_iv)
        // A null QR bitmap, produced if its creation failed, just leaves the image view empty.
        shareQrCode.setImageBitmap(qrCode)

        // All four platform icons are marked selected so that they show their selected state; each
        // one later starts a share of the same snapshot with its own platform type.
        val shareCircleLL = requireView().findViewById<ImageView>(R.id.pitaya_moment_share_weiXin_circle_iv)
        shareCircleLL.isSelected = true
        val shareWeiBoLL = requireView().findViewById<ImageView>(R.id.pitaya_moment_share_sina_weibo_iv)
        shareWeiBoLL.isSelected = true
        val shareWeiXinLL = requireView().findViewById<ImageView>(R.id.pitaya_moment_share_weiXin_iv)
        shareWeiXinLL.isSelected = true
        val shareQQLL = requireView().findViewById<ImageView>(R.id.pitaya_moment_share_qq_iv)
        shareQQLL.isSelected = true


        // A share is started only while the dialog is attached to an activity; a click after
        // detaching does nothing.
        shareCircleLL.setOnClickListener {
            activity?.let { it1 -> startShare(it1, KiwiShareType.Circle) }
        }
        shareWeiBoLL.setOnClickListener {
            activity?.let { it1 -> startShare(it1, KiwiShareType.SinaWeibo) }

        }
        shareWeiXinLL.setOnClickListener {
            activity?.let { it1 -> startShare(it1, KiwiShareType.WeiXin) }
        }

        shareQQLL.setOnClickListener {
            activity?.let { it1 -> startShare(it1, KiwiShareType.QQ) }

        }

        // Hands the moment id and type to the IM module and closes the dialog straight away,
        // without waiting for mShareBitmap.
        requireView().findViewById<ImageView>(R.id.pitaya_moment_share_im_iv).setOnClickListener {
            ServiceCenter2.getService(IImPitayaModule::class.java).shareMomentInfoToIm(activity,mMomentInfo.lMomId,mMomentInfo.momentType)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stops when the activity is gone, finishing or destroyed, because the card may no longer be
     * drawable. Otherwise the scroll view is captured again on every call and replaces any earlier
     * bitmap.
     */
    private fun onLoadImageComplete() {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        if (activity == null || activity!!.isDestroyed) {
            return
        } //对分享内容区域截屏
        val addViewContent: View? = view?.findViewById(R.id.pitaya_moment_share_scroll_view)
        if (addViewContent != null) {
            mShareBitmap = getViewBitmap(addViewContent)
        }
    }

    /**
     * Shares mShareBitmap as a picture. QQ gets a file path, which needs disk I/O on a background
     * thread; every other platform gets the bitmap object directly.
     */
    private fun startShare(activity: Activity, type: KiwiShareType) {

            if (mShareBitmap == null) {
                ToastUtil.showToastResId(R.string.moment_share_failure)
                return
            }


        // Both branches use the same parameters; the QQ branch also adds imageUrl once the file
        // has been written.
        var tj = KiwiShareParams(type).apply {

            image = mShareBitmap
            contentType = ShareParams.ContentType.PIC
        }


        if (type == KiwiShareType.QQ) {
            try {
                // The outer try only covers scheduling this task; errors while writing the file
                // are handled by the inner try, which sets flag to false.
                ThreadUtils.runAsync {
                    val path = FileUtils2.getCacheDir()
                    // The file name is fixed, so each QQ share writes over the same cache file.
                    val shareFile = path.resolve("sharecache/share.jpg")
                    var flag = try {
                        FileUtils.openFile(shareFile.absolutePath).write(mShareBitmap)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (flag) {
                        val finalShareFile = shareFile.absolutePath
                        tj.imageUrl = finalShareFile
                        // The share UI is started from the main thread once the file path has been
                        // stored in the parameters.
                        ThreadUtils.runOnMainThread {
                            val shareUI = ServiceCenter2.getService(IShareComponent::class.java).shareUI
                            shareUI.shareToPlatform(activity, tj, mShareReportParam, object : KiwiShareListener {

                                // Cancel, failure and success all delete the cache file on a
                                // background thread; only success also reports the share and
                                // closes the dialog.
                                override fun onCancel(ksp: KiwiShareParams?) {
                                    ThreadUtils.runAsync {
                                        FileUtils.removeDirOrFile(File(finalShareFile))
                                    }
                                }

                                override fun onFailed(ksp: KiwiShareParams?, error: OnShareListener.ShareErrorType?) {
                                    ThreadUtils.runAsync {
                                        FileUtils.removeDirOrFile(File(finalShareFile))
                                    }
                                }

                                override fun onSuccess(ksp: KiwiShareParams?) {
                                    if (ArkValue.debuggable()) {
                                        KLog.debug(TAG, "onSuccess()")
                                    }
                                    val api = ServiceCenter2.getService(IMomentModule::class.java)
                                    api.shareMoment(mMomentInfo.lMomId)
                                    dismissAllowingStateLoss()
                                    ThreadUtils.runAsync {
                                        FileUtils.removeDirOrFile(File(finalShareFile))
                                    }
                                }

                                override fun onStart(ksp: KiwiShareParams?) {

                                }

                            })
                        }
                    } else {
                        // Writing the file failed, so the share is abandoned and no share UI is
                        // opened.
                        ToastUtil.showToastResId(R.string.moment_share_failure)
                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
                KLog.error(TAG, e.message.toString())
            }
        } else {
            val shareUI = ServiceCenter2.getService(IShareComponent::class.java).shareUI
            // On this path only success does anything: it reports the share for the moment id and
            // closes the dialog. Cancel or failure leaves the dialog open so the user can try
            // again.
            shareUI.shareToPlatform(activity, tj, mShareReportParam, object : KiwiShareListener {
                override fun onSuccess(ksp: KiwiShareParams?) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onSuccess()")
                    }
                    val api = ServiceCenter2.getService(IMomentModule::class.java)
                    api.shareMoment(mMomentInfo.lMomId)
                    dismissAllowingStateLoss()
                }

                override fun onCancel(ksp: KiwiShareParams?) {

                }

                override fun onFailed(ksp: KiwiShareParams?, error: OnShareListener.ShareErrorType?) {

                }

                override fun onStart(ksp: KiwiShareParams?) {
                }

            })
        }
    }

    /**
     * Makes dismissing idempotent: after the first call, later calls return without touching the
     * fragment again.
     */
    override fun dismissAllowingStateLoss() {
        if (mIsDismissing.get()) {
            return
        }
        mIsDismissing.set(true)
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate, while the dialog has not yet been built,
        // so that it is created frameless with ShareDialogStyle.
        setStyle(STYLE_NO_FRAME, R.style.ShareDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container; the fragment adds the
        // returned view itself.
        val contentView = inflater.inflate(R.layout.view_moment_share_dialog_style_2, container, false)
        return contentView
    }

    override fun onStart() {
        super.onStart()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onStart()")
        }
        // Runs in onStart, where the dialog's window exists, to give the window a tinted
        // background and a transparent status bar.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#66000000")))
        dialog?.window?.let {
            ImmersionBar.showStatusBar(it)
            ImmersionBar.with(this)
                .statusBarColorInt(Color.parseColor("#00000000"))
                .init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewCreated()")
        }
        // If either argument is missing, the method returns early. Nothing is drawn, no listeners
        // are set, and later properties stay uninitialised.
        mMomentInfo = arguments?.getParcelable("key_moment_info") ?: return
        mShareReportParam = arguments?.getParcelable("key_share_report_param") ?: return
        val startTime = System.currentTimeMillis()
        // Builds the QR code of the action URL at 60 dp, converted to pixels for the screen
        // density, with the moment logo drawable inside it.
        val qrBitmap = QrCodeUtil2.createQrBitmapWithLogo(
            mShareReportParam.actionUrl,
            DensityUtil.dip2px(BaseApp.gContext, 60f),
            BitmapFactory.decodeResource(resources, R.drawable.ic_moment_share_h)
        )
        initView(mMomentInfo, qrBitmap)
        // The logged time covers the QR code creation and initView, but not the later image load
        // or snapshot.
        val costTime = System.currentTimeMillis() - startTime
        KLog.info(TAG, "get bit map cost $costTime")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewStateRestored()")
        }
    }

    companion object {
        const val TAG = "MomentShareDi"

    }
}
