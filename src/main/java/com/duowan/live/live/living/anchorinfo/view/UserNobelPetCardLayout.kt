/*
 * Builds a card that shows a pet's description image and a looping animation. The constructor
 * inflates the layout and then runs initData, which branches on iPetType. Type 2 looks for a
 * cached mp4 named from lPetId and the "id" detail entry, and starts a download when that file is
 * absent. Other types use a bundled icon and animation file, and show the failure text if either
 * is missing. playAnimation adds a render surface for mp4 files or a webp view for webp files into
 * the animator container. The download callbacks re-enter playAnimation, and detaching stops the
 * mp4 renderer.
 */
package com.duowan.live.live.living.anchorinfo.view

import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.core.FallbackValues
import app.core.LiveConfigManager
import app.core.MapUtils2
import com.duowan.HUYA.UserPetMountsInfo
import com.duowan.auk.util.L
import com.duowan.live.webp.WebpAnimSurfaceView
import com.dallevex.anchor.framerender.RenderSurfaceView
import com.dallevex.anchor.vap.VapRender
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.diy.DIYMountUtils
import com.dallevex.live.pet.apm.PetAnimAPMCode
import com.dallevex.live.prop.diy.DIYDownloadData
import com.dallevex.live.prop.diy.DIYDownloader
import com.dallevex.live.prop.diy.IDownloaderListener
import com.dallevex.noble.AppResourceHelper
import java.io.File

