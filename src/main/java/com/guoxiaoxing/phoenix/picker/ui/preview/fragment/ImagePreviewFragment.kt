/*
 * Shows a full-screen dialog that pages through images whose URLs come from the fragment
 * arguments, with either a dots indicator or a scroll-tracking progress indicator. onViewCreated
 * reads every option from the arguments, builds mImageAdapter and wires it to the pager, and the
 * page listener it adds keeps the indicator, the save button and GIF playback in step with the
 * selected page. Selecting a page also notifies an optional callback passed as a binder, reports
 * an analytics event and posts a SlideImagePreviewEvent. Tapping an item or dragging it away
 * closes the preview, and the save button and the adapter's save action both download the current
 * page's URL. onDestroyView clears the adapter's item map.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageButton

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.duowan.kiwi.ui.widget.DotsView
import com.duowan.kiwi.ui.widget.IndicatorsView
import com.facebook.drawee.view.SimpleDraweeView
import com.guoxiaoxing.phoenix.picker.listener.OnDragActionListener
import com.guoxiaoxing.phoenix.picker.listener.OnItemClickListener
import com.guoxiaoxing.phoenix.picker.listener.OnSavePicListener
import com.guoxiaoxing.phoenix.picker.model.SlideImagePreviewEvent
import com.guoxiaoxing.phoenix.picker.ui.preview.DownloadImageTask
import com.guoxiaoxing.phoenix.picker.ui.preview.adapter.ImageAdapter
import com.guoxiaoxing.phoenix.picker.util.ScreenUtil
import com.dallevex.huyaui.widget.HuyaViewPager

import java.util.ArrayList
import java.util.HashMap

import app.core.MapUtils
import app.core.PreviewOperateCallback
import app.core.ServiceCenter2

class ImagePreviewFragment : BasePreviewFragment() {

    /**
     * Assigned only in onViewCreated after the URL list is found non-empty; every later reader
     * depends on that assignment having happened.
     */
    lateinit var mImageAdapter: ImageAdapter

    companion object {
        const val TAG = "ImagePreviewFragment"
    }

    /**
     * 下载当前图片
     */
    private fun downloadCurrentImage() {
        // Does nothing once the view or pager is gone; the pager's current item picks the URL, and
        // a null URL starts no download.
        if (view?.findViewById<View>(R.id.vp_previewer) != null) {
            val imageUrl = mImageAdapter.getImageUrl(requireView().findViewById<BaseViewPager>(R.id.vp_previewer).currentItem)
            imageUrl?.let { DownloadImageTask(it).execute() }
        }
    }

    /**
     * 初始化页面指示器：圆点或进度指示条
     */
    private fun initDots(size: Int, selectPos: Int, isDots: Boolean = true) {
        // Dots stay hidden for a single image, e.g. size 1 gives GONE and size 5 gives five dots
        // with selectPos marked; only one of the two indicators is ever left visible, which the
        // page listener relies on to know which one to update.
        if (isDots) {
            requireView().findViewById<DotsView>(R.id.dots).count = size
            requireView().findViewById<DotsView>(R.id.dots).dotSelect(selectPos)
            requireView().findViewById<DotsView>(R.id.dots).visibility = (if (1 == size) {
                View.GONE
            } else {
                View.VISIBLE
            })
            requireView().findViewById<IndicatorsView>(R.id.preview_indicators).visibility = (View.GONE)
        } else {
            requireView().findViewById<IndicatorsView>(R.id.preview_indicators).setSize(size)
            requireView().findViewById<IndicatorsView>(R.id.preview_indicators).visibility =(View.VISIBLE)
            requireView().findViewById<DotsView>(R.id.dots).visibility =(View.GONE)

        }
    }

    /**
     * 根据条件设置下载按钮的显示状态
     * @param position 当前位置
     * @param showDownload 是否显示下载按钮
     * @return 当前项是否为GIF
     */
    private fun setDownloadButtonVisibility(position: Int, showDownload: Boolean): Boolean {
        // The GIF flag is returned so onPageSelected can decide whether to start the page's
        // animation.
        val isGif = mImageAdapter.isGif(position)
        requireView().findViewById<ImageButton>(R.id.preview_fragment_save_ibtn).visibility = (if (showDownload && !isGif) View.VISIBLE else View.GONE)
        return isGif
    }

    /**
     * 在 Fragment 创建时被调用。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    /**
     * 在 Fragment 创建对话框时被调用。
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState);
        val window: Window = dialog.window!!;
        // Applies the fade animation used when the dialog enters and leaves.
        window.attributes.windowAnimations = R.style.DialogFragmentFade;
        return dialog;
    }

    /**
     * 在 Fragment 销毁视图时被调用。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // If onViewCreated returned early, mImageAdapter was never assigned and reading it throws;
        // the catch logs that instead of crashing teardown.
        try {
            MapUtils.clear(mImageAdapter.itemList)
        } catch (e: Exception) {
            KLog.error(TAG, "ImagePreviewFragment onDestroyView error")
        }
    }


    /**
     * 在 Fragment 创建后被调用。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to page 0, the download button shown and GIF preview off.
        val currentPosition = arguments?.getInt("current_position", 0) ?: 0
        val showDownload = arguments?.getBoolean("show_download", true) ?: true
        val previewGifEnable = arguments?.getBoolean("preview_gif_enable", false) ?: false
        // A binder that is not a PreviewOperateCallback yields null, and page callbacks are then
        // skipped.
        val binder = arguments?.getBinder("operate_callback")
        val operateCallback = binder as? PreviewOperateCallback
        val urlImages = arguments?.getStringArrayList("image_urls")
        val thumImages = arguments?.getSerializable("thumbnail_entity_list") as? ArrayList<com.guoxiaoxing.phoenix.picker.model.ThumbnailEntity>


        // With no URLs the preview closes at once and returns before the adapter or pager is set
        // up.
        if (urlImages.isNullOrEmpty()) {
            KLog.error(TAG, "get image urls return null")
            finishPreviewFragment()
            return

        }

        // Item taps and drag-to-exit close the preview; the adapter's save action downloads the
        // currently shown page.
        mImageAdapter = ImageAdapter(urlImages, previewGifEnable,thumImages,currentPosition).apply {
            mOnItemClickListener = (object : OnItemClickListener {
                override fun onItemClick(itemView: View, pos: Int) {
                    finishPreviewFragment()
                }
            })
            mOnDragActionListener = (object : OnDragActionListener {
                override fun onExit() {
                    finishPreviewFragment()
                }
            })
            mOnSavePicListener = (object : OnSavePicListener {
                override fun onSavePic() {
                    downloadCurrentImage()
                }
            })

        }
        // The adapter is set before currentItem so the pager has pages to move to; the 12dp margin
        // is converted to pixels.
        requireView().findViewById<BaseViewPager>(R.id.vp_previewer).adapter = mImageAdapter
        requireView().findViewById<BaseViewPager>(R.id.vp_previewer).currentItem =currentPosition
        requireView().findViewById<BaseViewPager>(R.id.vp_previewer).pageMargin = ScreenUtil.dip2px(BaseApp.gContext, 12f)
        requireView().findViewById<BaseViewPager>(R.id.vp_previewer).setPageMarginDrawable(R.drawable.margine_preview)
        // These report fields default to empty strings and are captured by the page listener
        // below.
        val post = arguments?.getString("post", "") ?:""
        val serverContext = arguments?.getString("server_context", "") ?:""
        val traceid = arguments?.getString("traceid", "")?:""
        // Any value other than "dots" selects the progress indicator.
        val indicatorStyle = arguments?.getString("indicator_style", "dots")?:"dots"
        requireView().findViewById<BaseViewPager>(R.id.vp_previewer).addOnPageChangeListener(object : HuyaViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Only the progress indicator follows partial scroll offsets; the dots change on
                // selection alone.
                if (requireView().findViewById<View>(R.id.preview_indicators).visibility == View.VISIBLE) {
                    requireView().findViewById<IndicatorsView>(R.id.preview_indicators).setProgress(position, positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                if (requireView().findViewById<View>(R.id.preview_indicators).visibility == View.VISIBLE) {
                    // Offset 0 snaps the progress bar exactly onto the selected page.
                    requireView().findViewById<IndicatorsView>(R.id.preview_indicators).setProgress(position, 0f)
                } else {
                    requireView().findViewById<DotsView>(R.id.dots).dotSelect(position)
                }

                val isGif = setDownloadButtonVisibility(position, showDownload)
                // The key check skips starting animation when the item map does not yet hold
                // the selected page.
                if (isGif&&mImageAdapter.itemList.containsKey(position)) {
                    mImageAdapter.itemList[position].let { itemView ->
                        if (itemView is View) {
                            // Only a Fresco SimpleDraweeView has a controller whose animatable can
                            // be started; a null controller or animatable is skipped.
                            val imageview = itemView.findViewById<View>(R.id.photo_view)
                            if (imageview is SimpleDraweeView) {
                                imageview.controller?.animatable?.start()
                            }
                        }
                    }
                }

                operateCallback?.onPageSelected(position)
                val pros: MutableMap<String, String> = HashMap()
                pros["post"] = post
                pros["server_context"] = serverContext
                pros["traceid"] = traceid
                // image_index carries the page index as text, e.g. "3" for the fourth image.
                pros["image_position"] = "2"
                pros["image_index"] = position.toString()
                ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("slide/post_detail_postpic",  pros);

                ArkUtils.send(SlideImagePreviewEvent(position, post))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The listener is added after currentItem is set, so it misses the first page; the button
        // state for that page is set here instead.
        setDownloadButtonVisibility(currentPosition, showDownload)
        requireView().findViewById<ImageButton>(R.id.preview_fragment_save_ibtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                downloadCurrentImage()
            }

        })

        // Runs last, after the listener exists; the indicator style decides which view the
        // listener will update.
        initDots(urlImages.size, currentPosition, indicatorStyle == "dots")

    }

    override fun getContentViewId(): Int {
        return R.layout.hycamera_imagepreviewfragment_layout
    }

}
