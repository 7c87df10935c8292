/*
 * Builds a full-screen share card for a moment, turns it into a bitmap, saves that bitmap to the
 * gallery and hands it to a share platform. onViewCreated reads the arguments, draws a QR code for
 * the share action URL and calls initView. initView fills in the cover, date, avatar, nickname,
 * text and counts, and starts loading the cover. When the cover finishes loading,
 * onLoadImageComplete runs 100 ms later on the main thread: it draws mShareContainer into
 * mShareBitmap and inserts that bitmap into MediaStore only once. startShare needs mShareBitmap,
 * so a platform tapped before that point only shows a failure toast.
 */
package com.duowan.kiwi.base.moment.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentUrl
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.write
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.moment.api.IMomentModule
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.duowan.kiwi.base.share.biz.api.IShareComponent
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.duowan.kiwi.base.share.biz.api.utils.SJTReportCallback
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.mtp.utils.ResourceCompactUtils
import com.brisaria.social.share.ShareParams
import com.brisaria.social.share.listener.OnShareListener
import app.core.ImageOptions2
import app.core.KiwiShareParams
import app.core.QrCodeUtil2
import app.core.ServiceCenter2
import app.core.DateFormatPool
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Needs parcelable arguments under "key_moment_info" and "key_share_report_param". If either is
 * missing, onViewCreated returns before initView, so no views are bound and no share listeners are
 * attached.
 */
