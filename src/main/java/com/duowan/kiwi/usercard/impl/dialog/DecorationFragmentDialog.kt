/*
 * Shows a dialog that fetches one decoration's details by id and fills the layout's image, title,
 * introduction text and introduction image from the response. Callers use showFragment, which sets
 * the shared isShowing flag so a second request is ignored while one is up; show then swaps out
 * any fragment with the same tag. onViewCreated reads the id and either starts the query or
 * dismisses, and every async result is applied on the main thread only while the fragment is added
 * and isShowing is still set. isShowing is cleared on dismiss, in onDismiss and when show fails,
 * so the next showFragment can proceed.
 */
package com.duowan.kiwi.usercard.impl.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.DecorationProps
import com.duowan.HUYA.QueryDecorationInfoRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.usercard.impl.wup.UserCardWupFunction
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.common.ResizeOptions
import com.dallevex.mtp.data.exception.DataException
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean
import app.core.ImageUrlHelper
import app.core.ServiceCenter2

class DecorationFragmentDialog : BaseDialogFragment() {

    /**
     * Views are resolved on first access, which must come after onCreateView has inflated the
     * layout; NONE skips the lazy lock.
     */
    private val mDecorationImage by lazy(LazyThreadSafetyMode.NONE) { findViewById<SimpleDraweeView>(R.id.decoration_image) }
    private val mIntroduce by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_introduce) }
    private val mTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_open_treasure) }
    private val mIntroduceImage by lazy(LazyThreadSafetyMode.NONE) { findViewById<SimpleDraweeView>(R.id.decoration_image_introduce) }

    /**
     * One decode config is shared by both static image loads: RGB_565 bitmaps resized to 300x300,
     * which keeps large images small in memory.
     */
    private val OPTIONS_ICON = IImageLoaderStrategy.ImageDisplayConfigBuilder().run {
        setDecodeOptions(
                ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565))
        )
        setResizeOptions(ResizeOptions(300, 300))
        build()
    }

    /**
     * The same tag is used to find a previous instance and to add this one.
     */
    val fragmentTag: String
        get() = TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inner layout's listener only logs, but it consumes taps on the content so they don't
        // reach the outer layout, which dismisses.
        var skipView = findViewById<LinearLayout>(R.id.ll_sub_parent)

        skipView.setOnClickListener {
            KLog.info(TAG, "on sub layout clicked")
        }

        // The outer layout acts as a backdrop: a tap outside the content closes the dialog.
        skipView = findViewById<LinearLayout>(R.id.ll_decoration_parent)

        skipView.setOnClickListener {
            KLog.info(TAG, "on noble layout clicked,dismiss dialog")
            dismiss()
        }

        // The id comes from the bundle built in showFragment; if it is missing, the default -1
        // falls into the dismiss branch, as does an id of 0.
        val sourceId = arguments!!.getLong(SOURCE_ID, -1L)
        if (sourceId > 0) {
            queryDecorationInfo(sourceId)
        } else {
            KLog.info(TAG, "sourceId <= 0,dismiss dialog")
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_decoration, container)
    }

    /**
     * Closes only while the host activity is alive, the fragment is added and the flag is set.
     * dismissAllowingStateLoss lets it run after state is saved, for example from an event. Once
     * the flag is cleared, further calls do nothing.
     */
    override fun dismiss() {
        val activity = this.activity
        if (activity != null && !activity.isFinishing) {
            if (this.isAdded && isShowing.get()) {
                dismissAllowingStateLoss()
                isShowing.set(false)
            }
        }
    }

    fun show(manager: FragmentManager?) {
        if (manager == null) {
            return
        }
        if (this.isAdded) {
            return
        }
        val mTag = fragmentTag
        // Any fragment left under the same tag is removed in the same transaction that adds this
        // one, so two never coexist.
        var fragment: Fragment? = manager.findFragmentByTag(mTag)
        val transaction = manager.beginTransaction()
        if (fragment != null) {
            transaction.remove(fragment)
        }
        try {
            // Committing on a destroyed manager would throw, so it returns early; onDismiss never
            // runs then, so isShowing is cleared here.
            if (manager.isDestroyed) {
                KLog.info(TAG, "===show, but manager is destroy====")
                isShowing.set(false)
                return
            }
            super.show(transaction, mTag)
        } catch (e: Exception) {
            isShowing.set(false)
            if (ArkValue.isTestEnv()) {
                KLog.info(TAG, "===show Exception:%s====", e)
            }
        }
    }

    /**
     * Covers closes that bypass the overridden dismiss, such as back press or cancel, so the flag
     * never stays set after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing.set(false)
    }

    /**
     * Closes the dialog on the main thread when a live-end event is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEndLiveNotify(notify: LiveChannelEvent.OnLiveEnd) {
        this.dismiss()
    }

    /**
     * The dialog is closed rather than rebuilt for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.dismiss()
    }

    companion object {

        /**
         * Also serves as the log tag for every message here.
         */
        const val TAG = "TreasureFansDialogFragment"
        const val SOURCE_ID = "source_id"

        /**
         * Process-wide, so it is shared by all instances. The async callbacks check it to drop
         * results that arrive after the dialog has closed.
         */
        @JvmField
        val isShowing = AtomicBoolean()

        fun showFragment(manager: FragmentManager, sourceId: Long) {
            // Only the caller that flips false to true creates a dialog; for example, a second tap
            // while one is open does nothing.
            if (isShowing.compareAndSet(false, true)) {
                val fragment = DecorationFragmentDialog()
                val bundle = Bundle()
                bundle.putLong(SOURCE_ID, sourceId)
                fragment.arguments = bundle
                fragment.show(manager)
            }
        }
    }

    /**
     * Errors are only logged, so the dialog stays open showing whatever the layout shows by
     * default.
     */
    private fun queryDecorationInfo(decorationId: Long) {
        object : UserCardWupFunction.queryDecorationInfo(decorationId) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "queryDecorationInfo error: %s", error)
            }

            override fun onResponse(response: QueryDecorationInfoRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // The response is handled on the main thread, where the dialog may already be
                // closed, so it is re-checked before any view is touched.
                ThreadUtils.runOnMainThread {
                    if (!isAdded || !isShowing.get() || null == response) {
                        return@runOnMainThread
                    }

                    // A response without props leaves the layout unchanged.
                    val props = response.tProps
                    if (props != null) {
                        updateDecorationProps(props)
                    }
                }
            }
        }.execute()
    }

    private fun updateDecorationProps(result: DecorationProps) {
        // The main image URL is built from the two URL fields; if it is empty, the main image is
        // left as it is.
        var imageUrl = ImageUrlHelper.addThumbSuffix(result.sZipUrl, result.sDynamicUrl)

        if (!TextUtils.isEmpty(imageUrl)) {
            // WebP URLs go through a Fresco controller so animated images can play, with autoplay
            // following the ImageLoader setting; other URLs are loaded as a single bitmap.
            if (ImageUrlHelper.isWebp(imageUrl)) {
                val requester = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(imageUrl))
                        .setAutoPlayAnimations(ImageLoader.getInstance().canAllowAutoPlay())
                        // hide the image when the animated image could not be loaded
                        .setImageOriginListener { _, _, mIsComplete, _ ->
                            if (!mIsComplete) {
                                // Hides the main image when loading did not complete, but only if
                                // the dialog is still showing.
                                ThreadUtils.runOnMainThread {
                                    if (isAdded && isShowing.get()) {
                                        KLog.info(TAG, "decoration webp image load fail")
                                        mDecorationImage.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        .build()

                mDecorationImage.controller = requester
            } else {
                // On success the bitmap is set and the view made visible; on failure the view is
                // hidden. Both steps are skipped once the dialog has closed.
                ImageLoader.getInstance().loaderImage(mDecorationImage, imageUrl, OPTIONS_ICON, object : IImageLoaderStrategy.BitmapLoadListener {
                    override fun onLoadingComplete(bitmap: Bitmap?) {
                        if (isAdded && isShowing.get() && bitmap != null) {
                            mDecorationImage.setImageBitmap(bitmap)
                            mDecorationImage.visibility = View.VISIBLE
                        }
                    }

                    override fun onLoadingFail(reason: String?) {
                        if (isAdded && isShowing.get()) {
                            KLog.info(TAG, "decoration image load fail")
                            mDecorationImage.visibility = View.GONE
                        }
                    }
                })
            }
        }

        // An empty name keeps the layout's default title.
        if (!TextUtils.isEmpty(result.sDecorationName)) {
            mTitle.text = result.sDecorationName
        }

        // Introduction text is made visible only when the response has some.
        if (!TextUtils.isEmpty(result.sIntroduce)) {
            mIntroduce.visibility = View.VISIBLE
            mIntroduce.text = result.sIntroduce
        }

        if (!TextUtils.isEmpty(result.sIntroduceZipUrl)) {
            // imageUrl is reused for the introduction image, passing an empty second URL.
            imageUrl = ImageUrlHelper.addThumbSuffix(result.sIntroduceZipUrl, "")
            ImageLoader.getInstance().loaderImage(mIntroduceImage, imageUrl, OPTIONS_ICON, object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap?) {
                    if (isAdded && isShowing.get() && bitmap != null) {
                        mIntroduceImage.setImageBitmap(bitmap)
                        mIntroduceImage.visibility = View.VISIBLE
                    }
                }

                override fun onLoadingFail(reason: String?) {
                    if (isAdded && isShowing.get()) {
                        KLog.info(TAG, "decoration introduce image load fail")
                        mIntroduceImage.visibility = View.GONE
                    }
                }
            })
        }

        // With a skip URL, tapping the introduction image opens it through ISpringBoard from the
        // host activity and then closes the dialog; without one, the image has no click listener.
        if (!TextUtils.isEmpty(result.sSkipUrl)) {
            mIntroduceImage.setOnClickListener {
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, result.sSkipUrl, "")
                dismiss()
            }
        }
    }
}