class UserNobelPetCardLayout(private val mContext: Context,
                             private val mMountInfo: UserPetMountsInfo) : FrameLayout(mContext), IDownloaderListener {


    /**
     * Set only on the mp4 path; onDetachedFromWindow stops it and clears it.
     */
    private var mAnimationView: RenderSurfaceView? = null
    /**
     * Container that receives whichever animation view playAnimation creates.
     */
    private var mFlAnimator: FrameLayout? = null
    private var mIvDesc: ImageView? = null
    /**
     * Made visible when no usable image or animation could be found.
     */
    private var mTvUserCardFail: TextView? = null

    /**
     * initView must run first, because initData writes into the views that initView looks up.
     */
    init {
        initView()
        initData()
    }

    /**
     * Returns the cached card file or null. When needDownload is true it also starts a download
     * with this as the listener, so a later result arrives through onDownloadFinish or onTimeout.
     */
    private fun getDIYMountResource(info: UserPetMountsInfo, needDownload: Boolean): File? {
        val detail = info.mPetDetail
        // A null or empty detail map returns null before any lookup or download.
        if ((detail?.size ?: 0) <= 0) {
            return null
        }

        L.info(TAG, "getDIYMountResource:$info")
        val petType = MapUtils2.get(info.mPetDetail.orEmpty(), "id", "") ?: return null

        // For example, lPetId 12 with an "id" entry of "a" gives "12_a_card.mp4".
        val fileName = "${info.lPetId}_${petType}_card.mp4"
        val mountResource = DIYMountUtils.getDIYMountFile(fileName, info.lPetId.toString())
        if (mountResource.exists()) {
            return mountResource
        }

        // onDownloadFinish passes false here, so a finished download does not start another one.
        if (needDownload) {
            val resourceUrl = DIYMountUtils.buildEnterResUrl(info.lPetId.toString(), true, petType)
            val path = DIYMountUtils.getDIYMountDir(info.lPetId.toString()).absolutePath
            val data = DIYDownloadData(resourceUrl, path, fileName)
            val downloader = DIYDownloader()
            downloader.download(data)
            downloader.downloadListener = this
        }

        return null
    }

    private fun initData() {
        // On this path the failure text is never shown from here, even when neither the file nor
        // the drawable exists.
        if (mMountInfo.iPetType == 2) {
            // When the file is not cached yet, nothing plays now; the download callbacks play it
            // later.
            val resource = getDIYMountResource(mMountInfo, true)
            if (resource != null) {
                playAnimation(resource)
            }

            var diyMountLevel = MapUtils2.get(mMountInfo.mPetDetail.orEmpty(), "level", "")
            // A missing or empty "level" entry falls back to level "1" for the drawable lookup.
            if (TextUtils.isEmpty(diyMountLevel)) {
                diyMountLevel = "1"
            }

            val drawable = AppResourceHelper.getDIYMountDrawable(mMountInfo.lPetId.toString(), diyMountLevel, "info")
            if (drawable != null && mIvDesc != null) {
                mIvDesc?.setImageDrawable(drawable)
            }
        } else {
            val iconDrawable = AppResourceHelper.getPetInfoIcon(mMountInfo.lPetId.toInt())
            // If the icon is missing, the method returns before it tries the animation file.
            if (iconDrawable == null) {
                mTvUserCardFail?.visibility = View.VISIBLE
                return
            }
            mIvDesc?.setImageDrawable(iconDrawable)
            val animFile = AppResourceHelper.getBigBigPetFile(mMountInfo.lPetId.toInt())
            if (animFile == null || !animFile.exists()) {
                mTvUserCardFail?.visibility = View.VISIBLE
                return
            }
            playAnimation(animFile)
        }
    }

    private fun initView() {
        // Passing true attaches the inflated layout to this FrameLayout, so the lookups below
        // search this view's children.
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.pet_user_card_container, this, true)
        mFlAnimator = contentView.findViewById(R.id.petProperty)
        mIvDesc = contentView.findViewById(R.id.tipParent)
        mTvUserCardFail = contentView.findViewById(R.id.user_card_fail)
    }

    private fun playAnimation(file: File?) {
        // Null arrives from onDownloadFinish when the file still cannot be found after the
        // download.
        if (null == file) {
            return
        }

        // The view type is chosen by substring: "mp4" is checked first and then "webp". A name
        // matching neither adds no view.
        if (file.name.contains("mp4")) {
            L.info(TAG, "playAnimation:${file.name}")
            mAnimationView = RenderSurfaceView(mContext)
            mAnimationView?.let {
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                mFlAnimator?.addView(it, layoutParams)
            }
            // The render object is only built once the surface reports it is ready.
            mAnimationView?.addRenderListener(object : RenderSurfaceView.RenderListener {
                override fun onRenderSurfaceDestroy() {

                }

                override fun onRenderReady() {
                    val renderObject = VapRender()
                    // DIY level and score styling is applied only when both keys are present.
                    if (MapUtils2.containsKey(mMountInfo.mPetDetail.orEmpty(), "level", false) && MapUtils2.containsKey(mMountInfo.mPetDetail.orEmpty(), "score", false)) {
                        DIYMountUtils.configDIYMountVap(renderObject, mMountInfo.lPetId.toString(), MapUtils2.get(mMountInfo.mPetDetail.orEmpty(), "level", ""), MapUtils2.get(mMountInfo.mPetDetail.orEmpty(), "score", ""))
                    }
                    // Int.MAX_VALUE as the loop count keeps the video repeating for as long as the
                    // view lives.
                    renderObject.mLoopTime = Int.MAX_VALUE
                    val height = 850
                    mAnimationView?.let { thisView ->
                        thisView.addRenderObject(0, renderObject)
                        val isMobileScreen = LiveConfigManager.getInstance().isLandscape
                        // The landscape flag selects a 750 px render height; otherwise the height
                        // is 850 px.
                        val renderHeight: Float = if (isMobileScreen) 750f else 850f
                        // 渲染区域：按视图宽高换算成比例
                        val rectF = RectF(
                                0f / FallbackValues.orDefaultInt(thisView.width, 1),
                                0f / FallbackValues.orDefaultInt(thisView.height, 1),
                                thisView.width.toFloat() / FallbackValues.orDefaultInt(thisView.width, 1),
                                renderHeight / FallbackValues.orDefaultInt(thisView.height, 1))
                        // The render data carries the view width and the fixed height of 850.
                        val renderData: VapRender.VapRenderData = VapRender.VapRenderData(rectF, file.path, false, context, thisView.width, height)
                        // 更新视频源
                        thisView.updateRenderData(0, renderData)
                    }
                }

            })
        } else if (file.name.contains("webp")) {
            L.info(TAG, "playAnimation:${file.name}")
            val webPPlay = WebpAnimSurfaceView(mContext)
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mFlAnimator?.addView(webPPlay, layoutParams)
            // The webp animation loops. onDetachedFromWindow does not stop it, because it is not
            // stored in a field.
            webPPlay.setPlayLoop(true)
            webPPlay.startAnimation(file.path)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mAnimationView != null) {
            mAnimationView?.stopRender()
            mAnimationView = null
        }
    }

    /**
     * Looks up the file again without downloading, plays it if it now exists, and reports success
     * with the pet id.
     */
    override fun onDownloadFinish(url: String) {
        L.info(TAG, "download finish")
        val animFile = getDIYMountResource(mMountInfo, false)
        playAnimation(animFile)
        Func.report(PetAnimAPMCode.Code.DOWNLOAD_SUCCESS, mutableMapOf<String, Any>().apply {
            MapUtils2.put(this, "petid", mMountInfo.lPetId)
        })
    }

    /**
     * Falls back to the bundled animation. A failure is reported only when that fallback exists;
     * otherwise the failure text is shown.
     */
    override fun onTimeout(url: String) {
        L.info(TAG, "download timeout")
        val animFile = AppResourceHelper.getBigBigPetFile(mMountInfo.lPetId.toInt())
        if (animFile != null && animFile.exists()) {
            playAnimation(animFile)
            Func.report(PetAnimAPMCode.Code.DOWNLOAD_FAILED, mutableMapOf<String, Any>().apply {
                MapUtils2.put(this, "petid", mMountInfo.lPetId)
                MapUtils2.put(this, "url", url)
            })
        } else {
            mTvUserCardFail?.visibility = View.VISIBLE
        }
    }

    companion object {
        const val TAG = "UserNobelPetCardLayout"
    }
}
