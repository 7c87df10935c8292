/*
 * Shows a custom header on the share board, but only for the custom-top theme and only once its
 * background image has loaded. The init block inflates the layout into this view and caches the
 * background, icon and two title views. setShareConfig stores the config and hides the view for
 * any other theme. For the custom theme it makes the view visible and starts the background load;
 * the load callbacks then either fill in the icon and titles or hide the whole header.
 */
package com.duowan.kiwi.base.share.impl2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.ShareConfig2
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.share.api2.config.ShareBoardTheme
import com.facebook.drawee.view.SimpleDraweeView
import java.lang.ref.WeakReference

class ShareTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * View.inflate with this as root attaches the layout and returns the root, so this is the view
     * itself and the lookups below search its own children.
     */
    private lateinit var mRootView: View
    /**
     * Holds the config from the last setShareConfig call and stays null until then; nothing else
     * in this class reads it.
     */
    @JvmField
    var mShareConfig: ShareConfig2? = null
    lateinit var mBgView: SimpleDraweeView
    lateinit var mIconView: SimpleDraweeView
    lateinit var mMainTitle: TextView
    lateinit var mSubTitle: TextView


    init {
        mRootView = inflate(context, R.layout.view_share_top, this)
        mBgView = mRootView.findViewById(R.id.bg_view)
        mIconView = mRootView.findViewById(R.id.icon_view)
        mMainTitle = mRootView.findViewById(R.id.tv_main_title)
        mSubTitle = mRootView.findViewById(R.id.tv_sub_title)
    }

    fun setShareConfig(shareConfig: ShareConfig2) {
        mShareConfig = shareConfig
        /**
         * 如果不是自定义主题，则隐藏
         */
        if (shareConfig.theme != ShareBoardTheme.THEME_CUSTOM_TOP) {
            this.visibility = GONE
        } else {
            this.visibility = VISIBLE
            // The view turns visible before the load finishes. The callbacks capture this call's
            // shareConfig parameter, not mShareConfig, so they always write the theme that started
            // this load.
            ImageLoader.getInstance().displayImage(shareConfig.theme.backGroundURL, mBgView, object : IImageLoaderStrategy.ImageLoadListener {
                override fun onLoadingCancelled(sourceUri: String?, reference: WeakReference<View>?) {
                    // A cancelled load is treated like a failure: the whole header is hidden
                    // rather than shown without its background.
                    visibility = GONE
                }

                override fun onLoadingFailed(sourceUri: String?, reference: WeakReference<View>?, throwable: Throwable?, isPrefetch: Boolean) {
                    KLog.info(TAG, "onLoadingFailed throwable:${throwable?.message}")
                    visibility = GONE
                }

                // Icon and titles are filled only after the background succeeds, so a failed
                // background never leaves a header that has text but no backdrop.
                override fun onLoadingComplete(sourceUri: String?, reference: WeakReference<View>?, isPrefetch: Boolean) {
                    KLog.info(TAG, "onLoadingComplete sourceUri:$sourceUri")
                    // The icon load has no listener, so if it fails the header stays visible with
                    // its background and titles.
                    ImageLoader.getInstance().displayImage(shareConfig.theme.icon, mIconView)
                    mMainTitle.text = shareConfig.theme.mainTitle
                    mSubTitle.text = shareConfig.theme.subTitle
                }

                // Nothing to do here, because visibility was already set before the load began.
                override fun onLoadingStarted(sourceUri: String?, reference: WeakReference<View>?, isPrefetch: Boolean) {

                }

            })
        }
    }

    companion object {
        const val TAG = "ShareTopView"
    }
}
