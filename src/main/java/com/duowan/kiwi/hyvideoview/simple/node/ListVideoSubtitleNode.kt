/*
 * Shows the current subtitle line of a list video in a TextView and keeps it in step with the
 * player and a shared cache. init uses the subtitle URL to decide whether to listen at all. When
 * KiwiVideoUtil.cachedPair belongs to the current vid, init reuses its text, and it sets
 * visibility from the user's subtitle switch. The player pushes lines through
 * onSubtitleContentChanged, which stores each shown line in the cache and clears the cache when a
 * line is hidden or subtitles are off. An event bus event flips visibility directly. In landscape
 * the text is raised by 100dp, and the original margin is restored in portrait.
 */
package com.duowan.kiwi.hyvideoview.simple.node

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.KiwiVideoUtil
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.node.LeafNode
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 列表视频字幕节点
 */
class ListVideoSubtitleNode @JvmOverloads constructor(var mVid: Long = 0, var mUrl: String? = null) : LeafNode(), IVideoPlayer.ISubtitleChangeListener {

    override fun getLayoutId() = R.layout.hy_subtitle_view

    /**
     * Stored from each callback but not read anywhere in this class.
     */
    private var mIndex = 0
    private var mTvSubtitle: TextView? = null

    override fun onViewCreated(container: View?) {
        super.onViewCreated(container)
        mTvSubtitle = container?.findViewById(R.id.tv_subtitle)
        // init runs right after this and unregisters again if the subtitle URL is unusable.
        ArkUtils.register(this)
        init()
    }

    override fun register() {
        super.register()
        ArkUtils.register(this)
        mIVideoPlayer?.setSubtitleChangeListener(this)
    }

    override fun unRegister() {
        super.unRegister()
        ArkUtils.unregister(this)
        mIVideoPlayer?.removeSubtitleChangeListener(this)
    }

    /**
     * Reruns init when the node is reused for another video, so the cache check and visibility use
     * the new vid and URL.
     */
    fun updateVideoInfo(vid: Long, subtitleUrl: String?) {
        mVid = vid
        mUrl = subtitleUrl
        init()
    }

    private fun init() {
        // With no usable subtitle URL the text is hidden and the event bus subscription is
        // dropped, so the switch event no longer makes this view visible.
        if (!KiwiVideoUtil.isSubtitleAvailable(mUrl)) {
            mTvSubtitle?.visibility = View.INVISIBLE
            ArkUtils.unregister(this)
            return
        }
        ArkUtils.register(this)
        mIVideoPlayer?.setSubtitleChangeListener(this)

        // 缓存的字幕属于当前视频时直接沿用
        val cachedPair = KiwiVideoUtil.cachedPair
        // Example: cachedPair (42, "hi") with mVid 42 puts "hi" in the view; with mVid 7 the view
        // keeps its old text and is set INVISIBLE below.
        val needUseCachedSubtitle = cachedPair != null && cachedPair.first != null && cachedPair.first == mVid
        if (needUseCachedSubtitle) {
            mTvSubtitle?.text = cachedPair?.second ?: ""
        }
        mTvSubtitle?.run {
            // Visible only when the user enabled subtitles, a URL is set and the cache holds text for this vid.
            visibility = if (getSubtitleCheckState() && !mUrl.isNullOrEmpty() && needUseCachedSubtitle && !cachedPair?.second.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    private fun getSubtitleCheckState(): Boolean = KiwiVideoUtil.isSubtitleCheckEnabled()

    override fun onSubtitleContentChanged(index: Int, content: String?, show: Boolean) {
        if (ArkValue.debuggable()) KLog.debug(TAG, "onSubtitleContentChanged  index:$index, content:$content, show:$show")
        // A null line is ignored entirely, leaving the index, text, cache and visibility as they
        // were.
        if (content == null) return
        mIndex = index
        mTvSubtitle?.text = content
        // The cache is written first and cleared again in both hiding branches, so it keeps the
        // line only when the line ends up shown.
        KiwiVideoUtil.cachedPair = Pair(mVid, content)
        if (!show) {
            mTvSubtitle?.text = ""
            ensureInvisible()
            KiwiVideoUtil.cachedPair = null
        } else if (!getSubtitleCheckState()) {
            mTvSubtitle?.text = ""
            ensureInvisible()
            KiwiVideoUtil.cachedPair = null
        } else {
            ensureVisible()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onVideoSubtitleCheckStateChanged(event: KiwiVideoUtil.SubtitleChangedEvent) {
        // This changes visibility only and leaves the text and cache as they are, so opening
        // subtitles shows whatever line the view last held.
        mTvSubtitle?.visibility = if (event.isOpen) View.VISIBLE else View.INVISIBLE
    }

    override fun onSubtitleStateChanged(state: Int, size: Int) {
        // Logging only; state and size do not change the view.
        if (ArkValue.debuggable()) KLog.debug(TAG, "onSubtitleStateChanged state:$state, size:$size")
    }

    private fun ensureVisible() {
        if (mTvSubtitle?.visibility != View.VISIBLE) {
            mTvSubtitle?.visibility = View.VISIBLE
        }
    }

    private fun ensureInvisible() {
        mTvSubtitle?.visibility = View.INVISIBLE
    }

    private val TAG = "ImmersiveSubtitleNode"

    /**
     * Null until the first landscape change, then captured once so later landscape changes do not
     * overwrite it with the raised value.
     */
    private var mDefaultBottomMargin: Int? = null

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏处理
            val layoutParams = mTvSubtitle?.layoutParams as ConstraintLayout.LayoutParams
            val displayMetrics = Resources.getSystem().displayMetrics
            // Landscape raises the subtitle by 100dp, for example 300px at density 3; portrait
            // restores the original margin.
            if (mDefaultBottomMargin == null) mDefaultBottomMargin = layoutParams.bottomMargin
            layoutParams.bottomMargin = (100f * displayMetrics.density).toInt()
        } else {
            // Before any landscape change this value is null, so portrait leaves the margin as it
            // is.
            mDefaultBottomMargin?.let { (mTvSubtitle?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = it }
        }
    }
}