class MomentShareDialogFragment : BaseDialogFragment() {
    @Suppress("unused")
    companion object {
        const val TAG = "MomentShareDi"

        /**
         * Rounds only the top two corners by 8 dp and sets placeholder and error drawables for the
         * cover. It is built once, when the companion object is first used, from the application
         * context.
         */
        val OPTION_MOMENT_SHARE_TOP_PIC: IImageLoaderStrategy.ImageDisplayConfig = ImageOptions2.createBaseBuilder().apply {
            setTopLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 8f).toFloat())
            setTopRightRadius(DensityUtil.dip2px(BaseApp.gContext, 8f).toFloat())
            setPlaceholderResId(R.drawable.icon_default_moment_ed_pic)
            setErrorResId(R.drawable.icon_default_moment_load_error_pic)
        }.build()
    }

    /**
     * Holds the snapshot of the card. It stays null until onLoadImageComplete draws it, and while
     * it is null startShare shows a failure toast instead of sharing.
     */
    private var mShareBitmap: Bitmap? = null
    private lateinit var mMomentInfo: MomentInfo
    private lateinit var mShareReportParam: ShareReportParam
    private var mReportInfo: String? = null

    /**
     * Becomes true on the first dismissAllowingStateLoss call and is never reset, so later calls
     * on this instance do nothing.
     */
    private var mIsDismissing = AtomicBoolean(false)

    /**
     * Limits the snapshot and gallery insert to one per instance, even if the loader reports
     * completion more than once.
     */
    private var mSaved: Boolean = false

    /**
     * Uses the view's current laid-out size, so a view with zero width or height makes
     * createBitmap throw. The exception is caught and logged, and the method returns null. The
     * canvas is filled white before drawing, so transparent areas of the card come out white.
     */
    private fun getViewBitmap(view: View): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            //创建一个相同大小的画布
            val canvas = Canvas(bitmap)
            canvas.drawColor(ResourceCompactUtils.getColor(BaseApp.gContext, R.color.white))
            //将view内容画在上面
            view.draw(canvas)
            return bitmap
        }catch (e : Exception){
            KLog.error(TAG, e)
        }
        return null
    }

    /**
     * Binds the moment data to the share card.
     */
    private fun initView(momentInfo: MomentInfo,bitmap: Bitmap?) {
        // A tap outside the card dismisses the dialog.
        requireView().findViewById<ConstraintLayout>(R.id.share_container).setOnClickListener {
            dismiss()
        }
        // These empty listeners consume taps on the card, so those taps do not reach
        // share_container and do not dismiss the dialog.
        requireView().findViewById<LinearLayout>(R.id.mShareContainer).setOnClickListener{

        }

        requireView().findViewById<View>(R.id.root_container).setOnClickListener {
            //ignore clicks
        }

        /**
         * photo url
         */

        val attachment = (momentInfo.vMomentAttachment?.firstOrNull()) ?: MomentAttachment()
        // A moment with no attachments, or an attachment with no URLs, falls back to an empty
        // object instead of failing.
        val momentUrl = attachment.sUrl?.firstOrNull() ?: MomentUrl()

        // A "res" URI built from the error drawable's id, which the image loader can display like
        // any other URI.
        val icon = Uri.Builder().scheme("res").path("${R.drawable.icon_default_moment_load_error_pic}").build().toString()

        // attachment type 3 shows the default picture, type 4 shows the url itself
        val cover = when(attachment.iType) {
            4 -> {
                momentUrl.sUrl
            }
            3 -> {
                icon
            }
            else -> {
                momentUrl.sCover
            }
        }

        // A null or empty choice, for example a type 4 attachment whose sUrl is empty, also falls
        // back to the icon.
        val targetCover = if (cover.isNullOrEmpty()) {
            icon
        }else{
            cover
        }

        // Only onLoadingComplete leads to the snapshot. After a failure or a cancel, mShareBitmap
        // stays null and every share button just shows a failure toast.
        ImageLoader.getInstance().displayImage(targetCover, requireView().findViewById<SimpleDraweeView>(R.id.share_moment_top_pic),
            OPTION_MOMENT_SHARE_TOP_PIC,object :IImageLoaderStrategy.ImageLoadListener{
                override fun onLoadingCancelled(sourceUri: String?, reference: WeakReference<View>) {
                    super.onLoadingCancelled(sourceUri, reference)
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLoadingCancelled")
                    }
                }

                override fun onLoadingComplete(sourceUri: String?, reference: WeakReference<View>, isPrefetch: Boolean) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLoadingComplete")
                    }
                    // The snapshot is not taken inside this callback. It is posted to the main
                    // thread 100 ms later, so it captures what the card shows at that moment.
                    ThreadUtils.runOnMainThread(this@MomentShareDialogFragment::onLoadImageComplete, 100)
                }

                override fun onLoadingFailed(sourceUri: String?, reference: WeakReference<View>, throwable: Throwable?, isPrefetch: Boolean) {
                    super.onLoadingFailed(sourceUri, reference, throwable, isPrefetch)
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLoadingFailed")
                    }
                }

                override fun onLoadingStarted(sourceUri: String?, reference: WeakReference<View>, isPrefetch: Boolean) {
                    super.onLoadingStarted(sourceUri, reference, isPrefetch)
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLoadingStarted")
                    }
                }


            })

        // attachment type 1 shows the tag on the top picture
        when(attachment.iType) {
            1 -> {
                requireView().findViewById<KiwiImageView>(R.id.share_moment_top_pic_tag).visibility = View.VISIBLE
            }
            else -> {
                requireView().findViewById<KiwiImageView>(R.id.share_moment_top_pic_tag).visibility = View.GONE
            }
        }

        /**
         * set datetime
         */

        val timeStamp = momentInfo.iCTime

        // This is null when the fragment has no activity, and then the date text is set to null.
        val datePattern = activity?.resources?.getString(R.string.moment_pic_share_datetime_pattern)

        val time = Date(TimeUnit.SECONDS.toMillis(timeStamp.toLong()))

        val timeText = DateFormatPool.getInstance().obtainDateFormat("yyyy/MM/dd").format(time)

        // The date, formatted as year/month/day, fills the single placeholder in the pattern
        // string.
        requireView().findViewById<KiwiText>(R.id.share_moment_datetime).text = datePattern?.format(timeText)

        /**
         * set account icon
         */

        val accountAvatar = momentInfo.sIconUrl

        ImageLoader.getInstance().displayImage(accountAvatar,
                requireView().findViewById<SimpleDraweeView>(R.id.share_account_icon), ImageOptions2.avatarConfig)

        /**
         * set moment nickname
         */

        val s = momentInfo.sNickName




        requireView().findViewById<KiwiText>(R.id.share_moment_nickname).text =
                s

        /**
         * when moment info type equal 4 then use title as content
         */

        val service = ServiceCenter2.getService(IEmoticonComponent::class.java).getModule()
        requireView().findViewById<KiwiText>(R.id.moment_content).text = service.matchText(
                activity,
                if (momentInfo.iType == 4) {
                    momentInfo.sTitle
                } else {
                    attachment.sContent
                })


        // set datas
        val commentCount =
                DecimalFormatHelper.formatWithCHNUnit(momentInfo.iCommentCount.toLong())

        val likeCount = DecimalFormatHelper.formatWithCHNUnit(momentInfo.iFavorCount.toLong())

        val sharecount = DecimalFormatHelper.formatWithCHNUnit(momentInfo.iShareCount.toLong())

        val countformat = activity?.resources?.getString(R.string.moment_pic_share_counts_hint)

        requireView().findViewById<KiwiText>(R.id.share_moment_counts).text = countformat?.format(commentCount, likeCount, sharecount)

        /**
         * set qr code image
         */
        requireView().findViewById<KiwiImageView>(R.id.share_moment_qr_code).setImageBitmap(bitmap)

        // All four platform icons are shown as selected.
        requireView().findViewById<KiwiImageView>(R.id.share_moment_circle).isSelected = true
        requireView().findViewById<KiwiImageView>(R.id.share_moment_qq).isSelected = true
        requireView().findViewById<KiwiImageView>(R.id.share_moment_wechat).isSelected = true
        requireView().findViewById<KiwiImageView>(R.id.share_moment_weibo).isSelected = true

        // Each platform button calls startShare only while the fragment is attached to an
        // activity.
        requireView().findViewById<KiwiImageView>(R.id.share_moment_circle).setOnClickListener {
            activity?.apply {
                //分享到
                startShare(this, KiwiShareType.Circle)
            }
        }

        requireView().findViewById<KiwiImageView>(R.id.share_moment_weibo).setOnClickListener {
            activity?.apply {
                startShare(this, KiwiShareType.SinaWeibo)
            }
        }

        requireView().findViewById<KiwiImageView>(R.id.share_moment_wechat).setOnClickListener {
            activity?.apply {
                startShare(this, KiwiShareType.WeiXin)
            }
        }

        requireView().findViewById<KiwiImageView>(R.id.share_moment_qq).setOnClickListener {
            activity?.apply {
                startShare(this, KiwiShareType.QQ)
            }
        }
    }

    /**
     * Any null activity also returns here, because `null != false` is true. An activity that is
     * finishing or destroyed returns too, as does a view without mShareContainer.
     */
    private fun onLoadImageComplete(){
        if (activity?.isFinishing != false) {
            return
        }
        if (activity?.isDestroyed != false) {
            return
        }
        if (view?.findViewById<View>(R.id.mShareContainer) == null) {
            return
        }

        if (mSaved) {
            KLog.info(TAG, "onLoadImageComplete not work because is saved")
            return
        }

        // This local `view` hides the fragment's view property inside the method.
        val view = requireView().findViewById<View>(R.id.mShareContainer)
        mShareBitmap = getViewBitmap(view)
        if (mShareBitmap == null) {
            KLog.info(TAG, "onLoadImageComplete bitmap is null")
            return
        }
        // mSaved is set before the insert, so an exception while saving to the gallery does not
        // lead to a second attempt on a later completion.
        mSaved = true
        try {
            // The title gets the current time in milliseconds, so each save gets a different name.
            // The returned URI string is passed to the media scanner.
            val url = MediaStore.Images.Media.insertImage(
                activity?.contentResolver, mShareBitmap, "hyMomShare${System.currentTimeMillis()}", ""
            )
            MediaScannerConnection.scanFile(BaseApp.gContext, arrayOf(url), null, null)
            ToastUtil.showToastResId(R.string.save_picture_success)
        }catch (e : Exception) {
            KLog.error(TAG, "onLoadImageComplete", e)
        }

    }

    /**
     * Guards against dismissing more than once.
     */
    override fun dismissAllowingStateLoss() {
        // After the first call sets the flag, later calls return without reaching super.
        if (mIsDismissing.get()) {
            return
        }
        mIsDismissing.set(true)
        super.dismissAllowingStateLoss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.moment_pic_share, container, false)
        return view
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSaveInstanceState()")
        }
    }

    override fun onStart() {
        super.onStart()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onStart()")
        }
        // If there is no dialog or no window, the dialog keeps its default size.
        if (dialog == null || dialog?.window == null) {
            return
        }
        val params = if (dialog?.window != null) {
            dialog?.window?.attributes
        }else{
            null
        }
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        // The null checks above make sure params comes from a window that exists, so this cast
        // does not see null.
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewCreated()")
        }

        // `?: return` stops setup when an argument is missing, which leaves the lateinit fields
        // unset and no listener that could read them.
        mMomentInfo = arguments?.getParcelable("key_moment_info") ?: return
        mShareReportParam = arguments?.getParcelable("key_share_report_param") ?: return
        mReportInfo = arguments?.getString("key_share_report_info", null)

        val time = System.currentTimeMillis()


        // The QR code is 60 dp square with the app logo in it. The log line below measures the
        // time for both the QR code and initView.
        val bitmap = QrCodeUtil2.createQrBitmapWithLogo(mShareReportParam.actionUrl, DensityUtil.dip2px(BaseApp.gContext, 60f),
            BitmapFactory.decodeResource(resources, R.drawable.icon_logo_120)
        )
        initView(mMomentInfo, bitmap)
        KLog.info(TAG, "get bit map cost ${System.currentTimeMillis() - time}")

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewStateRestored()")
        }
    }

    /**
     * Sets the snapshot as a picture share. For QQ, the snapshot is first written to a file whose
     * path is passed as imageUrl, and the share starts after that. Every other platform gets the
     * bitmap from memory right away.
     */
    private fun startShare(activity: Activity,shareType: KiwiShareType){
        if (mShareBitmap == null) {
            ToastUtil.showToastResId(R.string.share_fail)
            return
        }

        val tj = KiwiShareParams(shareType)

        tj.image = mShareBitmap

        tj.contentType = ShareParams.ContentType.PIC

        if (shareType == KiwiShareType.QQ) {
            try {
                //暂存路径
                val savePath =
                    FileUtils.getExternalStorageDirectoryAbsolutePath() + "/kiwi/cache/sharecache/share.jpg"

                // The file write runs on a background thread, and the share UI call is posted back
                // to the main thread.
                ThreadUtils.runAsync {
                    var success = false
                    try {
                        val file = FileUtils.openFile(savePath)
                        file.write(mShareBitmap)
                        success = true
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only a successful write sets imageUrl and starts the share. A failed write
                    // shows a failure toast.
                    if (success) {
                        tj.imageUrl = savePath
                        //存文件成功，继续
                        ThreadUtils.runOnMainThread {
                            val shareUI = ServiceCenter2.getService(IShareComponent::class.java).getShareUI()
                            shareUI.shareToPlatform(activity, tj, mShareReportParam, object : KiwiShareListener {
                                override fun onSuccess(tj: KiwiShareParams?) {
                                    if (ArkValue.debuggable()) {
                                        KLog.debug(TAG, "onSuccess()")
                                    }
                                    // On success, the moment module is told about the share, the
                                    // dialog is dismissed, and a report goes out with the share
                                    // count plus one (12 becomes 13). The local mMomentInfo count
                                    // is never updated.
                                    ServiceCenter2.getService(IMomentModule::class.java).shareMoment(mMomentInfo.lMomId)
                                    dismissAllowingStateLoss()
                                    ArkUtils.send(
                                        SJTReportCallback.ShareReportWithVid(
                                            tj?.type, mMomentInfo.lMomId, mMomentInfo.iShareCount + 1,
                                        )
                                    )
                                }

                                // Start, failure and cancel do nothing, so the dialog stays open
                                // and the user can try another platform.
                                override fun onStart(tj: KiwiShareParams?) {
                                }

                                override fun onFailed(tj: KiwiShareParams?, type: OnShareListener.ShareErrorType?) {
                                }

                                override fun onCancel(tj: KiwiShareParams?) {
                                }
                            })
                        }
                    } else {
                        ToastUtil.showToastResId(R.string.share_fail)
                    }
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
                KLog.error(TAG, e.message.toString())
            }

        } else {
            val shareUI = ServiceCenter2.getService(IShareComponent::class.java).getShareUI()
            shareUI.shareToPlatform(activity, tj, mShareReportParam,object : KiwiShareListener{
                // Does the same success steps as the QQ branch: tells the moment module, dismisses
                // the dialog and reports the share count plus one.
                override fun onSuccess(tj: KiwiShareParams?) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onSuccess()")
                    }
                    ServiceCenter2.getService(IMomentModule::class.java).shareMoment(mMomentInfo.lMomId)
                    dismissAllowingStateLoss()
                    ArkUtils.send(
                        SJTReportCallback.ShareReportWithVid(
                            tj?.type,mMomentInfo.lMomId, mMomentInfo.iShareCount + 1,
                        )
                    )
                }

                override fun onStart(tj: KiwiShareParams?) {
                }

                override fun onFailed(tj: KiwiShareParams?, type: OnShareListener.ShareErrorType?) {
                }

                override fun onCancel(tj: KiwiShareParams?) {
                }

            })
        }
    }

}
