/*
 * Shows a dialog describing a fan memento card for a given pid. Callers go through showFragment,
 * which uses the shared isShowing flag so only one such dialog opens at a time. It stores the pid
 * and card in the arguments and then calls show. Once the view is created, a positive pid starts a
 * network query, and its response is applied on the main thread to the title, introduction and
 * bottom image. The card view itself is filled from the argument card. Closing through dismiss or
 * onDismiss clears isShowing so the next showFragment call can succeed.
 */
package com.duowan.kiwi.usercard.impl.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.FansMementoCard
import com.duowan.HUYA.QueryFansMementoCardInfoRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.badge.view.FanCardView
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.usercard.impl.wup.UserCardWupFunction
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.mtp.data.exception.DataException
import com.duowan.ark.util.thread.ThreadUtils
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.ServiceCenter2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 粉丝卡片信息弹窗
 */
class FansCardFragmentDialog : BaseDialogFragment() {
    /**
     * Falls back to -1 when there are no arguments or no pid entry, which onViewCreated treats as
     * invalid and dismisses.
     */
    private val mPid: Long
        private get() {
            return arguments?.getLong(PID, -1) ?: -1
        }

    private fun queryFansCardInfo(pid: Long) {
        // The request runs asynchronously, so either callback may fire after the dialog has been
        // closed.
        object : UserCardWupFunction.queryFansMementoCardInfo(pid) {
            /**
             * Only logs on error, so the dialog keeps whatever title, text and image the layout
             * shows by default.
             */
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "queryFansCardInfo error: %s", error)
            }

            override fun onResponse(response: QueryFansMementoCardInfoRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // Hops to the main thread before touching views. It rechecks isAdded and isShowing
                // because the response can arrive after the dialog was dismissed or detached.
                ThreadUtils.runOnMainThread {
                    if (isAdded && isShowing.get()) {
                        updateFansCardDialogInfo(response)
                    }
                }
            }
        }.execute()
    }

    /**
     * Card passed in by showFragment; null when the arguments are missing.
     */
    private val mFansMementoCard: FansMementoCard?
        private get() {
            return arguments?.getParcelable(FANS_CARD_INFO)
        }
    /**
     * Looked up once on first use; NONE mode adds no locking, so first access is expected on the
     * main thread.
     */
    private val mFansCard by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<FanCardView>(R.id.fans_card_img)
    }
    private val mIntroduce by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.fans_card_introduce)
    }
    private val mTitle by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.title)
    }
    private val mIntroduceImage by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.bottom_introduce_image)
    }

    /**
     * Built per instance: RGB_565 decoding keeps two bytes per pixel with no alpha, half of
     * ARGB_8888, and the fade duration is 300.
     */
    val OPTIONS_ICON = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
        setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565)))
        setFadeDuration(300)
    }.build()

    private fun updateFansCardDialogInfo(result: QueryFansMementoCardInfoRsp?) {
        KLog.info(TAG, "[updateFansCardDialogInfo] result = $result")
        // A null response leaves the dialog untouched, including the card view.
        if (result == null) {
            return
        }
        // The card view is filled from the argument card, not from anything in the response.
        mFansCard.setData(mFansMementoCard)
        // Empty title or introduction keeps the layout's own text and visibility.
        if (!TextUtils.isEmpty(result.sTitle)) {
            mTitle.text = result.sTitle
        }
        if (!TextUtils.isEmpty(result.sIntroduction)) {
            mIntroduce.visibility = View.VISIBLE
            mIntroduce.text = result.sIntroduction
        }
        if (!TextUtils.isEmpty(result.sBottomImage)) {
            val url = result.sBottomImage
            ImageLoader.getInstance().loaderImage(mIntroduceImage, url, OPTIONS_ICON, object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap?) {
                    // The load completes asynchronously, so the same added-and-showing check
                    // guards a closed dialog. The image only becomes visible once a non-null
                    // bitmap arrives.
                    if (isAdded && isShowing.get() && bitmap != null) {
                        mIntroduceImage.setImageBitmap(bitmap)
                        mIntroduceImage.visibility = View.VISIBLE
                    }
                }

                override fun onLoadingFail(reason: String?) {
                    if (isAdded && isShowing.get()) {
                        KLog.info(TAG, "fanscard introduce image load fail")
                        // A failed load hides the image area instead of leaving an empty slot.
                        mIntroduceImage.visibility = View.GONE
                    }
                }
            })
        }
        // Without a jump URL the image gets no click listener at all.
        if (!TextUtils.isEmpty(result.sJumpUrl)) {
            mIntroduceImage.setOnClickListener {
                // Hands the host activity and jump URL to the springboard service, then closes the
                // dialog.
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, result.sJumpUrl, "")
                dismiss()
            }
        }
    }

    /**
     * Does nothing when the activity is gone or finishing, or the dialog is not added or not
     * marked showing. dismissAllowingStateLoss avoids the exception a plain dismiss throws after
     * the host state has been saved.
     */
    override fun dismiss() {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            if (isAdded && isShowing.get()) {
                dismissAllowingStateLoss()
                isShowing.set(false)
            }
        }
    }

    /**
     * Any configuration change, such as rotation, closes the dialog instead of relaying it out.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fanscard, container)
    }

    /**
     * Also clears the flag for dismissals that skip dismiss, such as the dialog being closed by
     * the system, so showFragment can open a new one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing.set(false)
    }

    /**
     * Closes the dialog when a live-end event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEndLiveNotify(notify: LiveChannelEvent.OnLiveEnd) {
        dismiss()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fanLayout = findViewById<LinearLayout>(R.id.ll_fans_card)
        // Gives the card area its own click handler that only logs.
        fanLayout.setOnClickListener { KLog.info(TAG, "on sub layout clicked") }
        val closeLayout = findViewById<LinearLayout>(R.id.ll_close)
        closeLayout.setOnClickListener {
            KLog.info(TAG, "on noble layout clicked,dismiss dialog")
            dismiss()
        }
        // A pid of zero or below, including the -1 default, leaves nothing to query, so the dialog
        // closes right away.
        val pid = mPid
        if (pid > 0) {
            queryFansCardInfo(pid)
        } else {
            KLog.info(TAG, "pid <= 0,dismiss dialog")
            dismiss()
        }
    }

    /**
     * Returns without clearing isShowing when manager is null or the dialog is already added.
     */
    fun show(manager: FragmentManager?) {
        if (manager == null) {
            return
        }
        if (isAdded) {
            return
        }
        // Any fragment already registered under the same tag is removed in the transaction that
        // super.show commits.
        val tag = fragmentTag
        val fragment = manager.findFragmentByTag(tag)
        val ft = manager.beginTransaction()
        if (fragment != null) {
            ft.remove(fragment)
        }
        try {
            // A destroyed manager or a thrown exception clears isShowing; otherwise no later
            // showFragment call could open a dialog. The exception is logged only in the test
            // environment.
            if (manager.isDestroyed) {
                KLog.info(TAG, "===show, but manager is destroy====")
                isShowing.set(false)
                return
            }
            super.show(ft, tag)
        } catch (e: Exception) {
            isShowing.set(false)
            if (ArkValue.isTestEnv()) {
                KLog.info(TAG, "===show Exception:%s====", e)
            }
        }
    }

    /**
     * Always TAG, so every instance shares one fragment tag and replaces the previous one.
     */
    val fragmentTag: String
        get() {
            return TAG
        }

    companion object {
        const val TAG = "FansCardFragmentDialog"
        const val FANS_CARD_INFO = "fansCardInfo"
        const val PID = "pid"
        /**
         * Process-wide flag shared by all instances: set by showFragment and cleared by dismiss,
         * onDismiss and failed show attempts.
         */
        private val isShowing = AtomicBoolean()
        fun showFragment(manager: FragmentManager, pid: Long, info: FansMementoCard) {
            // compareAndSet lets only the first of several callers through; later calls are
            // dropped while the flag is set.
            if (isShowing.compareAndSet(false, true)) {
                val dialog = FansCardFragmentDialog()
                val bundle = Bundle()
                bundle.putLong(PID, pid)
                bundle.putParcelable(FANS_CARD_INFO, info)
                dialog.arguments = bundle
                dialog.show(manager)
            }
        }
    }
}
